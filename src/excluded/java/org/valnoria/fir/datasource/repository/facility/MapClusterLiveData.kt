/*
 * Keeps the latest cluster results for a map as observable data, fetching them through the
 * supplied handler on a coroutine in the given context. Each requestCluster call cancels the
 * previous fetch job before launching a new one, so an older request's fetch is cancelled once a
 * newer one starts. Failed or data-less responses leave the current value unchanged.
 */
package org.valnoria.fir.datasource.repository.facility

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest
import org.valnoria.fir.datasource.webservice.dto.DtoClusterResults
import org.valnoria.mobile.network.NetworkBoundResource

class MapClusterLiveData(
    private val coroutineContext: CoroutineContext,
    private val clusterHandler: FacilityClusterHandler
) : LiveData<DtoClusterResults>() {
    private var currentClusterJob: Job? = null

    interface FacilityClusterHandler {
        suspend fun CoroutineScope.fetchCurrentCluster(request: DtoClusterRequest): NetworkBoundResource.NetworkResponse<DtoClusterResults>
    }

    fun requestCluster(request: DtoClusterRequest) {
        currentClusterJob?.cancel()

        currentClusterJob = GlobalScope.launch(coroutineContext) {
            // The handler's fetch is an extension on CoroutineScope, so with() brings it into
            // scope and the launched coroutine acts as its receiver.
            with(clusterHandler) { fetchCurrentCluster(request) }.also { response ->
                if (response.successful) { response.data?.let { postValue(it) } }
            }
        }
    }
}
