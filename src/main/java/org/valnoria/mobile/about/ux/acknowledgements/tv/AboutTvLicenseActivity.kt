/*
 * Shows one library's license in a LicenseFragment, using an asset name and a library name passed
 * as intent extras. bindExtras fills both lateinit fields before the fragment is created, and the
 * fragment is created only when there is no saved state. The home menu item is routed to the back
 * action.
 */
package org.valnoria.mobile.about.ux.acknowledgements.tv

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.ux.acknowledgements.LicenseFragment

class AboutTvLicenseActivity : AppCompatActivity() {

    lateinit var tvAssetName: String

    lateinit var tvLibraryName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_tv_fragment)

        // This has to come before newInstance, which reads tvAssetName and tvLibraryName.
        bindExtras(intent!!)

        // When the activity is recreated, the fragment manager brings back the existing fragment,
        // so a new one is added only on first creation.
        if (savedInstanceState == null) {
            LicenseFragment.newInstance(tvAssetName, tvLibraryName).also {
                supportFragmentManager.beginTransaction().replace(R.id.aboutContainer, it).commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Both extras are required; a missing one fails fast
    private fun bindExtras(intent: Intent) {
        if (!intent.hasExtra(EXTRA_ASSET_NAME)) {
            throw IllegalStateException("Required Extra with key 'EXTRA_ASSET_NAME' was not found for 'tvAssetName'")
        }
        // hasExtra only proves the key exists. If the value is not a String, getStringExtra
        // returns null and the !! throws NullPointerException.
        tvAssetName = intent.getStringExtra(EXTRA_ASSET_NAME)!!

        if (!intent.hasExtra(EXTRA_LIBRARY_NAME)) {
            throw IllegalStateException("Required Extra with key 'EXTRA_LIBRARY_NAME' was not found for 'tvLibraryName'")
        }
        tvLibraryName = intent.getStringExtra(EXTRA_LIBRARY_NAME)!!
    }

    companion object {
        const val EXTRA_ASSET_NAME = "EXTRA_ASSET_NAME"
        const val EXTRA_LIBRARY_NAME = "EXTRA_LIBRARY_NAME"
    }

}
