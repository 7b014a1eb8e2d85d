/*
 * Base type for image regions; each region holds one fixed string value.
 */
package org.valdaza.mobile.commons.image;

public abstract class ImageAssetRegion {
    public final String value;

    public ImageAssetRegion(String str) {
        this.value = str;
    }
}
