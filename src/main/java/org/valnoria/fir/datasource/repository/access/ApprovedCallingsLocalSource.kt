/*
 * Local store for approved callings. It exposes the cached rows as a flow from the user DAO and
 * replaces them with a fresh list from the web service. The save clears the table, then inserts
 * every position of every group in one database transaction. Each inserted row gets the same cache
 * time and the given language.
 */
package org.valnoria.fir.datasource.repository.access

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.user.ApprovedCallingEntity
import org.valnoria.fir.datasource.webservice.dto.DtoApprovedCallings
import org.valnoria.fir.domain.Iso3Locale

class ApprovedCallingsLocalSource(mainDatabase: MainDatabase) {
    private val userDao = mainDatabase.userDao()
    private val mainDatabase = mainDatabase

    fun getApprovedCallingsFlow(): Flow<List<ApprovedCallingEntity>> = userDao.findAllApprovedCallingsFlow()

    fun saveApprovedCallings(iso3Locale: Iso3Locale, dtoApprovedCallings: List<DtoApprovedCallings>) {
        // The time is taken once, so every row from this save shares one cached value.
        val time = LocalDateTime.now()

        // runInTransaction blocks the calling thread, and runBlocking runs the suspend DAO calls
        // inside it until every insert has finished.
        return mainDatabase.runInTransaction {
            runBlocking {
                userDao.deleteAllApprovedCallings()

                // Each position becomes its own row, and its group becomes the category; for
                // example, two groups with three positions each give six rows.
                dtoApprovedCallings.forEach { unitCallings ->
                    unitCallings.positions.forEach { position ->
                        userDao.insert(
                            ApprovedCallingEntity(
                                name = position,
                                category = unitCallings.group,
                                language = iso3Locale.value,
                                cached = time
                            )
                        )
                    }
                }
            }
        }
    }
}
