/*
 * A ChipGroup that builds its chips from a list of strings. The tag library's OnTagClickListener
 * receives the clicks and long clicks. Selection is only a colour change: selectTagView repaints
 * every chip, and setTags starts all of them unselected.
 */
package com.app.freshcartz.buyer.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import co.lujun.androidtagview.TagView
import com.app.freshcartz.buyer.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The wallet's amount tags: one chip per text, wrapping onto new rows, reporting clicks and long
 * clicks with the tag's position and text. The selected tag is drawn in the primary colour.
 */
class WalletTagContainerLayout(context: Context, attrs: AttributeSet?) : ChipGroup(context, attrs) {
    /**
     * Null until set, so clicks before then do nothing. Setting a listener later also covers chips
     * that already exist.
     */
    private var onTagClickListener: TagView.OnTagClickListener? = null

    fun setTags(tags: List<String>) {
        // Replaces all chips, so any earlier selection is lost.
        removeAllViews()
        tags.forEachIndexed { position, text ->
            val chip = Chip(context)
            chip.text = text
            // Each chip captures its own index and text when it is built, so the listener receives
            // the values from the last setTags.
            chip.setOnClickListener { onTagClickListener?.onTagClick(position, text) }
            chip.setOnLongClickListener {
                onTagClickListener?.onTagLongClick(position, text)
                // true consumes the long press, so no click follows it.
                true
            }
            addView(chip)
            paint(chip, false)
        }
    }

    fun setOnTagClickListener(listener: TagView.OnTagClickListener) {
        onTagClickListener = listener
    }

    fun selectTagView(position: Int) {
        // An index outside the chips, such as -1, leaves every chip unselected.
        for (i in 0 until childCount) {
            // The cast holds as long as setTags is the only code that adds children.
            paint(getChildAt(i) as Chip, i == position)
        }
    }

    private fun paint(chip: Chip, selected: Boolean) {
        chip.isSelected = selected
        chip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.grey_bckgrd)
        )
        chip.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white_text else R.color.black_text))
    }
}
