/*
 * Shows a list of time zones with the saved one marked, and saves a new choice when the user taps
 * one. The repository's zone list is combined with the saved zone from the preferences, and the
 * index of the marked row is kept in selectedIndexFlow. A tap sends the zone to the repository and
 * shows a progress, success or error dialog for each status it reports. Only on success is the
 * choice written to the preferences, which then re-marks the list.
 */
package org.valnoria.fir.ux.settings.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.fir.R
import org.valdaza.mobile.commons.flow.stateInDefault

class PreferredTimeZoneViewModel(
    private val appPrefs: AppPreferenceDataSource,
    private val userRepository: UserRepository,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * Starts at 0 and keeps its last value if no item matches the saved zone.
     */
    private val selectedIndexFlow = MutableStateFlow(0)
    /**
     * For example, zones [A, B, C] with B saved give flags [false, true, false], and the index
     * becomes 1.
     */
    private val timeZoneItemsFlow = combine(
        userRepository.getTimeZonesFlow(),
        appPrefs.selectedTimeZoneFlow
    ) { items, selected ->
        items.map {
            SelectableItem(it, it == selected)
        }
    }.onEach { list ->
        list.firstOrNull { it.selected }?.let {
            selectedIndexFlow.value = list.indexOf(it)
        } }.stateInDefault(viewModelScope, emptyList())

    private val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)
    val uiState = PreferredTimeZoneUiState(
        itemsFlow = timeZoneItemsFlow,
        selectedIndexFlow = selectedIndexFlow,
        dialogUiStateFlow = dialogUiStateFlow,
        onItemClicked = ::onItemClicked
    )

    /**
     * collectLatest cancels the handler for an older status when a newer one arrives, so a quick
     * Success can cut off the Running dialog while it is still waiting.
     */
    private fun onItemClicked(item: SelectableItem) = viewModelScope.launch {
        userRepository.setTimeZoneFlow(item.item as String).collectLatest { status ->
            when (status) {
                AsyncStatus.Running.INSTANCE -> displayUpdateDialog()
                AsyncStatus.Success.INSTANCE -> displayFinishDialog(item.item as String)
                is AsyncStatus.Error -> displayErrorDialog()
            }
        }
    }

    private suspend fun displayUpdateDialog() {
        dialogUiStateFlow.dismissDialog()

        // The closed state stays published for 250 ms before the next dialog replaces it.
        delay(250)

        dialogUiStateFlow.showMessageDialog(
            text = { stringResource(R.string.settings_preferred_time_zone_update_dialog_message) },
            onConfirm = null,
        )
    }

    private suspend fun displayFinishDialog(timezone: String) {
        dialogUiStateFlow.dismissDialog()

        delay(250)

        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.settings_preferred_time_zone_set_dialog_title) },
            dismissButtonText = { stringResource(R.string.common_okay) },
            onConfirm = null,
            onDismiss = {
                dialogUiStateFlow.dismissDialog()
                popBackStack(null)
            },
            text = { stringResource(R.string.settings_preferred_time_zone_set_dialog_message) },
            onDismissRequest = {
                dialogUiStateFlow.dismissDialog()
            },
        )

        // This runs as its own coroutine in viewModelScope, so a later status that cancels the
        // collector does not cancel the save.
        viewModelScope.launch {
            appPrefs.setSelectedTimeZone(timezone)
        }
    }

    private suspend fun displayErrorDialog() {
        dialogUiStateFlow.dismissDialog()

        delay(250)

        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.settings_preferred_time_zone_not_set_dialog_title) },
            text = { stringResource(R.string.settings_preferred_time_zone_not_set_dialog_message) },
            dismissButtonText = { stringResource(R.string.common_okay) },
            onConfirm = null,
            onDismiss = {
                dialogUiStateFlow.dismissDialog()
            },
        )
    }
}
