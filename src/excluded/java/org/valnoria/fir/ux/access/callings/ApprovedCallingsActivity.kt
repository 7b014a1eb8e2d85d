/*
 * Shows approved callings grouped into tabbed pages. A view model's LiveData sends Resource states
 * holding a list of (title, callings) pairs into a pager adapter, and each page is a RecyclerView
 * of calling names. Loading turns on the swipe-refresh spinner, while success and error turn it
 * off. All three states pass any non-null data to the pager, and an error also shows a Snackbar.
 * Pulling to refresh asks the view model for a forced reload.
 */
package org.valnoria.fir.ux.access.callings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.snackbar.Snackbar
import com.nightlynexus.viewstatepageradapter.ViewStatePagerAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_approved_callings.*

import me.zenrario.extras.ActivityCompanion

import org.valnoria.fir.InternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.activity.BaseActivity
import org.valnoria.fir.ui.util.applyGlobalStyle
import org.valnoria.mobile.network.Resource

class ApprovedCallingsActivity : BaseActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory is read only on first use in onCreate, after init has already injected
     * it.
     */
    private val approvedCallingsViewModel : ApprovedCallingsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[ApprovedCallingsViewModel::class.java] }

    private val approvedCallingPageAdapter by lazy { CategoryAdapter(this) }

    init {
        // Runs at construction, before onCreate, so every @Inject field is set before any
        // lifecycle method reads it.
        Injector.get().inject(this)
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, ApprovedCallingsActivity::class)
    object IntentOptions {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approved_callings)

        // The observer is tied to this activity's lifecycle and sends each Resource state to its
        // matching handler.
        approvedCallingsViewModel.approvedCallings.observe(this, Observer { result ->
            when (result) {
                is Resource.Loading -> onLoading(result)
                is Resource.Error -> onError(result)
                is Resource.Success -> onSuccess(result)
            }
        })

        swipeRefreshLayout.applyGlobalStyle()

        swipeRefreshLayout.setOnRefreshListener { approvedCallingsViewModel.forceReload() }

        approvedCallingsViewPager.adapter = approvedCallingPageAdapter as PagerAdapter

        setUpToolbar(mainToolbar, R.string.approved_callings, true)

        // Tab titles come from getPageTitle, and passing true makes the tabs rebuild whenever the
        // adapter reports a data change.
        tabs.setupWithViewPager(approvedCallingsViewPager, true)
    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("Authorized Positions")
    }

    private fun onError(resource: Resource.Error<List<Pair<String, List<org.valnoria.fir.datasource.database.user.ApprovedCalling>>>>) {
        swipeRefreshLayout.isRefreshing = false
        // An error can still carry data, such as earlier results, and that data is shown under the
        // message.
        setData(resource.data)
        // A message id of 0 means no specific message was provided
        Snackbar.make(mainView, resource.messageId.takeIf { it != 0 } ?: R.string.unknown_error, Snackbar.LENGTH_LONG).show()
    }

    private fun onSuccess(resource: Resource.Success<List<Pair<String, List<org.valnoria.fir.datasource.database.user.ApprovedCalling>>>>) {
        swipeRefreshLayout.isRefreshing = false
        setData(resource.data)
    }

    private fun onLoading(resource: Resource.Loading<List<Pair<String, List<org.valnoria.fir.datasource.database.user.ApprovedCalling>>>>) {
        swipeRefreshLayout.isRefreshing = true
        setData(resource.data)
    }

    /**
     * Null data leaves the current pages as they are. Otherwise the whole list is replaced and the
     * pager and tabs are notified to redraw.
     */
    private fun setData(data: List<Pair<String, List<org.valnoria.fir.datasource.database.user.ApprovedCalling>>>?) {
        if (data != null) {
            approvedCallingPageAdapter.approvedCallingList = data
            approvedCallingPageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each pair becomes one page: first is the tab title and second is that page's callings.
     */
    private class CategoryAdapter(val context: Context) : ViewStatePagerAdapter() {

        var approvedCallingList: List<Pair<String, List<org.valnoria.fir.datasource.database.user.ApprovedCalling>>> = emptyList()

        override fun createView(container: ViewGroup, position: Int): View {
            val rv = LayoutInflater.from(context)
                    .inflate(R.layout.page_approved_calling_category, container, false) as RecyclerView

            rv.layoutManager = LinearLayoutManager(rv.context)
            // Each page gets its own CallingAdapter, filled from the pair at this position. For
            // example, position 1 shows the callings of the second pair.
            rv.adapter = CallingAdapter().apply { setCallings(approvedCallingList[position].second) }

            return rv
        }

        override fun getCount(): Int = approvedCallingList.size

        override fun getPageTitle(position: Int) = approvedCallingList[position].first
    }

    private class CallingAdapter : RecyclerView.Adapter<CallingAdapter.CallingViewHolder>() {

        /**
         * Owned by this adapter. setCallings copies elements in, so the caller's list is never
         * held directly.
         */
        val callings = ArrayList<org.valnoria.fir.datasource.database.user.ApprovedCalling>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                CallingViewHolder(parent)

        override fun onBindViewHolder(holder: CallingViewHolder, position: Int) {
            holder.callingTitleTextView.text = callings[position].name
        }

        override fun getItemCount(): Int = callings.size

        /**
         * Clears and refills the same list, then notifies, so every row is rebound from the new
         * contents.
         */
        fun setCallings(callingList: List<org.valnoria.fir.datasource.database.user.ApprovedCalling>) {
            callings.clear()
            callings.addAll(callingList)
            notifyDataSetChanged()
        }

        class CallingViewHolder(parent: ViewGroup)
            : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_approved_calling, parent, false)) {
            /**
             * The item layout's root must be a TextView, or this cast fails when a holder is
             * created.
             */
            val callingTitleTextView = itemView as TextView
        }
    }
}
