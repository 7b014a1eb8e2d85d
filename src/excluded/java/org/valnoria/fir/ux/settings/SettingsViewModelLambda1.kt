package org.valnoria.fir.ux.settings

import androidx.compose.runtime.Composer

/**
 * Both branches emit the captured text, so classId never changes the result.
 */
class SettingsViewModelLambda1(val text: String, val classId: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        val content = when (classId) {
            0 -> composableText { text }
            else -> composableText { text }
        }

        // Composable lambdas are compiled to functions taking the composer and the changed flags
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Any?)(p0 as Composer, p1 as Int)
    }
}
