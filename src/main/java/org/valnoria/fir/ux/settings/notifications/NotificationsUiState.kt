/*
 * Groups the screen's observable state flows with the callbacks that composables call for back,
 * save, toggle and refresh.
 */
package org.valnoria.fir.ux.settings.notifications

import kotlinx.coroutines.flow.StateFlow

data class NotificationsUiState(
  val notificationSettingsFlow: StateFlow<NotificationSettings?>,
  val hasChangesFlow: StateFlow<Boolean>,
  val isRefreshingFlow: StateFlow<Boolean>,
  val dialogUiStateFlow: StateFlow<*>,
  val onBackClicked: () -> Unit,
  val onSaveClicked: () -> Unit,
  val onNotificationChanged: (Notification) -> Unit,
  val onRefresh: () -> Unit,
)
