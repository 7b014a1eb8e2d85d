/*
 * Shows the LibrariesFragment inside a container layout and feeds it two library lists taken from
 * the launching intent. onCreate reads both extras into the lateinit fields before it builds the
 * fragment. The fragment is added only on a fresh start. The toolbar home item behaves like the
 * back key.
 */
package org.valnoria.mobile.about.ux.acknowledgements.tv

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Library
import org.valnoria.mobile.about.ux.acknowledgements.LibrariesFragment

class AboutTvLibrariesActivity : AppCompatActivity() {

    /**
     * Set by getExtras from a parcelable list extra. Reading it before onCreate runs throws,
     * because it is lateinit.
     */
    lateinit var tvCommonLibraries: ArrayList<CommonLibrary>

    lateinit var tvCustomLibraries: ArrayList<Library>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_tv_fragment)

        // This must run before the fragment is built, because newInstance reads both lateinit
        // fields.
        getExtras(intent!!)

        // After recreation, savedInstanceState is non-null and the fragment manager restores the
        // earlier fragment, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            LibrariesFragment.newInstance(tvCommonLibraries, tvCustomLibraries).also {
                supportFragmentManager.beginTransaction().replace(R.id.aboutContainer, it, LibrariesFragment.TAG).commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Both extras are required; a missing one fails fast
    @Suppress("UNCHECKED_CAST")
    private fun getExtras(intent: Intent) {
        if (!intent.hasExtra(EXTRA_COMMON_LIBRARIES)) {
            throw IllegalStateException("Required Extra with key 'EXTRA_COMMON_LIBRARIES' was not found for 'tvCommonLibraries'")
        }
        tvCommonLibraries = intent.getParcelableArrayListExtra<CommonLibrary>(EXTRA_COMMON_LIBRARIES)

        if (!intent.hasExtra(EXTRA_CUSTOM_LIBRARIES)) {
            throw IllegalStateException("Required Extra with key 'EXTRA_CUSTOM_LIBRARIES' was not found for 'tvCustomLibraries'")
        }
        // The custom list arrives as a Serializable, so the cast cannot check element types. A
        // value that is not an ArrayList throws ClassCastException here.
        tvCustomLibraries = intent.getSerializableExtra(EXTRA_CUSTOM_LIBRARIES) as ArrayList<Library>
    }

    companion object {
        const val EXTRA_COMMON_LIBRARIES = "EXTRA_COMMON_LIBRARIES"
        const val EXTRA_CUSTOM_LIBRARIES = "EXTRA_CUSTOM_LIBRARIES"
    }
}
