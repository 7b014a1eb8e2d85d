/*
 * Each time onResume is called, it reports an "About View" screen event through the injected
 * analytics.
 */
package org.valnoria.fir.ux.settings.about

import javax.inject.Inject
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.viewmodel.LifeCycleViewModel

class AboutViewModel @Inject constructor(
    private val analytics: Analytics
) : LifeCycleViewModel() {


    override fun onResume() {
        analytics.postScreen("About View")
    }
}
