package org.valnoria.mobile.about.data

/**
 * Data class for the app's feedback lane.
 */
data class FeedbackLane(val encryptedUsername: String, val encryptedPassword: String)
