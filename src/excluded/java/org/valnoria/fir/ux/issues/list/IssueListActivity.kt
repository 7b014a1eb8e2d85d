/*
 * Shows a list of facility issues with pull-to-refresh, a search box, a filter drawer and a button
 * for creating a new issue. IssueListViewModel supplies the paged issues and the loading, empty
 * and error states, and FilterViewModel holds the current query. Search text and filter changes
 * reach FilterViewModel, whose queryUpdated event clears the adapter and passes the query on to
 * IssueListViewModel. The headers of the paged list are built by the filter's current header
 * filter each time they are drawn.
 */
package org.valnoria.fir.ux.issues.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_issue_list.*

import me.zenrario.extras.ActivityCompanion
import me.zenrario.extras.intent.IntentExtra
import me.zenrario.extras.intent.base.Boolean

import org.valnoria.fir.InternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.ui.activity.OAuthManagedActivity
import org.valnoria.fir.ui.util.applyGlobalStyle
import org.valnoria.fir.ui.widget.InlineStickyHeaderDecoration
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.widget.input.DelayTextWatcher

class IssueListActivity : OAuthManagedActivity() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read on first use, after the init block has filled the injected
     * fields; both view models come from the same factory and are scoped to this activity.
     */
    internal val issuesViewModel: IssueListViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(IssueListViewModel::class.java) }
    private val searchTextWatcher: DelayTextWatcher by lazy { DelayTextWatcher() }
    private val filterViewModel: FilterViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel::class.java) }

    /**
     * This initializer runs before the init block, but the lambdas only capture the injected
     * fields and view models; they read them later, when the adapter calls them. Sticky headers
     * and header text come from filterViewModel.headerFilter at call time, so a new filter changes
     * the headers without replacing the adapter.
     */
    internal val issueAdapter = PagedAdapter().apply {
        onIssueClick = { internalIntents.showIssueDetails(this@IssueListActivity, it) }
        onErrorDetailsClicked = { showUploadErrorDialog() }
        stickyHeadersEnabled = { filterViewModel.headerFilter.stickyHeaders }
        resolveHeaderInfo = { details, current -> filterViewModel.headerFilter.getHeaderText(this@IssueListActivity, details, current) }
    }

    /**
     * Injection happens while the object is being built, so every lateinit field is set before
     * onCreate or any adapter callback runs.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews and setupObservers, because both use its
        // synthetic views.
        setContentView(R.layout.activity_issue_list)
        setupViews()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        analytics.postScreen("Home Issues")

        with(intentOptions) {
            // The flag is reset on the Intent itself, so later resumes of the same start do not
            // clear the query or force another refresh.
            if (intent.cleanStart) {
                intent.cleanStart = false
                filterViewModel.clearQuery()
                issuesViewModel.forceRefresh()
            }
        }
    }

    private fun setupViews() {
        setTitle(R.string.facility_issue_reporting)
        setSupportActionBar(mainToolbar)

        swipeRefreshLayout.applyGlobalStyle()
        swipeRefreshLayout.setOnRefreshListener { issuesViewModel.forceRefresh() }

        // Locked closed so a swipe cannot open the drawer; the filter label's click listener opens
        // it directly, since openDrawer is not blocked by this lock.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, filterDrawer)

        filterTextView.setOnClickListener {
            drawerLayout.openDrawer(filterDrawer)
        }

        newFloatingActionButton.setOnClickListener {
            internalIntents.showIssueCreate(this)
        }

        // The watcher publishes the text through its liveData, which setupObservers forwards to
        // filterViewModel as the title query.
        filterEditText.addTextChangedListener(searchTextWatcher)

        // hide the button while scrolling down, show it again when scrolling up
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means the list moved toward later items, so the button hides. A
                // negative dy brings it back, and the visibility checks avoid repeating hide or
                // show.
                if (dy > 0 && newFloatingActionButton.visibility == View.VISIBLE) {
                    newFloatingActionButton.hide()
                } else if (dy < 0 && newFloatingActionButton.visibility != View.VISIBLE) {
                    newFloatingActionButton.show()
                }
            }
        })

        setupRecyclerView()
    }

    private fun setupObservers() {
        // The issues observer is registered from a posted runnable, so it starts only after the
        // current work on the main thread finishes.
        recyclerView.post {
            issuesViewModel.issuesLiveData.observe(this, Observer {
                if (it != null) {
                    issueAdapter.submitList(it)
                }
            })
        }
        issuesViewModel.paginationErrorEvent.observe(this, Observer {
            if (it != null) {
                showError()
            }
        })
        issuesViewModel.isLoadingMedia.observe(this, Observer {
            if (it != null) {
                swipeRefreshLayout.isRefreshing = it
            }
        })
        issuesViewModel.isEmptyLiveData.observe(this, Observer {
            if (it != null) {
                emptyStateIndicator.setVisible(it)
            }
        })
        filterViewModel.closeUiEventLiveData.observe(this, Observer {
            if (it != null) {
                drawerLayout.closeDrawer(filterDrawer)
            }
        })
        searchTextWatcher.liveData.observe(this, Observer {
            if (it != null) {
                filterViewModel.setTitleQuery(it.toString())
            }
        })
        filterViewModel.queryUpdated.observe(this, Observer {
            if (it != null) {
                // The old list is dropped before the new query is set, so results from the
                // previous query are not shown. For a query count of 3 the label uses
                // filters_format with "3"; with 0 it reads plain filters.
                issueAdapter.submitList(null)
                filterTextView.text = it.queryCount().let { queryCount ->
                    if (queryCount > 0) getString(R.string.filters_format, queryCount.toString()) else getString(R.string.filters)
                }
                issuesViewModel.setQuery(it)
            }
        })
    }

    private fun showError() {
        Snackbar.make(parentView, R.string.unable_to_reach_server, Snackbar.LENGTH_LONG).setAction(R.string.retry) {
            // retry belongs to the view model; this action only calls it from the Snackbar.
            issuesViewModel.retry()
        }.show()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = issueAdapter
        // A change duration of zero stops the cross-fade when an item's content is rebound.
        recyclerView.itemAnimator?.changeDuration = 0
        // The decoration takes the adapter so it can draw sticky headers from the same header
        // callbacks set above.
        recyclerView.addItemDecoration(InlineStickyHeaderDecoration(recyclerView, issueAdapter))
        recyclerView.setHasFixedSize(true)
    }

    private fun showUploadErrorDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.submission_error_title)
                .content(R.string.submission_error_content)
                .positiveText(R.string.ok)
                .build()
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1303 is handled here, and super is not called for it. Other result
        // codes for 1303 are ignored, and so is a missing EXTRA_MULTISELECT_IDS array; an array is
        // passed on as structure numbers.
        if (requestCode != 1303) {
            super.onActivityResult(requestCode, resultCode, data)
        } else if (resultCode == Activity.RESULT_OK) {
            data?.getStringArrayExtra("EXTRA_MULTISELECT_IDS")?.apply {
                filterViewModel.setStructureNumbers(this.toList())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_item_settings -> {
                internalIntents.showSettings(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Icons are tinted with the accent color right after inflation, so the menu never shows
        // its untinted icons.
        if (menu != null) {
            menuInflater.inflate(R.menu.issues_menu, menu)
            LdsDrawableUtil.tintAllMenuIcons(menu, ContextCompat.getColor(this, R.color.accent))
        }
        return super.onCreateOptionsMenu(menu)
    }

    object IntentOptions {
        /**
         * This extension property keeps cleanStart as a Boolean extra on the Intent and gives
         * false when the extra is absent.
         */
        var Intent.cleanStart by IntentExtra.Boolean(defaultValue = false)
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, IssueListActivity::class)
}
