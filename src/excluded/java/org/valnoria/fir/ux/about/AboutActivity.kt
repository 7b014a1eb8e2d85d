/*
 * Shows one of three screens (about, featured apps or contact us), picked by the ViewType extra in
 * the launching intent. onCreate sets the title from that value. Only on first creation does it
 * place the matching fragment into the shared frame layout under its tag. The activity is also the
 * about fragment's developer mode listener, and the tag lets a recreated activity find the
 * restored fragment and attach itself again. Each fifth click flips the developer mode preference
 * and shows the new state in a snackbar.
 */
package org.valnoria.fir.ux.about

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.ApplicationPrefs
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.ui.activity.BaseActivity
import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.ux.about.AboutFragment
import org.valnoria.mobile.about.ux.featured.AppListFragment

class AboutActivity : BaseActivity(), AboutFragment.DevModeListener {

    /**
     * Chosen by the caller through EXTRA_VIEW_TYPE; each value picks both a title and a fragment
     * in onCreate.
     */
    enum class ViewType {
        ABOUT,
        OTHER_APPS,
        CONTACT_US
    }

    companion object {
        const val EXTRA_VIEW_TYPE = "EXTRA_VIEW_TYPE"
    }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appPrefs: ApplicationPrefs
    @Inject lateinit var userPrefs: UserPrefs

    /**
     * Divisor for the click count in onClick: counts 5, 10 and 15 toggle developer mode, and any
     * other count does nothing.
     */
    private val DEV_MODE_CLICK_COUNT = 5

    /**
     * Injects during construction, so the three injected fields are set before onCreate, onResume
     * or onClick read them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_general)
        setSupportActionBar(findViewById<Toolbar>(R.id.mainToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The caller must put a ViewType under EXTRA_VIEW_TYPE; without it this non-null cast
        // throws.
        val viewType = intent.getSerializableExtra(EXTRA_VIEW_TYPE) as ViewType
        val titleResId = when (viewType) {
            ViewType.OTHER_APPS -> R.string.featured_apps
            AboutActivity.ViewType.ABOUT -> R.string.about_title
            AboutActivity.ViewType.CONTACT_US -> R.string.contact_us
        }
        setTitle(titleResId)

        // After recreation the fragment manager restores the fragment itself, so a fragment is
        // added only on a fresh start; on restore the new activity instance is attached again as
        // listener.
        if (savedInstanceState == null) {
            when (viewType) {
                AboutActivity.ViewType.ABOUT -> loadAboutFragment()
                AboutActivity.ViewType.OTHER_APPS -> loadOtherAppsFragment()
                AboutActivity.ViewType.CONTACT_US -> loadContactUsFragment()
            }
        } else {
            (supportFragmentManager.findFragmentByTag(AboutFragment.TAG) as? AboutFragment)?.setDevModeListener(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // The same screen name is posted for all three view types, each time the activity resumes.
        analytics.postScreen("About View")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    private fun loadAboutFragment() {
        val aboutFragment = AboutFragment.Builder().addCommonLibrary(
            CommonLibrary.ANDROID_SUPPORT,
            CommonLibrary.APACHE_COMMONS_LANG,
            CommonLibrary.DAGGER_GOOGLE,
            CommonLibrary.THREE_TEN_ABP,
            CommonLibrary.DB_TOOLS,
            CommonLibrary.POCKET_KNIFE,
            CommonLibrary.RETROFIT,
            CommonLibrary.OK_HTTP,
            CommonLibrary.RECYCLER_EXTENSIONS,
            CommonLibrary.GLIDE,
            CommonLibrary.ANDROID_JOB,
            CommonLibrary.APP_INTRO,
            CommonLibrary.RX_JAVA,
            CommonLibrary.RX_ANDROID,
            CommonLibrary.POCKET_BUS
        ).build().apply { setDevModeListener(this@AboutActivity) }

        // Tagging with AboutFragment.TAG is what lets onCreate find this fragment again after
        // recreation.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentFrameLayout, aboutFragment, AboutFragment.TAG)
            .commit()
    }

    private fun loadOtherAppsFragment() {
        val appListFragment = AppListFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentFrameLayout, appListFragment, AppListFragment.TAG)
            .commit()
    }

    private fun loadContactUsFragment() {
        val contactUsFragment = ContactUsFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentFrameLayout, contactUsFragment, ContactUsFragment.TAG)
            .commit()
    }

    override fun onClick(count: Int) {
        // With a divisor of 5, counts 5 and 10 toggle and 7 does not; the flag returned by the
        // toggle picks the enabled or disabled message.
        if (count % DEV_MODE_CLICK_COUNT == 0) {
            val result = appPrefs.toggleDeveloperMode()
            val message = getString(if (result) {
                R.string.developer_mode_enabled
            } else {
                R.string.developer_mode_disabled
            })

            Snackbar.make(findViewById<CoordinatorLayout>(R.id.parentView), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onLongClick(count: Int): Boolean {
        return false
    }
}
