/*
 * Shows the form for reporting a new issue and turns the entered values into an unsynced issue
 * handed to IssueCreateViewModel. Photos, contacts, the map-picked facility and permission results
 * live in sharedViewModel from IssueGenFragment and reach this screen through LiveData observers.
 * Type, priority and facility state sits in the fragment-scoped IssueCreateViewModel. Setup runs
 * in lifecycle order: binding inflation, then input length filters, then observers, views and the
 * photo grid. Submitting validates every field first and creates the issue only if all checks
 * pass.
 */
package org.valnoria.fir.ux.issues.create.details

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.databinding.IssueCreateFragmentBinding
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueTypeEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.repository.issue.DtoUnsyncedIssue
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.ui.util.MaxCharacterValidator
import org.valnoria.fir.ui.util.string
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.fir.ui.widget.SingleItemSelector
import org.valnoria.fir.ux.issues.FullscreenImageViewModel
import org.valnoria.fir.ux.issues.create.IssueCreateActivity
import org.valnoria.fir.ux.issues.create.IssueGenFragment
import org.valnoria.fir.ux.issues.create.contacts.IssueContactFragment
import org.valnoria.fir.ux.issues.create.data.SelectedImage
import org.valnoria.mobile.ext.lazyContext
import org.valnoria.mobile.ui.ext.setVisible

class IssueCreateFragment : IssueGenFragment() {

    /**
     * Filled by the injection in init, so it is ready before any view callback reads the user's
     * name, email or phone.
     */
    @Inject lateinit var userPrefs: UserPrefs

    /**
     * Nullable because it is built from the fragment context; setupRecycler treats null as an
     * error. Clearing an image only removes it from sharedViewModel, and the shortened list comes
     * back through selectedImageLiveData into setImageData.
     */
    private val photoAdapter: SelectedImageAdapter? by lazyContext({ context }, {
        SelectedImageAdapter(it).apply {
            setOnClearClick { sharedViewModel.removeSelectedImage(it) }
            setOnImageClick { image, imageView -> showFullscreenDialog(image, imageView) }
        }
    })

    private lateinit var binding: IssueCreateFragmentBinding

    override val layoutResourceId = R.layout.issue_create_fragment

    /**
     * Scoped to the activity rather than this fragment, so other fragments in IssueCreateActivity
     * get the same instance and can read the fullscreen info set here.
     */
    private val fullscreenViewModel: FullscreenImageViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(FullscreenImageViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so its selections last only as long as this fragment instance.
     */
    private val issueCreateViewModel: IssueCreateViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(IssueCreateViewModel::class.java)
    }

    /**
     * These five are assigned only in setupViews; fieldsValid reads them all, so submitting before
     * setupViews has run would fail.
     */
    private lateinit var titleErrorManager: ErrorManager
    private lateinit var detailErrorManager: ErrorManager
    private lateinit var locationErrorManager: ErrorManager
    private lateinit var emailErrorManager: ErrorManager
    private lateinit var phoneErrorManager: ErrorManager

    /**
     * Shared limit that caps typing in the title and location fields and truncates those values
     * again in createIssue.
     */
    private val issueDetailsMaxCharacters by lazy { resources.getInteger(R.integer.issue_details_max_characters) }

    init {
        Injector.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<IssueCreateFragmentBinding>(inflater, layoutResourceId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInputLimits()
    }

    private fun initInputLimits() {
        // LengthFilter stops input beyond the limit. The description gets no filter here and is
        // bounded only by its 4000-character validator.
        binding.issueTitleTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(issueDetailsMaxCharacters))
        binding.issueLocationTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(issueDetailsMaxCharacters))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after the view exists because the observers use viewLifecycleOwner and write to
        // binding.
        setupObservers()
        setupViews()
        setupRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so returning from the contact or image screens counts as another
        // view.
        analytics.postScreen("Report Issue")
    }

    private fun setupViews() {
        binding.nameTextView.text = userPrefs.userName
        emailErrorManager = setupErrorWatcher(binding.emailTextInputLayout, EMAIL_VALIDATORS)
        phoneErrorManager = setupErrorWatcher(binding.phoneTextInputLayout, PHONE_VALIDATORS)
        // Adds one length validator to the required-field validators; title, description and
        // location each get their own limit.
        titleErrorManager = setupErrorWatcher(binding.issueTitleTextInputLayout, REQUIRED_VALIDATORS + MaxCharacterValidator(400))
        detailErrorManager = setupErrorWatcher(binding.issueDescriptionTextInputLayout, REQUIRED_VALIDATORS + MaxCharacterValidator(4000))
        locationErrorManager = setupErrorWatcher(binding.issueLocationTextInputLayout, REQUIRED_VALIDATORS + MaxCharacterValidator(1000))

        binding.emailTextInputEditText.setText(userPrefs.userEmail)
        binding.phoneTextInputEditText.setText(userPrefs.userPhone)

        // Removing a contact goes through sharedViewModel, and the updated list returns via
        // selectedContactsLiveData to setContactList.
        binding.contactButton.setClearContactListener { sharedViewModel.removeSelectedContact(it) }
        binding.contactButton.setOnClickListener {
            addFragment(IssueContactFragment::class.java)
        }

        binding.photoButton.setOnClickListener {
            safeImagePicker()
        }

        binding.facilitySingleItemSelector.setOnClickListener {
            // Passes the current structure number, so the location check can start from the
            // facility already chosen.
            safeLocationCheck(sharedViewModel.currentSelectedStructureNumber())
        }

        binding.submitButton.setOnClickListener {
            if (fieldsValid()) {
                createIssue()
            }
        }
    }

    override fun getSelectedTypeIds() = issueCreateViewModel.selectedTypeIds
    override fun getSelectedPriorityIds() = issueCreateViewModel.selectedPriorityIds
    /**
     * Type and priority selections are stored in issueCreateViewModel, which feeds them back to
     * the selectors through its selected LiveData.
     */
    override fun setSelectedPriorityIds(priority: NestedEnumOptions<IssuePriorityEnum>) {
        issueCreateViewModel.setSelectedPriority(priority)
    }

    override fun setSelectedTypeIds(priority: NestedEnumOptions<IssueTypeEnum>) {
        issueCreateViewModel.setSelectedType(priority)
    }

    private fun createIssue() {
        // Email is lowercased; title and location are cut to issueDetailsMaxCharacters. Contact
        // emails go inside the DTO, while selected image URIs are a separate second argument.
        issueCreateViewModel.createUnsyncedIssue(DtoUnsyncedIssue(
                userPrefs.userName,
                binding.phoneTextInputEditText.string,
                binding.emailTextInputEditText.string.toLowerCase(),
                binding.issueTitleTextInputEditText.string.take(issueDetailsMaxCharacters),
                binding.issueDescriptionTextInputEditText.string,
                binding.issueLocationTextInputEditText.string.take(issueDetailsMaxCharacters),
                sharedViewModel.currentContactEmails()),
                sharedViewModel.currentSelectedImageUris()
        )
    }

    override fun getActivityTitle() = getString(R.string.fragment_create_issue_title)

    /**
     * Every check runs with no early exit, so all invalid fields show errors at once. Only the
     * topmost invalid view gets focus: with email at top 100 and title at top 300, email keeps the
     * focus.
     */
    private fun fieldsValid(): Boolean {
        var mFocusView: View? = null
        var isValid = true
        var pair: Pair<SingleItemSelector, Int>? = null
        // Keeps the topmost invalid view so it can be focused afterwards
        val setFocusView = { element: View? ->
            when {
                element == null -> {
                }

                mFocusView == null -> {
                    mFocusView = element
                }

                // Strict comparison, so on equal tops the view checked first stays focused.
                mFocusView!!.top > element.top -> {
                    mFocusView = element
                }
            }
        }
        val check = { manager: ErrorManager ->
            if (!manager.checkAndSetError()) {
                isValid = false
                setFocusView(manager.focusView)
            }
        }

        when {
            // The when stops at the first unmet rule, so only one selector error dialog appears:
            // facility before type, then type before priority.
            issueCreateViewModel.currentStructureNumber.isNullOrBlank() -> pair = binding.facilitySingleItemSelector to R.string.issue_create_error_facility
            !issueCreateViewModel.meetsTypeRequirement() -> pair = binding.typeSingleItemSelector to R.string.issue_create_error_type
            !issueCreateViewModel.meetsPriorityRequirement() -> pair = binding.prioritySingleItemSelector to R.string.issue_create_error_priority
        }
        pair?.let { (selector, msgId) ->
            isValid = false
            setFocusView(selector)
            singleSelectErrorDialog(msgId)
        }

        // Called one by one instead of with &&, so every manager sets its own error message.
        check(emailErrorManager)
        check(phoneErrorManager)
        check(titleErrorManager)
        check(detailErrorManager)
        check(locationErrorManager)

        if (mFocusView != null) {
            // Asking the parent to focus the child lets a scrolling parent bring the invalid field
            // into view.
            mFocusView!!.parent.requestChildFocus(mFocusView, mFocusView)
        }
        return isValid
    }

    private fun setupObservers() {
        // Resume the action whose permission was just granted
        sharedViewModel.permissionGrantLiveData.observe(viewLifecycleOwner, Observer {
            // Only these two codes re-run an action; any other value is ignored.
            when (it) {
                1201 -> safeImagePicker()
                1203 -> safeLocationCheck(sharedViewModel.currentSelectedStructureNumber())
            }
        })

        // Null emissions are skipped here and in the next observers, leaving the current display
        // unchanged.
        sharedViewModel.selectedImageLiveData.observe(viewLifecycleOwner, Observer { it?.let { setImageData(it) } })

        sharedViewModel.selectedContactsLiveData.observe(viewLifecycleOwner, Observer { it?.let { binding.contactButton.setContactList(it) } })

        sharedViewModel.mapFacilityLiveData.observe(viewLifecycleOwner, Observer { it?.let { issueCreateViewModel.setSelectedFacility(it) } })
        issueCreateViewModel.issuePriorityEnumOptionsLiveData.observe(viewLifecycleOwner, Observer { it?.let { setPriorityData(binding.prioritySingleItemSelector, it) } })
        issueCreateViewModel.issueTypeEnumOptionsLiveData.observe(viewLifecycleOwner, Observer { it?.let { setTypeData(binding.typeSingleItemSelector, it) } })
        issueCreateViewModel.issueCreationStatusLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Any other status value, null included, matches no branch and does nothing.
                AsyncStatus.Success -> onIssueCreated()
                AsyncStatus.Running -> onIssueCreating()
                is AsyncStatus.Error -> onIssueCreateFailed()
            }
        })

        issueCreateViewModel.selectedFacilityLiveData.observe(viewLifecycleOwner, Observer {
            // No null guard here: a null facility passes null title and subtitle to the selector
            // instead of being skipped.
            binding.facilitySingleItemSelector.setSelectionText(
                it?.facilityTitle,
                it?.facilitySubTitle
            )
        })

        issueCreateViewModel.selectedPriorityLiveData.observe(viewLifecycleOwner, Observer { setSelectedElement(binding.prioritySingleItemSelector, it) })
        issueCreateViewModel.selectedIssueTypeLiveData.observe(viewLifecycleOwner, Observer { setSelectedElement(binding.typeSingleItemSelector, it) })
    }

    override fun setImageData(images: List<SelectedImage>) {
        photoAdapter?.setData(images)
        // Hides the grid when no photos are selected, so an empty recycler takes no space.
        binding.photoRecycler.setVisible(images.isNotEmpty())
    }

    /**
     * If the host is not IssueCreateActivity, no fullscreen fragment is shown, but the fullscreen
     * info is still set.
     */
    internal fun showFullscreenDialog(image: SelectedImage, imageView: SelectedImageView) {
        (activity as? IssueCreateActivity)?.showFullscreenFragment(imageView)
        fullscreenViewModel.setFullscreenInfo(
            -1,
            image.location,
            sharedViewModel.currentSelectedImageUris()
        )
    }

    private fun setupRecycler() {
        // Fails loudly instead of leaving the photo grid without an adapter.
        val adapter = photoAdapter ?: throw IllegalStateException("context was null when adapter was created")
        // Four columns, so with six photos the grid shows two rows of four and two.
        binding.photoRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.photoRecycler.adapter = adapter
    }
}
