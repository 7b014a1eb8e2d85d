package org.valnoria.ldsaccount.okta.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFileSerializer
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The preferences an earlier version kept in the encrypted file "<name>.preferences_enc". They are
 * only read (to be merged into the plain store), with the migrations applied to what is read.
 */
internal fun encryptedPreferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
): ReadOnlyProperty<Context, DataStore<Preferences>> = ReadOnlyProperty { context, _ ->
    object : DataStore<Preferences> {
        override val data: Flow<Preferences> = flow {
            val file = context.dataStoreFile("$name.preferences_enc")
            var prefs = try {
                val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
                EncryptedFile.Builder(context, file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                    .build().openFileInput().use { PreferencesFileSerializer.readFrom(it) }
            } catch (e: Exception) {
                corruptionHandler.handleCorruption(androidx.datastore.core.CorruptionException("Unreadable $name", e))
            }
            produceMigrations(context).forEach { if (it.shouldMigrate(prefs)) prefs = it.migrate(prefs) }
            emit(prefs)
        }

        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            throw UnsupportedOperationException("$name.preferences_enc is read only")
    }
}
