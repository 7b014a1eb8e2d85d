/*
 * Renders each DtoFacility as a chip showing its name, with a clear control whose taps reach
 * onClearClickListener with the item at that moment. The diff callbacks match chips by
 * structureNumber.
 */
package org.valnoria.fir.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.fir.R
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.util.vhInflate
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class DtoFacilityChipAdapter : RecyclerViewDiffAdapter<DtoFacility, DtoFacilityChipAdapter.ChipViewHolder>() {

    var onClearClickListener: (DtoFacility) -> Unit = { _ -> }
    /**
     * Identity is structureNumber alone. A facility that keeps its number but changes name counts
     * as the same chip with changed contents, because areContentsTheSame uses full equality.
     */
    override fun areItemsTheSame(oldItem: DtoFacility, newItem: DtoFacility) =
        oldItem.structureNumber == newItem.structureNumber

    override fun areContentsTheSame(oldItem: DtoFacility, newItem: DtoFacility) = oldItem == newItem

    class ChipViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.vhInflate(R.layout.facility_chip_view)) {

        val clearActionContainer: View = itemView.findViewById<FrameLayout>(R.id.clearActionContainer) as View
        val nameTextView: TextView = itemView.findViewById<TextView>(R.id.nameTextView) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val chipViewHolder = ChipViewHolder(parent)

        chipViewHolder.clearActionContainer.setOnClickListener {
            // The position is read at click time, so a reused holder reports its current item.
            // NO_POSITION would otherwise index items with -1.
            if (chipViewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                onClearClickListener(items[chipViewHolder.adapterPosition])
            }
        }

        return chipViewHolder
    }

    override fun onBindViewHolder(holder: ChipViewHolder, item: DtoFacility) {
        holder.nameTextView.text = item.name
    }
}
