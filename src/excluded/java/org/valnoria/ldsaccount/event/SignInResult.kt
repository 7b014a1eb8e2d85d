/*
 * Pairs an auth status with optional user info, which defaults to null.
 */
package org.valnoria.ldsaccount.event

import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.oauth2.OauthManager

data class SignInResult(val authStatus: AuthStatus, val userInfoResult: OauthManager.UserInfoResult? = null)
