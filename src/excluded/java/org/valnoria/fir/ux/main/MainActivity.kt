/*
 * Hosts the Compose UI: on creation it enables edge-to-edge drawing, then shows MainScreen.
 */
package org.valnoria.fir.ux.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the composed UI is laid out behind the system bars.
        enableEdgeToEdge()

        setContent {
            MainScreen()
        }
    }

    companion object {
        private const val EXTRA_CLEAN_START = "extra_clean_start"
    }

}
