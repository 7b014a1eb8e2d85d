/*
 * Shows an OAuth sign-in page in a WebView and hands the final redirect to another activity.
 * newInstance packs the start URL, the redirect scheme and a failure flag into arguments, and
 * onCreate reads them back. The view gets its WebViewClient and JavaScript before
 * onActivityCreated loads the start URL. On first creation it also clears all WebView cookies and,
 * after a failed attempt, shows an indefinite snackbar. Each navigation is checked against the
 * scheme: a match fires an ACTION_VIEW intent for that URI and finishes the host activity, and
 * anything else loads in the same WebView.
 */
package org.valnoria.ldsaccount.ux.oauth2.web

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.ldsaccount_oauth_sign_in.*
import org.valnoria.ldsaccount.R

class OauthWebSignInFragment : Fragment() {

    private lateinit var uri: String

    private lateinit var scheme: String

    private var previousSignInFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // A bundle that lacks the URL or the scheme throws IllegalStateException here through
            // error().
            uri = getString(ARG_URI) ?: error("Missing URL")
            scheme = getString(ARG_SCHEME) ?: error("Missing redirect scheme")
            previousSignInFailed = getBoolean(ARG_PREVIOUS_SIGN_IN_FAILED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.ldsaccount_oauth_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        oauthWebView.webViewClient = getClient()

        oauthWebView.settings.javaScriptEnabled = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs only on first creation, so recreation after a configuration change neither
        // wipes the cookies of a sign-in in progress nor shows the snackbar again; the start URL
        // is loaded either way.
        if (savedInstanceState == null) {
            val cookieManager = CookieManager.getInstance()
            clearCookies(cookieManager)

            if (previousSignInFailed) {
                Snackbar.make(signInCoordinatorLayout, R.string.unable_to_signin, Snackbar.LENGTH_INDEFINITE).show()
            }
        }
        oauthWebView.loadUrl(uri)
    }

    private fun getClient(): WebViewClient {
        return object : WebViewClient() {

            @Suppress("OverridingDeprecatedMember")
            @Deprecated("Android SDK 24+ use shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest)")
            @SuppressWarnings("deprecation")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith(scheme)) {
                    startSignInRedirectActivity(Uri.parse(url))
                    return true
                }
                view.loadUrl(url)
                return true
            }

            @TargetApi(24)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Here the parsed scheme must equal scheme exactly. Below API 24, returning false
                // leaves loading to the WebView.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Redirects and other navigations alike are checked for the sign-in scheme.
                    request.url?.also { url ->
                        if (url.scheme == scheme) {
                            startSignInRedirectActivity(url)
                            return true
                        }
                        view.loadUrl(url.toString())
                    }
                    return true
                } else {
                    return false
                }
            }
        }

    }

    /**
     * Whatever activity handles the redirect scheme receives the URI, and finishing the host keeps
     * the sign-in screen off the back stack.
     */
    private fun startSignInRedirectActivity(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
        activity?.finish()
    }

    private fun clearCookies(cookieManager: CookieManager?) {
        // removeAllCookies(null) runs asynchronously with no callback, while the older call is
        // synchronous; either one clears cookies for every WebView in the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager?.removeAllCookies(null)
        } else {
            cookieManager?.removeAllCookie()
        }
    }

    companion object {
        private const val ARG_URI = "ARG_URI"
        private const val ARG_SCHEME = "ARG_SCHEME"
        private const val ARG_PREVIOUS_SIGN_IN_FAILED = "ARG_PREVIOUS_SIGN_IN_FAILED"

        /**
         * previousSignInFailed defaults to false, so no snackbar is shown unless a caller passes
         * true.
         */
        fun newInstance(uri: String, redirectScheme: String, previousSignInFailed: Boolean = false) =
                OauthWebSignInFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_URI, uri)
                        putString(ARG_SCHEME, redirectScheme)
                        putBoolean(ARG_PREVIOUS_SIGN_IN_FAILED, previousSignInFailed)
                    }
                }
    }
}
