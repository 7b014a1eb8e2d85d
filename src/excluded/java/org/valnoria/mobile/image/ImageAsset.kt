/*
 * Describes one image request as an optional id plus region, size and format, each with a default.
 */
package org.valnoria.mobile.image

import org.valnoria.mobile.data.ImageAssetId

data class ImageAsset(
    val imageAssetId: ImageAssetId?,
    val region: ImageAssetRegion = ImageAssetRegion.Full,
    val size: ImageAssetSize = ImageAssetSize.confinedWidth,
    val format: ImageAssetFormat = ImageAssetFormat.Webp,
)
