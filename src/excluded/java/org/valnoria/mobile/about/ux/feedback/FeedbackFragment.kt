/*
 * A feedback form fragment collects sender name, email, a category, a description and image
 * attachments, and hands them to FeedbackViewModel for sending. The order of setup matters:
 * onCreate registers the view model observers, onViewCreated binds the views, and
 * onActivityCreated checks the remote config, checks the theme, reads the FeedbackDetail argument
 * and fills the fields and the spinner. The attach menu item goes through the storage permission
 * flow to an image picker, and the result is filtered to PNG or JPEG before reaching the view
 * model. The view model's attachment LiveData then rebuilds the chip row. Submit validates the
 * form, saves the sender details and calls submitFeedback, and the success event closes the
 * screen.
 */
package org.valnoria.mobile.about.ux.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout

import fr.ganfra.materialspinner.MaterialSpinner

import java.util.Arrays

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.MimeTypeUtil
import org.valnoria.mobile.about.widget.BubbleTextView

/**
 * Create this through newInstance: feedbackCategories is only assigned when the
 * ARG_FEEDBACK_DETAIL argument is present, and onActivityCreated reads it unconditionally.
 */
class FeedbackFragment : Fragment() {

    private lateinit var attachmentsFlexboxLayout: FlexboxLayout
    private lateinit var feedbackCategorySpinner: MaterialSpinner
    private lateinit var feedbackNameTextInputEditText: EditText
    private lateinit var feedbackEmailTextInputEditText: EditText
    private lateinit var feedbackDescriptionEditText: EditText
    private lateinit var feedbackEmailTextInputLayout: TextInputLayout
    private lateinit var feedbackDescriptionTextInputLayout: TextInputLayout
    /**
     * This is set only in bindArguments, so reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedbackCategories: ArrayList<String>

    /**
     * These helpers are built on first use through requireActivity or requireContext, which throw
     * if the fragment is not attached at that moment.
     */
    private val feedbackUtil by lazy { FeedbackUtil(requireActivity().application) }
    private val mimeTypeUtil by lazy { MimeTypeUtil(requireContext().contentResolver) }
    private val aboutPrefs by lazy { AboutPrefs(requireContext()) }
    /**
     * The view model is scoped to this fragment, so attachments and feedbackDetail held there
     * outlive view recreation, and the observer redraws them.
     */
    private val viewModel: FeedbackViewModel by lazy { ViewModelProviders.of(this).get(FeedbackViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and neither the attach item nor the
        // submit item appears.
        setHasOptionsMenu(true)
        activity?.setTitle(R.string.feedback_title)
        // Observers use the fragment itself as lifecycle owner and are registered once per
        // instance. This happens before the views exist, so the callbacks rely on LiveData
        // delivering only after start.
        setupObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    /**
     * Every later step touches these fields, both onActivityCreated and the observers, so they
     * must be bound here first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachmentsFlexboxLayout = view.findViewById(R.id.attachmentsFlexboxLayout)
        feedbackCategorySpinner = view.findViewById(R.id.feedbackCategorySpinner)
        feedbackNameTextInputEditText = view.findViewById(R.id.feedbackNameTextInputEditText)
        feedbackEmailTextInputEditText = view.findViewById(R.id.feedbackEmailTextInputEditText)
        feedbackDescriptionEditText = view.findViewById(R.id.feedbackDescriptionEditText)
        feedbackEmailTextInputLayout = view.findViewById(R.id.feedbackEmailTextInputLayout)
        feedbackDescriptionTextInputLayout = view.findViewById(R.id.feedbackDescriptionTextInputLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs first, so a missing remote config fails before any view is filled.
        verifyFeedbackIsSetup()
        // The theme is checked only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            validateTheme(requireActivity().theme)
        }
        // This must run before the adapter is built below, because it supplies feedbackCategories.
        arguments?.let { bindArguments(it) }

        // Both fields are prefilled from the values saved at the last submit that passed
        // validation.
        feedbackNameTextInputEditText.setText(aboutPrefs.feedbackSenderName)
        feedbackEmailTextInputEditText.setText(aboutPrefs.feedbackSenderEmail)

        //Setup Spinner
        val adapter = ArrayAdapter(activity as Context, android.R.layout.simple_spinner_item, feedbackCategories)
        // feedbackFormValidation treats spinner position 0 as "no category chosen".
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        feedbackCategorySpinner.adapter = adapter
    }

    /**
     * Throws IllegalStateException if any of the three remote config values is blank. For example,
     * a base URL of "   " fails even when a username and password are set.
     */
    private fun verifyFeedbackIsSetup() {
        val prefs = AboutRemoteConfigPrefs(requireContext())
        if (prefs.feedbackBaseUrl.isBlank() || prefs.feedbackUsername.isBlank() || prefs.feedbackPassword.isBlank()) {
            throw IllegalStateException(
                    "You must call FeedbackRemoteConfigSync.setup() with your app's and username and password" +
                            " BEFORE using the FeedbackFragment. If you have, please verify you've provided a valid feedback base url, username, and/or password.")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated first so that every icon in it can be tinted with the theme's
        // feedbackMenuIconsTint. Tinting is skipped if there is no context.
        inflater.inflate(R.menu.feedback_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        context?.let { DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.feedbackMenuIconsTint) }
    }

    /**
     * Only the attach and submit items are consumed here (they return true). Any other item goes
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.feedback_attach -> {
                // There are three paths. If the permission is already held, the picker opens. If a
                // rationale is due, a dialog asks first and requests on OK. Otherwise the
                // permission is requested directly. Requests answer in onRequestPermissionsResult
                // under GET_IMAGE_FROM_GALLERY_REQUEST.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PERMISSION_GRANTED) {
                    //Permission already granted, can get images
                    getImageFromGallery()
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //Need to ask for permission
                    AlertDialog.Builder(requireContext())
                            .setMessage(R.string.permission_rationale)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                //Requesting Storage permission
                                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), GET_IMAGE_FROM_GALLERY_REQUEST)
                            }
                            .show()
                } else {
                    //Requesting Storage permission
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), GET_IMAGE_FROM_GALLERY_REQUEST)
                }
                return true
            }
            R.id.feedback_submit -> {
                // If any check fails, nothing is saved or sent, and the failing fields show their
                // errors.
                if (feedbackFormValidation()) {
                    val senderName = feedbackNameTextInputEditText.text.toString()
                    val senderEmail = feedbackEmailTextInputEditText.text.toString()
                    // The name and email are persisted before sending, so they prefill the form
                    // next time even if sending then fails.
                    aboutPrefs.feedbackSenderName = senderName
                    aboutPrefs.feedbackSenderEmail = senderEmail
                    // The category is sent as the text of the selected spinner entry.
                    val feedbackType = feedbackCategorySpinner.selectedItem.toString()
                    val description = feedbackDescriptionEditText.text.toString()
                    viewModel.submitFeedback(senderName, senderEmail, feedbackType, description)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only one permission is ever requested, so only the first result is checked. A denial
        // does nothing.
        if (requestCode == GET_IMAGE_FROM_GALLERY_REQUEST) {
            // An interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                getImageFromGallery()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A multi-select pick arrives in clipData, and a single pick arrives in data. Each URI
        // must resolve to PNG or JPEG.
        if (requestCode == SELECT_IMAGE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (it.clipData != null) {
                        // The first unsupported file ends the loop. For example, if three images
                        // are picked and the second is a GIF, the first is attached, a toast
                        // shows, and the third is never examined.
                        for (i in 0 until it.clipData.itemCount) {
                            val uri = it.clipData.getItemAt(i).uri
                            val mimeType = mimeTypeUtil.getMimeType(uri)
                            if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType || mimeType == MimeTypeUtil.MediaType.JPEG.mimeType) {
                                viewModel.addAttachment(uri)
                            } else {
                                //Non-supported mime type. Not valid feedback image
                                Toast.makeText(activity, getString(R.string.feedback_form_attachment_failed), Toast.LENGTH_LONG).show()
                                return
                            }
                        }
                    } else if (it.data != null) {
                        val uri = it.data
                        val mimeType = mimeTypeUtil.getMimeType(uri)
                        if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType || mimeType == MimeTypeUtil.MediaType.JPEG.mimeType) {
                            viewModel.addAttachment(uri)
                        } else {
                            //Non-supported mime type. Not valid feedback image
                            Toast.makeText(activity, getString(R.string.feedback_form_attachment_failed), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(activity, getText(R.string.feedback_unable_to_load_image), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each pair is a theme attribute and the name shown in the error. resolveAttribute follows
     * references, every unresolved attribute is collected, and the first one throws
     * Resources.NotFoundException. feedbackPopupBackgroundColor is listed under two labels, so
     * only its first label can ever be reported.
     */
    @Suppress("SameParameterValue")
    private fun validateTheme(theme: Resources.Theme, attrs: List<Pair<Int, String>> = Arrays.asList(Pair(R.attr.feedbackPopupBackgroundColor, "feedbackBackgroundColor"),
            Pair(R.attr.feedbackHintColor, "feedbackHintColor"),
            Pair(R.attr.feedbackPopupBackgroundColor, "feedbackSpinnerBackgroundColor"),
            Pair(R.attr.feedbackTextColor, "feedbackTextColor"),
            Pair(R.attr.feedbackSpinnerFloatingLabelColor, "feedbackSpinnerFloatingColor"),
            Pair(R.attr.feedbackMenuIconsTint, "feedbackAttachFileTint"),
            Pair(R.attr.feedbackAttachmentBackgroundColor, "feedbackAttachmentBackgroundColor"),
            Pair(R.attr.feedbackAttachmentColor, "feedbackAttachmentColor"),
            Pair(R.attr.feedbackAttachmentTextColor, "feedbackAttachmentTextColor"))) {
        val typedValue = TypedValue()
        attrs.filterNot { theme.resolveAttribute(it.first!!, typedValue, true) }
                .forEach { throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme") }

    }

    private fun setupObservers() {
        // A null list is ignored, and so is a detached fragment. Otherwise the whole row is
        // cleared and rebuilt, so the chips always match the view model's current list.
        viewModel.attachmentListLiveData.observe(this, Observer {
            if (it != null) {
                val context = this.context ?: return@Observer
                attachmentsFlexboxLayout.removeAllViews()
                for (attachmentItem: FeedbackViewModel.AttachmentItem in it) {
                    val bubbleTextInfo = AttachmentBubbleTextView(attachmentItem.name, attachmentItem.uri)
                    val bubbleTextView = BubbleTextView(context, null, 0, bubbleTextInfo)
                    // Tapping a chip opens the image, and deleting it removes the attachment from
                    // the view model by its name. That removal triggers the rebuild above.
                    bubbleTextView.setOnClickListener { showAttachmentInGallery(attachmentItem.uri) }
                    bubbleTextView.setOnDeleteListener { viewModel.removeAttachment(attachmentItem.name) }
                    bubbleTextView.text = attachmentItem.name
                    attachmentsFlexboxLayout.addView(bubbleTextView)
                }
            }
        })
        // Only true acts on the event. The toast names the app from feedbackDetail, and
        // onBackPressed then leaves this screen.
        viewModel.onFeedbackSuccessEvent.observe(this, Observer {
            if (it == true) {
                Toast.makeText(activity, resources.getString(R.string.feedback_submit_success,
                        viewModel.feedbackDetail.applicationInformation.name), Toast.LENGTH_LONG).show()
                activity?.onBackPressed()
            } //Else would be null or false. At this point, it shouldn't be false but you never know.
        })
    }

    /**
     * All three checks run without stopping early, so every invalid field shows its error at once
     * and a passing field clears its old error.
     */
    private fun feedbackFormValidation(): Boolean {
        var result = true
        val isEmailValid = feedbackUtil.isEmailValid(feedbackEmailTextInputEditText.text.toString())

        //Validating Email
        if (isEmailValid) {
            feedbackEmailTextInputLayout.isErrorEnabled = false
        } else {
            feedbackEmailTextInputLayout.error = resources.getString(R.string.feedback_email_reminder)
            result = false
        }

        //Validating Category
        if (feedbackCategorySpinner.selectedItemPosition == 0) {
            feedbackCategorySpinner.error = resources.getString(R.string.feedback_category_reminder)
            result = false
        } else {
            feedbackCategorySpinner.setEnableErrorLabel(false)
        }

        //Validating Description
        if (feedbackDescriptionEditText.text.isNullOrEmpty()) {
            feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_error)
            result = false
        } else {
            feedbackDescriptionTextInputLayout.isErrorEnabled = false
            // The length is checked only for a non-empty description. With
            // FEEDBACK_DESC_MAX_LENGTH at 1000, 1000 characters pass and 1001 fail.
            if ((feedbackDescriptionEditText.text?.length ?: 0) > FEEDBACK_DESC_MAX_LENGTH) {
                feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_length_error)
                result = false
            } else {
                feedbackDescriptionTextInputLayout.isErrorEnabled = false
            }
        }
        return result
    }

    private fun showAttachmentInGallery(uri: Uri) {
        Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(Uri.parse(uri.toString()), "image/*")
            startActivity(this)
        }
    }

    private fun getImageFromGallery() {
        // This requests any image with multiple selection allowed. The result returns to
        // onActivityResult under SELECT_IMAGE_INTENT.
        Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(this, "Select Picture"), SELECT_IMAGE_INTENT)
        }
    }

    private fun bindArguments(bundle: Bundle) {
        // If the key is absent, neither feedbackDetail nor feedbackCategories is set here.
        if (bundle.containsKey(ARG_FEEDBACK_DETAIL)) {
            viewModel.feedbackDetail = bundle.getSerializable(ARG_FEEDBACK_DETAIL) as FeedbackDetail
            feedbackCategories = viewModel.feedbackDetail.categories as ArrayList<String>
        }
    }

    /**
     * Carries the attachment's display name and URI into each BubbleTextView.
     */
    data class AttachmentBubbleTextView(val name: String, val uri: Uri)

    companion object {
        val TAG: String = FeedbackFragment::class.java.simpleName
        /**
         * This code tags the permission request, while SELECT_IMAGE_INTENT (100) tags the picker
         * result. The two callbacks each match only their own code.
         */
        const val GET_IMAGE_FROM_GALLERY_REQUEST = 1
        /**
         * This is compared with checkSelfPermission results and grantResults, and has the same
         * value as PackageManager.PERMISSION_GRANTED.
         */
        const val PERMISSION_GRANTED = 0

        private const val ARG_FEEDBACK_DETAIL = "ARG_FEEDBACK_DETAIL"
        private const val SELECT_IMAGE_INTENT = 100
        private const val FEEDBACK_DESC_MAX_LENGTH = 1000

        /**
         * The FeedbackDetail is stored as a Serializable argument, which bindArguments reads back
         * in onActivityCreated.
         */
        fun newInstance(feedbackDetail: FeedbackDetail): FeedbackFragment {
            return FeedbackFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(ARG_FEEDBACK_DETAIL, feedbackDetail)
                }
            }
        }
    }
}
