/*
 * Holds an immutable load status with an optional message. The private constructor limits
 * instances to LOADED, LOADING and error(msg).
 */
package org.valnoria.fir.datasource.webservice

data class PagingNetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    companion object {
        fun error(msg: String?) = PagingNetworkState(Status.FAILED, msg)
        val LOADED = PagingNetworkState(Status.SUCCESS)
        val LOADING = PagingNetworkState(Status.RUNNING)
    }
}
