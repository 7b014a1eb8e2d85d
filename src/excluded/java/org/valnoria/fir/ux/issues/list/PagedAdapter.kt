/*
 * Shows paged issue records in a RecyclerView, one row each with date, title, address, priority,
 * status and an optional section header, and answers the sticky-header queries of the decoration.
 * A row gets a header when resolveHeaderInfo returns a label for the row above and the row itself.
 * Because a header depends on its neighbour, an observer registered while attached rebinds the row
 * after a single inserted item with an UpdatePayload. The payload bind path uses that payload to
 * set the header's visibility. Status id -2 marks a submission error and -1 marks pending.
 */
package org.valnoria.fir.ux.issues.list

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_issue_list.view.*
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.ui.widget.InlineStickyHeaderDecoration
import org.valnoria.fir.util.DateTimeFormatters
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setVisible

internal class PagedAdapter: PagedListAdapter<IssueDetails, PagedAdapter.IssueViewHolder>(DIFF_CALLBACK), InlineStickyHeaderDecoration.StickyHeaderInterface {
    /**
     * Built on first use and then shared by every row, so its text comes from the first context
     * passed in.
     */
    private lateinit var underlineSpan: SpannableString
    var onIssueClick: ((IssueDetails) -> Unit) = {}
    var onErrorDetailsClicked: (() -> Unit) = {}
    /**
     * Defaults to false, so until it is replaced no header is shown, stuck or not.
     */
    var stickyHeadersEnabled: (() -> Boolean) = { false }
    /**
     * Gets the item above, or null for row 0, and the current item; a non-null result is the
     * header label.
     */
    var resolveHeaderInfo: (IssueDetails?, IssueDetails) -> String? = { _, _ -> null }

    private data class UpdatePayload(val details: IssueDetails)

    private val internalObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Only single inserts are handled: inserting at 3 gives row 4 a new neighbour above,
            // so its header may have to appear or vanish.
            if (itemCount == 1 && stickyHeadersEnabled()) {
                val nextPosition = positionStart + 1
                // The qualified name is needed because the parameter itemCount shadows the
                // adapter's count.
                if (nextPosition < this@PagedAdapter.itemCount) {
                    getItem(nextPosition)?.let { details ->
                        notifyItemChanged(nextPosition, UpdatePayload(details))
                    }
                }
            }
        }
    }

    private fun getUnderlineSpan(context: Context): SpannableString {
        if (!this::underlineSpan.isInitialized) {
            underlineSpan = SpannableString(context.getString(R.string.more_info))
            underlineSpan.setSpan(UnderlineSpan(), 0, underlineSpan.length, 0)
        }
        return underlineSpan
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        return IssueViewHolder(parent).apply {
            // Listeners and span are set once per holder, not on every bind.
            itemView.findViewById<TextView>(R.id.errorInfoTextView).setOnClickListener { onErrorDetailsClicked() }
            itemView.findViewById<TextView>(R.id.errorInfoTextView).text = getUnderlineSpan(itemView.context)
            // getItem can be null for a placeholder, and then the click is ignored.
            setOnClickListener { pos -> getItem(pos)?.let { onIssueClick(it) } }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registered on attach and removed on detach, so the observer only runs while a
        // RecyclerView uses this adapter.
        registerAdapterDataObserver(internalObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterAdapterDataObserver(internalObserver)
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; super then calls the two-argument bind, which rebinds
        // the whole row.
        if (payloads.isNotEmpty()) {
            (payloads[0] as? UpdatePayload)?.let {
                holder.itemView.sectionHeader.setVisible(resolveHeaderInfo(getItemAbove(position), it.details) != null)
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        // A null item (placeholder) leaves the row's previous content unchanged.
        getItem(position)?.let { item ->

            holder.itemView.apply {
                // Handling the sticky header view
                sectionHeader.apply {
                    val headerLabel = resolveHeaderInfo(getItemAbove(position), item)
                    // The label is only replaced when non-null; a null result hides the header
                    // instead.
                    headerLabel?.let { label = it }
                    setVisible(headerLabel != null)
                }
                mineChipTextView.setVisible(item.showMineChip())
                dateTextView.text = DateTimeFormatters.formatDayMonthYear(context, item.observedDateTime)
                titleTextView.text = item.title
                locationTextView.text = item.address
                priorityTextView.text = item.priorityText
                // Status -2 shows the error group and its underlined more-info link.
                errorGroup.setVisible(item.statusId == -2L)
                issueStatusTextView.text = when (item.statusId) {
                    -2L -> context.getString(R.string.submission_error_title)
                    -1L -> context.getString(R.string.issue_status_pending)
                    else -> item.statusText
                }
            }
        }
    }

    /**
     * Row 0 has nothing above it, so null is passed to resolveHeaderInfo.
     */
    private fun getItemAbove(index: Int): IssueDetails? {
        val above = index - 1
        return if (above >= 0) {
            getItem(above)
        } else {
            null
        }
    }

    /**
     * Walks upward to the nearest header: with headers at 0 and 2, pos 5 gives 2; disabled headers
     * give -1.
     */
    override fun getHeaderPosForItem(pos: Int): Int {
        if (stickyHeadersEnabled()) {
            for (i in pos downTo 0) {
                if (isStickyHeader(i)) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Builds a fresh header view each call, labelled with the same rule the row binding uses.
     */
    override fun createAndBindHeader(parent: RecyclerView, pos: Int): View {
        val holder = IssueHeaderViewHolder(parent)
        getItem(pos)?.let { item -> holder.itemView.sectionHeader.label = resolveHeaderInfo(getItemAbove(pos), item) }
        return holder.itemView
    }

    override fun isStickyHeader(pos: Int): Boolean {
        return if (!stickyHeadersEnabled()) {
            false
        } else if (pos == 0) {
            true
        } else {
            val above = pos - 1
            if (above >= 0) {
                // A null item at pos counts as no header.
                getItem(pos)?.let { item -> resolveHeaderInfo(getItem(above), item) != null } ?: false
            } else {
                false
            }
        }
    }

    class IssueViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_issue_list, parent, false))

    class IssueHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_issue_header, parent, false))

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<IssueDetails> = object : DiffUtil.ItemCallback<IssueDetails>() {
            override fun areItemsTheSame(oldItem: IssueDetails, newItem: IssueDetails): Boolean {
                // Rows match when either issueId or id agrees, so a changed issueId alone still
                // counts as the same row.
                return oldItem.issueId == newItem.issueId || oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: IssueDetails, newItem: IssueDetails): Boolean {
                // Any difference found by equals rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
