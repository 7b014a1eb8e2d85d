/*
 * Screen that checks the user's access by observing AccessViewModel's login status. Success
 * finishes with RESULT_OK. An error shows a dialog that finishes with SERVER_FAILED. Denial shows
 * the content group, where the user can open approved callings or log out. Logging out, from the
 * button or from back, clears the data state, finishes the task's activities and opens the startup
 * screen.
 */
package org.valnoria.fir.ux.access

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.ui.activity.BaseActivity
import org.valnoria.mobile.ui.ext.setVisible

class UserDataActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var dataStateManager: DataStateManager

    companion object {
        /**
         * Result code set when the user confirms the server-error dialog, so the caller can tell
         * it apart from RESULT_OK.
         */
        const val SERVER_FAILED = 10
    }

    /**
     * Injecting in init fills the fields before onCreate runs, including viewModelFactory, which
     * the lazy view model needs.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Lazy creation waits until onCreate first reads the view model, after injection has set the
     * factory.
     */
    private val accessViewModel: AccessViewModel by lazy {
        ViewModelProviders.of(this@UserDataActivity, viewModelFactory).get(AccessViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access)

        // Each status goes to one handler, and observing with this activity ties delivery to its
        // lifecycle.
        accessViewModel.rolesLiveData.observe(this, Observer { status ->
            when (status) {
                UserRepository.LoginStatus.Denied -> onDenied()
                is UserRepository.LoginStatus.Error -> onError()
                UserRepository.LoginStatus.Success -> onSuccess()
            }
        })

        findViewById<Button>(R.id.approvedCallingsBtn).setOnClickListener {
            internalIntents.showApprovedCallings(this)
        }

        findViewById<Button>(R.id.logoutButton).setOnClickListener {
            logout()
        }
    }

    private fun logout() {
        dataStateManager.logout()
        // Finishing the affine activities before the startup screen opens keeps back navigation
        // from returning to them.
        finishAffinity()
        internalIntents.showStartupActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Posts the same screen name on every resume, whatever status arrives afterwards.
        analytics.postScreen("Access Denied")
    }

    private var loadingDialog: MaterialDialog? = null

    private fun dismissCheckDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Dismisses any held dialog before the activity stops.
     */
    override fun onStop() {
        dismissCheckDialog()
        super.onStop()
    }

    private fun onError() {
        MaterialDialog.Builder(this)
            .title(R.string.role_select_server_error_title)
            .content(R.string.role_select_server_error_content)
            .positiveText(R.string.ok)
            .onPositive { _, _ ->
                setResult(SERVER_FAILED)
                // Called after setResult, so the caller receives SERVER_FAILED.
                finish()
            }
            .build()
            .show()
    }

    /**
     * Hides the loading group and shows the content group with its buttons.
     */
    private fun onDenied() {
        showLoading(false)
    }

    private fun onSuccess() {
        // Set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Back always logs out; the super implementation is deliberately not called.
        logout()
    }

    /**
     * Both groups change together with opposite values, so only one of content or loading is
     * visible.
     */
    private fun showLoading(loading: Boolean) {
        findViewById<Group>(R.id.contentGroup).setVisible(!loading)
        findViewById<Group>(R.id.loadingGroup).setVisible(loading)
    }
}
