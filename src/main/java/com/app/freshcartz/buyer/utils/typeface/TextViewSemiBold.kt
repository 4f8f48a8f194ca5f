/*
 * A text view set in the Roboto Medium font file, which is loaded from the app's assets each time
 * one is created.
 */
package com.app.freshcartz.buyer.utils.typeface

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewSemiBold(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
    }
}
