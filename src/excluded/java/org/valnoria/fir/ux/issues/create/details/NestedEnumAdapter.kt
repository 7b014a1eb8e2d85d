/*
 * Shows nested enum options in a RecyclerView, optionally headed by an "All" row, and marks each
 * row with a check, a chevron or no icon. Callers set data, selectedId, parentIds and
 * allElementEnabled, but only assigning data refreshes the list, so changes to the other three
 * appear on the next rebind. Clicks are routed by view type: element rows hand their option to
 * onElementClick, and the "All" row calls onAllClick. The adjustedPosition extension keeps data
 * indexes aligned when the extra row is present.
 */
package org.valnoria.fir.ux.issues.create.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.dataenums.EnumElement
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setOnClickListener

class NestedEnumAdapter<T: EnumElement> constructor(val context: Context): RecyclerView.Adapter<NestedEnumAdapter.EnumViewHolder>() {

    class EnumViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_nested_enum,
            parent,
            false
        )
    ) {
        val contentTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.contentTextView) }
        val imageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.actionImageView1) }
    }

    var allElementEnabled = false

    var data: List<NestedEnumOptions<T>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedId: Long? = null

    var parentIds: List<Long>? = null

    private val selectedRes by lazy { LdsDrawableUtil.tintDrawable(context, R.drawable.ic_lds_action_done_24dp, R.color.accent) }

    private val parentRes by lazy { LdsDrawableUtil.tintDrawable(context, R.drawable.ic_lds_chevron_right_24dp, R.color.accent) }

    var onElementClick: (NestedEnumOptions<T>) -> Unit = {}
    var onAllClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnumViewHolder {
        return EnumViewHolder(parent).apply {
            setOnClickListener {
                // viewType is captured once per holder, so the branch depends on the type the
                // holder was created for, not on its current position.
                if (viewType == 1) {
                    onElementClick(data[it.adjustedPosition])
                } else {
                    onAllClick()
                }
            }
        }
    }

    // View type 2 is the optional "All" row at position 0; every other row is an element (type 1)
    override fun getItemViewType(position: Int): Int = if (allElementEnabled && position == 0) 2 else 1

    /**
     * For example, 4 options with the "All" row enabled give 5 rows.
     */
    override fun getItemCount(): Int =
        data.size + (if (allElementEnabled) 1 else 0)

    /**
     * Maps an adapter position to a data index; with the "All" row enabled, position 3 reads
     * data[2], otherwise positions map unchanged.
     */
    private val Int.adjustedPosition
        get() = this.minus(if (allElementEnabled) 1 else 0)

    override fun onBindViewHolder(holder: EnumViewHolder, position: Int) {
        if (allElementEnabled && position == 0) {
            bindAllData(holder)
        } else {
            bindEnumData(holder, data[position.adjustedPosition])
        }
    }

    private fun bindAllData(holder: EnumViewHolder) {
        holder.contentTextView.setText(R.string.all)
        // The "All" row is shown as chosen whenever nothing is selected.
        if (selectedId == null) {
            holder.imageView.setImageDrawable(selectedRes)
        } else {
            holder.imageView.setImageResource(0)
        }
    }

    private fun bindEnumData(holder: EnumViewHolder, data: NestedEnumOptions<T>) {
        holder.contentTextView.setText(data.text)

        // Local copies of the mutable nullable properties let Kotlin smart-cast them for the
        // checks below.
        val parentIds = parentIds
        // A parent id takes precedence, so an option listed in parentIds shows the tinted chevron
        // even if it also matches selectedId.
        if (parentIds != null && parentIds.contains(data.enumId)) {
            holder.imageView.setImageDrawable(parentRes)
        } else {
            val enumId = data.enumId
            val selectedId = selectedId
            if (selectedId != null && enumId == selectedId) {
                holder.imageView.setImageDrawable(selectedRes)
            } else {
                // Unselected options with children get the untinted chevron; leaf options get no
                // icon.
                if (data.children.isNotEmpty()) {
                    holder.imageView.setImageResource(R.drawable.ic_lds_chevron_right_24dp)
                } else {
                    holder.imageView.setImageResource(0)
                }
            }
        }
    }

}
