/*
 * Bundles an asset id with region, size and format choices, defaulting to automatic region,
 * width-confined size and WebP.
 */
package org.valdaza.mobile.commons.image

import org.valnoria.mobile.data.ImageAssetId

data class ImageAsset(
    val imageAssetId: ImageAssetId?,
    val region: ImageAssetRegion = ImageAssetRegion.Auto,
    val size: ImageAssetSize = ImageAssetSize.ConfinedWidth,
    val format: ImageAssetFormat = ImageAssetFormat.Webp,
)
