/*
 * Shows an issue that is still at the proposed stage as an editable form, and sends the user's
 * edits back as a patch. After the view is inflated, onViewCreated sets up the text validators,
 * button listeners, pull-to-refresh and the photo grid. onActivityCreated then attaches observers
 * to view models scoped to the activity. The issue resource moves the screen through loading,
 * error and loaded states. The first successful load copies the issue into IssueProposedViewModel
 * and the text fields. Each action button checks the form with fieldsValid before updateIssue
 * builds the patch, and updateStatus reports how that patch went.
 */
package org.valnoria.fir.ux.issues.details.status

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.issue_details_proposed_fragment.*

import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.databinding.IssueDetailsProposedFragmentBinding
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueTypeEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs
import org.valnoria.fir.ui.fragment.createLifecycleDialog
import org.valnoria.fir.ui.util.applyGlobalStyle
import org.valnoria.fir.ui.util.getString
import org.valnoria.fir.ui.util.MaxCharacterValidator
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.fir.ui.widget.TitleDetailView
import org.valnoria.fir.ux.issues.FullscreenImageViewModel
import org.valnoria.fir.ux.issues.create.IssueGenFragment
import org.valnoria.fir.ux.issues.create.SelectedEnumIds
import org.valnoria.fir.ux.issues.create.contacts.IssueContactFragment
import org.valnoria.fir.ux.issues.create.data.SelectedImage
import org.valnoria.fir.ux.issues.details.IssueDetailsActivity
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel
import org.valnoria.mobile.network.Resource

/**
 * The shared view model, the image picker, the location check and the create-status hooks
 * (onIssueCreated, onIssueCreating, onIssueCreateFailed) come from IssueGenFragment. This class
 * supplies the proposed-issue state and the selected type and priority ids.
 */
class IssueDetailsProposedFragment : IssueGenFragment() {

    /**
     * These view models are scoped to the activity, so other fragments of the same activity share
     * them. Because they are lazy, the first access must come after the fragment is attached,
     * since requireActivity throws before that.
     */
    private val issueDetailsViewModel: IssueDetailsViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(IssueDetailsViewModel::class.java) }
    private val fullscreenImageViewModel: FullscreenImageViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(FullscreenImageViewModel::class.java) }
    private val issueProposedViewModel: IssueProposedViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(IssueProposedViewModel::class.java) }
    /**
     * The adapter is lazy, so it is built on first use with the remote base URL, and its
     * image-click handler is set here. setupRecyclerView sets that handler again.
     */
    private val imageAdapter: ImageAttachmentAdapter by lazy { ImageAttachmentAdapter(requireContext(), remoteConfigPrefs.getFirApiBaseUrl(), true).apply { setOnImageClick { image, imageView -> showFullscreenDialog(image, imageView) } } }

    /**
     * This field and remoteConfigPrefs are filled by the injection call in init. That call runs
     * during construction, before any lifecycle callback can read them.
     */
    @Inject lateinit var externalIntents: ExternalIntents
    @Inject lateinit var remoteConfigPrefs: RemoteConfigPrefs

    /**
     * Assigned in onCreateView. The option observers in setupLiveDataObservers reach the priority
     * and type selectors through it.
     */
    private lateinit var binding: IssueDetailsProposedFragmentBinding

    /**
     * The three managers are assigned in initInputErrorWatchers, which onViewCreated calls.
     * fieldsValid reads all three, so it must not run before the view exists.
     */
    private lateinit var titleErrorManager: ErrorManager
    private lateinit var detailErrorManager: ErrorManager
    private lateinit var locationErrorManager: ErrorManager

    @Deprecated("Defined here but not used. We should be using data binding and prepping to move to Navigation Component", level = DeprecationLevel.WARNING)
    override val layoutResourceId: Int = R.layout.issue_details_proposed_fragment

    init {
        Injector.get().inject(this)
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.issue_details_proposed_fragment, container, false)
        return binding.root
    }

    /**
     * The synthetic view references used by these setup calls resolve against the fragment's view.
     * They only work here, once onCreateView has returned the root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInputErrorWatchers()

        // setup generic button click listeners
        setupClickListeners()

        // setup the SwipeRefreshLayout
        setupSwipeRefresh()

        // setup the RecyclerView
        setupRecyclerView()
    }

    /**
     * Each field must pass the required validators plus a length cap: 400 characters for the
     * title, 4000 for the description and 1000 for the location. For example, a 401-character
     * title fails its check.
     */
    private fun initInputErrorWatchers() {
        // setup the validator for the issue title
        titleErrorManager = setupErrorWatcher(issueTitleTextInputLayout,
                REQUIRED_VALIDATORS + MaxCharacterValidator(400)
        )

        // setup the validator for the issue description
        detailErrorManager = setupErrorWatcher(issueDescriptionTextInputLayout,
                REQUIRED_VALIDATORS + MaxCharacterValidator(4000)
        )

        // setup the validator for the issue location
        locationErrorManager = setupErrorWatcher(issueLocationTextInputLayout,
                REQUIRED_VALIDATORS + MaxCharacterValidator(1000)
        )
    }

    private fun setupClickListeners() {
        // setup click listeners
        photoButton.setOnClickListener { safeImagePicker() }
        // The location check runs for the structure number currently selected in the shared view
        // model.
        facilitySingleItemSelector.setOnClickListener { safeLocationCheck(sharedViewModel.currentSelectedStructureNumber()) }
        // Clearing a contact removes it from the shared view model, and the
        // selectedContactsLiveData observer then pushes the new list back to the button.
        contactButton.setClearContactListener { sharedViewModel.removeSelectedContact(it) }
        contactButton.setOnClickListener { addFragment(IssueContactFragment::class.java) }
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.applyGlobalStyle()
        // A forced refresh re-emits through issueLiveData, so the spinner state is driven by
        // onIssueDetailsResourceChanged rather than by this listener.
        swipeRefreshLayout.setOnRefreshListener { issueDetailsViewModel.forceRefresh() }
    }

    /**
     * The photos are shown in a grid with four columns.
     */
    private fun setupRecyclerView() {
        // recycler view
        photoRecycler.layoutManager = GridLayoutManager(context, 4)
        photoRecycler.adapter = imageAdapter.apply {
            setOnImageClick { image, imageView ->
                showFullscreenDialog(image, imageView)
            }
            // String items are local images and are removed from the shared selection. Long items
            // are server attachment ids and are recorded as deleted in IssueProposedViewModel.
            // Items of any other type are ignored.
            setOnClearClick {
                when (it) {
                    is String -> sharedViewModel.removeSelectedImage(SelectedImage(it))
                    is Long -> issueProposedViewModel.deletedServerImage(it)
                }
            }
        }
    }

    /**
     * Observers are registered here, after the view and its widgets exist. They are bound to
     * viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The observers are bound to viewLifecycleOwner, so a recreated view registers fresh ones
        // and the old ones stop with the old view.
        super.onActivityCreated(savedInstanceState)
        setupSharedLiveDataObservers()
        setupLiveDataObservers()
    }

    private fun setupSharedLiveDataObservers() {
        // if a permission was granted, retry the action that needed it (1201: image picker, 1203: location)
        sharedViewModel.permissionGrantLiveData.observe(viewLifecycleOwner, Observer { permission ->
            when (permission) {
                1201 -> safeImagePicker()
                1203 -> safeLocationCheck(sharedViewModel.currentSelectedStructureNumber())
            }
        })

        // The selected images go to setImageData, and the merged list of local and server images
        // comes back through collectiveImagesLiveData.
        sharedViewModel.selectedImageLiveData.observe(viewLifecycleOwner, Observer { it?.let { images -> setImageData(images) } })

        sharedViewModel.selectedContactsLiveData.observe(viewLifecycleOwner, Observer { contacts ->
            contacts?.let { contactButton.setContactList(it) }
        })

        // The facility chosen on the map is copied into IssueProposedViewModel. The selector text
        // itself is set by the selectedFacilityLiveData observer.
        sharedViewModel.mapFacilityLiveData.observe(viewLifecycleOwner, Observer { it?.let { facility -> issueProposedViewModel.selectedFacility = facility } })
    }

    private fun setupLiveDataObservers() {
        // Null emissions are skipped, so the screen keeps its last state until a real resource
        // arrives.
        issueDetailsViewModel.issueLiveData.observe(viewLifecycleOwner, Observer { it?.let { resource -> onIssueDetailsResourceChanged(resource) } })

        issueProposedViewModel.selectedFacilityLiveData.observe(viewLifecycleOwner, Observer { facility ->
            facilitySingleItemSelector.setSelectionText(facility?.facilityTitle)
        })

        // The setup data fills both the priority and the type options at once. The two observers
        // below also update each option list on its own.
        issueProposedViewModel.setupLiveData.observe(viewLifecycleOwner, Observer {
            it?.apply {
                setPriorityData(prioritySingleItemSelector, it.priority)
                setTypeData(typeSingleItemSelector, it.types)
            }
        })

        issueProposedViewModel.issuePriorityEnumOptionsLiveData.observe(viewLifecycleOwner, Observer { it?.let { options -> setPriorityData(binding.prioritySingleItemSelector, options) } })

        issueProposedViewModel.issueTypeEnumOptionsLiveData.observe(viewLifecycleOwner, Observer { it?.let { options -> setTypeData(binding.typeSingleItemSelector, options) } })

        // A running update, a success and an error each call the matching hook from the base
        // class. Any other status changes nothing here.
        issueProposedViewModel.updateStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                AsyncStatus.Success -> onIssueCreated()
                AsyncStatus.Running -> onIssueCreating()
                is AsyncStatus.Error -> onIssueCreateFailed()
            }
        })

        // The merged images are shown only once issueLiveData holds an issue with an id; until
        // then, updates are dropped. An empty list hides the grid.
        issueProposedViewModel.collectiveImagesLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { images ->
                issueDetailsViewModel.issueLiveData.value?.data?.issueId?.let { issueId ->
                    photoRecycler.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
                    imageAdapter.setData(issueId, images)
                }
            }
        })

        issueProposedViewModel.selectedPriorityLiveData.observe(viewLifecycleOwner, Observer { priority ->
            setSelectedElement(prioritySingleItemSelector, priority)
        })

        issueProposedViewModel.selectedIssueTypeLiveData.observe(viewLifecycleOwner, Observer { type ->
            setSelectedElement(typeSingleItemSelector, type)
        })
    }

    override fun setImageData(images: List<SelectedImage>) {
        // Only each image's location is passed on, and the view model merges these locations with
        // the server attachments.
        issueProposedViewModel.updateLocalImages(images.map { selectedImage -> selectedImage.location })
    }

    private fun loadAttachments(issueId: Long, attachments: List<Long>) {
        // With no attachment ids, the grid is hidden but the adapter still receives the empty
        // list.
        photoRecycler.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        imageAdapter.setData(issueId, attachments)
    }

    /**
     * The current text of the three fields is stored in the view model first, then the patch is
     * built from the given issue for the chosen action.
     */
    internal fun updateIssue(issue: IssueDetails, action: IssueUploadAction) {
        issueProposedViewModel.setPendingText(
                issueTitleTextInputEditText.getString(),
                issueDescriptionTextInputEditText.getString(),
                issueLocationTextInputEditText.getString()
        )
        issueProposedViewModel.createIssuePatch(issue, action)
    }


    /**
     * Errors from the selectors and from the text fields are all collected before the result is
     * returned, and the top-most failing view is scrolled into focus. For example, if the facility
     * is missing and the title is empty, both are flagged, and the view with the smaller top value
     * gets the focus.
     */
    internal fun fieldsValid(): Boolean {
        // the view which has the focus
        var focusView: View? = null
        var hasError = false

        // keep the top-most view as the focus view
        fun setFocusView(element: View?) {
            // A null element leaves the focus unchanged. A candidate replaces the current focus
            // view only if it sits strictly higher, so on equal tops the earlier candidate is
            // kept.
            focusView = if (element == null || (focusView != null && focusView!!.top <= element.top)) {
                focusView
            } else {
                element
            }
        }

        fun checkErrorManager(errorManager: ErrorManager) {
            // A false result from checkAndSetError counts as an error. That call also shows the
            // error inline on its field.
            if (!errorManager.checkAndSetError()) {
                hasError = true
                setFocusView(errorManager.focusView)
            }
        }

        // Only the first failing selector check is reported, in this order: a blank structure
        // number, then the type requirement, then the priority requirement. So at most one dialog
        // appears.
        issueProposedViewModel.apply {
            // facility selector check
            val invalidFacilityResult =
                    if (currentStructureNumber.isNullOrBlank()) Pair(facilitySingleItemSelector, R.string.issue_create_error_facility)
            // ensure the type & priority requirements are met
                    else if (!meetsTypeRequirement()) Pair(typeSingleItemSelector, R.string.issue_create_error_type)
                    else if (!meetsPriorityRequirement()) Pair(prioritySingleItemSelector, R.string.issue_create_error_priority)
                    else null

            // show the step's error if it exists
            if (invalidFacilityResult != null) {
                val (invalidView, errorResourceId) = invalidFacilityResult
                hasError = true
                setFocusView(invalidView)
                singleSelectErrorDialog(errorResourceId)
            }
        }

        // show the inline text errors
        checkErrorManager(titleErrorManager)
        // The three text checks run one after another without stopping early, so every invalid
        // field shows its error at the same time.
        checkErrorManager(detailErrorManager)
        checkErrorManager(locationErrorManager)

        // scroll to whatever has the focus
        focusView?.apply { parent.requestChildFocus(this, this) }

        return !hasError
    }

    /**
     * These overrides let the shared selection logic in the base class read and write the type and
     * priority state held by IssueProposedViewModel.
     */
    override fun getSelectedTypeIds(): SelectedEnumIds = issueProposedViewModel.selectedTypeIds

    override fun getSelectedPriorityIds(): SelectedEnumIds = issueProposedViewModel.selectedPriorityIds

    override fun setSelectedPriorityIds(priority: NestedEnumOptions<IssuePriorityEnum>) {
        issueProposedViewModel.setSelectedPriority(priority)
    }

    /**
     * The argument carries IssueTypeEnum options even though it is named priority.
     */
    override fun setSelectedTypeIds(priority: NestedEnumOptions<IssueTypeEnum>) {
        issueProposedViewModel.setSelectedType(priority)
    }

    private fun onIssueDetailsResourceChanged(resource: Resource<IssueDetails>) {
        when (resource) {
            is Resource.Success -> onDetailsSuccess(resource)
            is Resource.Loading -> onDetailsLoading()
            is Resource.Error -> onDetailsError()
        }
    }

    /**
     * While loading, the form is hidden and only the refresh spinner shows.
     */
    private fun onDetailsLoading() {
        swipeRefreshLayout.isRefreshing = true
        content.visibility = View.GONE
    }

    /**
     * On error, the spinner stops and the form stays hidden. No message is shown here.
     */
    private fun onDetailsError() {
        swipeRefreshLayout.isRefreshing = false
        content.visibility = View.GONE
    }

    private fun onDetailsSuccess(resourceSuccess: Resource.Success<IssueDetails>) {
        // A success with null data is handled the same way as an error.
        resourceSuccess.data?.apply {
            loadDetails(this)
        } ?: onDetailsError()
    }

    private fun loadDetails(issue: IssueDetails) {
        swipeRefreshLayout.isRefreshing = false
        content.visibility = View.VISIBLE

        // The view model state, attachments and text fields are set only on the first successful
        // load. The spinner and content visibility above are still updated on every success. The
        // listeners and reporter info are bound on every success, so a recreated view gets them.
        context?.apply {
            // view model state and field contents are set up only once
            val firstLoad = !issueProposedViewModel.isSetup()

            // save the information so that it is preserved over the life of the fragment
            if (firstLoad) issueProposedViewModel.startingIssueInfo(issue)

            // select the issue's structure number
            if (firstLoad) sharedViewModel.setSelectedFacility(issue.structureNumber)

            // setup the button clicks
            submitIssueButton.setOnClickListener {
                // Each success binds new listeners, so the buttons always capture the most
                // recently loaded issue.
                if (fieldsValid()) updateIssue(issue, IssueUploadAction.SUBMIT)
            }
            duplicateIssueButton.setOnClickListener {
                // Duplicate and cancel ask for confirmation first. The form is validated only
                // after the user agrees.
                verifyDialog {
                    if (fieldsValid()) updateIssue(issue, IssueUploadAction.DUPLICATE)
                }
            }
            cancelIssueButton.setOnClickListener {
                verifyDialog {
                    if (fieldsValid()) updateIssue(issue, IssueUploadAction.CANCEL)
                }
            }
            // Closing does not build a patch here. It saves the field text in the view model and
            // opens IssueClosingFragment.
            closeIssueButton.setOnClickListener {
                if (fieldsValid()) {
                    issueProposedViewModel.setPendingText(
                            issueTitleTextInputEditText.getString(),
                            issueDescriptionTextInputEditText.getString(),
                            issueLocationTextInputEditText.getString()
                    )
                    addFragment(IssueClosingFragment::class.java)
                }
            }

            // An issue with no id is passed to the adapter as -1.
            if (firstLoad) loadAttachments(issue.issueId ?: -1L, issue.attachmentIds)

            // issue info (title, description, location)
            if (firstLoad) issueTitleTextInputEditText.setText(issue.title)
            if (firstLoad) issueDescriptionTextInputEditText.setText(issue.description)
            if (firstLoad) issueLocationTextInputEditText.setText(issue.location)

            // reporter info
            setReporterInfo(reporterTitleDetailView, issue, this)
        }
    }


    /**
     * If createLifecycleDialog returns null, no dialog is shown and proceed is never called.
     */
    internal fun verifyDialog(proceed: () -> Unit) {
        createLifecycleDialog {
            content(R.string.issue_action_verify)
            positiveText(R.string.dialog_positive_yes)
            negativeText(R.string.cancel)
            onPositive { _, _ -> proceed() }
        }?.show(this)
    }

    internal fun showFullscreenDialog(image: Any, imageView: SelectedImageView) {
        // The view model receives the fullscreen info even when the activity is not an
        // IssueDetailsActivity and so no fullscreen fragment is shown.
        val issueId = issueDetailsViewModel.currentIssueId()
        (activity as? IssueDetailsActivity)?.showFullscreenFragment(imageView)
        // The full item list of the adapter is passed along with the tapped image.
        fullscreenImageViewModel.setFullscreenInfo(issueId, image, imageAdapter.getItems())
    }

    /**
     * The content is set before the blank check, but the whole view is hidden when the reporter
     * name is blank. The email and call actions each appear only when their value is present. For
     * example, with a name, a blank email and a phone number, the view shows, the email action is
     * hidden and the call action dials the number.
     */
    private fun setReporterInfo(view: TitleDetailView, issue: IssueDetails, context: Context) {
        with(view) {
            setContent(issue.reportedByName)

            if (issue.reportedByName.isNotBlank()) {
                visibility = View.VISIBLE

                if (issue.reportedByEmail.isNotBlank()) {
                    secondaryAction.setOnClickListener {
                        externalIntents.sendEmail(context, issue.reportedByEmail)
                    }
                    secondaryAction.visibility = View.VISIBLE
                } else {
                    secondaryAction.visibility = View.GONE
                }

                if (issue.reportedByPhone.isNotBlank()) {
                    primaryAction.setOnClickListener {
                        externalIntents.makeCall(context, issue.reportedByPhone)
                    }
                    primaryAction.visibility = View.VISIBLE
                } else {
                    primaryAction.visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

}
