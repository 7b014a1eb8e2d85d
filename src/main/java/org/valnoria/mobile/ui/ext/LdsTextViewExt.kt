/*
 * Sets a TextView's text from an HTML string, using legacy-mode parsing on API 24 and later; a
 * null string sets the text to null.
 */
@file:JvmName("LdsTextViewExt")

package org.valnoria.mobile.ui.ext

import android.os.Build
import android.text.Html
import android.widget.TextView

@Suppress("DEPRECATION")
@Deprecated(message = "Use Android KTX textView.text = myText.parseHtml()")
fun <T : TextView> T.setHtml(html: String?) {
    text = html?.let {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            else ->
                Html.fromHtml(it)
        }
    }
}
