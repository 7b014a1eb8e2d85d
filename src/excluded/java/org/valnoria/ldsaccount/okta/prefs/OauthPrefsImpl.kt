package org.valnoria.ldsaccount.okta.prefs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.datastore.PreferenceMigrations
import org.valnoria.ldsaccount.okta.prefs.migration.OauthPrefsMigration2

internal class OauthPrefsImpl(
    private val version: Int,
    appScope: CoroutineScope,
) {

    // Datastore migrations without any migration steps
    val produceMigrations = { _: Context ->
        listOf(
            PreferenceMigrations(version, emptyList())
        )
    }

    /**
     * Unlike produceMigrations, this applies the OauthPrefsMigration2 step for the same target
     * version. The Context argument is ignored.
     */
    val produceOauthMigrations = { _: Context ->
        listOf(
            PreferenceMigrations(
                version,
                listOf(
                    OauthPrefsMigration2()
                )
            )
        )
    }

    init {
        appScope.launch {
            migrateEncryptedPrefs()
        }
    }

    private suspend fun migrateEncryptedPrefs() {
    }

    /**
     * Default key names are fixed, so every default instance addresses the same stored entries.
     * The account ID list is stored as a single string.
     */
    data class AuthManagerKeys(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST"),
    )
}
