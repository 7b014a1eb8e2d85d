/*
 * Checks the OAuth configuration each time any activity starts, once it is registered as
 * application activity lifecycle callbacks. All other lifecycle events are ignored.
 */
package org.valnoria.fir.oauth

import android.app.Activity
import android.app.Application
import android.os.Bundle

import timber.log.Timber

class OAuthConfigActivityLifecycleCallback(private val oauthConfig: OauthConfig) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity?) {
        // This runs on every activity start, including returns from the background. The boolean
        // that updateIfNeeded reports is only logged.
        val updated = oauthConfig.updateIfNeeded()
        Timber.d("OAuth Config Updated: $updated")
    }

    override fun onActivityResumed(activity: Activity?) {}

    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityStopped(activity: Activity?) {}

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity?) {}

}
