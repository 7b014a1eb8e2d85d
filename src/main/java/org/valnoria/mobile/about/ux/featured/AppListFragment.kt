/*
 * Lays out featured apps in a grid and opens a store listing when one is tapped. onViewCreated
 * builds the grid: it derives the column count from the screen width, adds spacing, and creates
 * the adapter. onActivityCreated then subscribes to the view model's list and pushes each non-null
 * list into that adapter. Taps come back through the adapter's click listener to onItemClick,
 * which chooses a store URI from the app's installer package.
 */
package org.valnoria.mobile.about.ux.featured

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.adapter.AppListAdapter
import org.valnoria.mobile.about.data.FeaturedApp

class AppListFragment : Fragment(), AppListAdapter.OnItemClickListener {

    private val viewModel: AppListViewModel by lazy {
        // Created on first access and scoped to this fragment through ViewModelProvider, so the
        // loaded list outlives configuration changes.
        ViewModelProvider(this)[AppListViewModel::class.java]
    }

    private lateinit var aboutRecyclerView: RecyclerView

    private var adapter: AppListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        aboutRecyclerView = view.findViewById<RecyclerView>(R.id.aboutRecyclerView)!!
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val space = resources.getDimensionPixelSize(R.dimen.about_grid_space)
        // calculateSpanCount reads aboutRecyclerView's padding, so the view must already be
        // assigned, as onViewCreated does first.
        val spanCount = calculateSpanCount(space)

        aboutRecyclerView.layoutManager = GridLayoutManager(context, spanCount).also { gridLayoutManager ->
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    return 1
                }

                // Each item takes one span, so its column is position mod spanCount; with 3
                // columns, item 7 lands in column 1.
                override fun getSpanIndex(position: Int, spanCount: Int): Int {
                    return position % spanCount
                }
            }
        }
        aboutRecyclerView.addItemDecoration(Decorator(space, spanCount))

        adapter = AppListAdapter(Glide.with(this))
        adapter?.setOnItemClickListener(this)
        aboutRecyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view. A null list is
        // ignored and the adapter keeps its current items.
        viewModel.appList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter?.setApps(it)
            }
        })
    }

    override fun onItemClick(featuredApp: FeaturedApp) {
        val marketBaseUri = if (appInstalledFromAmazonAppStore()) AMAZON_MARKET_BASE_URI else GOOGLE_MARKET_BASE_URI
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketBaseUri + featuredApp.packageName))

        context?.let {
            // When no installed app can handle the URI, the tap does nothing instead of raising
            // ActivityNotFoundException.
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun appInstalledFromAmazonAppStore(): Boolean {
        // A null installer name, such as for a sideloaded app, falls to the else branch, so the
        // Google market URI is used.
        val installingPackageName = context?.packageManager?.getInstallerPackageName(requireContext().packageName)

        return when (installingPackageName) {
            "com.amazon.venezia" -> true
            else -> false
        }
    }

    private fun calculateSpanCount(space: Int): Int {
        val screenWidth = resources.displayMetrics.widthPixels
        val trueScreenWidth = screenWidth - ViewCompat.getPaddingStart(aboutRecyclerView) - ViewCompat.getPaddingEnd(aboutRecyclerView)
        // Each card needs its minimum width plus space on both sides. With a width of 1080, no
        // padding, a 300 minimum and a space of 16, that gives 1080 / 332 = 3 columns. Integer
        // division can yield 0, which is raised to 1.
        val minCardViewWidth = resources.getDimensionPixelSize(R.dimen.about_min_app_card_width) + (space * 2)

        val spanCount = trueScreenWidth / minCardViewWidth
        return if (spanCount <= 0) 1 else spanCount
    }

    private class Decorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // totalItemCount is actually the last index, and it is -2 when there is no adapter.
            // With 7 items and 3 columns, the last index is 6 and maxRow is 2.
            val totalItemCount = (parent.adapter?.itemCount ?: -1) - 1
            val maxRow = totalItemCount / spanCount
            val adapterPosition = parent.getChildAdapterPosition(view)

            // Neighbouring cards each add space, so inner gaps are 2 × space. Doubling the top of
            // the first row and the bottom of the last row matches those outer edges. With a
            // single row, the first branch wins.
            if (adapterPosition / spanCount == 0) {
                outRect.set(space, space * 2, space, space)
            } else if (adapterPosition / spanCount == maxRow) {
                outRect.set(space, space, space, space * 2)
            } else {
                outRect.set(space, space, space, space)
            }
        }

    }

    companion object {

        @JvmField
        val TAG: String = AppListFragment::class.java.simpleName

        private const val GOOGLE_MARKET_BASE_URI = "market://details?id="
        private const val AMAZON_MARKET_BASE_URI = "http://www.amazon.com/gp/mas/dl/android?p="
    }

}
