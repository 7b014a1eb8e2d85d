/*
 * Describes end-of-life data decoded from JSON with kotlinx.serialization.
 */
package org.valnoria.mobile.about.model.webservice.endoflife

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable strings that default to null, so missing keys still decode.
 */
@Serializable
data class EndOfLifeDto(
    @SerialName("androidMinSdk")
    val minSdk: String? = null,
    @SerialName("androidMinVersionCode")
    val minVersionCode: String? = null,
    @SerialName("androidPackage")
    val androidPackage: String? = null,
    @SerialName("stopDate")
    val endDate: String? = null
)
