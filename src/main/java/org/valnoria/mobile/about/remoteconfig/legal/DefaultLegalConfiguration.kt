package org.valnoria.mobile.about.remoteconfig.legal

/**
 * The legal values used until a legal remote config has been synced.
 */
object DefaultLegalConfiguration {
    const val COPYRIGHT_YEAR = "2021"
}
