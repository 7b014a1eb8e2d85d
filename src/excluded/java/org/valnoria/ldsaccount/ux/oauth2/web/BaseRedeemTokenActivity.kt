package org.valnoria.ldsaccount.ux.oauth2.web

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.oauth2.OauthManager
import org.valnoria.ldsaccount.oauth2.OauthManager.UserInfoResult
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.LdsLiveDataExt

/**
 * Activity that handles the data returned via re-direct from the backend.
 * The data provided via re-direct contains an access code, which is exchanged
 * for an access token. That access token is then used to obtain the user's information.
 */
abstract class BaseRedeemTokenActivity : AppCompatActivity() {

  abstract val oauthManager: OauthManager
  abstract val coroutineContextProvider: CoroutineContextProvider

  private lateinit var viewModel: RedeemTokenViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // Checked before super.onCreate and only on first creation. Throws Resources.NotFoundException
    // naming the first attribute the theme lacks.
    if (savedInstanceState == null) {
      validateTheme(theme)
    }

    super.onCreate(savedInstanceState)
    setContentView(R.layout.ldsaccount_redeem_token)

    // The ViewModel outlives recreation, but it is built with only the Application. Its
    // dependencies are assigned here on every creation, before setUri needs them.
    viewModel = ViewModelProviders.of(this).get(RedeemTokenViewModel::class.java).apply {
      oauthManager = this@BaseRedeemTokenActivity.oauthManager
      coroutineContextProvider = this@BaseRedeemTokenActivity.coroutineContextProvider
    }
    viewModel.status.observe(this, Observer { status ->
      status?.let {
        processStatus(it)
      }
    })

    // setUri ignores a value equal to the current one, so recreation does not build a new
    // authenticate source for the same redirect.
    viewModel.setUri(intent.dataString)
  }

  // back navigation is disabled on this screen
  override fun onBackPressed() {
  }

  private fun processStatus(authenticationStatus: RedeemTokenViewModel.AuthenticationStatus) {
    if (authenticationStatus.successful) {
      onSuccess(authenticationStatus.newUser)
    } else {
      onError()
    }
  }

  private fun validateTheme(theme: Resources.Theme,
                            attrs: List<Pair<Int, String>> = listOf(
                                R.attr.signinBackgroundColor to "signinBackgroundColor",
                                R.attr.signinProgressColor to "signinProgressColor")) {
    val typedValue = TypedValue()
    attrs
      .filterNot {
        theme.resolveAttribute(it.first, typedValue, true)
      }
      .firstOrNull()?.let {
        throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme")
      }
  }

  abstract fun onError()

  /**
   * What to do when the authentication process completes successfully.
   *
   * @param newUser defines whether the user that signed in is a new user or a current user
   */
  abstract fun onSuccess(newUser: Boolean)

  class RedeemTokenViewModel(
      application: Application
  ) : AndroidViewModel(application) {
    var oauthManager: OauthManager? = null
      set(value) {
        if (field != value) {
          field = value
        }
      }
    var coroutineContextProvider: CoroutineContextProvider? = null
      set(value) {
        if (field != value) {
          field = value
        }
      }

    private val uri = MutableLiveData<String>()

    // Each distinct uri swaps in a fresh authenticate source. A null uri maps to a LiveData
    // holding null, which the activity's observer ignores.
    val status: LiveData<AuthenticationStatus> = Transformations.switchMap(uri) { uriValue ->
      uriValue?.let { authenticate(it) } ?: LdsLiveDataExt.mutableLiveData<AuthenticationStatus>(null)
    }

    fun setUri(uriString: String) {
      if (uri.value != uriString) {
        uri.value = uriString
      }
    }

    private fun authenticate(uri: String): LiveData<AuthenticationStatus> {
      return object : LiveData<AuthenticationStatus>(), CoroutineScope {
        val job = Job()
        /**
         * Evaluated when the source is built, inside setUri, so the provider must be set first.
         * The OauthManager is checked only later, in onActive.
         */
        val cc = checkNotNull(coroutineContextProvider) { "CoroutineContextProvider must be set before calling setUri()" }
        override val coroutineContext: CoroutineContext
          get() = cc.Default + job

        override fun onActive() {
          val manager = checkNotNull(oauthManager) { "OauthManager must be set before calling setUri()" }
          if (value != null) return
          // Runs on the Default context, off the main thread, hence postValue rather than
          // setValue.
          launch {
            // validate that the user completely logged in successfully and received an access code
            val code = manager.validateAuthorizationUri(uri)
            // A blank code or token ends the flow as a failure without calling the later steps.
            if (code.isBlank()) {
              postValue(AuthenticationStatus(false))
              return@launch
            }

            // redeem access code for access token
            val accessToken = manager.redeemCode(code)
            if (accessToken.isBlank()) {
              postValue(AuthenticationStatus(false))
              return@launch
            }

            // obtain user info using access token
            when (manager.updateUserInfoFromAccessToken(accessToken)) {
              UserInfoResult.CURRENT_USER -> AuthenticationStatus(true, false)
              UserInfoResult.NEW_USER -> AuthenticationStatus(true, true)
              else -> {
                manager.signOut()
                AuthenticationStatus(false, false)
              }
            }.let { postValue(it) }
          }
        }

        override fun onInactive() {
          // Cancels the in-flight exchange once the last observer goes away, for example when the
          // activity stops.
          job.cancelChildren()
        }
      }
    }

    /**
     * Data class used to pass authentication statuses
     *
     * @property successful whether the authentication was successful
     * @property newUser whether the user signing in is a new user or a current user
     */
    data class AuthenticationStatus(val successful: Boolean, val newUser: Boolean = false)
  }
}
