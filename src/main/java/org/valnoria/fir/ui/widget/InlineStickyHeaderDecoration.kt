/*
 * Pins the section header of the topmost visible item over the top of a RecyclerView, and pushes
 * it upward when the next sticky header scrolls into it. On each draw pass the decoration asks the
 * StickyHeaderInterface which header belongs to the top item, builds a new header view only when
 * that position changes, measures it against the list and paints it onto the canvas. A touch
 * listener added at construction intercepts touches that land within the header's height.
 */
package org.valnoria.fir.ui.widget

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InlineStickyHeaderDecoration(recyclerView: RecyclerView,
    private val headerInterface: StickyHeaderInterface) : RecyclerView.ItemDecoration() {
    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Touches with y at or above the header's bottom are intercepted; with no header
                // the bound is -1, so none are.
                return motionEvent.y <= currentHeader?.height ?: -1
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private var currentHeaderPos: Int = -1
    private var currentHeader: View? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Nothing is drawn when the list has no children or the top child has no adapter position.
        val topChildPosition = parent.getChildAdapterPosition(parent.getChildAt(0)?: return).takeIf { it != RecyclerView.NO_POSITION }?: return
        // Items that share a header reuse the cached view; for example, items 5 and 6 both mapping
        // to header 3 build it once.
        if (currentHeaderPos != headerInterface.getHeaderPosForItem(topChildPosition)) {
            currentHeader = getHeaderViewForItem(topChildPosition, parent)
        }

        currentHeader?.let {
            fixLayoutSize(parent, it)
            var childInContact = getChildInContact(parent, it.bottom)
            // Only a sticky header touching the current header's bottom edge pushes it; ordinary
            // rows slide underneath.
            childInContact = childInContact?.let { if (headerInterface.isStickyHeader(parent.getChildAdapterPosition(it))) it else null }
            if (childInContact != null) {
                moveHeader(c, it, childInContact)
                return
            }
        } ?: return

        drawHeader(c, currentHeader!!)
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        currentHeaderPos = headerInterface.getHeaderPosForItem(itemPosition)
        // A negative header position means the item has no header, which leaves currentHeader null
        // so nothing is drawn.
        return if (currentHeaderPos >= 0) headerInterface.createAndBindHeader(parent, currentHeaderPos) else null
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // With a header height of 48 and a next-header top of 30 the offset is -18, so the
        // header's bottom meets the next header's top.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        // Picks the first child whose span crosses contactPoint and whose top is not above the
        // list's top.
        return (0..parent.childCount).mapNotNull { parent.getChildAt(it) }.firstOrNull { it.bottom > contactPoint && it.top <= contactPoint  && it.top >= 0}
    }

    /**
     * The header view is not attached to the list, so it is measured to the parent's width minus
     * padding with unbounded height and laid out at the origin before drawing.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface StickyHeaderInterface {
        fun getHeaderPosForItem(pos: Int): Int
        fun createAndBindHeader(parent: RecyclerView, pos: Int): View
        fun isStickyHeader(pos: Int): Boolean
    }
}
