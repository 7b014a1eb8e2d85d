/*
 * Shows the selected images in a RecyclerView, loading each through Glide and passing image and
 * clear taps to callbacks the owner sets. setData replaces the whole list and redraws it. Each
 * view holder reports taps to the adapter, which finds the item by the holder's current adapter
 * position.
 */
package org.valnoria.fir.ux.issues.create.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.fir.GlideApp
import org.valnoria.fir.GlideRequests
import org.valnoria.fir.R
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.fir.ux.issues.create.data.SelectedImage

class SelectedImageAdapter (context: Context) : RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder>() {

    /**
     * Read by position both when binding and when a tap arrives.
     */
    internal val data : MutableList<SelectedImage> = ArrayList()
    private val glide : GlideRequests = GlideApp.with(context)

    var onImageClick : (SelectedImage, SelectedImageView) -> Unit = { _,_ -> Unit }
    var onClearClick : (SelectedImage) -> Unit = { _ -> Unit }

    override fun onBindViewHolder(holder: SelectedImageViewHolder, position: Int) {
        val image = data[position]
        // Uses the item's hash code as the transition name, so a shared-element transition can
        // match this view.
        ViewCompat.setTransitionName(holder.selectedImageView, image.hashCode().toString())
        holder.selectedImageView.setImage(glide, image.location)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        val holder = SelectedImageViewHolder(parent)
        holder.onClearClick = {
            if (holder.adapterPosition != -1) {
                onClearClick(data[holder.adapterPosition])
            }
        }
        holder.onImageClick = {
            if (holder.adapterPosition != -1) {
                onImageClick(data[holder.adapterPosition], holder.selectedImageView)
            }
        }
        return holder
    }

    fun setData(images: List<SelectedImage>) {
        data.clear()
        data.addAll(images)
        // Notifies the whole list, so every visible row rebinds even if few items changed.
        notifyDataSetChanged()
    }

    class SelectedImageViewHolder (parent : ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_issue_selected_image, parent, false)) {

        val selectedImageView = itemView as SelectedImageView

        /**
         * These are no-ops until onCreateViewHolder replaces them.
         */
        var onImageClick : (SelectedImageViewHolder) -> Unit = {}
        var onClearClick : (SelectedImageViewHolder) -> Unit = {}

        init {
            selectedImageView.setClickListener { onImageClick(this) }
            selectedImageView.setClearActionListener { onClearClick(this) }
        }

    }
}
