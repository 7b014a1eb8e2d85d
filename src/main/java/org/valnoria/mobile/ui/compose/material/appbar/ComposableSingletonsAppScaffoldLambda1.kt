/*
 * Keeps four shared composable lambdas that take a Composer and a flag int and draw nothing. Their
 * only action is to skip to the end of their group when the flags masked by 0xb equal 2 and the
 * composer is skipping. As JvmField vals on an object, each is created once and reused by every
 * caller.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.runtime.Composer

internal object ComposableSingletonsAppScaffoldLambda1 {
    @kotlin.jvm.JvmField
    val lambda1: (Composer?, Int) -> Unit = { composer: Composer?, i: Int ->
        if ((i and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }

    @kotlin.jvm.JvmField
    val lambda2: (Composer?, Int) -> Unit = { composer: Composer?, i: Int ->
        if ((i and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }

    @kotlin.jvm.JvmField
    val lambda5: (Composer?, Int) -> Unit = { composer: Composer?, i: Int ->
        if ((i and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }

    @kotlin.jvm.JvmField
    val lambda6: (Composer?, Int) -> Unit = { composer: Composer?, i: Int ->
        if ((i and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
