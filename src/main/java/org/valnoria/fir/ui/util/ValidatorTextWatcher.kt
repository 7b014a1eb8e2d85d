/*
 * On every text change, checks validators in list order and calls block with whether all passed.
 */
package org.valnoria.fir.ui.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

class ValidatorTextWatcher(
        private val validators: List<Validator>,
        private val block: (Boolean, ((Context) -> String)?) -> Unit
) : TextWatcher {

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val validator = validators.firstOrNull { !it.isValid(text) }

        // For the first failing validator, block receives a lambda that turns a Context into that
        // validator's error text, and null when all validators pass.
        block(validator == null, validator?.let { { validator.getError(it) } })
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    abstract class Validator {
        abstract fun isValid(text: CharSequence): Boolean
        abstract fun getError(context: Context): String
    }
}
