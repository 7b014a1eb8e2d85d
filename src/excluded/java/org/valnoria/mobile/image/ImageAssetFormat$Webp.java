/*
 * Holds five shared static objects: two instances of this class and three lambda objects of one
 * lambda class, each built with a different integer argument.
 */
package org.valnoria.mobile.image;

import okhttp3.internal.Util$$ExternalSyntheticLambda0;

public final class ImageAssetFormat$Webp {
    /**
     * INSTANCE_1 and INSTANCE are separate objects, so an identity comparison between them is
     * false.
     */
    public static final ImageAssetFormat$Webp INSTANCE_1 = new ImageAssetFormat$Webp();
    public static final ImageAssetFormat$Webp INSTANCE = new ImageAssetFormat$Webp();
    public static final Util$$ExternalSyntheticLambda0 confinedWidth = new Util$$ExternalSyntheticLambda0(6);
    public static final Util$$ExternalSyntheticLambda0 confinedHeight = new Util$$ExternalSyntheticLambda0(7);
    public static final Util$$ExternalSyntheticLambda0 confinedWidthHeight = new Util$$ExternalSyntheticLambda0(8);
}
