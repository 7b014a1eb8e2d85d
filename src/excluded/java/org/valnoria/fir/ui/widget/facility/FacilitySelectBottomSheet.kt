/*
 * Implements a bottom sheet view for picking a facility, using one RecyclerView that switches
 * between search results and the details of a single facility. Search results arrive through
 * setFacilityResults and are shown by FacilitySearchAdapter. Tapping a facility row stores it in
 * activeFacility, and updateUi then swaps the list to UnitAdapter and fills the details panel.
 * activeFacility is the shared state that decides which mode updateUi draws, and each change to it
 * is followed by updateUi. Height and state go through a FacilitySheetBehavior attached once the
 * view is laid out inside a CoordinatorLayout, and results leave through the nullable callback
 * properties.
 */
package org.valnoria.fir.ui.widget.facility

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.fir.R
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchHeader
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityUnit
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.fir.util.vhInflate
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.widget.list.LineItem

class FacilitySelectBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built lazily from the same attrs as the view. It only takes effect after onLayout installs
     * it on the CoordinatorLayout params.
     */
    private val sheetBehavior by lazy { FacilitySheetBehavior<FacilitySelectBottomSheet>(context, attrs) }
    private val defaultPeek by lazy { resources.getDimensionPixelSize(R.dimen.map_peek_height) }
    /**
     * Null means the sheet shows the search list. Non-null means it shows that facility's details.
     */
    private var activeFacility: DtoFacility? = null
    var facilitySelected: ((DtoFacility) -> Unit)? = null
    var facilityHighlighted: ((DtoFacility) -> Unit)? = null
    var addressHighlighted: ((DtoSearchLocation) -> Unit)? = null
    var facilityUnselected: (() -> Unit)? = null
    /**
     * Lazy so that findViewById runs only after init has inflated the layout. The same holds for
     * infoGroup.
     */
    private val unitGroup: List<View> by lazy { listOf<View>(findViewById<TextView>(R.id.unitsSectionTitle)) }
    private val infoGroup: List<View> by lazy {
        listOf<View>(
            findViewById<TextView>(R.id.unitsInfoTitle),
            findViewById<TextView>(R.id.accountPermissionTextView),
        )
    }
    /**
     * With the default lambda, a facility never counts as already selected, so updateUi takes the
     * "select this facility" branch.
     */
    var checkFacilitySelected: (DtoFacility) -> Boolean = { false }
    var multiselectEnabled = false

    private val facilitySearchAdapter by lazy {
        FacilitySearchAdapter().apply {
            // Tapping a facility row switches the sheet to details mode before the host hears
            // about it. Address rows are only forwarded.
            onFacilitySelected = {
                setActiveFacility(it)
                facilityHighlighted?.invoke(it)
            }
            onAddressSelected = { addressHighlighted?.invoke(it) }
        }
    }

    private val unitsAdapter by lazy {
        UnitAdapter()
    }


    init {
        // Inflating must come first, because setupUi and every lazy view lookup depend on the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_facility_select, this)

        // The sheet starts hidden with zero peek and anchor heights until results or a facility
        // arrive.
        sheetBehavior.isHideable = false
        setActive(false)

        setupUi()

        setOnClickListener { /* Prevent clicks from passing through */ }
    }

    /**
     * The behavior is reassigned on each layout pass whenever the parent is a CoordinatorLayout,
     * so the sheet picks it up once it is attached there.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (parent is CoordinatorLayout) {
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = sheetBehavior
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Active uses the peek dimension and twice that as the anchor: a 120px peek gives a 240px
     * anchor. Inactive zeroes both and makes the view INVISIBLE, which keeps its layout space.
     */
    private fun setActive(active: Boolean) {
        if (active) {
            sheetBehavior.peekHeight = defaultPeek
            sheetBehavior.anchorHeight = defaultPeek * 2
            visibility = VISIBLE;
        } else {
            sheetBehavior.peekHeight = 0
            sheetBehavior.anchorHeight = 0
            visibility = INVISIBLE;
        }
    }

    fun expand() {
        sheetBehavior.state = FacilitySheetBehavior.State.EXPANDED
    }

    fun collapse() {
        sheetBehavior.state = FacilitySheetBehavior.State.COLLAPSED
        // Resets the list to its first row so a later expand starts at the top.
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }


    /**
     * The order matters: updateUi restores the search list before facilityUnselected fires, so the
     * host sees the sheet already back in list mode.
     */
    private fun clearActiveFacility() {
        activeFacility = null

        updateUi()

        facilityUnselected?.invoke()
    }

    /**
     * setActive(true) runs before updateUi so the peek and anchor heights are nonzero when
     * updateUi sets the ANCHORED state.
     */
    fun setActiveFacility(facility: DtoFacility) {
        activeFacility = facility

        setActive(true)

        updateUi()
    }

    /**
     * Empty results only hide the sheet and leave the adapter's old data in place. If a facility
     * is still active, updateUi keeps showing its details, so new results appear only after it is
     * cleared.
     */
    fun setFacilityResults(searchResults: List<FacilitySearchElement>) {
        if (searchResults.isNotEmpty()) {
            visibility = VISIBLE
            facilitySearchAdapter.data = searchResults

            setActive(true)

            updateUi()
        } else {
            setActive(false)
        }
    }

    fun setBottomSheetCallback(bottomSheetCallback: FacilitySheetBehavior.BottomSheetCallback) {
        sheetBehavior.bottomSheetCallback = bottomSheetCallback
    }

    /**
     * Matches on structureNumber alone. With no active facility, the left side is null, so the
     * result is false unless the given facility's structureNumber is also null.
     */
    fun isActiveFacility(facility: DtoFacility) =
        activeFacility?.structureNumber == facility.structureNumber

    private fun setupUi() {
        // Both clear and "choose facility" drop the active facility and return to the list.
        findViewById<ImageView>(R.id.clearActionButton).setOnClickListener { clearActiveFacility() }
        findViewById<TextView>(R.id.chooseFacilityButton).setOnClickListener { clearActiveFacility() }
        findViewById<TextView>(R.id.selectFacilityButton).setOnClickListener {
            activeFacility?.let { facilitySelected?.invoke(it) }

            // updateUi runs checkFacilitySelected again after the callback, so the button label
            // shows any selection state the callback changed.
            updateUi()
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = facilitySearchAdapter
    }

    /**
     * Redraws the whole sheet from activeFacility. There are three detail cases (restricted,
     * already selected, selectable) and a list case. Each case ends by setting the behavior to
     * ANCHORED.
     */
    private fun updateUi() {
        activeFacility?.let {
            findViewById<Group>(R.id.facilityDetailsGroup).setVisible(true)

            val unitAdapter by lazy { unitsAdapter }

            // Restricted facilities hide the list and units, show the permission info, and disable
            // the action button. The sheet anchors to the permission text.
            if (it.restrictIssueCreation) {
                infoGroup.setVisible(true)
                findViewById<RecyclerView>(R.id.recyclerView).setVisible(false)
                unitGroup.setVisible(false)
                findViewById<TextView>(R.id.chooseFacilityButton).setVisible(true)

                findViewById<TextView>(R.id.selectFacilityButton).setText(R.string.no_action)
                findViewById<TextView>(R.id.selectFacilityButton).isEnabled = false

                sheetBehavior.childAnchorId = R.id.accountPermissionTextView
            } else if (checkFacilitySelected(it)) {
                infoGroup.setVisible(false)
                findViewById<RecyclerView>(R.id.recyclerView).setVisible(true)
                unitGroup.setVisible(!it.units.isNullOrEmpty())

                findViewById<TextView>(R.id.chooseFacilityButton).setVisible(true)

                findViewById<TextView>(R.id.selectFacilityButton).setText(R.string.currently_selected)
                findViewById<TextView>(R.id.selectFacilityButton).isEnabled = true

                unitAdapter.data = it.units ?: emptyList()

                // swapAdapter with true recycles the existing row views, since search rows and
                // unit rows use different holders. The check avoids swapping when units are
                // already shown.
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter != unitAdapter) {
                    findViewById<RecyclerView>(R.id.recyclerView).swapAdapter(unitAdapter, true)
                }

                // Without units, the sheet anchors to the details panel. Otherwise it anchors to
                // the units title.
                sheetBehavior.childAnchorId = if (it.units.isNullOrEmpty()) R.id.facilityDetailsPanel else R.id.unitsSectionTitle
            } else {
                infoGroup.setVisible(false)
                findViewById<RecyclerView>(R.id.recyclerView).setVisible(true)
                unitGroup.setVisible(!it.units.isNullOrEmpty())

                findViewById<TextView>(R.id.chooseFacilityButton).setVisible(true)

                findViewById<TextView>(R.id.selectFacilityButton).setText(R.string.select_this_facility)
                findViewById<TextView>(R.id.selectFacilityButton).isEnabled = true

                unitAdapter.data = it.units ?: emptyList()

                if (findViewById<RecyclerView>(R.id.recyclerView).adapter != unitAdapter) {
                    findViewById<RecyclerView>(R.id.recyclerView).swapAdapter(unitAdapter, true)
                }

                sheetBehavior.childAnchorId = if (it.units.isNullOrEmpty()) R.id.facilityDetailsPanel else R.id.unitsSectionTitle
            }


            sheetBehavior.state = FacilitySheetBehavior.State.ANCHORED

            loadFacility(it)
        } ?: run {
            // List mode clears childAnchorId and restores the anchor height to twice the peek,
            // because detail modes anchor to a child view instead.
            findViewById<Group>(R.id.facilityDetailsGroup).setVisible(false)
            findViewById<TextView>(R.id.chooseFacilityButton).setVisible(false)
            unitGroup.setVisible(false)
            infoGroup.setVisible(false)

            if (findViewById<RecyclerView>(R.id.recyclerView).adapter != facilitySearchAdapter) {
                findViewById<RecyclerView>(R.id.recyclerView).swapAdapter(facilitySearchAdapter, true)
            }

            sheetBehavior.childAnchorId = 0
            sheetBehavior.anchorHeight = defaultPeek * 2
            sheetBehavior.state = FacilitySheetBehavior.State.ANCHORED

            findViewById<RecyclerView>(R.id.recyclerView).setVisible(true)
        }
    }

    private fun loadFacility(facility: DtoFacility) {
        findViewById<TextView>(R.id.nameTextView).text = facility.name
        findViewById<TextView>(R.id.addressTextView).text = facility.address
    }

    private class UnitAdapter : RecyclerView.Adapter<UnitAdapter.UnitViewHolder>() {
        /**
         * Each assignment redraws the whole list.
         */
        var data: List<DtoFacilityUnit> = listOf()
            set(value) {
                field = value
                @Suppress("NotifyDataSetChanged")
                notifyDataSetChanged()
            }

        override fun getItemCount() = data.size

        /**
         * Unit rows reuse the facility row layout and show only the unit name as the title.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UnitViewHolder(parent)

        override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
            holder.unitLineItem.title = data[position].unitName
        }

        class UnitViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_facility_search_facility, parent, false)
        ) {
            val unitLineItem = itemView as LineItem
        }
    }

    private class FacilitySearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var data: List<FacilitySearchElement> = listOf()
            set(value) {
                field = value
                @Suppress("NotifyDataSetChanged")
                notifyDataSetChanged()
            }
        var onFacilitySelected: ((DtoFacility) -> Unit)? = null
        var onAddressSelected: ((DtoSearchLocation) -> Unit)? = null

        override fun getItemCount() = data.size

        /**
         * The view type is the row's layout resource id, so this mapping must match
         * getItemViewType. Any other value throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_facility_search_header -> createHeaderViewHolder(parent)
                R.layout.item_facility_search_facility -> createFacilityViewHolder(parent)
                R.layout.item_facility_search_address -> createAddressViewHolder(parent)
                else -> throw IllegalStateException("invalid viewType")
            }
        }

        private fun createFacilityViewHolder(parent: ViewGroup): FacilityViewHolder {
            return FacilityViewHolder(parent).apply {
                // The lambda's argument is used as an index into data. getOrNull and the safe cast
                // make an out-of-range or non-facility position do nothing.
                setOnClickListener {
                    (data.getOrNull(it) as? DtoFacility)?.let { onFacilitySelected?.invoke(it) }
                }
            }
        }

        private fun createAddressViewHolder(parent: ViewGroup): AddressViewHolder {
            return AddressViewHolder(parent).apply {
                setOnClickListener {
                    (data.getOrNull(it) as? DtoSearchLocation)?.let { onAddressSelected?.invoke(it) }
                }
            }
        }

        private fun createHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
            return HeaderViewHolder(parent)
        }

        /**
         * A row whose data does not match its holder's type is left unbound rather than throwing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            when (holder) {
                is FacilityViewHolder -> bind(holder, data[pos] as? DtoFacility ?: return)
                is HeaderViewHolder -> bind(holder, data[pos] as? FacilitySearchHeader ?: return)
                is AddressViewHolder -> bind(holder, data[pos] as? DtoSearchLocation ?: return)
            }
        }

        private fun bind(holder: HeaderViewHolder, data: FacilitySearchHeader) {
            holder.labelTextView.setText(data.title)
        }

        private fun bind(holder: FacilityViewHolder, data: DtoFacility) {
            holder.facilityLineItem.title = data.name
            holder.facilityLineItem.subtitle = data.address
        }

        private fun bind(holder: AddressViewHolder, data: DtoSearchLocation) {
            holder.addressLineItem.title = data.address
        }

        class FacilityViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.vhInflate(R.layout.item_facility_search_facility)
        ) {
            val facilityLineItem = itemView as LineItem
        }

        class AddressViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.vhInflate(R.layout.item_facility_search_address)
        ) {
            val addressLineItem = itemView as LineItem
        }

        class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.vhInflate(R.layout.item_facility_search_header)) {
            val labelTextView = itemView.findViewById<View>(R.id.labelTextView) as TextView
        }

        /**
         * Picks the layout from the element's runtime type. An element of any other type throws,
         * so search results may only hold facilities, headers and search locations.
         */
        override fun getItemViewType(position: Int) = when (data[position]) {
            is DtoFacility -> R.layout.item_facility_search_facility
            is FacilitySearchHeader -> R.layout.item_facility_search_header
            is DtoSearchLocation -> R.layout.item_facility_search_address
            else -> throw IllegalStateException("invalid type ${data[position].javaClass.simpleName}")
        }
    }
}

// Shows or hides every view in the collection.
fun Collection<View>.setVisible(visible: Boolean) {
    // Delegates to the single-view setVisible extension. An empty collection does nothing.
    forEach { it.setVisible(visible) }
}
