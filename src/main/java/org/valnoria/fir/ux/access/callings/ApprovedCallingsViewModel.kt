/*
 * Turns the stored locale into a live list of approved callings, grouped by category, and exposes
 * them with tab titles. Data flows from the locale preference to the repository, then through
 * grouping into one state flow, from which the titles flow is derived. Both flows start as empty
 * lists until the first emission arrives.
 */
package org.valnoria.fir.ux.access.callings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault

class ApprovedCallingsViewModel(
    source: AppPreferenceDataSource,
    repository: ApprovedCallingsRepository,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    private val iso3LocaleFlow = source.iso3LocaleFlow

    /**
     * flatMapLatest cancels the previous repository query whenever the locale changes, so stale
     * results from the old locale never reach the grouping.
     */
    private val approvedCallingEntitiesFlow = iso3LocaleFlow
        .flatMapLatest { iso3Locale -> repository.getApprovedCallingsFlow(iso3Locale) }

    // Callings grouped by category, in first-seen order
    private val approvedCallingsFlow = approvedCallingEntitiesFlow
        .map { it.groupBy { calling -> calling.category }.toList() }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Derived from the grouped flow, so titles follow the same order as the groups: entities in
     * categories A, B, A give groups [A, B] and titles [A, B].
     */
    private val tabTitlesFlow = approvedCallingsFlow
        .map { it.map { calling -> calling.first } }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Built once, so the UI keeps the same two flow instances for the whole view model lifetime.
     */
    val uiState = ApprovedCallingsUiState(
        approvedCallingsFlow = approvedCallingsFlow,
        tabTitlesFlow = tabTitlesFlow,
    )
}
