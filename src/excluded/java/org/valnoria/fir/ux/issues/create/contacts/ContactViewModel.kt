/*
 * Provides a list of device contacts that have an email address, filtered by a search term.
 * loadContactData turns on a FullContactList, which queries email rows from the contacts provider
 * while it is observed and queries again when that data changes. SearchMediator watches both the
 * search term and the loaded list. When either one changes, it cancels the previous search job and
 * runs a case-insensitive filter on a GlobalScope coroutine, then posts the result. Nothing is
 * queried until loadContactData is called and READ_CONTACTS has been granted.
 */
package org.valnoria.fir.ux.issues.create.contacts

import android.Manifest
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.os.CancellationSignal
import android.os.Handler
import android.provider.ContactsContract

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData

import timber.log.Timber

class ContactViewModel @Inject constructor(
    application: Application,
    val cc: CoroutineContextProvider
) : BaseViewModel() {

    private val loadContacts = MutableLiveData<Boolean>()
    private val searchTerm = MutableLiveData<String>()

    /**
     * Each true value on loadContacts builds a new FullContactList and swaps it in as the source.
     * A false value switches to AbsentLiveData instead.
     */
    private val contactListLiveData: LiveData<List<ContactChip>> =
        Transformations.switchMap(loadContacts) { load -> if (load) FullContactList(application, cc) else AbsentLiveData.create() }

    val filteredListLiveData: LiveData<List<ContactChip>> =
        SearchMediator(cc, searchTerm, contactListLiveData)

    fun searchContactList(search: String) {
        // Skipping an identical term avoids cancelling and relaunching the search for a result
        // that would not change.
        if (searchTerm.value != search) {
            searchTerm.value = search
        }
    }

    fun loadContactData() {
        // Uses setValue, so LiveData requires this to be called on the main thread.
        loadContacts.value = true
    }

    class SearchMediator(
        val cc: CoroutineContextProvider,
        private val searchTerm: LiveData<String>,
        private val searchData: LiveData<List<ContactChip>>
    ) : MediatorLiveData<List<ContactChip>>() {

        /**
         * Holds the most recent search launch. Each source change cancels it before starting the
         * next one.
         */
        private var job: Job? = null

        init {
            addSource(searchTerm) {
                job?.cancel()
                job = GlobalScope.launch {
                    postValue(runSearch())
                }
            }
            addSource(searchData) {
                job?.cancel()
                job = GlobalScope.launch {
                    postValue(runSearch())
                }
            }
        }

        private fun runSearch(): List<ContactChip> {
            val unfiltered = searchData.value
            val search = searchTerm.value
            return if (unfiltered != null && search != null && search.isNotBlank()) {
                unfiltered.filter {
                    it.name.contains(search, ignoreCase = true) || (it.email.contains(search, ignoreCase = true) && EMAIL_REGEX.matches(it.email))
                }
            } else {
                emptyList()
            }
        }

        companion object {
            /**
             * Anchored with \A and \Z, so the whole email must match. The email needs
             * dot-separated runs of allowed characters, then @, then one or more labels ending in
             * a dot, then a final label. Each label must start and end with a letter or digit.
             */
            private val EMAIL_REGEX = Regex("\\A(?:[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)\\Z")
        }
    }

    /**
     * Queries only between onActive and onInactive, and posts the result from a background
     * coroutine.
     */
    class FullContactList(val context: Context, val cc: CoroutineContextProvider) : LiveData<List<ContactChip>>() {

        private var job: Job? = null
        private var contentResolver: ContentResolver? = null
        private var cancellationSignal: CancellationSignal? = null

        /**
         * Handler() with no arguments uses the Looper of the constructing thread, so that thread
         * must have one.
         */
        private var observer: ContentObserver = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                onChange()
            }
        }

        /**
         * Stops the running job, aborts any in-flight query through the signal, and stops
         * listening for changes.
         */
        fun cancel() {
            job?.cancel()
            cancellationSignal?.cancel()
            contentResolver?.unregisterContentObserver(observer)
        }

        override fun onActive() {
            // Without READ_CONTACTS, nothing is registered or queried, and no value is posted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED) {
                contentResolver = context.contentResolver
                // A fresh signal is needed on each activation because onInactive cancelled the old
                // one, and reusing it would abort the new query.
                cancellationSignal?.cancel()
                cancellationSignal = CancellationSignal()
                contentResolver?.registerContentObserver(ContactsContract.CommonDataKinds.Email.CONTENT_URI, false, observer)
                onChange()
            }
        }

        /**
         * Runs on activation and on each content change, replacing any query still running. A null
         * contentResolver skips the query.
         */
        fun onChange() {
            job?.cancel()
            job = GlobalScope.launch {
                contentResolver?.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    PROJECTION,
                    FILTER,
                    null,
                    ORDER,
                    cancellationSignal
                )?.use {
                    postValue(CURSOR_TO_LIST(it))
                }
            }
        }

        override fun onInactive() {
            cancel()
            super.onInactive()
        }

        companion object {

            /**
             * Leaves out rows whose email data is empty.
             */
            private const val FILTER = "${ContactsContract.CommonDataKinds.Email.DATA} <> ''"
            // Contacts whose display name is not an email address come first
            private const val ORDER = "CASE WHEN ${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY} NOT LIKE '%@%' THEN 1 ELSE 2 END, ${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY}, ${ContactsContract.CommonDataKinds.Email.DATA} COLLATE NOCASE"
            /**
             * CURSOR_TO_LIST reads only the photo thumbnail, the email data and the display name
             * from these columns, by name.
             */
            private val PROJECTION = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID
            )
            /**
             * Passes the photo, email and name to ContactChip positionally, in that order. A
             * missing column or a null cell becomes "".
             */
            private val CURSOR_TO_LIST: (Cursor) -> List<ContactChip> = { cursor: Cursor ->
                val contactListPrep: MutableList<ContactChip> = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    contactListPrep.add(
                        ContactChip(
                            cursor.asString(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI) ?: "",
                            cursor.asString(ContactsContract.CommonDataKinds.Email.DATA) ?: "",
                            cursor.asString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY) ?: ""
                        )
                    )
                }
                contactListPrep
            }

            /**
             * Returns null and logs the error when the column is absent, unless throwError is set,
             * in which case it rethrows.
             */
            private fun Cursor.index(column: String, throwError: Boolean = false): Int? {
                return try {
                    getColumnIndexOrThrow(column)
                } catch (e: IllegalArgumentException) {
                    Timber.d(e)
                    if (throwError) {
                        throw e
                    } else {
                        null
                    }
                }
            }

            /**
             * Returns null when index returns null, without reading the cursor.
             */
            private fun Cursor.asString(column: String, throwError: Boolean = false): String? = index(column, throwError)?.let { getString(it) }
        }
    }
}
