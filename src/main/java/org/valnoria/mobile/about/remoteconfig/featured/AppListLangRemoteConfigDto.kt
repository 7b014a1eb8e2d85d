/*
 * Holds the language codes read from the remote app-list index.
 */
package org.valnoria.mobile.about.remoteconfig.featured

data class AppListLangRemoteConfigDto @JvmOverloads constructor(
    val codes: List<String>? = null)
