/*
 * Hosts a stack of fragments in one container view, with the root fragment's class and arguments
 * read from intent extras. On first creation the root fragment is placed with replace. Each
 * addFragment call hides the visible fragment, adds a new one on top, and records both steps on
 * the back stack. Back presses first ask the visible fragment whether it wants to intercept, and
 * home-button presses take the same back path. popFragment, superOnBack and forceOnBackPressed let
 * fragments drive navigation through MultiFragmentContainer.
 */
package org.valnoria.fir.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import me.zenrario.extras.ActivityCompanion
import me.zenrario.extras.intent.IntentExtra
import me.zenrario.extras.intent.base.Bundle
import me.zenrario.extras.intent.base.Serializable
import org.valnoria.fir.R
import org.valnoria.fir.ui.fragment.BackInterruptFragment
import org.valnoria.fir.ui.fragment.MultiFragmentContainer
import org.valnoria.mobile.ui.util.LdsDrawableUtil

open class MultiFragmentActivity : OAuthManagedActivity(), MultiFragmentContainer {

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, MultiFragmentActivity::class)

    object IntentOptions {
        /**
         * The root class travels as a Serializable extra, and the optional arguments travel as a
         * Bundle extra.
         */
        var Intent.rootFragmentClass: Class<*>? by IntentExtra.Serializable<Class<*>>()
        var Intent.rootFragmentBundle: Bundle? by IntentExtra.Bundle()
    }

    protected open val layoutRes: Int = R.layout.activity_general
    protected open val fragmentContainerRes: Int = R.id.fragmentFrameLayout
    protected open val toolbarRes: Int? = R.id.toolbar
    protected open val showBackArrow = true
    protected open val backIconResId: Int = R.drawable.ic_lds_arrow_back_24dp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(layoutRes)
        
        // After recreation the fragment manager restores the existing fragments itself. Running
        // this again would replace the restored stack with a fresh root.
        if (savedInstanceState == null)
            displayFragment(getRootFragmentClass(), getRootFragmentArgs())
        
        toolbarRes?.let {
            // A null toolbarRes skips toolbar setup. A missing view makes the non-null cast throw.
            val toolbar = findViewById(it) as Toolbar
            setUpToolbar(toolbar, R.string.app_name_short, showBackArrow, backIconResId)
        }
    }

    protected open fun getRootFragmentClass(): Class<*> {
        // Throws if the intent lacks the root class extra. Subclasses can override this to supply
        // the class directly.
        return with(intentOptions) { intent.rootFragmentClass }!!
    }

    protected open fun getRootFragmentArgs(): Bundle? {
        return with(intentOptions) { intent.rootFragmentBundle }
    }

    override fun forceOnBackPressed() {
        // Skips allowBack, so a BackInterruptFragment cannot veto this back press.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        if (allowBack())
            super.onBackPressed()
    }

    private fun allowBack(): Boolean {
        try {
            // Back is blocked only when the fragment in the container implements
            // BackInterruptFragment and its onBackInterrupt returns true. A NullPointerException
            // in this check lets back proceed.
            val fragment = supportFragmentManager.findFragmentById(fragmentContainerRes)
            if (fragment is BackInterruptFragment && fragment.onBackInterrupt()) {
                return false
            }
        } catch (e: NullPointerException) {
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (allowFinishOnHome() && item.itemId == android.R.id.home)
            // Uses onBackPressed rather than finish, so the home button pops added fragments and
            // respects interception before it leaves the activity.
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(titleId: Int) {
        supportActionBar?.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        supportActionBar?.setTitle(title)
    }

    override fun setToolbarVisible(visible: Boolean) {
    }

    protected fun setUpToolbar(toolbar: Toolbar, titleResId: Int, showBackArrow: Boolean = true, backResId: Int = 0, @ColorRes backIconTint: Int = R.color.accent) {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(titleResId)
        enableActionBarBackArrow(showBackArrow, backResId, backIconTint)
    }

    protected open fun allowFinishOnHome(): Boolean = true

    private fun enableActionBarBackArrow(showBackArrow: Boolean, backResId: Int, @ColorRes backIconTint: Int = R.color.accent) {
        supportActionBar?.let {
            it.setHomeButtonEnabled(showBackArrow)
            it.setDisplayHomeAsUpEnabled(showBackArrow)
            if (backResId != 0)
                it.setHomeAsUpIndicator(LdsDrawableUtil.tintDrawable(this, backResId, backIconTint))
        }
    }

    protected fun displayFragment(fragmentClass: Class<*>, args: Bundle? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is tagged with its class name. It is not added to the back stack, so the
        // root fragment cannot be popped.
        transaction.replace(fragmentContainerRes, Fragment.instantiate(this, fragmentClass.name, args), fragmentClass.name)
        transaction.commit()
    }

    override fun addFragment(fragmentClass: Class<*>, args: Bundle?) {
        // There must be a visible fragment, or a generic Exception is thrown. The hidden fragment
        // stays attached, and popping the entry undoes both the add and the hide. Because of
        // commitAllowingStateLoss this may run after the state is saved, but such a change can be
        // lost on restore.
        supportFragmentManager.findFragmentById(fragmentContainerRes)?.let {
            // hide the current/previous fragment
            supportFragmentManager.beginTransaction()
                    .hide(it)
                    .add(fragmentContainerRes, Fragment.instantiate(this, fragmentClass.name, args), fragmentClass.name)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        } ?: throw Exception("backstack is empty")
    }

    override fun popFragment() {
        supportFragmentManager.apply {
            // Popping immediately applies the change before this returns. The count check makes
            // the call a no-op when only the root fragment is shown.
            if (backStackEntryCount > 0) {
                popBackStackImmediate()
            }
        }
    }

    override fun superOnBack() {
        supportFragmentManager.apply {
            // Example: with two added fragments, this runs two pops, leaving the root visible. The
            // following back press then reaches the activity, unless the root fragment intercepts
            // it.
            while (supportFragmentManager.backStackEntryCount > 0){
                popBackStackImmediate()
            }
        }

        onBackPressed()
    }

}
