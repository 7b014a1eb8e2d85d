/*
 * Cluster results as received. makeSafe keeps the clusters unchanged and drops each facility that
 * lacks a required field.
 */
package org.valnoria.fir.datasource.webservice.dto

class DtoUnsafeClusterResults(
    val clusters: List<DtoCluster>,
    val structures: List<DtoUnsafeFacility>
) {
    fun makeSafe() =
        DtoClusterResults(
            clusters = clusters,
            structures = structures.mapNotNull {
                it.makeSafe()
            }
        )
}
