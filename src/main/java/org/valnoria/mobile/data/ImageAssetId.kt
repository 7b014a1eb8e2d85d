/*
 * Wraps an image asset's string identifier in a serializable inline class.
 */
package org.valnoria.mobile.data

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class ImageAssetId(val value: String) {
    companion object
}
