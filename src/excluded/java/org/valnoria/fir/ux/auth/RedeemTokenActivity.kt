/*
 * Completes the OAuth token redemption flow that BaseRedeemTokenActivity runs, supplying it with
 * the injected OauthManager and coroutine provider through the two getters. When redemption
 * succeeds, it clears the task and restarts the app from the startup activity. When it fails, it
 * launches sign-in again.
 */
package org.valnoria.fir.ux.auth

import javax.inject.Inject
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.inject.Injector
import org.valnoria.ldsaccount.oauth2.OauthManager
import org.valnoria.ldsaccount.ux.oauth2.web.BaseRedeemTokenActivity
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class RedeemTokenActivity : BaseRedeemTokenActivity() {

    @Inject
    lateinit var authManager: OauthManager

    @Inject
    lateinit var coroutineProvider: CoroutineContextProvider

    @Inject
    lateinit var dataStateManager: DataStateManager

    @Inject
    lateinit var internalIntents: InternalIntents

    init {
        Injector.get().inject(this)
    }

    /**
     * Both getters return injected fields, so the base class must not call them before the init
     * block has injected this activity.
     */
    override fun getOauthManager(): OauthManager = authManager
    override fun getCoroutineContextProvider(): CoroutineContextProvider = coroutineProvider

    override fun onSuccess(newUser: Boolean) {
        // For a new user, the old data state is soft-logged-out before the restart, so the
        // restarted app does not show the previous user's state.
        if (newUser) {
            dataStateManager.softLogout()
            // Mark the next startup as a clean start
            internalIntents.setCleanStart(true)
        }
        finishAffinity()
        internalIntents.showStartupActivity(this)
    }

    override fun onError() {
        // Start sign-in again
        startActivity(authManager.createSignInAuthorizationIntent(this, null, false, false))
        // This activity finishes after launching sign-in, so it does not remain in the back stack
        // behind it.
        finish()
    }
}
