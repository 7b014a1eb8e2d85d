package io.ktor.client.engine.okhttp

import kotlinx.coroutines.job
import java.util.concurrent.ThreadPoolExecutor

/**
 * Waiting first keeps connections and threads available to in-flight requests; shutdown() still
 * lets already queued dispatcher tasks finish instead of interrupting them.
 */
private suspend fun OkHttpEngine.closeClients() {
    // Teardown this engine:
    //
    // 1. Wait until the job of [requestsJob] has completed.
    //
    // 2. Then close the connections and the dispatcher thread pool of every
    //    client in the [clientCache] map. This also happens when the wait
    //    fails, and the failure is passed on afterwards.
    try {
        // (1)
        requestsJob.job.join()
    } finally {
        // (2)
        clientCache.forEach { (_, client) ->
            client.connectionPool.evictAll()
            (client.dispatcher.executorService as ThreadPoolExecutor).shutdown()
        }
    }
}
