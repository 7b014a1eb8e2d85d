/*
 * Screen for closing an issue: the user enters a resolution text and picks a resolution date, then
 * submits through a toolbar menu item. The date flows from a DatePickerDialog into onDateSet, then
 * into IssueProposedViewModel, whose LiveData updates the date view. On submit, the resolution
 * text is written into the issue held by IssueDetailsViewModel and passed to createIssuePatch with
 * the CLOSED action. Both view models are scoped to the activity, so their state is shared with
 * other fragments of the same activity.
 */
package org.valnoria.fir.ux.issues.details.status

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.DatePicker
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.fir.ui.util.MaxCharacterValidator
import org.valnoria.fir.ui.util.ValidatorTextWatcher
import org.valnoria.fir.ui.util.getString
import org.valnoria.fir.ui.widget.OrientationPaddingConstraintLayout
import org.valnoria.fir.ui.widget.TitleDetailView
import org.valnoria.fir.util.DateTimeFormatters
import org.valnoria.fir.ux.issues.create.IssueGenFragment
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.util.LdsNetworkUtil
import org.threeten.bp.LocalDate

class IssueClosingFragment : MultiBaseFragment(), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var networkUtil: LdsNetworkUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // Injection runs at construction, before any lifecycle callback, so viewModelFactory is
        // set before either lazy view model is first read.
        Injector.get().inject(this)
    }

    override val layoutResourceId = R.layout.fragment_issue_close

    /**
     * Lazy because requireActivity throws until the fragment is attached; the activity scope
     * returns the same instance other fragments of this activity receive.
     */
    private val issueDetailsViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(IssueDetailsViewModel::class.java)
    }

    private val issueProposedViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(IssueProposedViewModel::class.java)
    }

    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TitleDetailView>(R.id.resolutionDateTitleDetailView).setOnClickListener {
            val currentSelectedDate = issueProposedViewModel.currentSelectedDate
            // LocalDate months run 1 to 12 but DatePickerDialog expects 0 to 11, so March
            // (monthValue 3) is passed as 2.
            context?.let { context ->
                datePickerDialog = DatePickerDialog(
                    context,
                    this,
                    currentSelectedDate.year,
                    currentSelectedDate.monthValue - 1,
                    currentSelectedDate.dayOfMonth
                )
                datePickerDialog?.show()
            }
        }


        requireView().findViewById<TextInputLayout>(R.id.resolutionTextInputLayout).editText?.apply {
            // On each text change, the required validators plus a 4000-character limit decide
            // whether the submit group in the main toolbar menu is enabled.
            addTextChangedListener(
                ValidatorTextWatcher(IssueGenFragment.REQUIRED_VALIDATORS + MaxCharacterValidator(4000)) { valid, descriptionStringFunction ->
                    activity?.findViewById<Toolbar>(R.id.mainToolbar)?.menu?.setGroupEnabled(R.id.submitGroup, valid)
                })
        }

        // Bound to viewLifecycleOwner so the observer stops with the view; null dates leave the
        // displayed text unchanged.
        issueProposedViewModel.currentSelectedDateLiveData.observe(viewLifecycleOwner, Observer { date ->
            date?.let {
                requireView().findViewById<TitleDetailView>(R.id.resolutionDateTitleDetailView)
                    .content = DateTimeFormatters.formatDayMonthYear(requireView().findViewById<TitleDetailView>(R.id.resolutionDateTitleDetailView).context, date.atStartOfDay())
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not trigger onResume, so it is called here to hide the
        // issue content again.
        if (!hidden) {
            onResume()
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.close_issue)
    }

    override fun onResume() {
        super.onResume()
        // Hides the activity's issue content view while this screen is visible.
        activity?.findViewById<OrientationPaddingConstraintLayout>(R.id.issueContent)?.setVisible(false)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_item_submit) {
            updateIssue()
        }
        // Super is called even after a submit, so other handlers still see the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.run {
            inflater?.inflate(R.menu.submit_menu, menu)
            for (i in 0 until size()) {
                getItem(i).title
            }
            context?.let {
                // Tints every menu icon white once the menu is inflated, and only while a context
                // exists.
                LdsDrawableUtil.tintAllMenuIcons(menu, ContextCompat.getColor(it, R.color.white))
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun updateIssue() {
        // If the issue data has not loaded, nothing is patched, yet superOnBack below still leaves
        // the screen.
        issueDetailsViewModel.issueLiveData.value?.data?.let { issueDetails ->
            issueProposedViewModel.run {
                issueDetails.resolution = requireView().findViewById<TextInputLayout>(R.id.resolutionTextInputLayout).editText?.getString()
                createIssuePatch(issueDetails, IssueUploadAction.CLOSED)
            }
        }
        superOnBack()
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // Converts the picker's 0-based month back to 1-based, so month 11 becomes December.
        issueProposedViewModel.setNewDate(LocalDate.of(year, month + 1, day))
    }
}
