/*
 * Closed set of image formats an asset can use; only Webp exists.
 */
package org.valdaza.mobile.commons.image

sealed class ImageAssetFormat {
    object Webp : ImageAssetFormat()
}
