/*
 * The two notification groups of the screen; either may be absent.
 */
package org.valnoria.fir.ux.settings.notifications

data class NotificationSettings(
  val deliveryPreferences: NotificationGroup?,
  val events: NotificationGroup?,
)
