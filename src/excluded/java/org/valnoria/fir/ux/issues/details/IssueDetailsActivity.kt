/*
 * Shows an issue's header (date, number, title, status and a failed-submission marker) above a
 * root fragment chosen by the edit flag, and routes permission and activity results into the
 * shared issue view model. Dependencies are injected at construction, and the intent extras are
 * read lazily. onCreate observes the issue LiveData and passes both ids to the details view model.
 * Image-picker results are parsed on a background context and posted back on the main context,
 * inside the MainScope that onDestroy cancels.
 */
package org.valnoria.fir.ux.issues.details

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_issue_details.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.zenrario.extras.ActivityCompanion
import me.zenrario.extras.intent.IntentExtra

import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.intent.ImagePickerUtils
import org.valnoria.fir.ui.activity.MultiFragmentActivity
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.fir.util.DateTimeFormatters
import org.valnoria.fir.ux.issues.FullscreenImageFragment
import org.valnoria.fir.ux.issues.create.SharedIssueViewModel
import org.valnoria.fir.ux.issues.details.status.IssueDetailFragment
import org.valnoria.fir.ux.issues.details.status.IssueDetailsProposedFragment
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.ui.ext.setVisible

class IssueDetailsActivity : MultiFragmentActivity(), CoroutineScope by MainScope() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var cc: CoroutineContextProvider

    /**
     * Injection runs in the constructor, so the factory is set before the lazy view models are
     * first touched in onCreate.
     */
    init {
        Injector.get().inject(this)
    }

    override val layoutRes = R.layout.activity_issue_details

    private val issueDetailsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(IssueDetailsViewModel::class.java) }
    private val sharedViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(SharedIssueViewModel::class.java) }

    /**
     * Read on first use from the launching intent. id falls back to 0 when absent, issueId is
     * nullable, and editable defaults to false.
     */
    private val localId: Long by lazy { with(intentOptions) { intent.id } }
    private val issueId: Long? by lazy { with(intentOptions) { intent.issueId } }
    private val editMode: Boolean by lazy { with(intentOptions) { intent.editable } }

    object IntentOptions {
        var Intent.id by IntentExtra.Long(defaultValue = 0L)
        var Intent.issueId by IntentExtra.Long()
        var Intent.editable by IntentExtra.Boolean(defaultValue = false)
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, IssueDetailsActivity::class)

    /**
     * An editable launch opens the proposed-issue fragment; any other launch opens the read-only
     * detail fragment.
     */
    override fun getRootFragmentClass(): Class<out MultiBaseFragment> = if (editMode) IssueDetailsProposedFragment::class.java else IssueDetailFragment::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null emissions are skipped, and the inner data may itself be null, which loadIssueTitle
        // also ignores.
        issueDetailsViewModel.issueLiveData.observe(this, Observer { it?.let { loadIssueTitle(it.data) } })

        val toolbar = findViewById<Toolbar>(R.id.mainToolbar)
        setUpToolbar(toolbar, 0, true, R.drawable.ic_lds_arrow_back_24dp, R.color.white)

        // Both the local id and the optional server id go to the view model, which drives
        // issueLiveData.
        issueDetailsViewModel.setIssueId(localId, issueId)

        errorInfoTextView.setOnClickListener { showUploadErrorDialog() }
    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("Issue Details")
    }

    override fun onDestroy() {
        // Cancelling before super stops pending image parsing launched in onActivityResult from
        // reaching the view model after destroy.
        cancel()
        super.onDestroy()
    }

    private fun loadIssueTitle(issue: IssueDetails?) {
        issue?.let {
            issueDateTextView.text = DateTimeFormatters.formatDayMonthYear(this@IssueDetailsActivity, it.observedDateTime)
            it.issueId?.let { issueNumberTextView.text = getString(R.string.issue_number_display, it.toString()) }
            // An issue without a server id hides the number view, so text set by an earlier
            // emission is not shown.
            issueNumberTextView.setVisible(it.issueId != null)
            issueTitleTextView.text = it.title
            // status id -2 marks a failed submission
            errorGroup.setVisible(it.statusId == -2L)

            // add underline to "More Info" button
            errorInfoTextView.text = SpannableString(getString(R.string.more_info)).apply { setSpan(UnderlineSpan(), 0, length, 0) }

            issueStatusTextView.text = issue.displayStatusText(this@IssueDetailsActivity)
        }
    }

    private fun showUploadErrorDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.submission_error_title)
                .content(R.string.submission_error_content)
                .positiveText(R.string.ok)
                .build()
                .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Codes 1201 to 1203 are forwarded only when the first grant result is granted. An empty
        // array, as when the request is interrupted, forwards nothing, and other codes are
        // ignored.
        when (requestCode) {
            1201,
            1202,
            1203 ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    sharedViewModel.permissionGranted(requestCode)
        }
    }

    fun showFullscreenFragment(imageView: SelectedImageView) {
        // On API 21 and up, the fullscreen fragment replaces the frame content under a back-stack
        // entry named after the class, so Back returns to the previous fragment. Older versions
        // use the base class's addFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportFragmentManager.beginTransaction()
                    .addToBackStack(FullscreenImageFragment::class.simpleName)
                    .replace(R.id.fragmentFrameLayout, FullscreenImageFragment())
                    .commit()
        } else {
            addFragment(FullscreenImageFragment::class.java)
        }
    }

    /**
     * Hides or shows the whole app bar layout, not only the toolbar.
     */
    override fun setToolbarVisible(visible: Boolean) {
        issueDetailsAppBarLayout.setVisible(visible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 1301 is the image picker: parsing runs on the default context, and only a non-null
            // result has its path added, on the main context.
            1301 -> launch(cc.default) {
                ImagePickerUtils.parseOnResult(this@IssueDetailsActivity, resultCode, data)?.let {
                    withContext(cc.main) {
                        sharedViewModel.addSelectedImage(it.path)
                    }
                }
            }

            // 1302 returns a facility choice, applied only for RESULT_OK with data. A missing
            // EXTRA_FACILITY_ID extra passes null through.
            1302 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val id = data.getStringExtra("EXTRA_FACILITY_ID")
                sharedViewModel.setSelectedFacility(id)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
