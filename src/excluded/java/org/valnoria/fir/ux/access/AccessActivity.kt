/*
 * Hosts the access flow: this Hilt-injected activity turns on edge-to-edge drawing and shows
 * AccessScreen as its whole Compose content.
 */
package org.valnoria.fir.ux.access

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccessActivity : Hilt_AccessActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AccessScreen()
        }
    }
}
