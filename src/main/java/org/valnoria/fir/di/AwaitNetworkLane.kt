/*
 * Suspends until the preference source emits a network lane, and returns only that first value.
 */
package org.valnoria.fir.di

import kotlinx.coroutines.flow.first
import org.koin.core.scope.Scope
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

suspend fun awaitNetworkLane(scope: Scope) =
    scope.get<AppPreferenceDataSource>().networkLaneFlow.first()
