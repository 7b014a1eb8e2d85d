/*
 * Fixes each network lane's endpoints, push credentials and feature settings as enum constants. No
 * lane overrides a defaulted parameter, so every lane has empty feedback credentials, a recent
 * facility limit of 10, at most 3 photos per new issue and both analytics flags off.
 */
package org.valnoria.fir.model.config

/**
 * The service lanes the app can talk to. PROD takes its settings from remote config; the other
 * lanes carry their own. The push credentials are the encrypted values of each lane.
 */
enum class NetworkLane(
    val apiBaseUrl: String,
    val pushConfigBaseUrl: String,
    val pushUsername: String,
    val pushPassword: String,
    val feedbackUsername: String = "",
    val feedbackPassword: String = "",
    val recentFacilityLimit: Long = 10L,
    val createIssueMaxPhotos: Int = 3,
    val isAdobeAnalyticsEnabled: Boolean = false,
    val isFirebaseAnalyticsEnabled: Boolean = false,
) {
    /**
     * All five lanes share the same pushUsername. PROD and BETA also share the push endpoint and
     * the push password.
     */
    PROD(
        apiBaseUrl = "https://api.app.example/",
        pushConfigBaseUrl = "https://push.app.example/ws/mobile-platform-push/v1.0/rest/",
        pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
        pushPassword = "4733A35803584414C582B159F39E0527DA59ECEFCB5538281297A16D02F79C7963E0C982328FE58BE06DBBD039C2E805",
    ),
    BETA(
        apiBaseUrl = "https://api-beta.app.example/api/",
        pushConfigBaseUrl = "https://push.app.example/ws/mobile-platform-push/v1.0/rest/",
        pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
        pushPassword = "4733A35803584414C582B159F39E0527DA59ECEFCB5538281297A16D02F79C7963E0C982328FE58BE06DBBD039C2E805",
    ),
    /**
     * UAT, STAGE and TEST share the integration push endpoint and one push password, so among them
     * only apiBaseUrl differs.
     */
    UAT(
        apiBaseUrl = "https://uat.app.example/api/",
        pushConfigBaseUrl = "https://push-int.app.example/ws/mobile-platform-push/v1.0/rest/",
        pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
        pushPassword = "5AAF21146DC93DF5246BEC483DDDEC9B",
    ),
    STAGE(
        apiBaseUrl = "https://stage.app.example/api/",
        pushConfigBaseUrl = "https://push-int.app.example/ws/mobile-platform-push/v1.0/rest/",
        pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
        pushPassword = "5AAF21146DC93DF5246BEC483DDDEC9B",
    ),
    TEST(
        apiBaseUrl = "https://api-test.app.example/api/",
        pushConfigBaseUrl = "https://push-int.app.example/ws/mobile-platform-push/v1.0/rest/",
        pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
        pushPassword = "5AAF21146DC93DF5246BEC483DDDEC9B",
    );

    /**
     * Compared by identity with the PROD constant, so it is true for PROD alone and false for the
     * other four lanes.
     */
    val isProduction: Boolean
        get() = this == PROD
}
