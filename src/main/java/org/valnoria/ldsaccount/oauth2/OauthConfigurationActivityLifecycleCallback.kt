/*
 * Keeps the OAuth discovery configuration fresh by asking it to update whenever any activity
 * starts; every other lifecycle callback does nothing.
 */
package org.valnoria.ldsaccount.oauth2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

class OauthConfigurationActivityLifecycleCallback(private val oauthConfiguration: OauthConfiguration) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        // The logged status is the immediate return value, so it reads UPDATING while a fetch is
        // still running, not the fetch's final outcome.
        Timber.d("OAuth Config Updated: ${oauthConfiguration.updateIfNeeded()}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
