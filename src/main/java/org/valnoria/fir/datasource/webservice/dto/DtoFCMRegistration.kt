/*
 * Serializable body that bundles a DtoFCMPayload with a device registration token and an app id,
 * which falls back to a fixed default when the caller does not supply one.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoFCMRegistration(
    val payload: DtoFCMPayload,
    val deviceRegistrationToken: String,
    val appId: String = "fir-android",
)
