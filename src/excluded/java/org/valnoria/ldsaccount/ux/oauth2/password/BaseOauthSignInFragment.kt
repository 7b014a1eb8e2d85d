/*
 * Provides an abstract sign-in screen that collects a username and password and passes them to an
 * OauthManager that a subclass supplies. Arguments made by ArgsBuilder are read in onCreate. Views
 * are bound in onCreateView and click listeners wired in onViewCreated, then toolbar, focus,
 * message and legal dates are set up in onActivityCreated. Coroutines run on the main thread under
 * one Job that is cancelled in onDestroy, with the sign-in call and legal-date reading moved to
 * Dispatchers.Default. On success the host activity gets RESULT_OK with a true sign-in flag and
 * finishes; on failure an alert shows a message chosen from the AuthStatus.
 */
package org.valnoria.ldsaccount.ux.oauth2.password

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.event.SignInResult
import org.valnoria.ldsaccount.oauth2.OauthManager
import org.valnoria.ldsaccount.ux.dialog.SignInDialogFragment
import org.valnoria.ldsaccount.util.LegalUtil
import timber.log.Timber

/**
 * Implements CoroutineScope itself, so each plain launch inside the fragment is a child of
 * signInFragmentJob.
 */
abstract class BaseOauthSignInFragment : Fragment(), CoroutineScope {

    /**
     * These lateinit values are assigned only inside onCreate's arguments block, so the fragment
     * needs an arguments Bundle before onActivityCreated or a link click reads them.
     */
    private lateinit var createUrl: String
    private lateinit var forgotUrl: String
    private var ldsAccountLoginCreateAccountButton: Button? = null
    private var ldsAccountLoginForgotCredentialsButton: Button? = null
    private var ldsAccountSignInButton: FrameLayout? = null
    private lateinit var message: String
    private lateinit var toolbarTitle: String
    /**
     * Defaults to false here, while ArgsBuilder defaults it to true.
     */
    private var requestFocus: Boolean = false
    /**
     * Written in onSaveInstanceState and read in onActivityCreated to choose which field gets
     * focus.
     */
    private var passwordHasFocus: Boolean = false
    /**
     * Called on successful sign-in, before the activity result is set; does nothing by default.
     */
    var signInListener: () -> Unit = {}
    /**
     * Parent of every coroutine launched here, so cancelling it stops pending sign-in and
     * legal-date work.
     */
    private val signInFragmentJob = Job()
    private var showToolbar: Boolean = false
    private var disableUsername: Boolean = false

    var usernameEditText: TextView? = null
    var passwordEditText: TextView? = null
    var legalDatesTextView: TextView? = null
    private var signInMessageTextView: TextView? = null
    private var signInToolbar: Toolbar? = null

    /**
     * Main plus the fragment's Job: launch without a dispatcher runs on the UI thread and dies
     * with the fragment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + signInFragmentJob


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is checked only on first creation, not on restore; with no context the failure
        // is logged instead of thrown.
        if (savedInstanceState == null) {
            context?.theme?.also { theme ->
                validateTheme(theme)
            } ?: run {
                Timber.e("Failed to theme the SignInFragment")
            }
        }

        arguments?.also { args ->
            createUrl = args.getString(ARG_CREATE_URL) ?: ""
            forgotUrl = args.getString(ARG_FORGOT_URL) ?: ""
            message = args.getString(ARG_MESSAGE) ?: ""
            toolbarTitle = args.getString(ARG_TOOLBAR_TITLE) ?: ""
            requestFocus = args.getBoolean(ARG_REQUEST_FOCUS, false)
            showToolbar = args.getBoolean(ARG_SHOW_TOOLBAR, false)
            disableUsername = args.getBoolean(ARG_DISABLE_USERNAME, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.ldsaccount_sign_in, container, false)

        findViews(rootView)

        return rootView
    }

    /**
     * With a null view every reference stays null; later code uses ?. throughout, so a missing
     * view just disables its feature.
     */
    private fun findViews(view: View?) {
        view?.apply {
            ldsAccountLoginCreateAccountButton = findViewById(R.id.ldsAccountLoginCreateAccountButton)
            ldsAccountLoginForgotCredentialsButton = findViewById(R.id.ldsAccountLoginForgotCredentialsButton)
            ldsAccountSignInButton = findViewById(R.id.ldsAccountSignInButton)
            usernameEditText = findViewById(R.id.usernameEditText)
            passwordEditText = findViewById(R.id.passwordEditText)
            signInMessageTextView = findViewById(R.id.signInMessageTextView)
            legalDatesTextView = findViewById(R.id.legalDatesTextView)
            signInToolbar = findViewById(R.id.signInToolbar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ldsAccountLoginForgotCredentialsButton?.setOnClickListener { openSite(forgotUrl) }
        ldsAccountLoginCreateAccountButton?.setOnClickListener { openSite(createUrl) }
        ldsAccountSignInButton?.setOnClickListener { onSignIn() }
        usernameEditText?.isEnabled = !disableUsername
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Presets the result flag to false, so the intent reports failure unless successLogin
        // overwrites it with true.
        activity?.intent?.putExtra(RESULT_EXTRA_SIGNING_RESULT, false)

        if (showToolbar) {
            signInToolbar?.apply {
                visibility = View.VISIBLE
                title = toolbarTitle
            }
        } else {
            signInToolbar?.visibility = View.GONE
        }

        // The password field gets focus only if it held focus at the last save; otherwise the
        // username field does.
        val gotFocusView = when {
            passwordHasFocus -> passwordEditText
            else -> usernameEditText
        }

        if (requestFocus && gotFocusView != null) {
            gotFocusView.requestFocus()
        }

        // Keeps the soft keyboard hidden at first, even when a field was just given focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)


        // A message of only whitespace counts as blank and hides the text view.
        if (message.isNotBlank()) {
            signInMessageTextView?.text = message
            signInMessageTextView?.visibility = View.VISIBLE
        } else {
            signInMessageTextView?.visibility = View.GONE
        }


        passwordEditText?.setOnEditorActionListener { _, actionId, _ -> onPasswordEditorAction(actionId) }

        showLegalDates()
    }

    /**
     * Reads the dates off the main thread, then formats them and sets them on the UI thread;
     * LinkMovementMethod makes links in the HTML tappable.
     */
    private fun showLegalDates() = launch(Dispatchers.Default) {
        val dates = LegalUtil.readLegalDates()
        // requireContext throws when the fragment is no longer attached, so the coroutine returns
        // early instead.
        if (isDetached || !isAdded) return@launch

        val formattedText = LegalUtil.createLegalDatesText(requireContext(), dates)

        // View changes must happen on the main thread.
        withContext(Dispatchers.Main) {
            @Suppress("DEPRECATION")
            legalDatesTextView?.apply {
                text = Html.fromHtml(formattedText)
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onDestroy() {
        signInFragmentJob.cancel()
        super.onDestroy()
    }

    /**
     * Returning true consumes the Done action; any other action returns false and is left to
     * default handling.
     */
    private fun onPasswordEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSignIn()
            return true
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        passwordHasFocus = passwordEditText?.hasFocus() ?: false
        super.onSaveInstanceState(outState)
    }

    /**
     * Meant to be called by the host activity; true means a child fragment was popped and the
     * activity should not handle back itself.
     */
    fun onBackPressed(): Boolean {
        val manager = childFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
            return true
        }
        return false
    }

    /**
     * The username is trimmed and the password is not: "  bob " becomes "bob", while "  pw" stays
     * as typed. An empty username stops before the password is checked, so only one field error
     * shows at a time.
     */
    private fun onSignIn() = launch {
        val username = usernameEditText?.text.toString().trim()
        val password = passwordEditText?.text.toString()

        if (username.isEmpty()) {
            usernameEditText?.error = getString(R.string.signin_required_field)
            return@launch
        }

        if (password.isEmpty()) {
            passwordEditText?.error = getString(R.string.signin_required_field)
            return@launch
        }

        Timber.d("Signing in...")
        // The tag given here is the one dismissDialog looks up.
        SignInDialogFragment.getInstance().show(fragmentManager, "SignInDialogFragment")

        // Any exception from the manager becomes UNKNOWN_FAILURE, so a result is always handled
        // and the dialog is always dismissed.
        val signInResult = withContext(Dispatchers.Default) {
            try {
                getOauthManager().signIn(username, password)
            } catch (e: Exception) {
                Timber.w(e, "Signin Failure")
                SignInResult(AuthStatus.UNKNOWN_FAILURE)
            }
        }

        // Only SUCCESS ends the flow; every other status goes to errorLogin.
        when (signInResult.authStatus) {
            AuthStatus.SUCCESS -> {
                successLogin()
            }
            else -> errorLogin(signInResult.authStatus)
        }
    }

    /**
     * Shared first step of both success and error handling.
     */
    protected open fun endLogin() {
        dismissDialog()
    }

    /**
     * The order is: dismiss the dialog, notify the listener, set the flag true, then return the
     * same intent as the result and finish.
     */
    protected open fun successLogin() {
        endLogin()

        signInListener.invoke()
        activity?.intent?.putExtra(RESULT_EXTRA_SIGNING_RESULT, true)
        activity?.setResult(Activity.RESULT_OK, activity?.intent)
        activity?.finish()
    }

    protected open fun errorLogin(authStatus: AuthStatus) {
        endLogin()

        // NO_INTERNET and AUTH_SERVICE_UNAVAILABLE get their own messages; UNKNOWN_FAILURE and any
        // other status get the generic failure text.
        val errorMessage = when (authStatus) {
            AuthStatus.NO_INTERNET -> R.string.signin_no_internet
            AuthStatus.AUTH_SERVICE_UNAVAILABLE -> R.string.unable_to_signin
            else -> R.string.signin_failure
        }

        // No alert is shown when the fragment has no activity.
        activity?.also {
            AlertDialog.Builder(it)
                .setTitle(R.string.signin_error)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.signin_ok) { _, _ -> }
                .show()
        }
    }

    /**
     * dismissAllowingStateLoss avoids failing after state has been saved; any exception during
     * dismissal is logged and ignored.
     */
    protected open fun dismissDialog() {
        (fragmentManager?.findFragmentByTag("SignInDialogFragment") as? SignInDialogFragment?)?.also { fragment ->
            try {
                fragment.dismissAllowingStateLoss()
            } catch (e: Exception) {
                Timber.w(e, "ignore")
            }
        }
    }

    // Throws if the theme lacks any of the attributes the sign-in layout relies on
    private fun validateTheme(theme: Resources.Theme, attrs: List<Pair<Int, String>> = listOf(
        Pair(R.attr.signinBackgroundColor, "signinBackgroundColor"),
        Pair(R.attr.signinTextColor, "signinTextColor"),
        Pair(R.attr.signinButtonBackgroundColor, "signinButtonBackgroundColor"),
        Pair(R.attr.signinButtonTextColor, "signinButtonTextColor"),
        Pair(R.attr.signinLinkTextColor, "signinLinkTextColor"),
        Pair(R.attr.signinHintTextColor, "signinHintTextColor")
    )) {
        // One TypedValue is reused for every lookup.
        val typedValue = TypedValue()
        // filterNot keeps the attributes that failed to resolve, and only the first one is named.
        // If signinTextColor and signinHintTextColor are both missing, the message names
        // signinTextColor.
        attrs.filterNot { theme.resolveAttribute(it.first!!, typedValue, true) }.also { missingAttrs ->
            if (missingAttrs.isNotEmpty()) {
                throw Resources.NotFoundException("Couldn't find attribute \"${missingAttrs.first().second}\" in theme")
            }
        }
    }

    private fun openSite(siteUrl: String) {
        // Hands the URL to whatever activity handles ACTION_VIEW for it, such as a browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)))
    }

    /**
     * Called inside a Dispatchers.Default block, so its signIn may block without freezing the UI.
     */
    abstract fun getOauthManager(): OauthManager

    /**
     * Keys shared by ArgsBuilder.build and onCreate.
     */
    companion object {
        const val ARG_CREATE_URL = "CREATE_URL"
        const val ARG_FORGOT_URL = "FORGOT_URL"
        const val ARG_LDSACCOUNT_ENV = "LDSACCOUNT_ENV"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_REQUEST_FOCUS = "ARG_REQUEST_FOCUS"
        const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"
        const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
        const val ARG_DISABLE_USERNAME = "ARG_DISABLE_USERNAME"

        /**
         * Extra on the host activity's intent: set to false in onActivityCreated and true in
         * successLogin.
         */
        const val RESULT_EXTRA_SIGNING_RESULT = "SIGNING_RESULT"
    }

    /**
     * Fluent builder in which each setter returns the same instance. requestFocus defaults to
     * true, the other flags to false, and message and title to empty strings.
     */
    class ArgsBuilder {
        private var createUrl = "https://signin.example/site/register"
        private var forgotUrl = "https://signin.example/site/recover"
        private var message = ""
        private var requestFocus = true
        private var showToolbar = false
        private var toolbarTitle = ""
        private var disableUsername = false

        fun createUrl(createUrl: String): ArgsBuilder {
            this.createUrl = createUrl
            return this
        }

        fun forgotUrl(forgotUrl: String): ArgsBuilder {
            this.forgotUrl = forgotUrl
            return this
        }

        fun message(message: String): ArgsBuilder {
            this.message = message
            return this
        }

        fun requestFocus(requestFocus: Boolean): ArgsBuilder {
            this.requestFocus = requestFocus
            return this
        }

        fun showToolbar(showToolbar: Boolean): ArgsBuilder {
            this.showToolbar = showToolbar
            return this
        }

        fun toolbarTitle(toolbarTitle: String): ArgsBuilder {
            this.toolbarTitle = toolbarTitle
            return this
        }

        fun disableUsername(disableUsername: Boolean): ArgsBuilder {
            this.disableUsername = disableUsername
            return this
        }

        /**
         * Writes every key that onCreate reads into a new Bundle on each call.
         */
        fun build(): Bundle = Bundle().apply {
            putString(ARG_CREATE_URL, createUrl)
            putString(ARG_FORGOT_URL, forgotUrl)
            putString(ARG_MESSAGE, message)
            putBoolean(ARG_REQUEST_FOCUS, requestFocus)
            putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            putString(ARG_TOOLBAR_TITLE, toolbarTitle)
            putBoolean(ARG_DISABLE_USERNAME, disableUsername)
        }
    }
}
