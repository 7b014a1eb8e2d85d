/*
 * Hosts issue creation with IssueCreateFragment as the root fragment and gets its dependencies by
 * injection. It passes permission results and results from started activities to an
 * activity-scoped SharedIssueViewModel, which its fragments can share. A picked image is parsed on
 * the default context, and its path is handed over on the main context. A picked facility id is
 * stored directly. It can also open a fullscreen image fragment.
 */
package org.valnoria.fir.ux.issues.create

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.zenrario.extras.ActivityCompanion

import org.valnoria.fir.R
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.intent.ImagePickerUtils
import org.valnoria.fir.ui.activity.MultiFragmentActivity
import org.valnoria.fir.ui.widget.SelectedImageView
import org.valnoria.fir.ux.issues.FullscreenImageFragment
import org.valnoria.fir.ux.issues.create.details.IssueCreateFragment
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.ui.ext.setVisible

class IssueCreateActivity : MultiFragmentActivity() {

    object IntentOptions

    companion object : ActivityCompanion<IntentOptions>(
            IntentOptions, IssueCreateActivity::class)

    /**
     * Injecting in init ensures viewModelFactory is set before the lazy sharedViewModel first
     * reads it.
     */
    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var cc: CoroutineContextProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val backIconResId = R.drawable.ic_lds_action_clear_24dp

    /**
     * Scoped to this activity, so fragments requesting the same class with this activity receive
     * the same instance.
     */
    val sharedViewModel: SharedIssueViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SharedIssueViewModel::class.java]
    }

    override fun getRootFragmentClass(): Class<*> = IssueCreateFragment::class.java

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // All three codes follow the same path. Only the first grant result is checked, and a
            // denied or empty result is ignored.
            1201,
            1202,
            1203 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharedViewModel.permissionGranted(requestCode)
                }
            }
        }
    }

    fun showFullscreenFragment(imageView: SelectedImageView) {
        // From API 21 the frame's content is replaced and a back-stack entry is added, so Back
        // returns to the previous fragment. Older versions use addFragment instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(FullscreenImageFragment::class.simpleName)
                .replace(R.id.fragmentFrameLayout, FullscreenImageFragment())
                .commit()
        } else {
            addFragment(FullscreenImageFragment::class.java)
        }
    }

    override fun setToolbarVisible(visible: Boolean) {
        findViewById<View>(R.id.appbar).setVisible(visible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1301 -> {
                // Parsing runs off the main thread. A null file adds nothing, and the view model
                // is updated only after switching to the main context.
                GlobalScope.launch(cc.default) {
                    val file = ImagePickerUtils.parseOnResult(this@IssueCreateActivity, resultCode, data)
                    file?.let {
                        withContext(cc.main) {
                            sharedViewModel.addSelectedImage(it.path)
                        }
                    }
                }
            }
            1302 -> {
                // Only an OK result that carries an intent sets the facility. The extra itself may
                // still be null.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    sharedViewModel.setSelectedFacility(data.getStringExtra("EXTRA_FACILITY_ID"))
                }
            }
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
