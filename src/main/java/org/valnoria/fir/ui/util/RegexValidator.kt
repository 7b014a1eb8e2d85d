/*
 * Passes only when the whole text matches regexString, not just a substring, and reports the error
 * resource on failure.
 */
package org.valnoria.fir.ui.util

import android.content.Context

import androidx.annotation.StringRes

class RegexValidator(
        regexString: String,
        @StringRes
        val error: Int
) : ValidatorTextWatcher.Validator() {

    val regex = regexString.toRegex()

    override fun getError(context: Context) = context.getString(error) ?: ""
    override fun isValid(text: CharSequence) = text.matches(regex)
}
