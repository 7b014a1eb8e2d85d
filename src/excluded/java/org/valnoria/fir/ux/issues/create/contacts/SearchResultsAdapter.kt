/*
 * Shows contact search results in a RecyclerView, optionally led by one pending row built from a
 * typed email. When the pending chip exists it takes position 0 and shifts every result down by
 * one, so positionMapper turns adapter positions into indices into data for both binding and
 * clicks. setPendingChip sends a precise notification for row 0, while setContactResults replaces
 * the list and refreshes all rows. Clicks on either holder type reach the adapter's onChipSelected
 * with the matching chip.
 */
package org.valnoria.fir.ux.issues.create.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_contact_search_result.view.*
import org.valnoria.fir.R
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.mobile.ui.ext.setVisible

class SearchResultsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var data = mutableListOf<ContactChip>()
    var onChipSelected: (ContactChip) -> Unit = {}

    private val glide = Glide.with(context)

    private var pendingChip: ContactChip? = null

    // The pending chip, when present, takes position 0 ahead of the results
    internal fun positionMapper(position: Int): Int {
        // With a pending chip, position 3 maps to data[2]; without one, positions pass through
        // unchanged.
        return position - (pendingChip?.let { 1 } ?: 0)
    }

    override fun getItemCount(): Int {
        // The pending row counts as one extra item on top of the results.
        return data.size + (pendingChip?.let { 1 } ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && pendingChip != null -> PENDING_CHIP
            else -> RESULT_CHIP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RESULT_CHIP -> createResultChip(parent)
            PENDING_CHIP -> createPendingChip(parent)
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Destructuring follows ContactChip's component order, so the pending chip ContactChip("",
        // email, "") yields an empty avatar and title with the email as name.
        val (avatarUrl, name, title) = when {
            position == 0 && pendingChip != null -> pendingChip!!
            else -> data[positionMapper(position)]
        }

        val itemView = holder.itemView

        // The icon is reset first because holders are reused across rows.
        itemView.profileIconCircleImageView.clearBitmap()

        val displayName = when {
            // The title is preferred when present; the pending chip has an empty title, so its
            // email is shown.
            !title.isNullOrBlank() -> title
            else -> name
        }

        if (avatarUrl.isNotBlank()) {
            glide.load(avatarUrl)
                .into(itemView.profileIconCircleImageView)
        } else {
            // Without an avatar the icon shows an initial, e.g. "jane" gives "J"; a blank name
            // gives "".
            itemView.profileIconCircleImageView.setViewText(displayName.takeIf { it.isNotBlank() }?.take(1)?.toUpperCase() ?: "")
        }

        // With a title, the title is the main line and the name goes beneath it.
        if (!title.isNullOrBlank()) {
            itemView.titleTextView.text = title
            itemView.subtitleTextView.text = name
            itemView.subtitleTextView.setVisible(true)
        } else {
            itemView.titleTextView.text = name
            itemView.subtitleTextView.setVisible(false)
        }
    }

    private fun createPendingChip(parent: ViewGroup): PendingChipViewHolder {
        return PendingChipViewHolder(parent).apply {
            onChipSelected = {
                this@SearchResultsAdapter.onChipSelected(pendingChip!!)
            }
        }
    }

    private fun createResultChip(parent: ViewGroup): SearchResultViewHolder {
        return SearchResultViewHolder(parent).apply {
            onChipSelected = {
                val position = positionMapper(adapterPosition)
                this@SearchResultsAdapter.onChipSelected(data[position])
            }
        }
    }

    fun setPendingChip(email: String?) {
        // Clearing when no chip exists sends no notification.
        if (email == null) {
            if (pendingChip != null) {
                pendingChip = null
                notifyItemRemoved(0)
            }
        } else if (pendingChip != null) {
            pendingChip = ContactChip("", email, "")
            notifyItemChanged(0)
        } else {
            pendingChip = ContactChip("", email, "")
            notifyItemInserted(0)
        }
    }

    fun setContactResults(contactResults: List<ContactChip>) {
        data.clear()
        data.addAll(contactResults)
        notifyDataSetChanged()
    }

    companion object {
        const val RESULT_CHIP = 10
        const val PENDING_CHIP = 11
    }

    class PendingChipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_search_result, parent, false)) {
        init {
            itemView.pendingMarkerView.setVisible(true)
            // The listener reads the property at click time, so a callback assigned after
            // construction still takes effect.
            itemView.setOnClickListener { onChipSelected(this) }
        }

        var onChipSelected: (PendingChipViewHolder) -> Unit = {}
    }

    class SearchResultViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_search_result, parent, false)) {

        init {
            itemView.setOnClickListener { onChipSelected(this) }
        }

        var onChipSelected: (SearchResultViewHolder) -> Unit = {}
    }
}
