/*
 * Base for settings screens with a save action and a guard against leaving with unsaved edits.
 * Subclasses report pending edits through hasChanges and store them through save. The save group
 * in the activity toolbar is shown only while hasChanges is true, and updateSaveUI refreshes it.
 * Back presses with pending edits open a dialog offering save, discard or cancel.
 */
package org.valnoria.fir.ux.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.ui.fragment.BackInterruptFragment
import org.valnoria.fir.ui.fragment.MultiBaseFragment
import org.valnoria.fir.ui.fragment.createLifecycleDialog

abstract class NetworkSettingsFragment : MultiBaseFragment(),
    BackInterruptFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Looked up once, on first use; if the appbar or toolbar is missing then, the cached null
     * makes updateSaveUI do nothing afterwards.
     */
    private val activityMenu: Menu? by lazy {
        val appbar = activity?.findViewById<View>(R.id.appbar)
        val toolbar = appbar?.findViewById<Toolbar>(R.id.mainToolbar)
        toolbar?.menu
    }

    protected fun updateSaveUI() {
        activityMenu?.setGroupVisible(R.id.menu_group_save, hasChanges())
    }

    abstract protected fun hasChanges(): Boolean

    override fun onBackInterrupt(): Boolean {
        return if (hasChanges()) {
            context?.let {
                createLifecycleDialog {
                    title(getString(R.string.save_changes))
                    content("You have unsaved changes, would you like to save them now?")
                    positiveText(R.string.dialog_positive_yes)
                    onPositive { _, _ -> save() }
                    negativeText(R.string.dialog_negative_no)
                    onNegative { _, _ -> forceOnBackPressed() }
                    neutralText(R.string.cancel)
                }?.show(this)
            }
            // True means the back press is consumed; choosing No in the dialog then leaves through
            // forceOnBackPressed.
            true
        } else {
            false
        }
    }

    abstract protected fun save()

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The save item comes from save_menu; any other item goes to the superclass.
            R.id.menu_item_save -> {
                save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (menu != null && inflater != null) {
            inflater.inflate(R.menu.save_menu, menu)
        }
        // Runs after inflation so the new save group starts with the right visibility.
        updateSaveUI()
        super.onCreateOptionsMenu(menu, inflater)
    }
}
