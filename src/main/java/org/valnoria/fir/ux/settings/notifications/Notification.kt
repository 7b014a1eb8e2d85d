/*
 * One on/off notification setting, identified by key, with its label.
 */
package org.valnoria.fir.ux.settings.notifications

data class Notification(
  val key: String,
  val label: String,
  val value: Boolean
)
