/*
 * Picks feedback credentials for the current network lane and registers them with FeedbackUtil.
 */
package org.valnoria.fir.ux.settings

import org.valnoria.mobile.about.data.FeedbackLane
import org.valnoria.mobile.about.util.FeedbackUtil

/**
 * Both fields test isProductionNetworkLane separately, so username and password always come from
 * the same source, remote config or the lane itself.
 */
internal suspend fun SettingsViewModel.setUpFeedbackLane() {
    // The production lane reads its feedback credentials from remote config
    val networkLaneCredentials = FeedbackLane(
        username = if (remoteConfig.isProductionNetworkLane) remoteConfig.getString("maintenanceId5") else remoteConfig.networkLane.feedbackUsername,
        password = if (remoteConfig.isProductionNetworkLane) remoteConfig.getString("maintenanceId6") else remoteConfig.networkLane.feedbackPassword,
    )
    // Setup receives the chosen pair together with the application.
    FeedbackUtil.setupFeedbackLane(application, networkLaneCredentials)
}
