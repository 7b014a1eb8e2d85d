/*
 * The two outcomes of an OAuth token refresh: success or failure.
 */
package org.valnoria.ldsaccount

enum class OauthRefreshResult {
    REFRESH_SUCCESS,
    REFRESH_FAIL
}
