/*
 * Shows a privacy or terms text on TV, fetched by a loader from a URL passed in the launching
 * intent. getIntent builds that intent. onCreate inflates a scrollable TextView and starts the
 * loader. The loader's callbacks then put either the loaded text or a fixed error message into the
 * view.
 */
package org.valnoria.mobile.about.ux.about.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.loader.AboutTvPrivacyTermsLoader
import timber.log.Timber

class AboutTvPrivacyTermsActivity : AppCompatActivity() {

    private lateinit var textView: TextView

    /**
     * An inner class, so the callbacks can read the activity's intent, resources and textView.
     */
    private val loaderCallbacks = LoaderCallbacks()

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Starting Tv Privacy and Terms Activity")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_terms_privacy)
        textView = findViewById<TextView>(R.id.about_text_view)!!
        // Lets the TextView scroll long text by itself without a surrounding ScrollView.
        textView.movementMethod = ScrollingMovementMethod()

        // initLoader reuses a loader already registered under this id, so a recreated activity
        // gets the existing loader rather than starting a new fetch.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, loaderCallbacks)
    }

    private inner class LoaderCallbacks : LoaderManager.LoaderCallbacks<String> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<String> {
            // The URL comes from the extra set by getIntent, and it may be null if the activity is
            // started some other way.
            return AboutTvPrivacyTermsLoader(applicationContext, intent.getStringExtra(EXTRA_URL))
        }

        override fun onLoadFinished(loader: Loader<String>, data: String?) {
            // Null, empty and whitespace-only results all count as a failed fetch.
            val isError = data.isNullOrBlank()
            textView.text = when (isError) {
                true -> getString(R.string.unable_to_fetch_policy)
                false -> data
            }
            // The error message is centred horizontally, while real text is laid out from the top
            // start corner.
            textView.gravity = if (isError) (Gravity.CENTER_HORIZONTAL) else (Gravity.TOP or Gravity.START)

        }

        /**
         * No loaded data is held apart from the text already shown, so nothing is released here.
         */
        override fun onLoaderReset(loader: Loader<String>) {

        }

    }


    companion object {

        private const val EXTRA_URL = "EXTRA_URL"
        private const val LOADER_ID = 0

        /**
         * Start the activity through this, so the URL extra is stored under the key the loader
         * reads.
         */
        fun getIntent(context: Context, url: String): Intent {
            val intent = Intent(context, AboutTvPrivacyTermsActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }

    }

}
