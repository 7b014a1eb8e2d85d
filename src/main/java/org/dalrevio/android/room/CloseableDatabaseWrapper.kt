package org.dalrevio.android.room

import android.app.Application
import androidx.room.RoomDatabase
import java.io.Closeable

/**
 * Holds one Room database, made by [createDatabase] on first use, and made again after [close].
 */
abstract class CloseableDatabaseWrapper<T : RoomDatabase>(val application: Application) : Closeable {
    private var _database: T? = null

    val database: T
        @Synchronized get() = _database ?: createDatabase().also { _database = it }

    abstract fun createDatabase(): T

    @Synchronized
    override fun close() {
        _database?.close()
        _database = null
    }
}
