/*
 * Holds two callbacks in one function object. With `$id` 0 it copies the layout's window bounds
 * into the stored autofill node. With any other id it builds, from a Context, a WebView that uses
 * the stored client.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

// 0: updates the autofill node's bounds from the layout; otherwise: creates a full-size WebView
class AutofillLambda0(
    val `$id`: Int,
    val `$receiver`: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (`$id`) {
            0 -> {
                (`$receiver` as AutofillNode).boundingBox = (input as LayoutCoordinates).boundsInWindow()
                Unit
            }
            else -> WebView(input as Context).apply {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent in
                // both directions.
                layoutParams =
                    ViewGroup.LayoutParams(-1, -1)
                webViewClient =
                    `$receiver` as WebViewClient
            }
        }
    }
}
