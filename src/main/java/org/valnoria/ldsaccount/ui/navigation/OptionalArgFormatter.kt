/*
 * Function objects that turn optional navigation arguments into route text, choosing the format by
 * a private id that is fixed at construction. ENTRY_TO_QUERY expects a Map.Entry and
 * ARG_TO_PLACEHOLDER expects a String name; any other input throws ClassCastException.
 */
package org.valnoria.ldsaccount.ui.navigation

import java.net.URLEncoder

class OptionalArgFormatter private constructor(
    private val formatterId: Int,
) : (Any) -> String {
    override fun invoke(obj: Any): String {
        return when (formatterId) {
            OPTIONAL_ARG_TO_QUERY_PARAM -> {
                val objEntry = obj as Map.Entry<*, *>
                // Example: the entry q to "a b" gives q=a+b, because URLEncoder encodes a space as
                // a plus; non-String values go through string templating, so null becomes "null".
                val value = objEntry.value.let { value ->
                    if (value is String) URLEncoder.encode(value, "utf-8") else value
                }
                "${objEntry.key}=${value}"
            }
            else -> {
                val objArg = obj as String
                "$objArg={$objArg}"
            }
        }
    }

    companion object {
        /*
        key=value, with String values URL-encoded
         */
        val ENTRY_TO_QUERY = OptionalArgFormatter(OPTIONAL_ARG_TO_QUERY_PARAM)

        /*
        argName={argName}
         */
        val ARG_TO_PLACEHOLDER = OptionalArgFormatter(OPTIONAL_ARG_TO_PLACEHOLDER)
    }
}

private const val OPTIONAL_ARG_TO_QUERY_PARAM = 0
private const val OPTIONAL_ARG_TO_PLACEHOLDER = 1
