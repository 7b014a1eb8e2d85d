/*
 * Hosts a single sign-in fragment in the layout and container a subclass names, and registers
 * itself as that fragment's sign-in listener. On first creation the fragment from signInFragment
 * is added under a fixed tag; after recreation the restored fragment is found by that tag instead.
 */
package org.valnoria.ldsaccount.ux.wam

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseWamSignInActivity : AppCompatActivity(), BaseWamSignInFragment.OnSignInListener {

    private var wamSignInFragment: BaseWamSignInFragment? = null

    protected abstract val layoutResourceId: Int
    
    protected abstract val fragmentContainerId: Int

    protected abstract val signInFragment: BaseWamSignInFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutResourceId)

        if (savedInstanceState == null) {
            wamSignInFragment = signInFragment
            wamSignInFragment?.also { wamSignInFragment ->
                supportFragmentManager.beginTransaction()
                        .replace(fragmentContainerId, wamSignInFragment, FRAGMENT_TAG)
                        .commit()
            }
        } else {
            // The cast throws if no fragment with that tag was restored.
            wamSignInFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as BaseWamSignInFragment
        }

        wamSignInFragment?.setSignInListener(this)
    }

    override fun onBackPressed() {
        // The fragment consumes Back by returning true; false, or no fragment, falls through to
        // the default.
        if (wamSignInFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "SIGN_IN_FRAGMENT_TAG"
    }

}
