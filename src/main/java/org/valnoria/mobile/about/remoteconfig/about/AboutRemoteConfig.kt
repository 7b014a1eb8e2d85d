package org.valnoria.mobile.about.remoteconfig.about

import android.app.Application
import android.content.Context
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.RemoteConfigSyncUtil

class AboutRemoteConfig : AbstractRemoteConfigSync {

    val aboutRemoteConfigPrefs: AboutRemoteConfigPrefs

    constructor(application: Application) : super(application) {
        aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    }

    constructor(context: Context) : super(context) {
        aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)
    }

    /**
     * Fetches the master config once the last sync has expired, and keeps the config URLs it
     * names; blocking, so not on the main thread. A failed fetch keeps the URLs already stored.
     */
    fun syncAboutRemoteConfigIfExpired() {
        if (!isConnected || !RemoteConfigSyncUtil.remoteConfigIsExpired(aboutRemoteConfigPrefs.lastAboutSync)) return
        val config = requestConfig(aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl, AboutRemoteConfigDto::class.java) ?: return
        config.legalRemoteConfigUrl?.let { aboutRemoteConfigPrefs.legalRemoteConfigUrl = it }
        config.appListLanguagesUrl?.let { aboutRemoteConfigPrefs.appListLanguageRemoteConfigUrl = it }
        config.appListBaseUrl?.let { aboutRemoteConfigPrefs.appListRemoteConfigUrl = it }
        aboutRemoteConfigPrefs.lastAboutSync = System.currentTimeMillis()
    }
}

/**
 * Key for an overriding master config URL in preferences. When it is absent, the sync reads
 * DEFAULT_MASTER_REMOTE_CONFIG_URL instead.
 */
internal const val ABOUT_MASTER_REMOTE_CONFIG_URL_KEY = "about_master_remote_config_url"
internal const val DEFAULT_MASTER_REMOTE_CONFIG_URL = "https://edge.cdn.example/mobile/config/android/v1/about.json"
