/*
 * Stores an app instance id, the feedback sender's name and email, and end-of-life info in the
 * preferences DataStore file "about". Reads come out as flows mapped from the store's data, and
 * the sender setters launch edits in a scope the caller supplies. End-of-life info is kept as JSON
 * text and decoded on every read.
 */
package org.valnoria.mobile.about.model.datastore

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.json.Json
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto

class AboutPreferenceDataSource(val application: Application) {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "about",
        // a corrupt file is replaced with empty preferences
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { emptyList() }
    )

    /**
     * These strings are the keys inside the file; renaming one leaves values stored under the old
     * name unread.
     */
    object Keys {
        val APP_INSTANCE_ID = stringPreferencesKey("appInstanceId")
        val FEEDBACK_SENDER_NAME = stringPreferencesKey("feedbackSenderName")
        val FEEDBACK_SENDER_EMAIL = stringPreferencesKey("feedbackSenderEmail")
        val END_OF_LIFE_INFO = stringPreferencesKey("end_of_life_info")
        val LAST_END_OF_LIFE_INFO_CHECK = longPreferencesKey("last_end_of_life_info_check")
    }

    /**
     * The id flow stores and yields a new random id and the sender flows an empty text while their key is unset,
     * the end-of-life flow null; and distinctUntilChanged skips emissions
     * caused by edits to other keys.
     */
    @OptIn(ExperimentalUuidApi::class)
    val appInstanceIdFlow: Flow<String> = application.dataStore.data.map {
        // On first read the id is written inside edit, which checks the key again in its
        // transaction so concurrent collectors keep a single id; edit returns the updated
        // preferences, so the !! lookup finds it set. The write makes data emit again with the
        // same id, and distinctUntilChanged drops that emission.
        it[Keys.APP_INSTANCE_ID] ?: application.dataStore.edit { prefs ->
            if (prefs[Keys.APP_INSTANCE_ID] == null) prefs[Keys.APP_INSTANCE_ID] = Uuid.random().toString()
        }[Keys.APP_INSTANCE_ID]!!
    }.distinctUntilChanged()
    val feedbackNameFlow: Flow<String> = application.dataStore.data.map { it[Keys.FEEDBACK_SENDER_NAME] ?: "" }.distinctUntilChanged()
    val feedbackEmailFlow: Flow<String> = application.dataStore.data.map { it[Keys.FEEDBACK_SENDER_EMAIL] ?: "" }.distinctUntilChanged()
    /**
     * A stored JSON null decodes to null through the nullable serializer; text that is not valid
     * EndOfLifeDto JSON makes decodeFromString throw in the collector.
     */
    val endOfLifeInfoFlow: Flow<EndOfLifeDto?> = application.dataStore.data.map { prefs ->
        prefs[Keys.END_OF_LIFE_INFO]?.let { Json.decodeFromString(EndOfLifeDto.serializer().nullable, it) }
    }.distinctUntilChanged()

    /**
     * Returns the launched Job so the caller can join the write; feedbackNameFlow emits the new
     * value once edit commits.
     */
    fun setFeedbackNameAsync(scope: CoroutineScope, value: String): Job = scope.launch {
        application.dataStore.edit { it[Keys.FEEDBACK_SENDER_NAME] = value }
    }

    /**
     * Same pattern, for the email key.
     */
    fun setFeedbackEmailAsync(scope: CoroutineScope, value: String): Job = scope.launch {
        application.dataStore.edit { it[Keys.FEEDBACK_SENDER_EMAIL] = value }
    }

}
