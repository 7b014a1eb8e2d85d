/*
 * Fails for empty or whitespace-only text and reports the error_required string resource.
 */
package org.valnoria.fir.ui.util

import android.content.Context

import org.valnoria.fir.R

class NotEmptyValidator : ValidatorTextWatcher.Validator() {

    override fun getError(context: Context) = context.getString(R.string.error_required) ?: ""

    override fun isValid(text: CharSequence) = text.isNotBlank()
}
