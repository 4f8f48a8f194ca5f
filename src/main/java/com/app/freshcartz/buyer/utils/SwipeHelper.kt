/*
 * One row at a time is open, and its adapter position is kept in swipedPos. While a row is dragged
 * left, onChildDraw builds that row's buttons once into buttonsBuffer. It then shrinks the row's
 * shift to the buttons' total width and paints the buttons in the space the row uncovers. onSwiped
 * keeps that list as buttons and records the row. Touches inside the open row's vertical band go
 * through the gesture detector to the buttons. Any other touch queues the row for
 * notifyItemChanged, which rebinds it at rest.
 */
package com.app.freshcartz.buyer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 * Swiping a row of recyclerView to the left uncovers the buttons that instantiateUnderlayButton
 * gives for it, right to left, and the row stays open there; a tap on a button calls its listener
 * with the row's position, a touch on another row closes it. It attaches itself when created.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SwipeHelper(context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Width of one button in pixels: 80dp, for example 240px at a density of 3.
     */
    private val buttonWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics
    )
    /**
     * Buttons of the row that is open now. Only these take taps, and they are replaced on every
     * onSwiped.
     */
    private var buttons: MutableList<UnderlayButton> = ArrayList()
    /**
     * Button lists by adapter position, built while rows are dragged. onSwiped clears it, so a
     * row's buttons are built afresh at its next swipe.
     */
    private val buttonsBuffer = HashMap<Int, MutableList<UnderlayButton>>()
    /**
     * Positions whose rows must be rebound to close them. -1 may be queued and is skipped when the
     * queue is drained.
     */
    private val recoverQueue = LinkedList<Int>()
    /**
     * -1, or any negative value written by onChildDraw, means no row is open.
     */
    private var swipedPos = -1
    /**
     * Shared by all rows. It holds the value computed by the last onSwiped, so the first swipe
     * uses 0.5.
     */
    private var swipeThreshold = 0.5f

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            for (button in buttons) {
                // A tap hits at most one button; the first whose last drawn region holds the tap's
                // point handles it.
                if (button.onClick(e.x, e.y)) break
            }
            return true
        }
    })

    init {
        // Replaces any OnTouchListener that was set on recyclerView before. ItemTouchHelper
        // listens through its own item-touch listener, so both run.
        recyclerView.setOnTouchListener { _, e ->
            if (swipedPos < 0) return@setOnTouchListener false
            // The open row is scrolled off screen and has no view holder, so nothing is
            // hit-tested.
            val swipedItem = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
                ?: return@setOnTouchListener false
            val rect = Rect()
            swipedItem.getGlobalVisibleRect(rect)
            if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
                // Only the vertical band is compared, using raw screen Y against the row's global
                // visible rect. A touch anywhere across the open row's height goes to the
                // detector.
                if (rect.top < e.rawY && rect.bottom > e.rawY) {
                    gestureDetector.onTouchEvent(e)
                } else {
                    recoverQueue.add(swipedPos)
                    swipedPos = -1
                    recoverSwipedItem()
                }
            }
            // Always false, so RecyclerView and ItemTouchHelper still get every event for
            // scrolling and swiping.
            false
        }
        // Registers this callback last, after the touch listener exists.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * A swipe on a different row queues the previously open row so it closes. A second swipe on
     * the same row queues nothing.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipedPos != pos) recoverQueue.add(swipedPos)
        swipedPos = pos
        // The buffer holds this row's buttons from onChildDraw. Without an entry the row opens
        // with no buttons.
        buttons = buttonsBuffer[pos] ?: ArrayList()
        buttonsBuffer.clear()
        // Crossing half the buttons' width completes the next swipe. Example: 2 buttons of 240px
        // on a 1080px row give 0.5*2*240/1080 ≈ 0.22 of the width.
        swipeThreshold = 0.5f * buttons.size * buttonWidth / viewHolder.itemView.width.coerceAtLeast(1)
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    /**
     * A fling a tenth as fast as the default already counts as a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    /**
     * The default cap on fling speed is raised fivefold.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    /**
     * The row moves only as far as its buttons are wide, while dX runs over the whole width.
     */
    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // Adapter position is -1 while the row is being removed or is not bound. Such a row closes
        // tracking and is drawn without any shift, because super is skipped.
        if (pos < 0) {
            swipedPos = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buffer = buttonsBuffer.getOrPut(pos) {
                ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            // Example: a full swipe with dX -1080 on a 1080px row with 2 buttons of 240px moves
            // the row 480px.
            translationX = dX * buffer.size * buttonWidth / itemView.width
            var right = itemView.right.toFloat()
            // Each button gets an equal share of the uncovered strip. The first button in the list
            // sits at the right edge, and later ones go leftward.
            val width = -translationX / buffer.size
            for (button in buffer) {
                val left = right - width
                button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
                right = left
            }
        }
        // Drags to the right and any state other than swiping pass dX through unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Drains the whole queue, calling notifyItemChanged for each position from 0 upward.
     */
    @Synchronized
    private fun recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            val pos = recoverQueue.poll()!!
            if (pos > -1) recyclerView.adapter?.notifyItemChanged(pos)
        }
    }

    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    /**
     * A coloured box with the text (and the drawable imageResId, unless 0) centred in white.
     */
    class UnderlayButton(
        private val context: Context,
        private val text: String,
        private val imageResId: Int,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        /**
         * pos and clickRegion are set only by onDraw. A button that has never been drawn ignores
         * every tap.
         */
        private var pos = 0
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true) {
                clickListener.onClick(pos)
                return true
            }
            return false
        }

        fun onDraw(c: Canvas, rect: RectF, pos: Int) {
            val p = Paint(Paint.ANTI_ALIAS_FLAG)
            p.color = color
            c.drawRect(rect, p)
            if (imageResId != 0) {
                ContextCompat.getDrawable(context, imageResId)?.let {
                    // The icon is square and is no larger than its smaller intrinsic side or half
                    // the box's height.
                    val size = minOf(it.intrinsicWidth, it.intrinsicHeight, (rect.height() / 2).toInt())
                    val left = (rect.centerX() - size / 2).toInt()
                    val top = (rect.centerY() - size / 2).toInt()
                    it.setBounds(left, top, left + size, top + size)
                    it.draw(c)
                }
            }
            p.color = Color.WHITE
            p.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
            )
            p.textAlign = Paint.Align.CENTER
            // Centres the text vertically. Example: ascent -30 and descent 8 put the baseline 11px
            // below the box's centre.
            c.drawText(text, rect.centerX(), rect.centerY() - (p.descent() + p.ascent()) / 2, p)
            // Kept in the canvas coordinates of recyclerView, which are the same coordinates the
            // gesture detector's e.x and e.y use.
            clickRegion = rect
            this.pos = pos
        }
    }
}
