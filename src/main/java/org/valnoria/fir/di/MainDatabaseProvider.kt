/*
 * Supplies Room with the generated MainDatabase implementation; dataModule passes it to
 * databaseBuilder as the database factory.
 */
package org.valnoria.fir.di

import androidx.room.util.findAndInstantiateDatabaseImpl
import org.valnoria.fir.datasource.database.MainDatabase

object MainDatabaseProvider: Function0<MainDatabase>{
    override fun invoke() = findAndInstantiateDatabaseImpl<MainDatabase, MainDatabase>(MainDatabase::class.java)
}
