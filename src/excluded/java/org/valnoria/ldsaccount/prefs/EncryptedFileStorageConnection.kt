/*
 * Gives DataStore a storage connection whose file reads and writes go through an EncryptedFile
 * built from the backing file and master key. Each read or write first checks that close has not
 * been called, then runs under this connection's mutex so only one runs at a time. Writes move the
 * existing file to a scratch copy, let the block produce a new file, and move the copy back if
 * anything fails.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.FileReadScope
import androidx.datastore.core.MultiProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.use
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EncryptedFileStorageConnection<T> internal constructor(
    private val context: Context,
    private val backingFile: File,
    private val key: MasterKey,
    override val coordinator: MultiProcessCoordinator,
    private val onClose: () -> Unit
) : StorageConnection<T> {

    /**
     * Set only by close and never cleared.
     */
    private val closed = AtomicBoolean(false)

    // Serializes all reads and writes made through this connection.
    private val transactionMutex = Mutex()

    override suspend fun <R> readScope(block: suspend ReadScope<T>.(locked: Boolean) -> R): R {
        check(!closed.get()) { "StorageConnection has already been disposed." }
        // A new EncryptedFile is built on every read, and the block is always passed true because
        // it runs while the mutex is held.
        return transactionMutex.withLock {
            try {
                val scope: ReadScope<T> = FileReadScope(
                    backingFile,
                    EncryptedFile.Builder(context, backingFile, key).build()
                )
                scope.use { it.block(true) }
            } catch (e: GeneralSecurityException) {
                throw CorruptionException("Encryption GeneralSecurityException", e)
            } catch (e: IOException) {
                throw CorruptionException("Encryption IOException", e)
            }
        }
    }

    override suspend fun writeScope(block: suspend WriteScope<T>.() -> Unit) {
        check(!closed.get()) { "StorageConnection has already been disposed." }
        // Missing parent directories are created before the mutex is taken, so the new file has a
        // place to go.
        backingFile.parentFile?.mkdirs()
        transactionMutex.withLock {
            // The scratch path is the backing path plus ".tmp", for example "prefs.pb" becomes
            // "prefs.pb.tmp". A leftover copy from an interrupted write is removed first.
            val scratchFile = File(backingFile.absolutePath + ".tmp")
            // Clean up just in case a scratch file exists
            if (scratchFile.exists()) {
                scratchFile.delete()
            }
            try {
                if (backingFile.exists()) {
                    // Moving the file keeps the old data recoverable while the block writes to a
                    // path with no file.
                    if (backingFile.renameTo(scratchFile).not()) {
                        // Couldn't move the file
                        throw IOException("Failed to rename backing file to scratch file")
                    }
                }
                val scope: WriteScope<T> = EncryptedFileWriteScope(
                    backingFile,
                    EncryptedFile.Builder(context, backingFile, key).build()
                )
                scope.use { it.block() }

                if (backingFile.exists().not()) {
                    // The write produced no file, restore the old one
                    scratchFile.renameTo(backingFile)
                    throw IOException("Backing file failed to generate a new file. Re-using old file, changes will be lost!")
                }
                // The new file exists, so the old copy is no longer needed.
                scratchFile.delete()
            } catch (e: Throwable) {
                // After the restore at 75 the scratch file is gone, so that IOException skips this
                // branch and is rethrown unchanged.
                if (scratchFile.exists()) {
                    // Something failed, restore the old file
                    if (backingFile.exists()) {
                        backingFile.delete()
                    }
                    if (scratchFile.renameTo(backingFile).not()) {
                        scratchFile.delete()
                        throw IOException("Failed to rename old scratch file to backing file, storage lost", e)
                    }
                }
                throw e
            }
        }
    }

    /**
     * Doesn't take the mutex, so a transaction already past its check still finishes.
     */
    override fun close() {
        closed.set(true)
        onClose()
    }
}
