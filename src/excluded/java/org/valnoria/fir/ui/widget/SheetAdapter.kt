/*
 * Shows a list of values as rows whose text comes from the supplied toString function, and reports
 * the value of a tapped row through onElementClick. SingleSelectSheet builds it and replaces data
 * as a whole list.
 */
package org.valnoria.fir.ui.widget

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.fir.R
import org.valnoria.fir.util.vhInflate
import org.valnoria.mobile.ui.ext.setOnClickListener

class SheetAdapter<T>(private val toString: (T) -> (String)): RecyclerView.Adapter<SheetAdapter.ElementViewHolder>() {

    var data: List<T> = emptyList()
        set(options) {
            // Assigning a new list redraws every row, because no diff is computed between the old
            // and new lists.
            field = options
            notifyDataSetChanged()
        }

    var onElementClick: (T) -> Unit = {}


    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        return ElementViewHolder(parent).also { holder ->
            holder.setOnClickListener {
                // The callback's Int is used directly as an index into the current data, so it
                // must lie in 0 until data.size when the tap happens.
                onElementClick(data[it])
            }
        }
    }

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        val element = data[position]
        holder.contentTextView.text = toString(element)
    }


    class ElementViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.vhInflate(R.layout.item_nested_enum)) {
        val contentTextView: TextView by lazy { itemView.findViewById(R.id.contentTextView) }
        val imageView: ImageView by lazy { itemView.findViewById(R.id.actionImageView1) }
    }
}
