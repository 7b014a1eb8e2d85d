/*
 * Region subclass whose shared INSTANCE carries the value "full".
 */
package org.valdaza.mobile.commons.image;

public final class ImageAssetRegion$Auto extends ImageAssetRegion {
    public static final ImageAssetRegion$Auto INSTANCE = new ImageAssetRegion$Auto("full");

    public ImageAssetRegion$Auto(String str) {
        super(str);
    }
}
