/*
 * Loads the user's notification settings, lets the user edit them, and saves them back. A refresh
 * trigger and the stored ISO3 locale feed a repository flow. Each successful load overwrites the
 * editable copy and also becomes the server copy, and comparing the two gives the unsaved-changes
 * flag. Saving sends the editable copy and moves the dialog state through updating, finished or
 * error messages.
 */
package org.valnoria.fir.ux.settings.notifications

import android.app.Application
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.mobile.ui.ext.toastLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.flow.RefreshFlow
import org.valnoria.fir.R
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valdaza.mobile.commons.flow.stateInDefault

class NotificationsViewModel(
    source: AppPreferenceDataSource,
    private val application: Application,
    private val userRepository: UserRepository,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    private val refreshFlow = RefreshFlow()

    private val iso3LocaleFlow = source.iso3LocaleFlow

    /**
     * Editable copy shown to the user. It is replaced whole on every successful load, so a reload
     * discards unsaved edits.
     */
    private val notificationSettingsFlow: MutableStateFlow<NotificationSettings> = MutableStateFlow(NotificationSettings(null, null))

    /**
     * Server copy. combine re-runs on a refresh or a locale change, and flatMapLatest drops the
     * previous repository flow so only the newest request's results arrive.
     */
    private val _notificationSettingsFlow = combine(refreshFlow, iso3LocaleFlow) { _, iso3Lang ->
        userRepository.getNotificationSettingsFlow(iso3Lang)
    }
        .flatMapLatest { it }
        .onEach {
            when (it) {
                is AsyncResponse.Loading -> {
                    isRefreshingFlow.value = true
                }

                is AsyncResponse.Success -> {
                    // A Success with null data resets the editable copy to empty groups instead of
                    // keeping old values.
                    notificationSettingsFlow.value = it.data ?: NotificationSettings(null, null)
                    isRefreshingFlow.value = false
                }

                is AsyncResponse.Error -> {
                    isRefreshingFlow.value = false
                    // Load errors only show a toast; the error dialog is used for saving.
                    application.toastLong(application.getText(R.string.unable_to_reach_server))
                }
            }
        }
        .mapNotNull {
            // While loading or after an error, the server copy keeps its last value.
            when (it) {
                is AsyncResponse.Success -> it.data ?: NotificationSettings(null, null)
                else -> null
            }
        }
        .stateInDefault(viewModelScope, NotificationSettings(null, null))

    /**
     * True only while the editable copy differs from the last loaded server copy, compared by
     * NotificationSettings equality. Right after a load both hold the same value, so it turns
     * false.
     */
    private val hasChangesFlow = combine(notificationSettingsFlow, _notificationSettingsFlow) { n1, n2 ->
        n1 != n2
    }
        .stateInDefault(viewModelScope, false)

    private val isRefreshingFlow = MutableStateFlow(false)

    private val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)

    val uiState = NotificationsUiState(
        notificationSettingsFlow,
        hasChangesFlow,
        isRefreshingFlow,
        dialogUiStateFlow,
        ::onBack,
        ::saveNotificationStates,
        ::onNotificationChanged,
        onRefresh = { refreshFlow.refresh() },
    )

    /**
     * Each dialog helper dismisses any open dialog and waits 250 ms before showing the next one,
     * so the updating message is replaced rather than stacked.
     */
    private suspend fun displayErrorDialog() {
        dialogUiStateFlow.dismissDialog()
        // let the previous dialog close before the next one is shown
        delay(250L)
        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.error) },
            text = { stringResource(R.string.unable_to_reach_server) },
        )
    }

    private suspend fun displayFinishDialog() {
        dialogUiStateFlow.dismissDialog()
        delay(250L)
        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.notifications) },
            text = { stringResource(R.string.successfully_updated_notifications) },
            onConfirm = {
                dialogUiStateFlow.dismissDialog()
                popBackStack()
            },
        )
    }

    private suspend fun displayUpdateDialog() {
        dialogUiStateFlow.dismissDialog()
        delay(250L)
        dialogUiStateFlow.showMessageDialog(
            text = { stringResource(R.string.updating_notifications) },
            onConfirm = null,
        )
    }

    /**
     * With unsaved edits, the user is asked first. Save runs the save flow, whose finish dialog
     * then leaves the screen; Cancel leaves at once and drops the edits.
     */
    private fun onBack() {
        if (hasChangesFlow.value) {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.save_changes) },
                text = { stringResource(R.string.save_notification_changes_message) },
                confirmButtonText = { stringResource(R.string.save) },
                dismissButtonText = { stringResource(android.R.string.cancel) },
                onConfirm = { saveNotificationStates() },
                onDismiss = { popBackStack() },
            )
        } else {
            popBackStack()
        }
    }

    /**
     * The same notification is offered to both groups; only a group holding its key changes.
     */
    private fun onNotificationChanged(notification: Notification) {
        notificationSettingsFlow.update {
            it.copy(
                deliveryPreferences = updateGroup(notification, it.deliveryPreferences),
                events = updateGroup(notification, it.events),
            )
        }
    }

    /**
     * A null group stays null, and a group without the key is returned unchanged. Example: values
     * keyed [a, b] with a notification keyed b become [a, new b]; every entry with a matching key
     * is replaced.
     */
    private fun updateGroup(notification: Notification, group: NotificationGroup?): NotificationGroup? {
        group ?: return null
        val index = group.values.indexOfFirst { it.key == notification.key }
        if (index >= 0) {
            return group.copy(
                values = group.values.map { if (it.key == notification.key) notification else it },
            )
        } else {
            return group
        }
    }

    /**
     * Sends the editable copy as read once when the coroutine starts; later edits are not
     * included.
     */
    fun saveNotificationStates() =
        viewModelScope.launch {
            userRepository.updateNotificationSettingsFlow(notificationSettingsFlow.value)
                .collectLatest {
                    when (it) {
                        AsyncStatus.Running.INSTANCE -> {
                            displayUpdateDialog()
                        }

                        AsyncStatus.Success.INSTANCE -> {
                            displayFinishDialog()
                        }

                        is AsyncStatus.Error -> {
                            displayErrorDialog()
                        }
                    }
                }
        }

}
