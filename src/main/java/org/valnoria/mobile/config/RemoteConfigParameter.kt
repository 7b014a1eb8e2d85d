/*
 * Bundles one application's code, version, lane and value class for a config sync.
 */
package org.valnoria.mobile.config

data class RemoteConfigParameter<T>(
    val applicationCode: String,
    val version: String,
    val lane: String,
    val dtoClass: Class<T>
)
