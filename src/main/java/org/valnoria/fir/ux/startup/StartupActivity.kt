/*
 * Hosts the startup screen: it installs the splash screen, turns on edge-to-edge drawing, and
 * hands the content to the StartupNavRoot composable.
 */
package org.valnoria.fir.ux.startup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity

class StartupActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            StartupNavRoot()
        }
    }

}
