/*
 * Base activity that turns on edge-to-edge display each time it starts. If the injected helper
 * reports that authentication is no longer valid, it sends the user to sign-in.
 */
package org.valnoria.fir.ui.activity

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.ldsaccount.okta.AuthenticationManager

open class OAuthManagedActivity : AppCompatActivity() {

    @Inject
    lateinit var oAuthRefreshRedirectHelper: OAuthRefreshRedirectHelper

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    /**
     * Marked final so a subclass cannot override onStart and skip the check.
     */
    final override fun onStart() {
        super.onStart()
        enableEdgeToEdge()

        if (!oAuthRefreshRedirectHelper.checkAuthenticationValid()) {
            oAuthRefreshRedirectHelper.redirectToSignIn(this)
            return
        }
    }
}
