/*
 * Exposes three shared size strategies: two lambda objects of the same class built with different
 * integer arguments, and one ConfinedWidthHeightAssetSize.
 */
package org.valnoria.mobile.image;

import org.valnoria.mobile.analytics.adobe.AdobeStrategy$$ExternalSyntheticLambda0;

public final class ImageAssetSizeCompanion {
    public static final AdobeStrategy$$ExternalSyntheticLambda0 confinedWidth = new AdobeStrategy$$ExternalSyntheticLambda0(28);
    public static final AdobeStrategy$$ExternalSyntheticLambda0 confinedHeight = new AdobeStrategy$$ExternalSyntheticLambda0(29);
    public static final ConfinedWidthHeightAssetSize confinedWidthHeight = new ConfinedWidthHeightAssetSize();
}
