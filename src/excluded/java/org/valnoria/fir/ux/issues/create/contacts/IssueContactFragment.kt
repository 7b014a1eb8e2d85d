/*
 * Lets the user pick contacts to notify for an issue by typing into a chip field that filters a
 * contact list, with each chosen result added as a chip. Chips are seeded from
 * SharedIssueViewModel's selected contacts, and saving writes the chip field's selection back to
 * that view model before leaving. Both view models come from the host activity's store, so their
 * state outlives this fragment's view. The save menu group is shown only while chips exist, and
 * contact data is requested only through the READ_CONTACTS check at the end of onViewCreated.
 */
package org.valnoria.fir.ux.issues.create.contacts

import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_issue_contacts.*

import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.fir.ui.widget.ContactChipEditText
import org.valnoria.fir.util.askPermission
import org.valnoria.fir.ux.issues.create.SharedIssueViewModel
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.mobile.ext.lazyContext

import timber.log.Timber

class IssueContactFragment : MultiBaseFragment() {
    override val layoutResourceId = R.layout.fragment_issue_contacts

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injecting at construction sets analytics and viewModelFactory before any lifecycle callback
     * or lazy view model reads them.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * activity!! throws if first read while detached; after the first read the lazy keeps that
     * activity-scoped instance.
     */
    private val sharedViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(SharedIssueViewModel::class.java)
    }

    private val contactsViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(ContactViewModel::class.java)
    }

    /**
     * The delegate can yield null, which is why callers use ?. and setupRecyclers throws; tapping
     * a result adds it straight to the chip field.
     */
    private val searchResultsAdapter by lazyContext({this.context}) {
        val fieldListAdapter = SearchResultsAdapter(context!!)

        fieldListAdapter.onChipSelected = {
            contactChipEditText.addChip(it)
        }

        fieldListAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("Select Email Notifications")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclers()

        // Observing on viewLifecycleOwner stops updates once the view is destroyed; null emissions
        // are ignored, otherwise the chips are replaced and the save group refreshed.
        sharedViewModel.selectedContactsLiveData.observe(viewLifecycleOwner, Observer { t ->
            t?.let {
                contactChipEditText.contactList = it
                updateMenuVisibility()
            }
        })

        contactsViewModel.filteredListLiveData.observe(viewLifecycleOwner, Observer { t ->
            t?.let {
                searchResultsAdapter?.setContactResults(it)
            }
        })

        // Every pending text both filters the contact list and, only when the whole text matches
        // EMAIL_REGEX, is offered as a new chip; partial text such as "ann" passes null instead.
        contactChipEditText.setPendingChip {
            contactsViewModel.searchContactList(it)
            searchResultsAdapter?.setPendingChip(if (EMAIL_REGEX.matches(it)) it else null)
        }

        contactChipEditText.setChipCountChanged { updateMenuVisibility() }
        // Sets the initial visibility, since the chip-count callback fires only on later changes.
        updateMenuVisibility()
        safeContactQuery()
    }

    private fun updateMenuVisibility() {
        // If the activity has no mainToolbar or menu, the chain stops at null and nothing changes.
        activity?.findViewById<Toolbar>(R.id.mainToolbar)?.menu?.setGroupVisible(R.id.menu_group_save, contactChipEditText.hasChips())
    }

    /**
     * Returns true so onOptionsItemSelected reports the save item as handled.
     */
    private fun saveSelected(): Boolean {
        sharedViewModel.selectedContacts = contactChipEditText.selectedContacts
        forceOnBackPressed()
        return true
    }

    private fun setupRecyclers() {
        // Fails fast when no context existed to build the adapter, rather than leaving the list
        // without one.
        val adapter = searchResultsAdapter ?: throw IllegalStateException("Context was null creating adapter")
        contactChoicesRecyclerView.layoutManager = LinearLayoutManager(context)
        contactChoicesRecyclerView.adapter = adapter
    }

    override fun getActivityTitle() = getString(R.string.fragment_select_contacts_title)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_save -> saveSelected()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.save_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * True means back was intercepted: Yes saves and leaves, No leaves without saving, and Cancel
     * only dismisses; with no chips, false lets normal back handling proceed.
     */
    override fun onBackInterrupt(): Boolean {
        if (contactChipEditText.hasChips()) {
            context?.let {
                MaterialDialog.Builder(it)
                    .title(R.string.dialog_save_contacts_title)
                    .positiveText(R.string.dialog_positive_yes)
                    .negativeText(R.string.dialog_negative_no)
                    .neutralText(R.string.cancel)
                    .onPositive { _, _ -> saveSelected() }
                    .onNegative { _, _ -> forceOnBackPressed() }
                    .positiveColorRes(R.color.accent_dark)
                    .neutralColorRes(R.color.accent_dark)
                    .negativeColorRes(R.color.accent_dark)
                    .build()
                    .show()
            }
            return true
        }
        return false
    }

    internal fun safeContactQuery() {

        Timber.d("::: Permission Check")
        // Shows a rationale dialog when needed, otherwise loads the contacts once permission is granted
        activity?.askPermission(Manifest.permission.READ_CONTACTS, 1202, { _, _ ->
            context?.let {
                // Choosing OK calls safeContactQuery again, so the permission request repeats
                // after the rationale.
                MaterialDialog.Builder(it)
                    .title(R.string.contact_rational_title)
                    .content(R.string.contact_rational_content)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ -> safeContactQuery() }
                    .build()
                    .show()
            }
        }) {
            contactsViewModel.loadContactData()
        }
    }

    companion object {
        /**
         * \A and \Z anchor the pattern to the whole string, and ${'$'} inserts a literal dollar
         * sign, since a raw string cannot escape $.
         */
        val EMAIL_REGEX = """\A(?:[a-zA-Z0-9!#${'$'}%&'*+/=?^_`{|}~-]+(?:\.[a-zA-Z0-9!#${'$'}%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)\Z""".toRegex()
    }
}
