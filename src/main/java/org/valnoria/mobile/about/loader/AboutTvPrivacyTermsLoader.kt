/*
 * Fetches a policy document as XML on a background thread and reduces its <block> section to plain
 * text paragraphs. The last delivered text is cached in data. onStartLoading returns cached
 * non-blank text, and forces a new load only when content changed or nothing usable is cached.
 * Offline, blank-url and I/O failures all yield null, so the cache stays empty and the next start
 * retries.
 */
package org.valnoria.mobile.about.loader

import android.content.Context
import android.net.ConnectivityManager

import androidx.loader.content.AsyncTaskLoader

import java.io.IOException
import java.net.URL
import kotlin.io.readBytes

import timber.log.Timber

class AboutTvPrivacyTermsLoader(context: Context, private val url: String?) : AsyncTaskLoader<String>(context) {

    companion object {
        /**
         * This is greedy with DOT_MATCHES_ALL, so it spans line breaks and runs from the first
         * <block to the last </block>.
         */
        private val BLOCK_REGEX = "<block[^>]*>.*</block>".toRegex(RegexOption.DOT_MATCHES_ALL)
        private val END_P_TAG_REGEX = "</p>".toRegex()
        private val TAG_REGEX = "<[^>]+>".toRegex()
        private val NEWLINE_REGEX = "\\n{3,}".toRegex()
    }

    private var data: String? = null
    private val connectivityManager: ConnectivityManager

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val isConnected: Boolean
        get() {
            val info = connectivityManager.activeNetworkInfo
            return info != null && info.isConnected
        }

    override fun onStartLoading() {
        if (data != null && data!!.isNotBlank()) {
            deliverResult(data)
        }
        if (takeContentChanged() || data == null || data!!.isBlank()) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    override fun onCanceled(data: String?) {
        this.data = null
    }

    override fun loadInBackground(): String? {
        if (!isConnected) {
            return null
        } else {
            Timber.d("Loading $url")
            if (url.isNullOrBlank()) {
                return null
            }

            try {
                // The format parameter is joined with &, so url is expected to already contain a
                // query string.
                val xmlData = URL("$url&format=xml").readBytes().toString(Charsets.UTF_8)
                return processXml(xmlData)
            } catch (e: IOException) {
                Timber.e(e, "Failed to get policy")
                return null
            }
        }
    }

    // Takes the <block> content and turns its markup into plain text paragraphs
    private fun processXml(xmlData: String): String {
        // For example, <block><p>A</p><p>B</p></block> becomes <block><p>A\n\n<p>B\n\n</block>,
        // then A\n\nB\n\n after tags are stripped. Any run of three or more newlines shrinks to
        // two. A missing block gives an empty string.
        return BLOCK_REGEX.find(xmlData)?.groupValues?.firstOrNull().orEmpty()
                .replace(END_P_TAG_REGEX, "\n\n")
                .replace(TAG_REGEX, "")
                .replace(NEWLINE_REGEX, "\n\n")
    }

    override fun onReset() {
        super.onReset()

        // Ensure the loader is stopped
        onStopLoading()

        data = null
    }

    override fun deliverResult(data: String?) {
        // Results arriving after reset are dropped. Otherwise they are cached even while stopped,
        // and passed on only while started.
        if (isReset) return

        this.data = data

        if (isStarted) {
            super.deliverResult(data)
        }
    }
}
