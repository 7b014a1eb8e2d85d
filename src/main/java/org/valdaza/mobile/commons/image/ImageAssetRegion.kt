package org.valdaza.mobile.commons.image

/**
 * The string in value identifies the region; subclasses fix it per constant.
 */
sealed class ImageAssetRegion(val value: String) {
    /**
     * The automatic region uses the value "full".
     */
    object Auto : ImageAssetRegion("full")
    object AltSquareFallbackFull : ImageAssetRegion("!alt-square")
    object AltLandscapeFallbackFull : ImageAssetRegion("!alt-landscape")
    object AltPortraitFallbackFull : ImageAssetRegion("!alt-portrait")
}
