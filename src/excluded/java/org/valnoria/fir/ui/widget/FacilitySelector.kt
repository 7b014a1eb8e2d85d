/*
 * Shows a list of facility locations in a RecyclerView for picking one, and marks the row whose
 * structure number matches the stored selected facility. Callers pass a Resource to
 * showTrailItems, which attaches one long-lived adapter, loads the list into it on success or
 * error, and reports through the three listener properties. Row clicks go from the view holder to
 * the adapter, which finds the clicked item and calls the listener set through
 * setLocationItemClickListener. As a singleton, the adapter and its data persist across calls.
 */
package org.valnoria.fir.ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.android.synthetic.main.facility_select_item.view.*
import org.valnoria.fir.R
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.util.vhInflate
import org.valnoria.mobile.network.Resource
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@Singleton
class FacilitySelector @Inject constructor(
    val userPrefs: UserPrefs
) {

    /**
     * Kept next to the adapter's copy so getLocationItemClickListener can return it; defaults to a
     * no-op.
     */
    private var locationItemClickListener: (FacilityLocation) -> Unit = {}
    /**
     * Receives true only when more than one location is loaded.
     */
    var toggleToolbarListener: (Boolean) -> Unit = {}
    var locationListLoaded: (List<FacilityLocation>) -> Unit = {}

    private val adapter = TrailAdapter<FacilityLocation>(userPrefs)

    fun getLocationItemClickListener() = locationItemClickListener

    /**
     * Hands the listener to the adapter, which calls it when a facility row is clicked
     */
    fun setLocationItemClickListener(clickListener: (FacilityLocation) -> Unit) {
        this.locationItemClickListener = clickListener
        this.adapter.itemClickListener = clickListener
    }

    /**
     * The same adapter is attached on every call, so for a null or non-Success/Error resource the
     * list keeps the data set earlier.
     */
    fun showTrailItems(trailItems: Resource<List<FacilityLocation>>?, list: RecyclerView, dropArrow: View, mainView: View) {
        list.visibility = View.VISIBLE
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter

        if (trailItems is Resource.Success) {
            onSuccess(trailItems, dropArrow)
        } else if (trailItems is Resource.Error) {
            onError(trailItems, dropArrow, mainView)
        }
    }

    private fun onSuccess(resource: Resource.Success<List<FacilityLocation>>, dropArrow: View) {
        showProgramList(resource.data, dropArrow)
    }

    /**
     * An error resource may still carry data, which is shown; a messageId of 0 means there is no
     * message, so no snackbar appears.
     */
    private fun onError(resource: Resource.Error<List<FacilityLocation>>, dropArrow: View, mainView: View) {
        showProgramList(resource.data, dropArrow)
        if (resource.messageId != 0) {
            Snackbar.make(mainView, resource.messageId, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Null data changes nothing and fires no callbacks. With a one-item list the adapter gets an
     * empty list, the drop arrow is hidden and toggleToolbarListener gets false, while
     * locationListLoaded still receives the full one-item list.
     */
    private fun showProgramList(programs: List<FacilityLocation>?, dropArrow: View) {
        programs?.let {
            locationListLoaded(it)
            adapter.dataList = if (it.size > 1) it else emptyList()
            dropArrow.setVisible(it.size > 1)
            toggleToolbarListener(it.size > 1)
        }
    }

    class TrailAdapter<T : FacilityLocation> constructor(val userPrefs: UserPrefs) :
        androidx.recyclerview.widget.RecyclerView.Adapter<TrailAdapter.FacilitySelectViewHolder>() {

        var itemClickListener: (T) -> Unit = {}

        /**
         * Every assignment redraws all rows.
         */
        var dataList: List<T> = mutableListOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitySelectViewHolder {
            val holder = FacilitySelectViewHolder(parent)
            // After the listener runs, all rows are redrawn so the checkmarks follow any change to
            // the selected facility.
            holder.clickListener = {
                itemClickListener(dataList[it.adapterPosition])
                notifyDataSetChanged()
            }
            return holder
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: FacilitySelectViewHolder, position: Int) {
            val location = dataList[position]
            // A row counts as selected when its structure number equals the stored selected
            // facility; both icons use the accent tint.
            if (location.structureNumber == userPrefs.selectedFacility) {
                holder.itemView.selectStatusImageView.setImageDrawable(LdsDrawableUtil.tintDrawable(
                    holder.itemView.context, R.drawable.ic_lds_checkmark_circle_selected_filled_24dp, R.color.accent))
            } else {
                holder.itemView.selectStatusImageView.setImageDrawable(LdsDrawableUtil.tintDrawable(
                    holder.itemView.context, R.drawable.ic_lds_checkmark_circle_unselected_24dp, R.color.accent))
            }
            holder.itemView.titleTextView.text = location.facilityTitle
            // The subtitle view is hidden when the subtitle is empty or whitespace.
            location.facilitySubTitle.let {
                holder.itemView.subtitleTextView.text = it
                holder.itemView.subtitleTextView.setVisible(it.isNotBlank())
            }
        }

        class FacilitySelectViewHolder(parent: ViewGroup) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(parent.vhInflate(R.layout.facility_select_item)) {

            var clickListener: (FacilitySelectViewHolder) -> Unit = {}

            /**
             * The click handler reads clickListener at click time, so the adapter can assign it
             * after construction.
             */
            init {
                itemView.setOnClickListener {
                    clickListener(this)
                }
            }
        }
    }
}
