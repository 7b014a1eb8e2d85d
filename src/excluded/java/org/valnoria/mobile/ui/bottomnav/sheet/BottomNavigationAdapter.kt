/*
 * Adapts a list of bottom navigation items for a RecyclerView and creates one tab view per item.
 * When the sheet has a chevron, the slot at position itemsPerRow - 1 becomes a chevron tab that
 * expands the sheet instead of holding a destination. Binding hands each view to the sheet for
 * setup. Selection and the chevron label are written into the items in place and refreshed with
 * notifyItemChanged. Reordering works on a copy of the list that goes through submitList, so
 * DiffUtil works out the changes.
 */
package org.valnoria.mobile.ui.bottomnav.sheet

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.mobile.ui.ext.dpToPx
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

class BottomNavigationAdapter(private val sheet: BottomNavigationSheet) :
    MovableListAdapter<BottomNavigationItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Set when a chevron holder is created, and a newer one replaces it. Until then it is null,
     * and setMoreChevron and setMoreLabel do nothing.
     */
    private var chevronHolder: ChevronHolder? = null

    override fun getItemViewType(position: Int): Int {
        // For example, with itemsPerRow 5 and a chevron, position 4 is the chevron and every other
        // position is a fixed tab.
        return if (sheet.hasChevron && position == sheet.itemsPerRow - 1) {
            CHEVRON_TYPE
        } else {
            FIXED_TAB_TYPE
        }
    }

    /**
     * Returning FixedTabHolder covers both view types because ChevronHolder extends it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedTabHolder {
        return when (viewType) {
            FIXED_TAB_TYPE -> FixedTabHolder(parent)
            else -> ChevronHolder(parent).also { chevronHolder = it }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        view.id = item.id
        // ChevronHolder has to be matched first, because it is also a FixedTabHolder and would
        // otherwise take the fixed-tab branch.
        when (holder) {
            is ChevronHolder -> onBindChevronHolder(holder, item)
            is FixedTabHolder -> onBindFixedHolder(holder, item)
        }
    }

    override fun move(originalPosition: Int, endPosition: Int) {
        synchronized(lock) {
            // A start or end position below zero, or a start past the end, cancels the move. An
            // end position past the end is clamped to the last index instead.
            if (originalPosition < 0 || endPosition < 0 || originalPosition >= itemCount) {
                return
            }

            var adjustedEndPosition = endPosition
            if (adjustedEndPosition >= itemCount) {
                adjustedEndPosition = itemCount - 1
            }

            val list = ArrayList(currentList)
            val startItem = list[originalPosition]

            if (!startItem.isMovable) {
                return
            }

            val isGoingForward = adjustedEndPosition > originalPosition
            val numItemsAway = if (isGoingForward) 1 else -1

            if (!list[adjustedEndPosition].isMovable) {
                adjustedEndPosition -= numItemsAway
            }

            if (originalPosition == adjustedEndPosition) {
                return
            }

            var changed = false

            // currentPos tracks where the moved item is; newPos scans towards the end position,
            // skipping over items that are not movable
            var currentPos = originalPosition
            var newPos = originalPosition
            // Trace for [A, B, X, C] with X fixed, moving A from 0 to 3: B swaps to give [B, A, X,
            // C], X is skipped, and C swaps to give [B, C, X, A]. X keeps index 2.
            while (newPos != adjustedEndPosition) {
                newPos += numItemsAway
                val item = list[newPos]
                if (item.isMovable) {
                    list[newPos] = startItem
                    list[currentPos] = item
                    currentPos = newPos

                    changed = true
                }
            }

            // The edits were made on a copy, so currentList changes only through this submit.
            if (changed) {
                // Update view
                submitList(list)
            }
        }
    }

    fun setMoreChevron(chevron: Drawable) {
        chevronHolder?.view?.iconView?.setImageDrawable(chevron)
    }

    fun setMoreLabel(labelId: Int) {
        chevronHolder?.let {
            // The label is also stored on the item, so later binds keep it. A holder that is not
            // currently bound has no position and is skipped.
            if (it.adapterPosition != RecyclerView.NO_POSITION) {
                currentList[it.adapterPosition].labelId = labelId
            }
        }
        chevronHolder?.view?.labelView?.setText(labelId)
    }

    fun select(position: Int) {
        // The item is changed in place, so notifyItemChanged is what triggers the rebind that
        // reads isSelected. An out-of-range position throws.
        currentList[position].isSelected = true
        notifyItemChanged(position)
    }

    fun deselect(position: Int) {
        currentList[position].isSelected = false
        notifyItemChanged(position)
    }

    private fun onBindChevronHolder(holder: ChevronHolder, item: BottomNavigationItem) {
        sheet.setupTab(holder.view, item, holder)

        // The chevron toggles the sheet open or closed instead of being selected.
        holder.setOnClickListener {
            sheet.toggleExpand()
        }
    }

    private fun onBindFixedHolder(holder: FixedTabHolder, item: BottomNavigationItem) {
        sheet.setupTab(holder.view, item, holder)
        // Is this item selected?
        if (item.isSelected) {
            holder.view.select(true)
        } else {
            holder.view.deselect(true)
        }
    }

    private fun createTabView(parent: ViewGroup): FixedTabView {
        return FixedTabView(parent.context).also {
            // rowPadding is given in dp and converted to pixels. It is applied only to the top and
            // bottom, and the horizontal padding is left as it was.
            val padding = it.context.dpToPx(sheet.rowPadding)
            it.setPaddingRelative(it.paddingStart, padding, it.paddingEnd, padding)
        }
    }

    open inner class FixedTabHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(createTabView(parent)) {
        val view: FixedTabView
            get() = itemView as FixedTabView
    }

    inner class ChevronHolder(parent: ViewGroup) : FixedTabHolder(parent)

    companion object {
        const val FIXED_TAB_TYPE = 1
        const val CHEVRON_TYPE = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BottomNavigationItem>() {
            override fun areContentsTheSame(
                oldItem: BottomNavigationItem,
                newItem: BottomNavigationItem
            ): Boolean {
                // Compares every visual field, so a change to any icon, color, label, selection or
                // badge shape rebinds the item.
                return oldItem.iconId == newItem.iconId &&
                        oldItem.icon == newItem.icon &&
                        oldItem.activeColorCode == newItem.activeColorCode &&
                        oldItem.activeColorId == newItem.activeColorId &&
                        oldItem.activeColor == newItem.activeColor &&
                        oldItem.inactiveColorCode == newItem.inactiveColorCode &&
                        oldItem.inactiveColorId == newItem.inactiveColorId &&
                        oldItem.inactiveColor == newItem.inactiveColor &&
                        oldItem.inactiveIconId == newItem.inactiveIconId &&
                        oldItem.inactiveIcon == newItem.inactiveIcon &&
                        oldItem.labelId == newItem.labelId &&
                        oldItem.label == newItem.label &&
                        oldItem.isSelected == newItem.isSelected &&
                        oldItem.badgeShape == newItem.badgeShape
            }

            override fun areItemsTheSame(
                oldItem: BottomNavigationItem,
                newItem: BottomNavigationItem
            ): Boolean {
                // Identity depends on the item's equals. If equals reports a difference, the item
                // is handled as a removal plus an insertion, not as a change.
                return oldItem == newItem
            }
        }
    }
}
