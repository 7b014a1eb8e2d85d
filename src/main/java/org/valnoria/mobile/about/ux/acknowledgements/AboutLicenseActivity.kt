/*
 * Hosts a single license screen. It takes an asset name and a library name from the launching
 * intent and shows a toolbar with an up arrow. On first creation it places a LicenseFragment built
 * from those two strings into the container. Both extras are required.
 */
package org.valnoria.mobile.about.ux.acknowledgements

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.valnoria.mobile.about.R

class AboutLicenseActivity : AppCompatActivity() {
    lateinit var assetName: String
    lateinit var libraryName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_fragment)
        // Runs before the fragment is built, because the lateinit names are assigned only here.
        bindExtras(intent!!)

        val toolbar = findViewById<Toolbar>(R.id.aboutToolbar)
        setSupportActionBar(toolbar)
        // The action bar is the toolbar just set, so this check only guards against it being
        // absent.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // A recreated activity already has its fragment restored, so the fragment is added only on
        // a fresh start.
        if (savedInstanceState == null) {
            val license = LicenseFragment.newInstance(assetName, libraryName)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.aboutContainer, license)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow behaves like back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindExtras(intent: Intent) {
        // The presence check uses the same literal as the constant key, and a missing extra throws
        // with that key named.
        if (!intent.hasExtra("EXTRA_ASSET_NAME")) throw IllegalStateException("Required Extra with key 'EXTRA_ASSET_NAME' was not found for 'assetName'")
        // An extra that is present but holds null or a non-string value makes getStringExtra
        // return null, so the !! fails here with a NullPointerException.
        assetName = intent.getStringExtra(EXTRA_ASSET_NAME)!!
        if (!intent.hasExtra("EXTRA_LIBRARY_NAME")) throw IllegalStateException("Required Extra with key 'EXTRA_LIBRARY_NAME' was not found for 'libraryName'")
        libraryName = intent.getStringExtra(EXTRA_LIBRARY_NAME)!!
    }

    companion object {
        const val EXTRA_ASSET_NAME = "EXTRA_ASSET_NAME"
        const val EXTRA_LIBRARY_NAME = "EXTRA_LIBRARY_NAME"
    }
}
