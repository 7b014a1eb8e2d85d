/*
 * Two suspending helpers ask a BringIntoViewRequester to scroll its target into view, one
 * immediately and one after a 400 ms delay.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester

import kotlinx.coroutines.delay

private suspend fun delayThenBringIntoView(bringIntoViewRequester: BringIntoViewRequester) {
    // Wait briefly before bringing this field into view
    delay(400)
    bringIntoViewRequester.bringIntoView()
}

private suspend fun bringIntoViewOnce(bringIntoViewRequester: BringIntoViewRequester) {
    bringIntoViewRequester.bringIntoView()
}
