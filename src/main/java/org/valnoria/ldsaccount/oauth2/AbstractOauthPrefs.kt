/*
 * Contract for persisting OAuth tokens, nonce, state, account details and expiration times, with
 * storage left to subclasses. The base class supplies the derived logic: it generates nonce and
 * state, works out sign-in state from the refresh token and its two expirations, and checks access
 * and ID token validity against the current time.
 */
package org.valnoria.ldsaccount.oauth2

import java.util.UUID
import org.threeten.bp.OffsetDateTime
import org.valnoria.ldsaccount.okta.SignInState

abstract class AbstractOauthPrefs {
	abstract fun getAccessToken(): String
	abstract fun setAccessToken(accessToken: String)

	abstract fun getIdToken(): String
	abstract fun setIdToken(idToken: String)

	abstract fun getNonce(): String
	protected abstract fun setNonce(nonce: String)
	open fun genNonce(): String {
		// Stores a fresh random UUID, then reads it back, so the returned value is what later
		// getNonce calls return.
		setNonce(UUID.randomUUID().toString())
		return getNonce()
	}

	abstract fun getState(): String
	protected abstract fun setState(state: String)
	open fun genState(): String {
		setState(UUID.randomUUID().toString())
		return getState()
	}

	abstract fun getRefreshToken(): String
	abstract fun setRefreshToken(refreshToken: String)

	abstract fun getName(): String
	abstract fun setName(name: String)

	abstract fun getAccountId(): String
	abstract fun setAccountId(accountId: String)

	/**
	 * The Long overloads are public while the OffsetDateTime setters and getters are protected, so
	 * outside callers can set expirations only through the Long forms.
	 */
	abstract fun setAccessTokenExpiration(expiresIn: Long)
	protected abstract fun setAccessTokenExpiration(expiration: OffsetDateTime)
	protected abstract fun getAccessTokenExpiration(): OffsetDateTime
	open fun checkSignInState(): SignInState {
		val now = OffsetDateTime.now()
		return when {
			// A blank refresh token means SIGNED_OUT whatever the stored expirations say.
			getRefreshToken().isBlank() -> SignInState.SIGNED_OUT
			// Both limits must lie in the future; for example, a refresh expiration one hour ahead
			// with a passed max expiration gives EXPIRED.
			now.isBefore(getRefreshTokenExpiration()) && now.isBefore(getRefreshTokenMaxExpiration()) -> SignInState.SIGNED_IN
			else -> SignInState.EXPIRED
		}
	}
    open fun isAccessTokenValid(): Boolean {
        // isBefore is strict, so at the exact expiration instant the token already counts as
        // invalid.
        return OffsetDateTime.now().isBefore(getAccessTokenExpiration())
    }

	abstract fun setIdTokenExpiration(expiresIn: Long)
	protected abstract fun setIdTokenExpiration(expiration: OffsetDateTime)
	protected abstract fun getIdTokenExpiration(): OffsetDateTime
    open fun isIdTokenValid(): Boolean {
        return OffsetDateTime.now().isBefore(getIdTokenExpiration())
    }

	abstract fun setRefreshTokenExpiration(refreshTokenExpirationSeconds: Long)
	protected abstract fun setRefreshTokenExpiration(expiration: OffsetDateTime)
	protected abstract fun getRefreshTokenExpiration(): OffsetDateTime

	abstract fun setRefreshTokenMaxAge(refreshTokenMaxExpirationSeconds: Long)
	protected abstract fun setRefreshTokenMaxExpiration(expiration: OffsetDateTime)
	protected abstract fun getRefreshTokenMaxExpiration(): OffsetDateTime

	protected abstract fun getPrefsVersion(): Int
	protected abstract fun setPrefsVersion(prefsVersion: Int)

	/**
	 * Defaults to a no-op; subclasses override it to do any migration.
	 */
	open fun migrate() {}

	abstract fun signOut()
}
