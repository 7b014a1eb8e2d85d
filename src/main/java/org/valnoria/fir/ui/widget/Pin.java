/*
 * Produces the single-marker map pin bitmap by drawing the ic_pin drawable at its intrinsic size
 * onto an ARGB_8888 bitmap. The result is cached under the fixed key "bitmap" in a static LruCache
 * shared by every Pin, so after the first render all instances return that Bitmap until it is
 * evicted. Unlike ClusterPin, the drawable loads eagerly in the constructor and no text is drawn.
 */
package org.valnoria.fir.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import org.valnoria.fir.R;

public class Pin {

    private static final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / (long)1024);
    /**
     * Only the key "bitmap" is ever used, so this cache holds at most one entry, whichever
     * instance rendered it.
     */
    private static final LruCache<String, Bitmap> memCache = new LruCache<>(maxMemory / 24);
    private final Drawable clusterPinDrawable;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

    }

    public Pin(Context context) {
        int iconRes = R.drawable.ic_pin;
        // Loaded for every instance, even when the shared cached bitmap means this drawable is
        // never drawn.
        this.clusterPinDrawable = context.getDrawable(iconRes);
    }

    public final Bitmap getBitmap() {
        Bitmap cached = (Bitmap) memCache.get("bitmap");

        if (cached == null) {
            Drawable clusterPinDrawable = this.clusterPinDrawable;
            Integer intrinsicWidth = clusterPinDrawable.getIntrinsicWidth();
            // A non-positive intrinsic size (such as -1 for a drawable without one) falls back to
            // 1 px so that createBitmap gets valid dimensions.
            if (intrinsicWidth.intValue() <= 0) {
                intrinsicWidth = null;
            }

            Integer fallbackSize = 1;

            int pinWidth = intrinsicWidth != null ? intrinsicWidth.intValue() : fallbackSize; // The pin icon's drawable's intrinsic width (px) (fallback 1)

            Integer intrinsicHeight = clusterPinDrawable.getIntrinsicHeight();
            if (intrinsicHeight.intValue() <= 0) {
                intrinsicHeight = null;
            }

            int pinHeight = intrinsicHeight != null ? intrinsicHeight.intValue() : fallbackSize; // The pin icon's drawable's intrinsic height (px) (fallback 1)
            Bitmap clusterPinBitmap = Bitmap.createBitmap(pinWidth, pinHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clusterPinBitmap); // base layer

            clusterPinDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            clusterPinDrawable.draw(canvas);
            // If a bitmap was already stored under the key, it stays cached. This call still
            // returns its own freshly drawn bitmap, a different object from the one later calls
            // receive.
            if ((Bitmap) memCache.get("bitmap") == null) {
                memCache.put("bitmap", clusterPinBitmap);
            }

            return clusterPinBitmap;
        }

        return cached;
    }

    public static final int $stable = 8;
}
