/*
 * Shows one issue's details. It observes issueLiveData on the activity-scoped
 * IssueDetailsViewModel and hands each non-null value to parseObserver. The loadData override
 * fills the title/detail rows, hides those with blank content and lists image attachments in a
 * four-column grid. Swipe-to-refresh calls forceRefresh on that view model. Tapping an image asks
 * the hosting IssueDetailsActivity for a fullscreen fragment and gives the shared
 * FullscreenImageViewModel the issue id, the tapped attachment and every adapter item.
 */
package org.valnoria.fir.ux.issues.details.status

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_issue_details_default.*
import org.valnoria.fir.R
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.webservice.ResourceInterface
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.fir.ui.util.applyGlobalStyle
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.fir.ui.widget.TitleDetailView
import org.valnoria.fir.util.DateTimeFormatters
import org.valnoria.fir.ux.issues.FullscreenImageViewModel
import org.valnoria.fir.ux.issues.details.IssueDetailsActivity
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel

class IssueDetailFragment : MultiBaseFragment(), ResourceInterface<IssueDetails> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var remoteConfigPrefs: RemoteConfigPrefs

    /**
     * Injection runs in the constructor, so viewModelFactory and remoteConfigPrefs are set before
     * any lazy property below reads them.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity;
     * first access throws if the fragment is not attached.
     */
    private val issueDetailsViewModel: IssueDetailsViewModel by lazy {
        activity?.let { ViewModelProviders.of(it, viewModelFactory).get(IssueDetailsViewModel::class.java) }
            ?: error("activity is required but was null")
    }

    private val fullscreenViewModel: FullscreenImageViewModel by lazy {
        activity?.let { ViewModelProviders.of(it, viewModelFactory).get(FullscreenImageViewModel::class.java) }
            ?: error("activity is required but was null")
    }

    override val layoutResourceId = R.layout.fragment_issue_details_default

    /**
     * Lazy because no view exists at construction; requireView throws if this is first read before
     * the view is created.
     */
    override val refreshLayout: Lazy<SwipeRefreshLayout> = lazy { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) }

    /**
     * Built once on first use with the configured API base URL; its image-click callback routes to
     * showFullscreenDialog.
     */
    private val imageAdapter by lazy {
        (context ?: error("context is required but was null")).let {
            ImageAttachmentAdapter(it, remoteConfigPrefs.firApiBaseUrl, false).apply {
                setOnImageClick { attachment, imageView ->
                    showFullscreenDialog(attachment, imageView)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed; null
        // emissions are ignored.
        issueDetailsViewModel.issueLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let { parseObserver(it) }
        })

        swipeRefreshLayout.applyGlobalStyle()
        swipeRefreshLayout.setOnRefreshListener {
            this.issueDetailsViewModel.forceRefresh()
        }

        setupRecycler()
    }

    private fun setupRecycler() {
        imageRecyclerView.layoutManager = GridLayoutManager(context, 4)
        imageRecyclerView.adapter = imageAdapter
    }

    private fun loadAttachments(issueId: Long, attachments: List<Long>) {
        // All three views share one emptiness test: an empty list hides the group, the grid and
        // its label together, and the adapter still receives the empty list.
        attachmentGroup.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        imageRecyclerView.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        attachedImagesTextView.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE

        imageAdapter.setData(issueId, attachments)
    }

    override fun loadData(issue: IssueDetails?, showEmpty: Boolean, showError: Boolean) {
        // Returns early when the issue is null or the fragment is detached, leaving whatever was
        // shown before untouched.
        if (issue == null || context == null) return

        val context = context!!

        // Status id -2 hides the unsent callout
        unsentIssueCallout.visibility =
            if (issue.needsSync && issue.statusId != -2L)
                // For example, needsSync true with statusId 5 shows the callout; needsSync false
                // hides it whatever the status.
                View.VISIBLE
            else
                View.GONE

        // A null issueId reaches the adapter as -1.
        loadAttachments(issue.issueId ?: -1, issue.attachmentIds)

        descriptionTitleDetailView.setContent(issue.description)
        descriptionTitleDetailView.visibility = if (issue.description.isNotBlank()) View.VISIBLE else View.GONE

        buildingLocationTitleDetailView.setContent(issue.location)
        buildingLocationTitleDetailView.visibility = if (issue.location.isNotBlank()) View.VISIBLE else View.GONE

        typeTitleDetailView.setContent(issue.typeText)
        // typeText and priorityText are nullable, so they use isNullOrBlank, while description and
        // location are checked with isNotBlank.
        typeTitleDetailView.visibility = if (!issue.typeText.isNullOrBlank()) View.VISIBLE else View.GONE

        priorityTitleDetailView.setContent(issue.priorityText)
        priorityTitleDetailView.visibility = if (!issue.priorityText.isNullOrBlank()) View.VISIBLE else View.GONE

        val detailViewReporter =
            requireView().findViewById<TitleDetailView>(R.id.reporterTitleDetailView)
        setReporterInfo(detailViewReporter, issue, context)

        setFacilityInfo(issue, context)

        setResolutionInfo(issue, context)

        // Posting defers the scroll until after the pending layout pass, so each load, including a
        // refresh, starts at the top.
        nestedScrollView.post {
            nestedScrollView.scrollTo(0, 0)
        }
    }

    private fun setResolutionInfo(issue: IssueDetails, context: Context) {
        val resolutionDate = issue.actualResolution
        if (resolutionDate != null)
            resolutionDateTitleDetailView.setContent(
                DateTimeFormatters.formatDayMonthYear(context, resolutionDate)
            )
        else
            resolutionDateTitleDetailView.setContent(null)
        // Visibility follows the text the view currently shows, not the date itself; when
        // actualResolution is null the content is cleared, so the view is hidden.
        resolutionDateTitleDetailView.visibility =
            if (!resolutionDateTitleDetailView.findViewById<TextView>(R.id.contentTextView).text.isNullOrBlank()) View.VISIBLE else View.GONE

        resolutionTitleDetailView.setContent(issue.resolution)
        resolutionTitleDetailView.visibility = if (!issue.resolution.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    private fun setFacilityInfo(issue: IssueDetails, context: Context) {
        // takeIf turns both null and blank addresses into null, so one check covers both; without
        // an address the whole facility row is hidden, even if a name exists.
        val address = issue.address.takeIf { it.isNullOrBlank() == false }
        if (address != null) {
            facilityTitleDetailView.setContent(issue.facilityName?.trim()?.toString())
            facilityTitleDetailView.setSecondaryContent(address.trim().toString())
            // The listener captures this load's context and address and replaces the previous one
            // on each load.
            facilityTitleDetailView.primaryAction.setOnClickListener {
                externalIntents.goToMap(context, address)
            }
            facilityTitleDetailView.visibility = View.VISIBLE
        } else {
            facilityTitleDetailView.visibility = View.GONE
        }
    }

    private fun showFullscreenDialog(attachment: Any, imageView: SelectedImageView) {
        // The id is read from the view model at tap time, not taken from the last issue passed to
        // loadData.
        val issueId = issueDetailsViewModel.currentIssueId()
        (activity as? IssueDetailsActivity)?.showFullscreenFragment(imageView)
        // Receives the full item list alongside the tapped attachment, after the activity has been
        // asked to show the fullscreen fragment.
        fullscreenViewModel.setFullscreenInfo(issueId, attachment, imageAdapter.items)
    }

    /**
     * A blank reporter name hides the whole row, even when an email or phone is present.
     */
    private fun setReporterInfo(detailView: TitleDetailView, issue: IssueDetails, context: Context) {
        detailView.setContent(issue.reportedByName)
        if (issue.reportedByName.isNotBlank()) {
            detailView.visibility = View.VISIBLE
            // Each action button appears only when its value is non-blank; a hidden button keeps
            // any listener set by an earlier load, but that listener cannot be reached.
            if (issue.reportedByEmail.isNotBlank()) {
                detailView.secondaryAction.setOnClickListener {
                    externalIntents.sendEmail(context, issue.reportedByEmail)
                }
                detailView.secondaryAction.visibility = View.VISIBLE
            } else {
                detailView.secondaryAction.visibility = View.GONE
            }
            if (issue.reportedByPhone.isNotBlank()) {
                detailView.primaryAction.setOnClickListener {
                    externalIntents.makeCall(context, issue.reportedByPhone)
                }
                detailView.primaryAction.visibility = View.VISIBLE
            } else {
                detailView.primaryAction.visibility = View.GONE
            }
        } else {
            detailView.visibility = View.GONE
        }
    }
}
