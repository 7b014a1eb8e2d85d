/*
 * Passes when the text has at most length characters, counting whitespace, and otherwise reports
 * the error_limit string.
 */
package org.valnoria.fir.ui.util

import android.content.Context

import org.valnoria.fir.R

class MaxCharacterValidator(private val length: Int) : ValidatorTextWatcher.Validator() {

    override fun isValid(text: CharSequence) = text.length <= length
    override fun getError(context: Context): String = context.getString(R.string.error_limit)?: ""

}
