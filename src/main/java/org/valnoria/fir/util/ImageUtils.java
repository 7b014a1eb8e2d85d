/*
 * Offers one shared instance and declares no other members.
 */
package org.valnoria.fir.util;

public final class ImageUtils {
    public static final int $stable = 0;
    public static final ImageUtils INSTANCE = new ImageUtils();
}
