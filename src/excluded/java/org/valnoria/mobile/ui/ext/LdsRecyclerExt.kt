/*
 * Adds RecyclerView helpers that read and restore the first fully visible item, set up
 * drag-to-reorder, and hide the soft keyboard when the user starts scrolling. The adapter overload
 * of setupDragDrop wraps its move callback and hands off to the callback-only overload. That
 * overload builds the touch callback and helper, tracks drag state and attaches the helper to the
 * list.
 */
@file:JvmName("LdsRecyclerExt")

package org.valnoria.mobile.ui.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LdsStatefulItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.mobile.ui.recyclerview.LdsItemTouchCallback
import org.valnoria.mobile.ui.recyclerview.MoveableItemAdapter

/** @suppress **/
fun <T : RecyclerView> T.getScrollPosition(): Int {
    // Stays 0 when no layout manager is set or when it is not a LinearLayoutManager.
    var position = 0
    val layoutManager = layoutManager
    if (layoutManager != null) {
        // if there are no items then return 0
        if (layoutManager.itemCount <= 0) {
            return 0
        }

        if (layoutManager is LinearLayoutManager) {
            val llm = layoutManager as LinearLayoutManager
            // Returns RecyclerView.NO_POSITION (-1) when no item is completely visible, for
            // example when one row is taller than the viewport.
            position = llm.findFirstCompletelyVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            val glm = layoutManager as GridLayoutManager
            position = glm.findFirstCompletelyVisibleItemPosition()
        }
    }
    return position
}

/** @suppress **/
fun <T : RecyclerView> T.setScrollPosition(position: Int) {
    val layoutManager = layoutManager
    if (layoutManager != null) {
        if (layoutManager is LinearLayoutManager) {
            val llm = layoutManager as LinearLayoutManager
            // Offset 0 puts the item's leading edge at the start of the list, so a position taken
            // from getScrollPosition is shown the same way again.
            llm.scrollToPositionWithOffset(position, 0)
        } else if (layoutManager is GridLayoutManager) {
            val glm = layoutManager as GridLayoutManager
            glm.scrollToPositionWithOffset(position, 0)
        }
    }
}

private val defaultOnMove: (Int, Int) -> Unit = { _: Int, _: Int -> }
private val defaultOnDragFinished: () -> Unit = {  }

fun <R : RecyclerView> R.setupDragDrop(
    adapter: MoveableItemAdapter,
    dragDirections: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    dragElevationHeight: Float = context.resources?.getDimensionPixelSize(org.valnoria.mobile.ui.core.R.dimen.drag_elevation_height)?.toFloat() ?: 0f,
    longPressDragEnabled: Boolean = true,
    onMove: (Int, Int) -> Unit = defaultOnMove,
    onDragFinished: () -> Unit = defaultOnDragFinished
) : LdsStatefulItemTouchHelper {
    return setupDragDrop(
        dragDirections,
        dragElevationHeight,
        longPressDragEnabled,
        onMove = { fromPosition, toPosition ->
            adapter.move(fromPosition, toPosition)
            onMove(fromPosition, toPosition)
        },
        onDragFinished
    )
}

fun <R : RecyclerView> R.setupDragDrop(
    dragDirections: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    dragElevationHeight: Float = 8f,
    longPressDragEnabled: Boolean = true,
    onMove: (Int, Int) -> Unit = defaultOnMove,
    onDragFinished: () -> Unit = defaultOnDragFinished
) : LdsStatefulItemTouchHelper {
    // Captured by the listener below; it is true while the latest reported action state is drag.
    var reordering = false

    val callback = LdsItemTouchCallback(
        dragDirections,
        dragElevationHeight,
        longPressDragEnabled,
        onMove = { fromPosition, toPosition ->
            onMove(fromPosition, toPosition)
        }
    )
    val helper = LdsStatefulItemTouchHelper(callback)

    helper.setOnActionStateChangedListener(object : LdsStatefulItemTouchHelper.OnActionStateChangedListener {
        override fun onActionStateChanged(actionState: Int) {
            // Example: drag followed by idle gives wereReordering true and reordering false, so
            // onDragFinished runs once; idle followed by drag calls nothing.
            val wereReordering = reordering
            reordering = actionState == ItemTouchHelper.ACTION_STATE_DRAG
            if (wereReordering) {
                onDragFinished()
            }
        }
    })

    // Without attaching, the helper never receives this list's touch events.
    helper.attachToRecyclerView(this)

    return helper
}

fun <T : RecyclerView> T.hideKeyboardOnScroll(context: Context, viewWithFocus: View? = null) {
    // Each call adds another listener, and nothing here removes it.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the start of a user drag hides the keyboard; flings and settling do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                super.onScrollStateChanged(recyclerView, newState)
                viewWithFocus?.clearFocus()
                val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the focused view's window token when one is given, otherwise the list's
                // own.
                mgr.hideSoftInputFromWindow((viewWithFocus ?: recyclerView).windowToken, 0)
            }
        }
    })
}
