/*
 * Writes a signed-in account's tokens and expiry instants into the given mutable preferences, adds
 * its id to the stored account id list, and makes it the current account. The id list is read from
 * the data store's latest snapshot rather than from the passed preferences. It is written back
 * into those preferences only when the id is new.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.time.Instant

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

internal suspend fun OauthPrefsImpl.setAllNewUserData(
    preferences: MutablePreferences,
    keys: OauthPrefsImpl.ChurchAccountKeys,
    accessToken: String?,
    accessTokenExpiration: Instant,
    idToken: String?,
    idTokenExpiration: Instant,
    refreshToken: String?,
    refreshTokenInactiveExpiration: Instant,
    refreshTokenExpiration: Instant,
    churchAccountId: String
) {
    preferences.setString(keys.accessToken, accessToken)
    // Instant.toString() gives the ISO-8601 text form, which Instant.parse can read back.
    preferences.setString(keys.accessTokenExpiration, accessTokenExpiration.toString())
    preferences.setString(keys.idToken, idToken)
    preferences.setString(keys.idTokenExpiration, idTokenExpiration.toString())
    preferences.setString(keys.refreshToken, refreshToken)
    preferences.setString(keys.refreshTokenInactiveExpiration, refreshTokenInactiveExpiration.toString())
    preferences.setString(keys.refreshTokenExpiration, refreshTokenExpiration.toString())

    // Stored list of signed-in church account ids, as currently persisted in the data store
    val churchAccountIds = application.dataStore.data
        .map { prefs ->
            getString(prefs, authManagerKeys.churchAccountIdList)?.let { idsJson ->
                json.decodeFromString(ListSerializer(String.serializer()), idsJson).map { ChurchAccountId(it) }
            }
        }
        .distinctUntilChanged()
        .first()?.toMutableList() ?: mutableListOf()
    // If the id is already stored, the list key is left untouched. For example, a stored [a, b]
    // plus b writes nothing, while [a, b] plus c writes [a, b, c].
    if (!churchAccountIds.contains(ChurchAccountId(churchAccountId))) {
        churchAccountIds.add(ChurchAccountId(churchAccountId))
        preferences.setString(
            authManagerKeys.churchAccountIdList,
            json.encodeToString(ListSerializer(String.serializer()), churchAccountIds.map { it.value })
        )
    }

    // error throws IllegalStateException when getChurchAccountIds on these preferences does not
    // report the id. This means the current id below is only set for an account found in that
    // list.
    if (!getChurchAccountIds(preferences).contains(ChurchAccountId(churchAccountId))) {
        error("Cannot set currentChurchAccountId to [$churchAccountId]... the user does not exist in the churchAccountId list (not sign-in user)")
    }
    preferences.setString(authManagerKeys.currentChurchAccountId, churchAccountId)
}
