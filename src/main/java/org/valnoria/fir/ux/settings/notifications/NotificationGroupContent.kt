/*
 * Renders notification settings as switch lists; each toggle sends a copy of the notification,
 * with only value changed, back through the callback. NotificationsBody stacks the two optional
 * groups in a scrolling column inside pull to refresh and passes the same callback to both.
 */
package org.valnoria.fir.ux.settings.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun NotificationGroupContent(
  group: NotificationGroup,
  onNotificationChanged: (Notification) -> Unit,
) {
  Column {
    Setting.Header(group.label)
    // Each switch shows notification.value as given, so it changes only after the caller supplies
    // an updated group.
    group.values.forEach { notification ->
      Setting.Switch(notification.label, checked = notification.value, onCheckedChange = {
        onNotificationChanged(notification.copy(value = it))
      })
    }
  }
}

/**
 * The scaffold content of NotificationsScreen: both groups of switches under pull to refresh.
 */
@Composable
fun NotificationsBody(paddingValues: PaddingValues, uiState: NotificationsUiState, notificationSettings: NotificationSettings?) {
  RefreshBox(uiState.isRefreshingFlow, uiState.onRefresh, Modifier.padding(paddingValues)) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
      // A null settings object or a null group leaves that section out; delivery preferences
      // always come before events.
      notificationSettings?.deliveryPreferences?.let { NotificationGroupContent(it, uiState.onNotificationChanged) }
      notificationSettings?.events?.let { NotificationGroupContent(it, uiState.onNotificationChanged) }
    }
  }
}
