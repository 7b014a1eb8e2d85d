/*
 * Maps each deployment lane to the settings it needs: two remote config lookups and a set of
 * built-in default values. Every lane builds one lookup under the shared app code and one under
 * the Android app code. Both lookups use app version "1" and the lane's own name in lowercase, and
 * each is bound to the DTO class its payload is deserialized into. Callers pick a lane constant
 * and read its three properties. Nothing here fetches or merges data.
 */
package org.valnoria.fir.remoteconfig

import org.valnoria.fir.remoteconfig.dto.AndroidRemoteConfigDto
import org.valnoria.fir.remoteconfig.dto.SharedRemoteConfigDto
import org.valnoria.mobile.config.RemoteConfigParameter

/**
 * Turns off IDE spelling warnings across the whole enum, which holds lane names, host names and
 * long literal values.
 */
@Suppress("SpellCheckingInspection")
enum class RemoteConfigLane(
    val sharedConfigParameter: RemoteConfigParameter<SharedRemoteConfigDto>,
    val androidConfigParameter: RemoteConfigParameter<AndroidRemoteConfigDto>,
    val defaultConfig: DefaultConfiguration
) {
    /**
     * Production lane. Its two lookups differ only in app code and target DTO class. Its API base
     * URL is the host root with a trailing slash, while every other lane adds an api path segment.
     * Its push and OAuth values match BETA's.
     */
    PROD(
        sharedConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_SHARED_CONFIG,
            appVersion = "1",
            lane = "prod",
            deserializationClass = SharedRemoteConfigDto::class.java,
        ),
        androidConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_ANDROID_CONFIG,
            appVersion = "1",
            lane = "prod",
            deserializationClass = AndroidRemoteConfigDto::class.java,
        ),
        defaultConfig = DefaultConfiguration(
            firApiBaseUrl = "https://api.app.example/",
            pushConfigBaseUrl = "https://push.app.example/ws/mobile-platform-push/v1.0/rest/",
            oauthConfigUrl = "https://ident.app.example/sso/oauth2/.well-known/openid-configuration",
            oauthClientId = "6E020B0785A5A301B3EEFAB547E645724695C9DAA45A26C09A397D2385923DC7",
            oauthClientSecret = "C3A27952C89616021D1CCA38D4E0F9C0A682EB30BD3162E63FE06B50E9D0C699F60AB0CAEDA83DD12CFA9B26B35EA9A3",
            pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
            pushPassword = "4733A35803584414C582B159F39E0527DA59ECEFCB5538281297A16D02F79C7963E0C982328FE58BE06DBBD039C2E805",
            feedbackEmail = "feedback@app.example",
            contactUsPhoneNumber = "15555550100",
        )
    ),
    /**
     * Beta lane. Its defaults match PROD's field for field except firApiBaseUrl, so the generated
     * data class equals() on the two DefaultConfiguration objects returns false because of that
     * single field.
     */
    BETA(
        sharedConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_SHARED_CONFIG,
            appVersion = "1",
            lane = "beta",
            deserializationClass = SharedRemoteConfigDto::class.java,
        ),
        androidConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_ANDROID_CONFIG,
            appVersion = "1",
            lane = "beta",
            deserializationClass = AndroidRemoteConfigDto::class.java,
        ),
        defaultConfig = DefaultConfiguration(
            firApiBaseUrl = "https://api-beta.app.example/api/",
            pushConfigBaseUrl = "https://push.app.example/ws/mobile-platform-push/v1.0/rest/",
            oauthConfigUrl = "https://ident.app.example/sso/oauth2/.well-known/openid-configuration",
            oauthClientId = "6E020B0785A5A301B3EEFAB547E645724695C9DAA45A26C09A397D2385923DC7",
            oauthClientSecret = "C3A27952C89616021D1CCA38D4E0F9C0A682EB30BD3162E63FE06B50E9D0C699F60AB0CAEDA83DD12CFA9B26B35EA9A3",
            pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
            pushPassword = "4733A35803584414C582B159F39E0527DA59ECEFCB5538281297A16D02F79C7963E0C982328FE58BE06DBBD039C2E805",
            feedbackEmail = "feedback@app.example",
            contactUsPhoneNumber = "15555550100",
        )
    ),
    /**
     * UAT lane. Its push and OAuth entries point at the integration hosts and reuse the
     * integration client id and secret, which STAGE and TEST repeat. Unlike PROD and BETA, its
     * pushPassword literal is shorter than the other credential literals.
     */
    UAT(
        sharedConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_SHARED_CONFIG,
            appVersion = "1",
            lane = "uat",
            deserializationClass = SharedRemoteConfigDto::class.java,
        ),
        androidConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_ANDROID_CONFIG,
            appVersion = "1",
            lane = "uat",
            deserializationClass = AndroidRemoteConfigDto::class.java,
        ),
        defaultConfig = DefaultConfiguration(
            firApiBaseUrl = "https://uat.app.example/api/",
            pushConfigBaseUrl = "https://push-int.app.example/ws/mobile-platform-push/v1.0/rest/",
            oauthConfigUrl = "https://ident-int.app.example/sso/oauth2/.well-known/openid-configuration",
            oauthClientId = "2B2FAC30EE5BE99E5CAFB60392CC9C8D4695C9DAA45A26C09A397D2385923DC7",
            oauthClientSecret = "FD22E540A58F037EE0102FFF7BF6984CB2E5658168ECD07CAB46BB3F9D755A33DCEBB8F5DBBC97533711661D1AB718AE",
            pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
            pushPassword = "5AAF21146DC93DF5246BEC483DDDEC9B",
            feedbackEmail = "feedback@app.example",
            contactUsPhoneNumber = "15555550100"
        )
    ),
    /**
     * Stage lane. Its defaults repeat UAT's exactly except for firApiBaseUrl. Because each lane
     * writes out its own DefaultConfiguration, a changed integration value must be edited in UAT,
     * STAGE and TEST separately.
     */
    STAGE(
        sharedConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_SHARED_CONFIG,
            appVersion = "1",
            lane = "stage",
            deserializationClass = SharedRemoteConfigDto::class.java,
        ),
        androidConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_ANDROID_CONFIG,
            appVersion = "1",
            lane = "stage",
            deserializationClass = AndroidRemoteConfigDto::class.java,
        ),
        defaultConfig = DefaultConfiguration(
            firApiBaseUrl = "https://stage.app.example/api/",
            pushConfigBaseUrl = "https://push-int.app.example/ws/mobile-platform-push/v1.0/rest/",
            oauthConfigUrl = "https://ident-int.app.example/sso/oauth2/.well-known/openid-configuration",
            oauthClientId = "2B2FAC30EE5BE99E5CAFB60392CC9C8D4695C9DAA45A26C09A397D2385923DC7",
            oauthClientSecret = "FD22E540A58F037EE0102FFF7BF6984CB2E5658168ECD07CAB46BB3F9D755A33DCEBB8F5DBBC97533711661D1AB718AE",
            pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
            pushPassword = "5AAF21146DC93DF5246BEC483DDDEC9B",
            feedbackEmail = "feedback@app.example",
            contactUsPhoneNumber = "15555550100"
        )
    ),
    /**
     * Test lane. As with the others, its lane string is the constant's name in lowercase: TEST
     * gives "test". Its defaults differ from UAT's in firApiBaseUrl and oauthConfigUrl.
     */
    TEST(
        sharedConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_SHARED_CONFIG,
            appVersion = "1",
            lane = "test",
            deserializationClass = SharedRemoteConfigDto::class.java,
        ),
        androidConfigParameter = RemoteConfigParameter(
            appCode = APP_CODE_ANDROID_CONFIG,
            appVersion = "1",
            lane = "test",
            deserializationClass = AndroidRemoteConfigDto::class.java,
        ),
        defaultConfig = DefaultConfiguration(
            firApiBaseUrl = "https://api-test.app.example/api/",
            pushConfigBaseUrl = "https://push-int.app.example/ws/mobile-platform-push/v1.0/rest/",
            oauthConfigUrl = "https://ident-int.auth.example/sso/oauth2/.well-known/openid-configuration",
            oauthClientId = "2B2FAC30EE5BE99E5CAFB60392CC9C8D4695C9DAA45A26C09A397D2385923DC7",
            oauthClientSecret = "FD22E540A58F037EE0102FFF7BF6984CB2E5658168ECD07CAB46BB3F9D755A33DCEBB8F5DBBC97533711661D1AB718AE",
            pushUsername = "C89761EA6EB63FA862449AC6C9169AFF0716B42E90F98049B7C5CE10B955FC974695C9DAA45A26C09A397D2385923DC7",
            pushPassword = "5AAF21146DC93DF5246BEC483DDDEC9B",
            feedbackEmail = "feedback@app.example",
            contactUsPhoneNumber = "15555550100"
        )
    );

    /**
     * Plain value holder for one lane's built-in endpoints, OAuth client credentials, push
     * credentials and contact details. All nine fields are non-null Strings with no validation, so
     * an empty or malformed value is stored as given. As a data class it gets value-based equals,
     * hashCode and copy, so a caller can derive a variant with copy(firApiBaseUrl = ...) without
     * touching the enum.
     */
    data class DefaultConfiguration(
        val firApiBaseUrl: String,
        val pushConfigBaseUrl: String,
        val oauthConfigUrl: String,
        val oauthClientId: String,
        val oauthClientSecret: String,
        val pushUsername: String,
        val pushPassword: String,
        val feedbackEmail: String,
        val contactUsPhoneNumber: String,
    )


    /**
     * The enum entries use these app codes in their constructor arguments. Because the codes are
     * const, the compiler inlines them at each use site, so they are available while the entries
     * are built, before the companion object is initialized. Removing const would risk reading
     * them before they are assigned.
     */
    companion object {
        /**
         * Set as appCode on the sharedConfigParameter of every lane. The constant below plays the
         * same role for androidConfigParameter.
         */
        const val APP_CODE_SHARED_CONFIG = "firShared"
        const val APP_CODE_ANDROID_CONFIG = "firAndroid"
    }
}
