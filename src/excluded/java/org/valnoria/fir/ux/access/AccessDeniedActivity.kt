/*
 * Hilt-injected activity that, when created, draws edge to edge and sets AccessDeniedScreen as its
 * only Compose content, holding no state of its own.
 */
package org.valnoria.fir.ux.access

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccessDeniedActivity : Hilt_AccessDeniedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AccessDeniedScreen()
        }
    }
}
