/*
 * Shows database Facility rows as chips labelled with displayText. The click handler is attached
 * once per holder and looks up the item by adapter position only when the clear control is tapped.
 */
package org.valnoria.fir.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.facility.Facility
import org.valnoria.fir.util.vhInflate
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class FacilityChipAdapter : RecyclerViewDiffAdapter<Facility, FacilityChipAdapter.ChipViewHolder>() {

    /**
     * This is a no-op until assigned, so taps on the clear control do nothing by default.
     */
    var onClearClickListener: (Facility) -> Unit = { _ -> }
    override fun areItemsTheSame(oldItem: Facility, newItem: Facility) =
        oldItem.structureNumber == newItem.structureNumber

    /**
     * Two facilities with the same structureNumber but unequal fields give true from
     * areItemsTheSame and false here, so the chip is kept and rebound.
     */
    override fun areContentsTheSame(oldItem: Facility, newItem: Facility) = oldItem == newItem

    class ChipViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.vhInflate(R.layout.facility_chip_view)) {

        val clearActionContainer: View = itemView.findViewById<FrameLayout>(R.id.clearActionContainer) as View
        val nameTextView: TextView = itemView.findViewById<TextView>(R.id.nameTextView) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val chipViewHolder = ChipViewHolder(parent)

        chipViewHolder.clearActionContainer.setOnClickListener {
            // Clicks on a holder that has no position, such as one being removed, are dropped
            // instead of reading items at -1.
            if (chipViewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                onClearClickListener(items[chipViewHolder.adapterPosition])
            }
        }

        return chipViewHolder
    }

    override fun onBindViewHolder(holder: ChipViewHolder, item: Facility) {
        holder.nameTextView.text = item.displayText
    }
}
