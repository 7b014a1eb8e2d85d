/*
 * Drives a sign-in screen inside a fragment. onCreate reads its settings from the arguments bundle
 * that ArgsBuilder.build produces, and onCreateView and onViewCreated inflate the layout and wire
 * the buttons. onActivityCreated then sets up the toolbar, focus and message, and starts loading
 * the legal text in the background. Sign-in checks the fields, shows a progress dialog and calls
 * authService.authenticate off the main thread, saving credentials on success. It then either
 * finishes the activity with RESULT_OK or shows an error dialog. Subclasses supply accountPrefs
 * and authService, and every coroutine hangs off one Job that onDestroy cancels.
 */
package org.valnoria.ldsaccount.ux.wam

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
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
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.event.SignInResult
import org.valnoria.ldsaccount.prefs.WamPrefs
import org.valnoria.ldsaccount.util.LegalUtil
import org.valnoria.ldsaccount.ux.dialog.SignInDialogFragment
import org.valnoria.ldsaccount.wam.WamAccountAuth
import org.valnoria.ldsaccount.wam.WamAccountEnvironment
import timber.log.Timber

/**
 * Base sign-in fragment; subclasses provide the account preferences and the authentication service.
 */
abstract class BaseWamSignInFragment : Fragment(), CoroutineScope {

    /**
     * Parent of every coroutine launched through this scope, including the sign-in and legal-text
     * work. Cancelling it in onDestroy stops both, and no later launch on this scope will run.
     */
    private val signInFragmentJob: CompletableJob = Job()

    /**
     * Main is the default so the launch block in onSignIn can touch views directly. Background
     * work switches dispatcher explicitly with withContext or launch(Dispatchers.Default).
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + signInFragmentJob

    abstract val accountPrefs: WamPrefs
    abstract val authService: WamAccountAuth

    /**
     * These lateinit fields and wamAccountEnv are assigned only in onCreate when arguments is
     * non-null. The fragment therefore needs an arguments bundle before any view callback reads
     * them.
     */
    private lateinit var createUrl: String
    private lateinit var forgotUrl: String
    private lateinit var message: String
    private lateinit var toolbarTitle: String
    /**
     * Written in onSaveInstanceState and read back in onActivityCreated, so password focus
     * survives recreation.
     */
    private var passwordHasFocus = false
    private var showToolbar = false
    private var requestFocus = false
    private var disableUsername = false

    private lateinit var wamAccountEnv: WamAccountEnvironment
    /**
     * Decides whether a successful sign-in finishes the activity. If it is never set, success only
     * dismisses the progress dialog.
     */
    private var signInListener: OnSignInListener? = null

    /**
     * Filled by findViews from the inflated layout. Every later access uses ?., so a view absent
     * from the layout is simply skipped.
     */
    private var ldsAccountLoginCreateAccountButton: Button? = null
    private var ldsAccountLoginForgotCredentialsButton: android.widget.Button? = null
    private var ldsAccountSignInButton: FrameLayout? = null
    private var usernameEditText: TextView? = null
    private var passwordEditText: TextView? = null
    private var legalDatesTextView: TextView? = null
    private var signInMessageTextView: TextView? = null
    private var signInToolbar: Toolbar? = null

    /**
     * Returning true lets successLogin set RESULT_OK and finish the host activity. Returning false
     * keeps the screen open.
     */
    interface OnSignInListener {
        fun onSignInSuccess(): Boolean
    }

    /**
     * Builds the arguments bundle read by onCreate. requestFocus defaults to true here, while
     * onCreate falls back to false when the key is absent, so bundles built without this class get
     * no focus request.
     */
    class ArgsBuilder(private val environment: WamAccountEnvironment) {

        private var createUrl = "https://signin.example/site/register"
        private var forgotUrl = "https://signin.example/site/recover"
        private var message = ""
        private var toolbarTitle = ""
        private var requestFocus = true
        private var showToolbar = false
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
         * Writes all eight keys so onCreate finds each one. The environment goes in as a
         * Serializable and is cast back in onCreate.
         */
        fun build(): Bundle {
            val b = Bundle()
            b.putSerializable(ARG_LDSACCOUNT_ENV, environment)
            b.putString(ARG_CREATE_URL, createUrl)
            b.putString(ARG_FORGOT_URL, forgotUrl)
            b.putString(ARG_MESSAGE, message)
            b.putBoolean(ARG_REQUEST_FOCUS, requestFocus)
            b.putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            b.putString(ARG_TOOLBAR_TITLE, toolbarTitle)
            b.putBoolean(ARG_DISABLE_USERNAME, disableUsername)
            return b
        }
    }

    /**
     * The ARG_ keys are shared between build and onCreate. RESULT_EXTRA_SIGNING_RESULT is written
     * to the host activity's intent, first false and then true after an accepted success.
     */
    companion object {
        const val ARG_LDSACCOUNT_ENV = "LDSACCOUNT_ENV"
        const val ARG_CREATE_URL = "CREATE_URL"
        const val ARG_FORGOT_URL = "FORGOT_URL"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_REQUEST_FOCUS = "ARG_REQUEST_FOCUS"
        const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"
        const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
        const val ARG_DISABLE_USERNAME = "ARG_DISABLE_USERNAME"

        const val RESULT_EXTRA_SIGNING_RESULT = "SIGNING_RESULT"

        private const val STATE_PASSWORD_HAS_FOCUS = "STATE_PASSWORD_HAS_FOCUS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme checks run only on first creation, not after recreation from saved state. A
        // missing attribute throws NotFoundException out of onCreate.
        if (savedInstanceState == null) {
            val theme = context?.theme
            if (theme != null) {
                validateTheme(theme)
            } else {
                Timber.e("Failed to theme the SignInFragment")
            }
        }

        // Missing string arguments become "" and missing booleans become false. The environment
        // cast throws if its key is absent.
        arguments?.let {
            wamAccountEnv = it.getSerializable(ARG_LDSACCOUNT_ENV) as WamAccountEnvironment
            createUrl = it.getString(ARG_CREATE_URL) ?: ""
            forgotUrl = it.getString(ARG_FORGOT_URL) ?: ""
            message = it.getString(ARG_MESSAGE) ?: ""
            toolbarTitle = it.getString(ARG_TOOLBAR_TITLE) ?: ""
            requestFocus = it.getBoolean(ARG_REQUEST_FOCUS, false)
            showToolbar = it.getBoolean(ARG_SHOW_TOOLBAR, false)
            disableUsername = it.getBoolean(ARG_DISABLE_USERNAME, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.ldsaccount_sign_in, container, false)
        findViews(view)
        return view
    }

    private fun findViews(view: View) {
        ldsAccountLoginCreateAccountButton = view.findViewById(R.id.ldsAccountLoginCreateAccountButton)
        ldsAccountLoginForgotCredentialsButton = view.findViewById(R.id.ldsAccountLoginForgotCredentialsButton)
        ldsAccountSignInButton = view.findViewById(R.id.ldsAccountSignInButton)
        usernameEditText = view.findViewById(R.id.usernameEditText)
        passwordEditText = view.findViewById(R.id.passwordEditText)
        signInMessageTextView = view.findViewById(R.id.signInMessageTextView)
        legalDatesTextView = view.findViewById(R.id.legalDatesTextView)
        signInToolbar = view.findViewById(R.id.signInToolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ldsAccountLoginForgotCredentialsButton?.setOnClickListener { openSite(forgotUrl) }
        ldsAccountLoginCreateAccountButton?.setOnClickListener { openSite(createUrl) }
        ldsAccountSignInButton?.setOnClickListener { onSignIn() }

        // The username field is disabled only when stored credentials exist and disableUsername is
        // true. For example, true and true gives !true || !true = false, so the field is disabled,
        // while every other combination leaves it enabled.
        usernameEditText?.isEnabled = !accountPrefs.hasCredentials() || !disableUsername
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Marks the result false up front, so anyone reading the intent sees false unless
        // successLogin later overwrites it with true.
        activity?.intent?.putExtra(RESULT_EXTRA_SIGNING_RESULT, false)

        if (showToolbar) {
            signInToolbar?.visibility = View.VISIBLE
            signInToolbar?.title = toolbarTitle
        } else {
            signInToolbar?.visibility = View.GONE
        }

        // A saved value overrides the field; if the key is absent, the current value is kept.
        savedInstanceState?.let { passwordHasFocus = it.getBoolean(STATE_PASSWORD_HAS_FOCUS, passwordHasFocus) }

        val username = accountPrefs.username
        usernameEditText?.text = username

        // With a stored username, password focus is requested here on first creation or when the
        // password had focus, and focusView stays null. Without a username, focus goes to the
        // password if it had focus, otherwise to the username. Example: recreated state, username
        // "a", passwordHasFocus false means no focus request.
        val focusView: TextView? = if (username.isNotEmpty()) {
            if ((savedInstanceState == null || passwordHasFocus) && requestFocus) {
                passwordEditText?.requestFocus()
            }
            null
        } else if (passwordHasFocus) {
            passwordEditText
        } else {
            usernameEditText
        }

        if (requestFocus && focusView != null) {
            focusView.requestFocus()
        }

        // Keeps the soft keyboard hidden on entry, even though a field may have just taken focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // isBlank means a whitespace-only message hides the text view, just like an empty one.
        if (!message.isBlank()) {
            signInMessageTextView?.text = message
            signInMessageTextView?.visibility = View.VISIBLE
        } else {
            signInMessageTextView?.visibility = View.GONE
        }

        // Pressing Done on the password keyboard submits exactly as the sign-in button does.
        passwordEditText?.setOnEditorActionListener { _, actionId, _ ->
            onPasswordEditorAction(actionId)
        }

        showLegalDates()
    }

    /**
     * Reads the raw legal text on the Default dispatcher. It checks attachment before
     * requireContext, which throws when the fragment is not added, and switches to Main before
     * touching views. LinkMovementMethod makes links in the HTML text clickable.
     */
    private fun showLegalDates() = launch(Dispatchers.Default) {
        val rawLegalText = LegalUtil.readLegalDates()

        if (isDetached || !isAdded) return@launch

        val text = LegalUtil.createLegalDatesText(requireContext(), rawLegalText)
        withContext(Dispatchers.Main) {
            legalDatesTextView?.text = Html.fromHtml(text)
            legalDatesTextView?.isClickable = true
            legalDatesTextView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Cancelling before super stops the background work before the fragment's own teardown.
     */
    override fun onDestroy() {
        signInFragmentJob.cancel()
        super.onDestroy()
    }

    fun setSignInListener(signInListener: OnSignInListener) {
        this.signInListener = signInListener
    }

    /**
     * Returning true consumes the Done action; any other action returns false so the default
     * editor handling runs.
     */
    private fun onPasswordEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSignIn()
            return true
        }

        return false
    }

    /**
     * Captures password focus at save time; onActivityCreated restores it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        passwordHasFocus = passwordEditText?.hasFocus() ?: false
        outState.putBoolean(STATE_PASSWORD_HAS_FOCUS, passwordHasFocus)
        super.onSaveInstanceState(outState)
    }

    /**
     * For the host to call on back: pops one child back-stack entry and returns true. It returns
     * false when the stack is empty so the host handles back itself.
     */
    fun onBackPressed(): Boolean {
        val fm = childFragmentManager
        return if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * Runs on Main. The username is trimmed but the password is not, so spaces around a password
     * are sent as typed. An empty field gets an error message and stops before any dialog appears.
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
        // The tag must match the one dismissDialog looks up.
        SignInDialogFragment.getInstance().show(fragmentManager, "SignInDialogFragment")

        // The result starts as UNKNOWN_FAILURE, so an exception from authenticate falls through to
        // errorLogin. Credentials are saved only on SUCCESS, still on the background dispatcher,
        // before control returns to Main.
        val signInResult = withContext(Dispatchers.Default) {
            var result = SignInResult(AuthStatus.UNKNOWN_FAILURE)
            try {
                val authStatus = authService.authenticate(wamAccountEnv, username, password, Build.VERSION.SDK_INT)
                result = SignInResult(authStatus)

                when (authStatus) {
                    AuthStatus.SUCCESS -> {
                        accountPrefs.saveCredentials(username, password) // Password only stored if authentication is successful
                    }
                    else -> {
                        // no-op
                    }
                }
            } catch (e: Exception) {
                Timber.w(e, "Signin Failure")
            }

            result
        }

        when (signInResult.authStatus) {
            AuthStatus.SUCCESS -> successLogin()
            else -> errorLogin(signInResult.authStatus)
        }
    }

    /**
     * Hook for subclasses to add cleanup; both successLogin and errorLogin call it first.
     */
    protected open fun endLogin() {
        dismissDialog()
    }

    /**
     * The dialog is always dismissed first. The activity finishes only if a listener is set and
     * returns true, and then the intent carries the extra true and RESULT_OK.
     */
    protected open fun successLogin() {
        endLogin()
        if ((signInListener != null) && signInListener!!.onSignInSuccess()) {
            val returnIntent = activity?.intent
            returnIntent?.putExtra(RESULT_EXTRA_SIGNING_RESULT, true)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        }
    }

    /**
     * NO_INTERNET gets its own message; every other status, including UNKNOWN_FAILURE, gets the
     * generic failure text. If activity is null, no dialog is shown.
     */
    protected open fun errorLogin(authStatus: AuthStatus) {
        endLogin()

        val messageResId: Int = when (authStatus) {
            AuthStatus.NO_INTERNET -> R.string.signin_no_internet
            else -> R.string.signin_failure
        }

        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.signin_error)
                .setMessage(messageResId)
                .setPositiveButton(R.string.signin_ok) { _, _ -> }
                .show()
        }
    }

    /**
     * dismissAllowingStateLoss lets dismissal proceed even after state has been saved. Any
     * exception is logged and dropped so the login result still gets handled.
     */
    protected open fun dismissDialog() {
        val singInDialog = fragmentManager?.findFragmentByTag("SignInDialogFragment") as? SignInDialogFragment
        if (singInDialog != null) {
            try {
                singInDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                // ignore
                Timber.w(e, "ignore")
            }
        }
    }

    /**
     * Resolves each attribute against the theme and keeps the pairs that fail, then throws naming
     * the first one. For example, a theme without signinTextColor throws "Couldn't find attribute
     * \"signinTextColor\" in theme". map runs over the whole list before filtering.
     */
    private fun validateTheme(theme: Resources.Theme, attrs: List<Pair<Int, String>> = listOf(
        Pair(R.attr.signinBackgroundColor, "signinBackgroundColor"),
        Pair(R.attr.signinTextColor, "signinTextColor"),
        Pair(R.attr.signinButtonBackgroundColor, "signinButtonBackgroundColor"),
        Pair(R.attr.signinButtonTextColor, "signinButtonTextColor"),
        Pair(R.attr.signinLinkTextColor, "signinLinkTextColor"),
        Pair(R.attr.signinHintTextColor, "signinHintTextColor")
    )) {
        val tv = TypedValue()
        attrs.map { pair ->
            if (!theme.resolveAttribute(pair.first!!, tv, true)) {
                pair
            } else {
                null
            }
        }.filter { it != null }.firstOrNull()?.let {
            throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme")
        }
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW for it, typically a browser.
     */
    private fun openSite(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
