/*
 * Shows the app's libraries as a grid of cards and opens a license screen for whichever one is
 * tapped. Views are found and the grid layout and spacing are set up in onViewCreated. Then
 * onActivityCreated reads the two library lists from the arguments, merges them through
 * LibraryUtil and attaches the adapter. The lateinit list fields are only readable after
 * bindArguments has run, so that call must come before the LibraryUtil lookup. A click comes back
 * through onLibraryClick, which picks a phone or TV license activity and passes the asset and
 * library names as extras.
 */
package org.valnoria.mobile.about.ux.acknowledgements

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import org.valnoria.mobile.about.AboutDeviceUtil
import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.adapter.LibrariesAdapter
import org.valnoria.mobile.about.data.Library
import org.valnoria.mobile.about.util.LibraryUtil
import org.valnoria.mobile.about.ux.acknowledgements.tv.AboutTvLicenseActivity

class LibrariesFragment : Fragment(), LibrariesAdapter.OnLibraryClickListener {

    private lateinit var aboutEmptyText: TextView
    private lateinit var aboutLibrariesRecyclerView: RecyclerView

    private var libraries: List<Library> = arrayListOf()

    lateinit var commonLibraries: ArrayList<CommonLibrary>

    lateinit var customLibraries: ArrayList<Library>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_libraries, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        aboutLibrariesRecyclerView = view.findViewById(R.id.aboutLibrariesRecyclerView)
        aboutEmptyText = view.findViewById(R.id.aboutEmptyText)

        setupRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment was created without arguments, so instances are expected to come
        // from newInstance.
        bindArguments(arguments!!)

        // With no activity attached, libraries stays the initial empty list and the empty text is
        // shown.
        activity?.let {
            LibraryUtil(it.application).let {
                libraries = it.getLibraries(commonLibraries, customLibraries)
            }
        }

        setAdapter()
    }

    override fun onLibraryClick(library: Library) {
        // Fall back to the licenseAssetName field when the license has no asset name
        val assetName = library.license?.assetName ?: library.licenseAssetName
        startActivity(getIntent(assetName, library))
    }

    /**
     * Each missing key throws IllegalStateException instead of leaving a lateinit field unset,
     * because reading an unset lateinit field would fail later.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindArguments(bundle: Bundle) {
        if (!bundle.containsKey(ARG_COMMON_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_COMMON_LIBRARIES' was not found for 'commonLibraries'. If this field is not required add '@NotRequired' annotation")
        }
        commonLibraries = bundle.getParcelableArrayList(ARG_COMMON_LIBRARIES)

        if (!bundle.containsKey(ARG_CUSTOM_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_CUSTOM_LIBRARIES' was not found for 'customLibraries'. If this field is not required add '@NotRequired' annotation")
        }
        customLibraries = bundle.getSerializable(ARG_CUSTOM_LIBRARIES) as ArrayList<Library>
    }

    /**
     * Both branches send the same two extras and differ only in the target activity; context!!
     * throws if the fragment is detached.
     */
    private fun getIntent(assetName: String?, library: Library): Intent {
        return when (AboutDeviceUtil.isTv(context!!)) {
            false -> Intent(context, AboutLicenseActivity::class.java).apply {
                putExtra("EXTRA_ASSET_NAME", assetName)
                putExtra("EXTRA_LIBRARY_NAME", library.name)
            }
            true -> Intent(context, AboutTvLicenseActivity::class.java).apply {
                putExtra("EXTRA_ASSET_NAME", assetName)
                putExtra("EXTRA_LIBRARY_NAME", library.name)
            }
        }
    }

    private fun setupRecyclerView() {
        val spaceSize = resources.getDimensionPixelSize(R.dimen.about_grid_space)
        val spanCount = calculateSpanCount(spaceSize)

        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // Every item takes one span and its column is its position modulo the span count, e.g.
        // with 3 columns position 7 goes in column 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanIndex(position: Int, spanCount: Int): Int {
                return position % spanCount
            }

            override fun getSpanSize(position: Int) = 1
        }

        aboutLibrariesRecyclerView.layoutManager = gridLayoutManager
        aboutLibrariesRecyclerView.addItemDecoration(Decorator(spaceSize, spanCount))
    }

    /**
     * Fits as many cards as the padded screen width allows, counting a space on each side of every
     * card. For example, 1080 px wide, no padding, 8 px space and a 300 px card give 1080 / 316 =
     * 3 columns; a screen narrower than one card still gets 1.
     */
    private fun calculateSpanCount(spaceSize: Int): Int {
        val spanWidth = resources.displayMetrics.widthPixels - ViewCompat.getPaddingStart(aboutLibrariesRecyclerView) -
                ViewCompat.getPaddingEnd(aboutLibrariesRecyclerView)

        val cardWidth = resources.getDimensionPixelSize(R.dimen.about_min_library_card_width)

        val width = spaceSize * 2 + cardWidth

        var spanCount = spanWidth / width

        if (spanCount <= 0) {
            spanCount = 1
        }

        return spanCount
    }

    private fun setAdapter() {
        val adapter = LibrariesAdapter(resources, libraries)
        adapter.setOnLibraryClickListener(this)
        aboutLibrariesRecyclerView.adapter = adapter

        // Show empty text?
        if (adapter.itemCount == 0) {
            aboutEmptyText.visibility = View.VISIBLE
        }
    }

    /**
     * Gives every card the same side and inner spacing, and doubles the top margin of the first
     * row and the bottom margin of the last row.
     */
    private class Decorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // This is the index of the last item, not a count. For 7 items and 3 columns it is 6,
            // so the last row is 6 / 3 = 2.
            val itemCount = (parent.adapter?.itemCount ?: -1) - 1
            val rowCount = itemCount / spanCount

            val position = parent.getChildAdapterPosition(view)

            // The first-row test comes first, so when all items fit in one row they get only the
            // doubled top and not the doubled bottom.
            if (position / spanCount == 0) {
                // first row
                outRect.set(space, space * 2, space, space)
            } else if (position / spanCount == rowCount) {
                // last row
                outRect.set(space, space, space, space * 2)
            } else {
                outRect.set(space, space, space, space)
            }
        }
    }

    companion object {

        @JvmField
        val TAG: String = LibrariesFragment::class.java.simpleName

        private const val ARG_COMMON_LIBRARIES = "ARG_COMMON_LIBRARIES"
        private const val ARG_CUSTOM_LIBRARIES = "ARG_CUSTOM_LIBRARIES"

        /**
         * The keys written here must match the ones bindArguments checks; the custom list is
         * stored as Serializable and the common list as Parcelable.
         */
        fun newInstance(commonLibraries: ArrayList<CommonLibrary>,
                        customLibraries: ArrayList<Library>): LibrariesFragment {

            val librariesFragment = LibrariesFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_COMMON_LIBRARIES, commonLibraries)
            args.putSerializable(ARG_CUSTOM_LIBRARIES, customLibraries)
            librariesFragment.arguments = args

            return librariesFragment
        }
    }
}
