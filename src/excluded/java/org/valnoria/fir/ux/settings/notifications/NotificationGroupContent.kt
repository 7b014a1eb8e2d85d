package org.valnoria.fir.ux.settings.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun NotificationGroupContent(
  group: NotificationGroup,
  onNotificationChanged: (Notification) -> Unit,
) {
  Column {
    Setting.Header(group.label)
    group.values.forEach { notification ->
      Setting.Switch(notification.label, null, notification.value, {
        // Reports only a copy with the new value; the switch keeps showing the old value until an
        // updated group arrives.
        onNotificationChanged(notification.copy(value = it))
      })
    }
  }
}
