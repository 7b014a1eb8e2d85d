/*
 * Shows an issue's image attachments in a list, where each item is either a String local image URI
 * or a Long server attachment id, loaded through Glide. Each holder passes click and clear taps up
 * to the adapter. The adapter turns the holder's current position into its item and calls the
 * public `onImageClick` and `onClearClick` callbacks. `setData` hands the list to `setItems` for
 * diffing.
 */
package org.valnoria.fir.ux.issues.details.status

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.fir.GlideApp
import org.valnoria.fir.GlideRequests
import org.valnoria.fir.R
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class ImageAttachmentAdapter(
    context: Context,
    private val baseUrl: String,
    private val allowUpdate: Boolean
) : RecyclerViewDiffAdapter<Any, ImageAttachmentAdapter.SelectedImageViewHolder>() {
    private val glide: GlideRequests = GlideApp.with(context)

    private var issueId: Long = -1

    var onImageClick: (Any, SelectedImageView) -> Unit = { _, _ -> }
    var onClearClick: (Any) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        return SelectedImageViewHolder(parent).apply {
            // Position -1 (RecyclerView.NO_POSITION) means the holder is no longer bound, so the
            // tap is dropped rather than indexing `items` with -1.
            onClearClick = {
                if (adapterPosition != -1) {
                    this@ImageAttachmentAdapter.onClearClick(items[adapterPosition])
                }
            }
            onImageClick = {
                if (adapterPosition != -1) {
                    this@ImageAttachmentAdapter.onImageClick(items[adapterPosition], this.selectedImageView)
                }
            }
        }
    }

    fun setData(issueId: Long, includedImages: List<Any>) {
        this.issueId = issueId
        setItems(includedImages)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * Items are matched purely by equality, so Long 42 and String "42" count as different items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: SelectedImageViewHolder, item: Any) {
        // Strings are local image URIs, Longs are attachment ids on the server
        when (item) {
            is String -> holder.selectedImageView.setImage(glide, item)
            is Long -> holder.selectedImageView.setImage(glide, "${baseUrl}Issue/Attachment/$item")
        }
        // Equal items get the same transition name, which lets a shared-element transition find
        // the view again.
        ViewCompat.setTransitionName(holder.selectedImageView, item.hashCode().toString())
        holder.selectedImageView.clearActionContainer.setVisible(allowUpdate)
    }

    class SelectedImageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_issue_selected_image, parent, false)
    ) {
        val selectedImageView = itemView as SelectedImageView

        var onImageClick: (SelectedImageViewHolder) -> Unit = {}
        var onClearClick: (SelectedImageViewHolder) -> Unit = {}

        /**
         * Runs once per holder. The listeners call whatever lambdas the adapter assigned in
         * `onCreateViewHolder`.
         */
        init {
            selectedImageView.setClickListener { onImageClick(this) }
            selectedImageView.setClearActionListener { onClearClick(this) }
        }
    }
}
