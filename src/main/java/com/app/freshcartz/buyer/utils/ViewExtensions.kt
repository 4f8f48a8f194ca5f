/*
 * View helpers as top-level functions. Check boxes and radio buttons get one shared tint:
 * colorPrimary when checked and grey_text otherwise. A LiveData can be observed for a single
 * value. A focused EditText can keep its drags from the scrolling parent.
 */
package com.app.freshcartz.buyer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.app.freshcartz.buyer.R

/**
 * Lists are matched in order, and the empty state set matches every state. The checked entry must
 * therefore come first, or the checked colour would never apply.
 */
private fun checkedTint(context: Context) = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
    intArrayOf(
        ContextCompat.getColor(context, R.color.colorPrimary),
        ContextCompat.getColor(context, R.color.grey_text)
    )
)

fun checkBoxColor(context: Context, checkBox: CheckBox) {
    CompoundButtonCompat.setButtonTintList(checkBox, checkedTint(context))
}

fun radioButtonColor(context: Context, radioButton: RadioButton) {
    CompoundButtonCompat.setButtonTintList(radioButton, checkedTint(context))
}

/**
 * Delivers only the first value emitted while owner is active, then unregisters itself.
 */
fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
    liveData.observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before the value is forwarded, so a value set from inside
            // the callback is not delivered to it again.
            liveData.removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/**
 * Lets a multi-line field scroll its own text inside a scrolling parent.
 */
@SuppressLint("ClickableViewAccessibility")
fun scrollMe(editText: EditText) {
    editText.setOnTouchListener { v, event ->
        if (v.hasFocus()) {
            // While the field has focus, the parent stops taking the drag, so the field's own text
            // scrolls.
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                // On the finger's lift the parent may intercept again for later gestures.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // false lets the EditText still handle the touch itself, for cursor placement and
        // scrolling.
        false
    }
}
