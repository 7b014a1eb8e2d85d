package org.valdaza.mobile.commons.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A StateFlow for a screen: it keeps collecting while collected, and for five seconds after (so a
 * configuration change does not restart it).
 */
fun <T> Flow<T>.stateInDefault(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(5_000), initialValue)
