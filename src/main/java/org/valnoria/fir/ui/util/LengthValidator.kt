/*
 * Passes when the text still has at least length characters after every stripRegex match is
 * removed, which strips whitespace by default.
 */
package org.valnoria.fir.ui.util

import android.content.Context

import androidx.annotation.StringRes

class LengthValidator(
        private val length: Int,
        @StringRes
        val error: Int,
        stripRegex: String = STRIP_WHITESPACE
) : ValidatorTextWatcher.Validator() {

    val regex = stripRegex.toRegex()

    /**
     * With length 3, " a b" strips to "ab" (2 characters) and fails.
     */
    override fun isValid(text: CharSequence) = text.replace(regex, "").length >= length

    override fun getError(context: Context) = context.getString(error) ?: ""

    companion object {
        const val STRIP_WHITESPACE = "\\s"
    }
}
