package org.valnoria.mobile.about.remoteconfig.about

import android.app.Application
import android.content.Context
import androidx.compose.runtime.AbstractApplier
import androidx.paging.PageFetcher

class AboutRemoteConfig : AbstractApplier<Context> {

    val aboutRemoteConfigPrefs: PageFetcher.PagerUiReceiver

    constructor(application: Application) : super(application) {
        aboutRemoteConfigPrefs = PageFetcher.PagerUiReceiver(application)
    }

    constructor(context: Context) : super(context) {
        aboutRemoteConfigPrefs = PageFetcher.PagerUiReceiver(context)
    }

}

/**
 * Key for an overriding master config URL in preferences. When it is absent, the sync reads
 * DEFAULT_MASTER_REMOTE_CONFIG_URL instead.
 */
internal const val ABOUT_MASTER_REMOTE_CONFIG_URL_KEY = "about_master_remote_config_url"
internal const val DEFAULT_MASTER_REMOTE_CONFIG_URL = "https://edge.cdn.example/mobile/config/android/v1/about.json"
