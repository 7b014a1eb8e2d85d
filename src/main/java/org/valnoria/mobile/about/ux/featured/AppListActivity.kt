package org.valnoria.mobile.about.ux.featured

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Hosts AppListFragment, the featured-apps list.
 */
class AppListActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment under its TAG.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, AppListFragment(), AppListFragment.TAG)
                .commit()
        }
    }
}
