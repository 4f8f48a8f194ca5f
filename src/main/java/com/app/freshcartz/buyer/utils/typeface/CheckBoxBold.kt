/*
 * A check box set in the Roboto Bold font, which is loaded from the app's assets each time one is
 * created.
 */
package com.app.freshcartz.buyer.utils.typeface

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CheckBoxBold(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
    }
}
