/*
 * A titled list of notification switches shown under one header.
 */
package org.valnoria.fir.ux.settings.notifications

data class NotificationGroup(
  val label: String,
  val values: List<Notification>
)
