/*
 * Singleton holding two shared function objects, confinedWidth and confinedHeight. Both come from
 * the same lambda class, built with different int arguments.
 */
package org.valdaza.mobile.commons.image;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class ImageAssetFormat$Webp {
    public static final ImageAssetFormat$Webp INSTANCE = new ImageAssetFormat$Webp();
    public static final _UtilJvmKt$$ExternalSyntheticLambda0 confinedWidth = new _UtilJvmKt$$ExternalSyntheticLambda0(25);
    public static final _UtilJvmKt$$ExternalSyntheticLambda0 confinedHeight = new _UtilJvmKt$$ExternalSyntheticLambda0(26);
}
