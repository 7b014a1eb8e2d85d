/*
 * Hosts the acknowledgements screen. It reads two required library lists from the launching intent
 * and sets up a toolbar with an up arrow and the acknowledgements title. On first creation it
 * places a LibrariesFragment built from those lists into the container. A missing extra stops the
 * launch with an exception.
 */
package org.valnoria.mobile.about.ux.acknowledgements

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Library

class AboutLibrariesActivity : AppCompatActivity() {
    lateinit var commonLibraries: java.util.ArrayList<CommonLibrary>
    lateinit var customLibraries: java.util.ArrayList<Library>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_fragment)

        // Must run before the fragment is built below, because the lateinit lists are assigned
        // only here and reading them earlier would throw.
        getExtras(intent!!)

        val toolbar = findViewById<Toolbar>(R.id.aboutToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.about_acknowledgements)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val frag = LibrariesFragment.newInstance(commonLibraries, customLibraries)
            val FRAG_TAG = LibrariesFragment.TAG
            supportFragmentManager.beginTransaction()
                    .replace(R.id.aboutContainer, frag, FRAG_TAG)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up arrow acts as back, and other items go to the default handling.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun getExtras(intent: Intent) {
        // Each extra is checked for presence first, so a caller that omits one fails with a
        // message naming the key rather than later on an unset lateinit.
        if (!intent.hasExtra(EXTRA_COMMON_LIBRARIES)) throw IllegalStateException("Required Extra with key 'EXTRA_COMMON_LIBRARIES' was not found for 'commonLibraries'")
        commonLibraries = intent.getParcelableArrayListExtra<CommonLibrary>(EXTRA_COMMON_LIBRARIES)
        if (!intent.hasExtra(EXTRA_CUSTOM_LIBRARIES)) throw IllegalStateException("Required Extra with key 'EXTRA_CUSTOM_LIBRARIES' was not found for 'customLibraries'")
        // The custom list is read as a Serializable, unlike the parcelable common list, so the
        // sender must put it with the matching type for this cast to hold.
        customLibraries = intent.getSerializableExtra(EXTRA_CUSTOM_LIBRARIES) as java.util.ArrayList<Library>
    }

    companion object {
        const val EXTRA_COMMON_LIBRARIES = "EXTRA_COMMON_LIBRARIES"
        const val EXTRA_CUSTOM_LIBRARIES = "EXTRA_CUSTOM_LIBRARIES"
    }
}
