/*
 * Shows review settings as toggle rows and tracks each row's checked state by stake unit number.
 * setData replaces the rows and seeds the selection map. onBindViewHolder prefers a stored
 * selection over the row's own enabled flag. Each toggle change writes into that map, then calls
 * onSelectionChanged. getSelectedElements returns the same map that later toggles keep updating.
 */
package org.valnoria.fir.ux.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.user.PfrReviewSetting
import org.valnoria.fir.ui.widget.TogglePreferenceView

class PfrAdapter : RecyclerView.Adapter<PfrAdapter.PfrReviewerViewHolder>() {

    private var data: List<PfrReviewSetting> = listOf()
    /**
     * Keyed by stakeUnitNumber; a row whose key is absent here falls back to its enabled flag when
     * bound.
     */
    private var selectedItems: HashMap<Long, Boolean> = HashMap()

    fun getSelectedElements(): Map<Long, Boolean> = selectedItems

    /**
     * Entries are copied into the existing map, so a map returned earlier by getSelectedElements
     * sees the new contents.
     */
    fun setData(elements: List<PfrReviewSetting>, selectMap: HashMap<Long, Boolean>) {
        data = elements

        selectedItems.clear()
        selectedItems.putAll(selectMap)

        notifyDataSetChanged()
    }

    var onSelectionChanged: ((pfrReviewerSetting: PfrReviewSetting, isSelected: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PfrReviewerViewHolder {
        val vh = PfrReviewerViewHolder(parent)
        vh.pfrReviewerToggleView.setOnCheckChanged {
            // Skips changes that arrive while the holder has no adapter position, when no data row
            // can be matched.
            if (vh.adapterPosition != RecyclerView.NO_POSITION) {
                val position = vh.adapterPosition
                selectedItems[data[position].stakeUnitNumber] = it
                onSelectionChanged?.invoke(data[position], it)
            }
        }
        return vh
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PfrReviewerViewHolder, position: Int) {
        val pfrReviewerSetting = data[position]

        val pfrReviewerToggleView = holder.pfrReviewerToggleView
        pfrReviewerToggleView.text = pfrReviewerSetting.stake
        pfrReviewerToggleView.subtitle = pfrReviewerSetting.stakePresident
        selectedItems[pfrReviewerSetting.stakeUnitNumber]?.let {
            pfrReviewerToggleView.isChecked = it
        } ?: run {
            pfrReviewerToggleView.isChecked = pfrReviewerSetting.enabled
        }
    }

    class PfrReviewerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pfr_reviewer, parent, false)
    ) {
        val pfrReviewerToggleView: TogglePreferenceView = itemView as TogglePreferenceView
    }
}
