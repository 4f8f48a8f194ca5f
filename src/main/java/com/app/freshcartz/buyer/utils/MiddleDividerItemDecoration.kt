package com.app.freshcartz.buyer.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines between the cells of a grid, none on its outer edges: the theme's list divider drawn
 * under every row but the last (HORIZONTAL), right of every column but the last (VERTICAL), or
 * both (ALL).
 */
class MiddleDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0)
        a.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val line = divider ?: return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastRow = (itemCount - 1) / spanCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (orientation != VERTICAL && position / spanCount < lastRow) {
                line.setBounds(child.left, child.bottom, child.right, child.bottom + line.intrinsicHeight.coerceAtLeast(1))
                line.draw(c)
            }
            if (orientation != HORIZONTAL && position % spanCount < spanCount - 1) {
                line.setBounds(child.right, child.top, child.right + line.intrinsicWidth.coerceAtLeast(1), child.bottom)
                line.draw(c)
            }
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val ALL = 2
    }
}
