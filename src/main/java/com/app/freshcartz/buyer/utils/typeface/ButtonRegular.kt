/*
 * A button set in the Roboto Regular font, which is loaded from the app's assets each time one is
 * created.
 */
package com.app.freshcartz.buyer.utils.typeface

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ButtonRegular(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
    }
}
