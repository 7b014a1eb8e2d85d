/*
 * Holds a session cookie with its creation time and reports the session as expired after ten
 * minutes.
 */
package org.valnoria.ldsaccount.wam

import java.util.concurrent.TimeUnit

class WamAccountSession(val obSSOCookie: String) {

    private val createdTime = System.currentTimeMillis()

    fun isExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The comparison is strictly greater: a session created at t is still valid at t + 600,000
        // ms and expired at t + 600,001.
        return createdTime == 0L || currentTime - createdTime > DEFAULT_HTTP_CLIENT_SESSION_TIMEOUT
    }

    companion object {
        private val DEFAULT_HTTP_CLIENT_SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(10)
    }
}
