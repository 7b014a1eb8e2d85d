/*
 * Base activity that can refuse to start and closes itself when the toolbar home button is
 * pressed. Subclasses override preCreate to veto creation and allowFinishOnHome to keep the
 * activity open on home presses. setUpToolbar installs a Toolbar as the action bar, sets its
 * title, and can show a tinted back arrow.
 */
package org.valnoria.fir.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import org.valnoria.fir.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

open class BaseActivity : OAuthManagedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate has already run, so a subclass that returns false from preCreate still
        // gets full base setup before the activity is finished.
        if (!preCreate())
            finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (allowFinishOnHome() && item.itemId == android.R.id.home)
            finish()

        // The item is still passed to super, even after finish, so its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }

    open protected fun preCreate(): Boolean = true

    protected fun setUpToolbar(toolbar: Toolbar, titleResId: Int, showBackArrow: Boolean = true, backResId: Int = 0, @ColorRes backIconTint: Int = R.color.accent) {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(titleResId)
        enableActionBarBackArrow(showBackArrow, backResId, backIconTint)
    }

    open protected fun allowFinishOnHome(): Boolean = true

    protected fun enableActionBarBackArrow(showBackArrow: Boolean, backResId: Int, @ColorRes backIconTint: Int = R.color.accent) {
        supportActionBar?.let {
            it.setHomeButtonEnabled(showBackArrow)
            it.setDisplayHomeAsUpEnabled(showBackArrow)
            // A backResId of 0 keeps the platform's default up arrow; any other drawable is tinted
            // with the backIconTint color resource.
            if (backResId != 0)
                it.setHomeAsUpIndicator(LdsDrawableUtil.tintDrawable(this, backResId, backIconTint))
        }
    }

}
