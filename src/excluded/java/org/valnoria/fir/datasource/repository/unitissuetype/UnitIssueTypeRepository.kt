/*
 * Keeps a cached, language-specific list of unit issue types for each unit number, backed by a
 * Store that fetches from the remote source and saves into the local source. The fetcher sends the
 * locally stored checksum along with the unit number. The local reader feeds the flow that
 * unitIssueTypesFlow exposes, while syncUnitIssueTypes forces a new fetch. Fetching, reading and
 * writing all use the locale's ISO3 language.
 */
package org.valnoria.fir.datasource.repository.unitissuetype

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreDefaults
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.stream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.fir.datasource.database.unitissuetype.UnitIssueType
import org.valnoria.fir.datasource.webservice.dto.DtoUnitIssueType
import org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery

class UnitIssueTypeRepository(
    private val unitIssueTypeRemoteSource: UnitIssueTypeRemoteSource,
    private val unitIssueTypeLocalSource: UnitIssueTypeLocalSource,
    private val locale: Locale
) {

    /**
     * The Store is keyed by unit number. The reader maps an empty local list to null, so the Store
     * treats it as absent rather than as valid data.
     */
    private val unitIssueTypesStore =
        StoreBuilder.from<Long, List<DtoUnitIssueType>, List<UnitIssueType>>(
            fetcher = Fetcher.of { unitNumber ->
                val checksum =
                    unitIssueTypeLocalSource.getUnitIssueTypeChecksum(
                        language = locale.isO3Language,
                        unitNumber = unitNumber
                    )?.checksum ?: ""
                // Whatever this call returns goes to the writer below, which saves it under the
                // same language.
                unitIssueTypeRemoteSource.unitIssueTypesFetcher(
                    language = locale.isO3Language,
                    unitQuery = DtoUnitQuery(
                        unitNumber = unitNumber,
                        checksum = checksum
                    )
                )
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { updateOrgDeptKey ->
                    unitIssueTypeLocalSource.getUnitIssueTypesFlow(
                        updateOrgDeptKey,
                        locale.isO3Language
                    ).map { listWithDataOrNull -> listWithDataOrNull?.takeIf(List<Any>::isNotEmpty) }
                },
                writer = { _, issue -> unitIssueTypeLocalSource.saveUnitIssueType(locale.isO3Language, issue) }
            )
        ).cachePolicy(StoreDefaults.memoryPolicy).build()

    /**
     * Forces a remote fetch. Any exception is caught here, and every one except the one with the
     * exact text checked below is logged.
     */
    suspend fun syncUnitIssueTypes(unitIssueType: Long) {
        try {
            unitIssueTypesStore.fresh(unitIssueType)
        } catch (e: Exception) {
            if(e.message == "Failed to get list of unit issue types")
                return

            Logger.e(e) { "" }
        }
    }

    /**
     * With refresh set to true, cached data is emitted and a remote fetch is also started. Only
     * Data responses pass through, and a null value becomes an empty list.
     */
    fun unitIssueTypesFlow(key: Long) =
        unitIssueTypesStore
            .stream(StoreRequest.cached(key, true))
            .filterIsInstance<StoreResponse.Data<*>>()
            .mapLatest { it.dataOrNull() ?: emptyList<UnitIssueType>() }
            .flowOn(Dispatchers.IO)

}
