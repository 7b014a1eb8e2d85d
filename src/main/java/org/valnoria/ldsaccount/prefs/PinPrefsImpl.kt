/*
 * Stores each user's PIN record as one JSON string in the PinPrefs preferences DataStore, under a
 * key made from the user id. Reads decode it into UserPinData, or into an empty record when the
 * key is absent. Writes decode, change and re-encode it inside a single DataStore edit.
 * getPinInfoFlow and sendUpdates watch the record, while the suspend methods change the PIN, the
 * counts and the unlock time. A PIN change calls startPinChange before setPin.
 */
@file:OptIn(ExperimentalTime::class)

package org.valnoria.ldsaccount.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.datastore.PreferenceMigrations
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.ldsaccount.ux.pin.LockCountDownTimerRef
import org.valnoria.ldsaccount.ux.pin.lockTimerExpiry

/**
 * Declared at top level, so the delegate gives one DataStore for the PinPrefs file in the process,
 * whichever PinPrefsImpl asks, and it must stay the only DataStore on that file.
 */
private val Context.pinDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "PinPrefs",
    produceMigrations = { listOf(PreferenceMigrations(1, emptyList())) },
)

/**
 * Each user's PIN, its previous value during a change, the wrong-PIN counts and the lockout end.
 */
class PinPrefsImpl(val application: Application) {

    // Fields missing from a stored JSON string decode to these defaults. unlockTime holds an
    // Instant's text, which getPinInfoFlow parses back.
    @Serializable
    data class UserPinData(
        val pin: String? = null,
        val oldPin: String? = null,
        val tryCount: Int = 0,
        val failCount: Int = 0,
        val unlockTime: String? = null,
    )

    fun getDataStore(context: Context): DataStore<Preferences> = context.pinDataStore

    // clearReached finds users by this PIN_DATA_ prefix, so the key format and that scan must
    // change together.
    private fun key(userId: String) = stringPreferencesKey("PIN_DATA_$userId")

    // A user with no stored entry reads as an empty record with both counts at zero.
    private fun Preferences.userData(userId: String): UserPinData =
        this[key(userId)]?.let { AccountJson.json.decodeFromString(UserPinData.serializer(), it) } ?: UserPinData()

    private fun MutablePreferences.setUserData(userId: String, data: UserPinData) {
        this[key(userId)] = AccountJson.json.encodeToString(UserPinData.serializer(), data)
    }

    // The transform runs inside edit, so reading and writing one user's record can't interleave
    // with another edit. The new record is kept in result because edit returns Preferences.
    // Example: a tryCount of 2 gives 3 to incrementTryCount.
    private suspend fun update(userId: String, transform: (UserPinData) -> UserPinData): UserPinData {
        var result = UserPinData()
        getDataStore(application).edit { prefs ->
            result = transform(prefs.userData(userId))
            prefs.setUserData(userId, result)
        }
        return result
    }

    fun getPinInfoFlow(userId: String): Flow<PinInfo?> = getDataStore(application).data.map { prefs ->
        prefs.userData(userId).let { PinInfo(userId, it.pin, it.oldPin, it.unlockTime?.let(Instant::parse)) }
    }.distinctUntilChanged()

    // Sends the milliseconds left of the user's lockout while it runs, and -1 when none runs.
    suspend fun sendUpdates(scope: ProducerScope<Long>, userId: String) {
        val timerRef = LockCountDownTimerRef()
        try {
            // Each distinct unlock time goes to lockTimerExpiry with the same timerRef, so every
            // call sees the timer the previous one left there.
            getPinInfoFlow(userId).map { it?.unlockTime }.distinctUntilChanged().collect { lockedUntil ->
                lockTimerExpiry(lockedUntil, timerRef, scope, this, userId)
            }
            scope.awaitClose { timerRef.timer?.cancel() }
        } finally {
            timerRef.timer?.cancel()
        }
    }

    suspend fun setPin(userId: String, pin: String?) {
        update(userId) { it.copy(pin = pin, oldPin = null) }
    }

    // Keeps the current PIN as the old one until the new one is set
    suspend fun startPinChange(userId: String) {
        // Calling this twice before setPin copies the now-null pin over oldPin.
        update(userId) { it.copy(oldPin = it.pin, pin = null) }
    }

    // Wrong-PIN tries start again; the lockout runs count only when not kept.
    fun updateCounts(preferences: MutablePreferences, userId: String, keepFailCount: Boolean) {
        // Takes MutablePreferences so callers can run it inside their own edit, as one
        // transaction. Example: tryCount 4 and failCount 2 with keepFailCount true give 0 and 2.
        val data = preferences.userData(userId)
        preferences.setUserData(userId, data.copy(tryCount = 0, failCount = if (keepFailCount) data.failCount else 0))
    }

    suspend fun resetCounts(userId: String, keepFailCount: Boolean) {
        getDataStore(application).edit { updateCounts(it, userId, keepFailCount) }
    }

    suspend fun resetLockout(userId: String, keepFailCount: Boolean) {
        getDataStore(application).edit {
            updateCounts(it, userId, keepFailCount)
            // Reads again after updateCounts so its reset counts are kept. Reading before it and
            // writing here would bring the old counts back.
            it.setUserData(userId, it.userData(userId).copy(unlockTime = null))
        }
    }

    suspend fun setUnlockTime(userId: String, unlockTime: Instant) {
        update(userId) { it.copy(unlockTime = unlockTime.toString()) }
    }

    suspend fun clearLockedUntil(userId: String) {
        update(userId) { it.copy(unlockTime = null) }
    }

    // Users whose tries reached the lockout start their tries again
    suspend fun clearReached() {
        getDataStore(application).edit { prefs ->
            prefs.asMap().keys.filter { it.name.startsWith("PIN_DATA_") }.forEach {
                val userId = it.name.removePrefix("PIN_DATA_")
                // Example: a tryCount of 5 reaches MAX_TRIES and drops to 0 while failCount stays.
                // A tryCount of 4 is left alone. Unlock times are not touched.
                if (prefs.userData(userId).tryCount >= MAX_TRIES) updateCounts(prefs, userId, true)
            }
        }
    }

    // Returns the count after the increment, so a user with no entry gets 1.
    suspend fun incrementTryCount(userId: String): Int = update(userId) { it.copy(tryCount = it.tryCount + 1) }.tryCount

    suspend fun incrementFailCount(userId: String): Int = update(userId) { it.copy(failCount = it.failCount + 1) }.failCount

    suspend fun clearAll(userId: String) {
        getDataStore(application).edit { it.remove(key(userId)) }
    }

    suspend fun clearAll() {
        getDataStore(application).edit { it.clear() }
    }

    companion object {
        const val MAX_TRIES = 5
    }
}
