package org.valnoria.ldsaccount.ux.oauth2.web

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.valnoria.ldsaccount.R

/**
 * Activity for controlling the web sign-in process when Oauth is used.
 *
 * This Activity contains a fragment created via `getSignInFragment()`. If EXTRA_SHOW_BACK_ARROW is true in the
 * extras, the toolbar is set up with a back arrow.
 *
 * Extras:
 * <ul>
 * <li>"EXTRA_URL" (String) - (required) The URL to the initial web page.
 * <li>"EXTRA_REDIRECT_SCHEME" (String) - (required) The custom URL scheme that will be used as the redirect.
 * <li>"EXTRA_PREVIOUS_SIGN_IN_FAILED" (Boolean) - (optional) An optional flag that indicates that the previous sign-in attempt failed.
 */
abstract class BaseOauthWebSignInActivity : AppCompatActivity() {

  @get:LayoutRes
  protected abstract val layoutResourceId: Int

  @get:IdRes
  protected abstract val fragmentContainerId: Int

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(layoutResourceId)
    setupToolbar()

    // The fragment is added only on first creation, since the fragment manager restores it after
    // recreation. Without an intent there is nothing to load, so the activity closes.
    if (savedInstanceState == null) {
      val intent = intent
      if (intent != null) {
        loadFragment(intent)
      } else {
        finish()
      }
    }
  }

  private fun setupToolbar() {
    val intent = intent
    // The back arrow is opt-in through the extra. If the layout has no R.id.toolbar view, this
    // step is skipped without error.
    if (intent.getBooleanExtra(EXTRA_SHOW_BACK_ARROW, false)) {
      // setup toolbar
      findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
          actionBar.setDisplayHomeAsUpEnabled(true)
          actionBar.setHomeButtonEnabled(true)
        }
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The home/up arrow closes this screen instead of navigating to a parent activity.
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Hook for subclasses that need their own fragment. The default builds it from the three extras.
   */
  protected open fun getSignInFragment(
    uri: String,
    redirectScheme: String,
    previousSignInFailed: Boolean
  ): OauthWebSignInFragment = OauthWebSignInFragment.newInstance(uri, redirectScheme, previousSignInFailed)

  private fun loadFragment(intent: Intent) {
    val previousSignInFailed = intent.getBooleanExtra(EXTRA_PREVIOUS_SIGN_IN_FAILED, false)
    // Both required extras throw IllegalStateException when absent. EXTRA_PREVIOUS_SIGN_IN_FAILED
    // defaults to false.
    val redirectScheme = intent.getStringExtra(EXTRA_REDIRECT_SCHEME)
      ?: throw IllegalStateException("Missing EXTRA_REDIRECT_SCHEME")
    val uri = intent.getStringExtra(EXTRA_URL) ?: throw IllegalStateException("Missing EXTRA_URL")

    getSignInFragment(uri, redirectScheme, previousSignInFailed).also {
      supportFragmentManager.beginTransaction()
        .replace(fragmentContainerId, it, FRAGMENT_TAG)
        .commit()
    }
  }

  companion object {
    const val EXTRA_SHOW_BACK_ARROW = "EXTRA_SHOW_BACK_ARROW"
    const val EXTRA_URL = "EXTRA_URL"
    const val EXTRA_REDIRECT_SCHEME = "EXTRA_REDIRECT_SCHEME"
    const val EXTRA_PREVIOUS_SIGN_IN_FAILED = "EXTRA_PREVIOUS_SIGN_IN_FAILED"
    private const val FRAGMENT_TAG = "OAUTH_SIGN_IN_FRAGMENT_TAG"
  }
}
