/*
 * Reads one string key from every preference snapshot through getString and re-emits it, null
 * included.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StringPrefFlowCollector(
    private val collector: FlowCollector<String?>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        // Unlike the token collectors, this checks no expiration key, and it emits for every
        // snapshot even when the value is unchanged.
        val strVal = impl.getString(value, key)
        collector.emit(strVal)
    }
}
