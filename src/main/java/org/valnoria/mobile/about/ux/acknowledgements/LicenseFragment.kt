/*
 * Shows one license file from the app's assets in a WebView and sets the activity title to the
 * library's name. Both values come from the arguments that newInstance builds. bindArguments must
 * run before either lateinit field is read.
 */
package org.valnoria.mobile.about.ux.acknowledgements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import org.valnoria.mobile.about.R

class LicenseFragment : Fragment() {

    private lateinit var aboutWebView: WebView

    lateinit var assetName: String

    lateinit var libraryName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.license_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        aboutWebView = view.findViewById<WebView>(R.id.aboutWebView)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment was not built through newInstance.
        bindArguments(arguments!!)

        activity?.let {
            it.title = libraryName
        }

        aboutWebView.loadUrl(ASSET_URL_PREFIX + assetName)
    }

    /**
     * A missing key throws IllegalStateException. A key that is present but holds null fails at
     * the !! with a NullPointerException.
     */
    private fun bindArguments(bundle: Bundle) {
        if (!bundle.containsKey(ARG_ASSET_NAME)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ASSET_NAME' was not found for 'assetName'")
        }
        assetName = bundle.getString(ARG_ASSET_NAME)!!

        if (!bundle.containsKey(ARG_LIBRARY_NAME)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_LIBRARY_NAME' was not found for 'libraryName'")
        }
        libraryName = bundle.getString(ARG_LIBRARY_NAME)!!
    }

    companion object {

        private const val ARG_ASSET_NAME = "ARG_ASSET_NAME"
        private const val ARG_LIBRARY_NAME = "ARG_LIBRARY_NAME"

        private const val ASSET_URL_PREFIX = "file:///android_asset/"

        /**
         * These argument keys must match the ones bindArguments reads.
         */
        fun newInstance(assetName: String, libraryName: String): LicenseFragment =
            LicenseFragment().apply { arguments = Bundle().apply { putString(ARG_ASSET_NAME, assetName)
                                                                   putString(ARG_LIBRARY_NAME, libraryName) } }
    }
}
