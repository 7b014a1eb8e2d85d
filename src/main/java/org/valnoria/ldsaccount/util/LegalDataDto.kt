/*
 * Serializable terms and privacy texts, each defaulting to empty when absent.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.Serializable

@Serializable
data class LegalDataDto(val terms: String = "", val privacy: String = "")
