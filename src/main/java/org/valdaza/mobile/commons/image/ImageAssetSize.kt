package org.valdaza.mobile.commons.image

/**
 * Which side of the requested size confines the image.
 */
sealed class ImageAssetSize {
    object ConfinedWidth : ImageAssetSize()
    object ConfinedHeight : ImageAssetSize()
}
