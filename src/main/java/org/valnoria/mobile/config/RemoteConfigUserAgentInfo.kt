/*
 * Builds a user-agent string from the device model.
 */
package org.valnoria.mobile.config

import android.os.Build

object RemoteConfigUserAgentInfo {

    private const val USER_AGENT_FORMAT = "Android %s / NetworkCommons"

    fun getUserAgent(): String {
        // The model fills the single %s, so model X gives "Android X / NetworkCommons".
        return String.format(USER_AGENT_FORMAT, Build.MODEL)
    }
}
