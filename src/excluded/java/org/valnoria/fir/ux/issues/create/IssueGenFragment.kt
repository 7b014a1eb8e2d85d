/*
 * Base for issue-creation screens: it checks form fields as the user types, opens a picker dialog
 * for the priority and type selectors, asks for runtime permissions before opening the facility
 * map or the image picker, and shows the save progress. Subclasses report the current selections
 * through the abstract properties and get the user's picks back through the abstract setters. The
 * three onIssue* callbacks share uploadDialog, and each one dismisses whatever dialog is showing
 * before it replaces it or leaves the screen.
 */
package org.valnoria.fir.ux.issues.create

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.dataenums.EnumElement
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueTypeEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource
import org.valnoria.fir.intent.ImagePickerUtils
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.fir.ui.fragment.createDialog
import org.valnoria.fir.ui.fragment.createLifecycleDialog
import org.valnoria.fir.ui.util.LengthValidator
import org.valnoria.fir.ui.util.MaxCharacterValidator
import org.valnoria.fir.ui.util.NotEmptyValidator
import org.valnoria.fir.ui.util.RegexValidator
import org.valnoria.fir.ui.util.ValidatorTextWatcher
import org.valnoria.fir.ui.util.getString
import org.valnoria.fir.ui.widget.LifecycleMaterialDialog
import org.valnoria.fir.ui.widget.SingleItemSelector
import org.valnoria.fir.util.askPermission
import org.valnoria.fir.ux.facility.FacilityMapActivity
import org.valnoria.fir.ux.issues.create.data.SelectedImage
import org.valnoria.fir.ux.issues.create.dialog.NestedEnumDialog
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.util.LdsNetworkUtil

abstract class IssueGenFragment : MultiBaseFragment() {

	companion object {

		/**
		 * Because of \A and \Z, the regex must match the whole text, so trailing junk after the
		 * domain fails; the length cap is checked as a separate rule.
		 */
		val EMAIL_VALIDATORS: List<ValidatorTextWatcher.Validator> = listOf(
				RegexValidator("\\A(?:[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)\\Z",
						R.string.error_email),
				MaxCharacterValidator(200))
		/**
		 * The regex allows only digits and the separators - space ( ) + . , so "+1 (555) 0100"
		 * passes and "555-01x" fails on the x.
		 */
		val PHONE_VALIDATORS: List<ValidatorTextWatcher.Validator> = listOf(
				RegexValidator("\\A[- \\(\\)+\\.,\\d]+\\Z", R.string.error_phone),
				// at least 4 characters once separators and whitespace are stripped
				LengthValidator(4, R.string.error_phone, "([- \\(\\)+\\.,]+|\\s)"),
				MaxCharacterValidator(200))
		val REQUIRED_VALIDATORS = listOf(NotEmptyValidator())
	}

	@Inject
	lateinit var analytics: Analytics
	@Inject
	lateinit var networkUtil: LdsNetworkUtil
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	/**
	 * Scoped to the activity, so every fragment in the same activity gets one shared instance;
	 * first access needs an attached activity and an injected factory.
	 */
	val sharedViewModel: SharedIssueViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(SharedIssueViewModel::class.java) }


	/**
	 * Read when the dialog opens, so the picker starts on the current choice; null means nothing
	 * is selected yet.
	 */
	abstract val selectedPriorityIds: SelectedEnumIds?
	abstract fun setSelectedPriorityIds(priority: NestedEnumOptions<IssuePriorityEnum>)
	abstract val selectedTypeIds: SelectedEnumIds?
	abstract fun setSelectedTypeIds(priority: NestedEnumOptions<IssueTypeEnum>)
	abstract fun setImageData(images: List<SelectedImage>)
	/**
	 * Holds at most one dialog: the progress dialog or the error dialog.
	 */
	private var uploadDialog: LifecycleMaterialDialog? = null

	fun <T : EnumElement> SingleItemSelector.setSelectedElement(priority: EnumLocalSource.SelectedEnumElement<T>?) {
		// A null selection, or a selection with no enum, passes null and clears the text.
		setSelectionText(priority?.enum?.text)
	}

	fun SingleItemSelector.setPriorityData(
			priorityList: List<NestedEnumOptions<IssuePriorityEnum>>) {
		// With an empty list the selector is hidden and no click listener is set.
		visibility = if (!priorityList.isEmpty()) View.VISIBLE else View.GONE

		if (visibility == View.VISIBLE) {
			setOnClickListener {
				context?.let {
					val selectedIds = selectedPriorityIds
					// The list is fixed when the selector is set up, but the selected ids are read
					// again on each click.
					NestedEnumDialog(it, selectedIds?.enumId, selectedIds?.parentIds).setEnumData(priorityList)
							.setToolbarTitle(R.string.set_priority)
							.setOnSelectedListener { setSelectedPriorityIds(it) }
							.show(analytics, "Select Priority")
				}
			}
		}
	}

	/**
	 * If createDialog returns null, nothing is shown.
	 */
	protected fun singleSelectErrorDialog(@StringRes errorText: Int) {
		createDialog {
			title(R.string.error)
			content(errorText)
			positiveText(R.string.ok)
		}?.show()

	}

	fun SingleItemSelector.setTypeData(
			typeList: List<NestedEnumOptions<IssueTypeEnum>>) {
		// Unlike setPriorityData, the click listener is set even when the selector is hidden.
		setVisible(!typeList.isEmpty())
		setOnClickListener {
			context?.let {
				val selectedIds = selectedTypeIds
				NestedEnumDialog(it, selectedIds?.enumId, selectedIds?.parentIds).setEnumData(typeList)
						.setToolbarTitle(R.string.select_issue_type)
						.setOnSelectedListener { setSelectedTypeIds(it) }
						.show(analytics, "Select Issue Type")
			}
		}
	}

	fun TextInputLayout.setupErrorWatcher(validators: List<ValidatorTextWatcher.Validator>)
			= ErrorManager(this, validators)

	// Shows the first failing validator's error on the layout, both while typing and on demand.
	class ErrorManager(
			private var textInputLayout: TextInputLayout,
			private val validators: List<ValidatorTextWatcher.Validator>)
	{
		init {
			textInputLayout.editText?.addTextChangedListener(ValidatorTextWatcher(validators) { valid, errorFunc ->
				textInputLayout.error = errorFunc?.invoke(textInputLayout.context)?.let { formerror -> if (valid) null else formerror }
				textInputLayout.isErrorEnabled = !valid
			})
		}

		// Validators run in list order and the first failure wins, so the order decides which
		// message shows; null text counts as passing.
		private fun checkFailed(text: String?): ValidatorTextWatcher.Validator? =
				text?.let { validators.firstOrNull { validator -> !validator.isValid(text) } }

		// Returns true when every validator passes, or when there is no EditText, and sets or
		// clears the error to match.
		fun checkAndSetError(): Boolean {
			val validator = checkFailed(textInputLayout.editText?.getString())
			textInputLayout.error = validator?.getError(textInputLayout.context)
							.let { formerror -> if (validator == null) null else formerror }
			return (validator == null).also { textInputLayout.isErrorEnabled = validator != null }
		}

		val focusView: EditText?
			get() = textInputLayout.editText
	}


	/**
	 * When permission is granted, opens the facility map for a result, passing the structure
	 * number if one is given. Otherwise a dialog explains why: OK asks for the permission, and
	 * "continue anyway" opens the map without it. Results go to the activity, not to this
	 * fragment.
	 */
	fun safeLocationCheck(currentFacilityId: String? = null) {
		// 1203: location permission request code, 1302: facility map request code
		activity?.askPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1203,
				questionBlock = { permission, requestCode ->
					createDialog {
						content(R.string.permission_location_details)
						positiveText(R.string.ok)
						negativeText(R.string.continue_anyway)
						onNegative { _, _ ->
							activity?.let {
								val intent = Intent(it, FacilityMapActivity::class.java)
								currentFacilityId?.let { id -> FacilityMapActivity.intentOptions.setStructureNumber(intent, id) }
								it.startActivityForResult(intent, 1302)
							}
						}
						onPositive { _, _ -> activity?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode) } }
					}?.show()
				},
				onPermissionGranted = {
					activity?.let {
						val intent = Intent(it, FacilityMapActivity::class.java)
						currentFacilityId?.let { id -> FacilityMapActivity.intentOptions.setStructureNumber(intent, id) }
						it.startActivityForResult(intent, 1302)
					}
				})

	}

	/**
	 * Same flow for storage, except Cancel does nothing; the analytics screen is logged only when
	 * a picker intent exists.
	 */
	fun safeImagePicker() {
		// 1201: storage permission request code, 1301: image picker request code
		activity?.askPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1201,
				questionBlock = { permission, requestCode ->
					createDialog {
						content(R.string.file_storage_reasoning)
						positiveText(R.string.ok)
						negativeText(R.string.cancel)
						onPositive { _, _ -> activity?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode) } }
					}?.show()
				},
				onPermissionGranted = {
					context?.let {
						// When no pick intent is returned, nothing opens.
						ImagePickerUtils.getPickImageIntent(it)?.let {
							activity?.startActivityForResult(it, 1301)
							analytics.postScreen("Select Photos")
						}
					}

				})

	}

	fun onIssueCreating() {
		// Dismisses any earlier dialog first so two are never shown at once; the user can't cancel
		// the progress dialog while the save runs.
		uploadDialog?.dismiss()
		uploadDialog = createLifecycleDialog {
			content(R.string.saving_issue)
			progress(true, 100)
			cancelable(false)
		}
		uploadDialog?.show(this)

	}

	fun onIssueCreateFailed() {
		uploadDialog?.dismiss()
		// Replaces the progress dialog with an error dialog; it stays in uploadDialog, so a retry
		// through onIssueCreating dismisses it.
		uploadDialog = createLifecycleDialog {
			title(R.string.error)
			content(R.string.issue_create_error)
			positiveText(R.string.ok)
		}
		uploadDialog?.show(this)
	}

	fun onIssueCreated() {
		uploadDialog?.dismiss()
		// On success, dismisses the progress dialog and leaves the screen.
		forceOnBackPressed()
	}

}
