package org.valdaza.mobile.commons.image;

public final class ImageAssetRegion$AltSquareFallbackFull extends ImageAssetRegion {
    /**
     * Shared instances of one region class, each with a fixed value. INSTANCE holds "!alt-square",
     * while INSTANCE$1 and INSTANCE$2 hold the landscape and portrait values.
     */
    public static final ImageAssetRegion$AltSquareFallbackFull INSTANCE$1 = new ImageAssetRegion$AltSquareFallbackFull("!alt-landscape");
    public static final ImageAssetRegion$AltSquareFallbackFull INSTANCE$2 = new ImageAssetRegion$AltSquareFallbackFull("!alt-portrait");
    public static final ImageAssetRegion$AltSquareFallbackFull INSTANCE = new ImageAssetRegion$AltSquareFallbackFull("!alt-square");

    public ImageAssetRegion$AltSquareFallbackFull(String str) {
        super(str);
    }
}
