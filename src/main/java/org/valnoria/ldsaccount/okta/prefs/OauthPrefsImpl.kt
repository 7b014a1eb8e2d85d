/*
 * Persists OAuth account data in a Jetpack DataStore, encrypting each value written through
 * setString with AES-GCM and decrypting it in getString on each read. Keys for one account are
 * built by appending the account id to a key name and are cached per id, while the client and
 * account-list keys are shared by all accounts. Construction blocks until any older encrypted
 * preferences file has been copied into the current store and deleted, so later reads see the
 * migrated values. Readers map the store's data flow through getString and pass on only changed
 * values.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.datastore.PreferenceMigrations
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.asChurchAccountId
import org.valnoria.ldsaccount.okta.prefs.migration.OauthPrefsMigration2

@OptIn(ExperimentalTime::class, ExperimentalEncodingApi::class)
class OauthPrefsImpl(val application: Application, private val encryptionUtil: EncryptionUtil) : OauthPrefs {

    /**
     * The default Json instance; it encodes and decodes the account id list as a JSON set of
     * strings.
     */
    internal val json = Json
    /**
     * Schema version given to the preference migrations built below and in the DataStore
     * delegates.
     */
    private val version = 2

    // Datastore migrations without any migration steps
    val produceMigrations = { _: Context ->
        listOf(
            PreferenceMigrations(version, emptyList())
        )
    }

    /**
     * Builds a migration list at the same version as produceMigrations, but with
     * OauthPrefsMigration2 as its one step.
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


    /* keys that apply at any time */
    internal val authManagerKeys = AuthManagerKeys()
    /**
     * Client keys carry no account suffix, so one client token and its expiration are shared by
     * every account.
     */
    val clientKeys = ClientKeys()

    /**
     * Caches one ChurchAccountKeys per id, so repeated lookups for an account return the same key
     * objects rather than building new ones.
     */
    private val churchAccountKeysMap = mutableMapOf<ChurchAccountId, ChurchAccountKeys>()
    internal fun getChurchAccountIdKeys(churchAccountId: ChurchAccountId): ChurchAccountKeys {
        return churchAccountKeysMap[churchAccountId] ?: ChurchAccountKeys(churchAccountId).also { churchAccountKeysMap[churchAccountId] = it }
    }

    /* keys that apply in conjunction with a churchAccountId */
    internal class ChurchAccountKeys(churchAccountId: ChurchAccountId) {
        /**
         * Key names are the AuthKey name followed directly by the id, with no separator;
         * clearAllUserPrefs rebuilds names in this exact form, so both must change together.
         */
        val username = stringPreferencesKey(AuthKey.Username.key + churchAccountId.value)
        val displayName = stringPreferencesKey(AuthKey.DisplayName.key + churchAccountId.value)
        val userEmail = stringPreferencesKey(AuthKey.UserEmail.key + churchAccountId.value)
        val accessTokenExpiration = stringPreferencesKey(AuthKey.AccessTokenExpiration.key + churchAccountId.value)
        val idToken = stringPreferencesKey(AuthKey.IdToken.key + churchAccountId.value)
        val idTokenExpiration = stringPreferencesKey(AuthKey.IdTokenExpiration.key + churchAccountId.value)
        val refreshTokenExpiration = stringPreferencesKey(AuthKey.RefreshTokenExpiration.key + churchAccountId.value)
        val refreshTokenInactiveExpiration = stringPreferencesKey(AuthKey.RefreshTokenInactiveExpiration.key + churchAccountId.value)
        val accessToken = stringPreferencesKey(AuthKey.AccessToken.key + churchAccountId.value)
        val refreshToken = stringPreferencesKey(AuthKey.RefreshToken.key + churchAccountId.value)
        val upgradeToken = stringPreferencesKey(AuthKey.UpgradeToken.key + churchAccountId.value)
        val deviceSecret = stringPreferencesKey(AuthKey.DeviceSecret.key + churchAccountId.value)
        val transactionId = stringPreferencesKey(AuthKey.TransactionId.key + churchAccountId.value)
        val challenge = stringPreferencesKey(AuthKey.Challenge.key + churchAccountId.value)
        /**
         * Deprecated keys put an underscore between name and id, unlike the AuthKey keys above;
         * clearAllUserPrefs matches this form as well.
         */
        val encryptedAccessToken = stringPreferencesKey("${DeprecatedAuthKey.EncryptedAccessToken.key}_${churchAccountId.value}")
        val encryptedRefreshToken = stringPreferencesKey("${DeprecatedAuthKey.EncryptedRefreshToken.key}_${churchAccountId.value}")
        val encryptedUpgradeToken = stringPreferencesKey("${DeprecatedAuthKey.EncryptedUpgradeToken.key}_${churchAccountId.value}")
    }

    /**
     * A corrupt file is replaced by empty preferences, so every token, expiration and account id
     * then reads as absent.
     */
    internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "OauthConfig",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { listOf(OauthPrefsMigration(version)) }
    )

    /**
     * Source store used only by migrateEncryptedPrefs; it is read once, when its file exists, and
     * its file is deleted afterwards.
     */
    private val Context.encryptedDataStore: DataStore<Preferences> by encryptedPreferencesDataStore(
        name = "OauthConfig",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { listOf(OauthPrefsMigration(version)) }
    )

    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    init {
        // runBlocking holds the constructing thread until the migration finishes, so no flow can
        // read the store before the old values are copied in.
        runBlocking { migrateEncryptedPrefs() }
    }

    /**
     * Emits null when no current id is stored; distinctUntilChanged keeps writes to unrelated keys
     * from re-emitting the same id.
     */
    override fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?> {
        return application.dataStore.data.map { prefs ->
            getString(prefs.toMutablePreferences(), authManagerKeys.currentChurchAccountId)?.let { ChurchAccountId(it) }
        }.distinctUntilChanged()
    }

    internal suspend fun getChurchAccountIds(preferences: MutablePreferences): List<ChurchAccountId> {
        // With no stored list this returns an empty list rather than failing.
        val ids = getString(preferences, authManagerKeys.churchAccountIdList) ?: return emptyList()
        val idStrings = json.decodeFromString<HashSet<String>>(ids)
        // Entries for which asChurchAccountId gives null are dropped; because the stored form is a
        // set, order is not kept.
        return idStrings.mapNotNull { it.asChurchAccountId() }
    }

    internal suspend fun isTokenValid(preferences: Preferences, key: Preferences.Key<String>): Boolean {
        val now = Clock.System.now()
        val expire = decodeInstantPref(preferences, key)
        // The comparison is strict, so a token is already invalid at its exact expiry instant, and
        // a missing or unparsable expiration counts as invalid because decodeInstantPref then
        // returns DISTANT_PAST.
        return now < expire
    }

    private suspend fun migrateEncryptedPrefs() {
        // The mutex lives in the companion object, so even separate instances cannot run the
        // migration at the same time.
        migrationMutex.withLock {
            val file = application.dataStoreFile("OauthConfig.preferences_enc")

            if (file.exists()) {
                Logger.d { "Migrating Prefs" }

                val prefs = application.encryptedDataStore.data.first()
                application.dataStore.edit {
                    // Values are encrypted one by one as they are copied, the form getString reads.
                    migrateEncryptedPrefs(prefs.toMutablePreferences(), it)
                }

                // Deleting the source file, together with its lock and version side files, makes
                // the exists check fail on later starts, so the copy runs only once.
                file.delete()
                File(file.path + ".lock").delete()
                File(file.path + ".version").delete()
            }
        }
    }

    override suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId) {
        // Every AuthKey and DeprecatedAuthKey name is built for this id in both suffix forms, and
        // only stored keys whose names match are removed.
        application.dataStore.edit { prefs ->
            val names = AuthKey.entries.map { it.key + churchAccountId.value } + DeprecatedAuthKey.entries.map { "${it.key}_${churchAccountId.value}" }
            prefs.asMap().keys.filter { it.name in names }.forEach { prefs.remove(it) }
        }
        // The id list and current id are updated in later, separate edits, not in the transaction
        // that removed the values.
        removeChurchAccountId(churchAccountId)
    }

    /**
     * Without the JvmName, this member extension and the three-argument setString below would have
     * the same JVM signature.
     */
    @JvmName("setStringOf")
    internal suspend fun MutablePreferences.setString(key: Preferences.Key<String>, value: String?) = setString(this, key, value)

    internal suspend fun setString(preferences: MutablePreferences, key: Preferences.Key<String>, value: String?) {
        // A null value removes the key instead of storing an empty string.
        if (value == null) {
            preferences.remove(key)
            return
        }
        val bytes = value.toByteArray(Charsets.UTF_8)
        val secretKey = encryptionUtil.getKey(true)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encrypted = cipher.doFinal(bytes)
        // Encryption sets up the cipher without parameters, so the cipher generates the IV; it is
        // read back here because decryption needs it.
        val iv = cipher.iv

        // stored as "<ciphertext>:<iv>", both URL-safe Base64
        val encoded = "${Base64.UrlSafe.encode(encrypted)}:${Base64.UrlSafe.encode(iv)}"
        // GCM appends a 128-bit tag, so a 5-byte value becomes 21 bytes of ciphertext, which
        // Base64 encodes as 28 characters before the colon.
        preferences[key] = encoded
    }

    override suspend fun setInstant(key: Preferences.Key<String>, instant: Instant) {
        application.dataStore.edit {
            // Instant.toString gives the ISO-8601 form that Instant.parse reads back in
            // getPrefOffsetDateTimeFlow and decodeInstantPref.
            setString(it, key, instant.toString())
        }
    }

    override fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?> {
        return getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).refreshToken).map { it?.let { value -> RefreshToken(value) } }
    }

    /**
     * The flow receives the raw data flow, this instance for decryption and expiry checks, and the
     * keys for this account.
     */
    fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken?> =
        AccessTokenFlow(application.dataStore.data, this, getChurchAccountIdKeys(churchAccountId))

    fun getIdTokenFlow(churchAccountId: ChurchAccountId): Flow<IdToken?> =
        IdTokenFlow(application.dataStore.data, this, getChurchAccountIdKeys(churchAccountId))

    /**
     * The client token is global, so the same flow serves every account.
     */
    fun getClientTokenFlow(): Flow<ClientToken?> = getPrefStringFlow(clientKeys.clientToken).map { it?.let { value -> ClientToken(value) } }

    fun getClientTokenExpirationFlow(): Flow<ClientTokenExpiration?> =
        getPrefOffsetDateTimeFlow(clientKeys.clientTokenExpiration).map { it?.let { value -> ClientTokenExpiration(value) } }

    suspend fun setAllNewUserData(
        churchAccountId: ChurchAccountId,
        accessToken: String?,
        accessTokenExpiration: Instant,
        idToken: String?,
        idTokenExpiration: Instant,
        refreshToken: String?,
        refreshTokenInactiveExpiration: Instant,
        refreshTokenExpiration: Instant,
    ) {
        // Running the whole update inside one edit makes all the token and expiration values
        // commit together, or not at all.
        application.dataStore.edit {
            setAllNewUserData(it, getChurchAccountIdKeys(churchAccountId), accessToken, accessTokenExpiration, idToken, idTokenExpiration,
                refreshToken, refreshTokenInactiveExpiration, refreshTokenExpiration, churchAccountId.value)
        }
    }

    internal fun getString(preferences: Preferences, key: Preferences.Key<String>): String? {
        // Missing and blank values both return null without touching the cipher.
        val str = preferences[key]?.takeIf { it.isNotBlank() } ?: return null
        val parts = str.split(":")
        // URL-safe Base64 never contains a colon, so splitting on colons separates the ciphertext
        // from the IV as written by setString.
        val (encrypted, iv) = parts.map { Base64.UrlSafe.decode(it) }

        val secretKey = encryptionUtil.getKey(false)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length matches the tag that GCM encryption appended by default in
        // setString.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        val result = cipher.doFinal(encrypted)
        return String(result, Charsets.UTF_8)
    }

    override fun getPrefOffsetDateTimeFlow(key: Preferences.Key<String>): Flow<Instant?> {
        return application.dataStore.data.map { prefs ->
            val date = getString(prefs.toMutablePreferences(), key)?.takeIf { it.isNotBlank() }
            val localDate = date?.let {
                Instant.parse(it)
            }
            localDate
        }.distinctUntilChanged()
    }

    override fun getPrefStringFlow(key: Preferences.Key<String>): Flow<String?> {
        return application.dataStore.data.map { prefs ->
            getString(prefs.toMutablePreferences(), key)
        }.distinctUntilChanged()
    }

    private suspend fun removeChurchAccountId(churchAccountId: ChurchAccountId) {
        // Reads one snapshot of the current id list; first completes after the first emission.
        val churchAccountIds: List<ChurchAccountId>? = application.dataStore.data.map { prefs ->
            getChurchAccountIds(prefs.toMutablePreferences())
        }.distinctUntilChanged().first()

        val mutableChurchAccountIds = churchAccountIds?.toMutableList() ?: mutableListOf()
        mutableChurchAccountIds.remove(churchAccountId)
        application.dataStore.edit { prefs ->
            setString(prefs, authManagerKeys.churchAccountIdList, json.encodeToString(mutableChurchAccountIds.map { it.value }.toHashSet()))
        }

        val currentId = getCurrentChurchAccountIdFlow().first()?.value
        // The current id is cleared only when it is the account being removed, leaving another
        // account's selection untouched.
        if (currentId == churchAccountId.value) {
            application.dataStore.edit { setString(it, authManagerKeys.currentChurchAccountId, null) }
        }
    }

    internal fun decodeInstantPref(preferences: Preferences, key: Preferences.Key<String>): Instant {
        // A missing or blank value and a string that fails to parse all fall back to DISTANT_PAST,
        // which makes isTokenValid return false.
        val timeString = getString(preferences, key)?.takeIf { it.isNotBlank() }
        val out = if (timeString != null) {
            try {
                Instant.parse(timeString)
            } catch (t: Exception) {
                Logger.e(t) { "Failed to parse time string: $timeString" }
                Instant.DISTANT_PAST
            }
        } else {
            Instant.DISTANT_PAST
        }
        return out
    }

    class ClientKeys(
        val clientToken: Preferences.Key<String> = stringPreferencesKey("CLIENT_TOKEN"),
        val clientTokenExpiration: Preferences.Key<String> = stringPreferencesKey("CLIENT_TOKEN_EXPIRATION"),
    )

    /**
     * Global keys holding the selected account id and the encrypted JSON set of all known account
     * ids.
     */
    data class AuthManagerKeys(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST"),
    )

    companion object {
        private val migrationMutex = Mutex()
    }
}
