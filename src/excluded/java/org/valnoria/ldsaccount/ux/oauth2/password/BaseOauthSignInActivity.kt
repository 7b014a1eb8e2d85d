package org.valnoria.ldsaccount.ux.oauth2.password

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity for controlling the sign-in process when Oauth is used.
 *
 * This Activity contains a fragment created via `getSignInFragment()`. Back presses are
 * passed to the fragment first.
 */
abstract class BaseOauthSignInActivity : AppCompatActivity() {

  protected abstract fun getSignInFragment(): BaseOauthSignInFragment?

  @get:LayoutRes
  protected abstract val layoutResourceId: Int

  @get:IdRes
  protected abstract val fragmentContainerId: Int

  private var signInFragment: BaseOauthSignInFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(layoutResourceId)

    // Only on first creation. After recreation the fragment manager restores the committed
    // fragment, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      signInFragment = getSignInFragment()
      signInFragment?.let {
        supportFragmentManager.beginTransaction().replace(fragmentContainerId,
            it, FRAGMENT_TAG).commit()
      }
    } else {
      // Stays null if no fragment was committed under FRAGMENT_TAG on first creation.
      signInFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseOauthSignInFragment
    }
  }

  override fun onBackPressed() {
    // The fragment gets the first claim on back. The activity's default runs unless the fragment
    // returns true.
    if (signInFragment?.onBackPressed() == true) return

    super.onBackPressed()
  }

  companion object {
    private const val FRAGMENT_TAG = "SIGN_IN_FRAGMENT_TAG"
  }
}
