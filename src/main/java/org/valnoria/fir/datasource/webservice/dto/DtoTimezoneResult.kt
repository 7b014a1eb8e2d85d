/*
 * Wire form of a timezone result holding one required name; its constructor is private.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoTimezoneResult private constructor(
    val name: String,
)
