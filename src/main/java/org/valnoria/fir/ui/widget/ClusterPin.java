/*
 * Renders map cluster-pin bitmaps. Each is the ic_cluster_pin drawable at its intrinsic size, with
 * the cluster count written into a small badge near the top right; counts above 99 show "+".
 * Finished bitmaps go into a static LruCache keyed by the badge text and shared by every
 * ClusterPin, so each label is drawn once until it is evicted. The drawable loads lazily on the
 * first cache miss, and textPaint is reconfigured on every miss.
 */
package org.valnoria.fir.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import kotlin.Lazy;

import kotlin.LazyKt;

import org.valnoria.fir.R;

public final class ClusterPin {

    private static final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / (long)1024);
    /**
     * Keys are badge strings, so non-negative counts produce at most 101 keys ("0" to "99" plus
     * "+").
     */
    private static final LruCache<String, Bitmap> memCache = new LruCache<>(maxMemory / 24);
    private final Context context;
    private final Lazy clusterPinDrawableLazy;
    private final Paint textPaint;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * The constructor uses this as the lazy initializer, so the drawable comes from that
     * instance's Context.
     */
    public static Drawable createClusterPinDrawable(ClusterPin clusterPin) {
        return clusterPin.context.getDrawable(R.drawable.ic_cluster_pin);
    }

    public ClusterPin(Context context) {
        super();
        this.context = context;
        // Deferring the load means an instance whose requests all hit the cache never loads the
        // drawable.
        this.clusterPinDrawableLazy = LazyKt.lazy(() -> createClusterPinDrawable(this));

        this.textPaint = new Paint();
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
    }

    public final Bitmap getBitmap(final int count) {
        // Example: count 7 gives "7" and count 150 gives "+"; this one string is both the drawn
        // label and the cache key.
        String text = count > 99 ? "+" : String.valueOf(count);
        Bitmap cached = (Bitmap)memCache.get(text);
        if (cached != null) {
            return cached;
        } else {
            Drawable clusterPinDrawable = (Drawable)clusterPinDrawableLazy.getValue();
            Integer intrinsicWidth = clusterPinDrawable.getIntrinsicWidth();
            // Drawables without an intrinsic size report -1. Non-positive sizes fall back to 1 px
            // so that createBitmap never receives a zero or negative dimension.
            if (intrinsicWidth.intValue() <= 0) {
                intrinsicWidth = null;
            }

            byte fallbackSize = 1;

            int pinWidth = intrinsicWidth != null ? intrinsicWidth : fallbackSize; // The pin icon's drawable's intrinsic width (px) (fallback 1)

            Integer intrinsicHeight = clusterPinDrawable.getIntrinsicHeight();
            if (intrinsicHeight.intValue() <= 0) {
                intrinsicHeight = null;
            }

            int pinHeight = intrinsicHeight != null ? intrinsicHeight : fallbackSize; // The pin icon's drawable's intrinsic height (px) (fallback 1)
            Bitmap clusterPinBitmap = Bitmap.createBitmap(pinWidth, pinHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clusterPinBitmap); // base layer

            clusterPinDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

            // Contrary to the names, fitWidthOffset scales vertical positions (height/45) and
            // fitHeightOffest scales horizontal ones (width/35). Example: a 70x90 pin gives both
            // factors 2, so the badge spans left 38, top 5, right 58, bottom 25, a 20x20 box.
            final float fitWidthOffset = pinHeight / 45.0F; // cluster pin height / default height (px)
            final float fitHeightOffest = pinWidth / 35.0F; // cluster pin width / default width (px)

            // badge position, scaled from a 35x45px reference pin
            final RectF badgeBound = new RectF(
                    pinWidth - 16.0F * fitHeightOffest, // left position
                    2.5F * fitWidthOffset, // top position
                    pinWidth - 6.0F * fitHeightOffest, // right position
                    12.5F * fitWidthOffset // bottom position
            );

            // Truncated to whole pixels; the text is stretched or squeezed horizontally to exactly
            // this width.
            int widthReference = (int)badgeBound.width();
            this.textPaint.setTextScaleX(1.0F);
            Rect textBounds = new Rect();
            this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
            float textScaleX = widthReference / (float)(textBounds.right - textBounds.left);
            this.textPaint.setTextScaleX(textScaleX);
            int textSizeTarget = (int)badgeBound.height();
            if (text.length() != 0) {
                // Glyph height is measured at size 100, and the size is then scaled linearly so
                // glyphs fill 70% of the badge height. Example: a 20 px badge with glyphs 72 px
                // tall at size 100 gives 14 / 72 * 100 ≈ 19.4.
                float referenceTextSize = 100.0F;
                this.textPaint.setTextSize(referenceTextSize);
                this.textPaint.setTextScaleX(1.0F);
                Rect textTestBounds = new Rect();
                this.textPaint.getTextBounds(text, 0, text.length(), textTestBounds);
                float textSize = 0.7F * (float)textSizeTarget;
                float textHeight = (float)(textTestBounds.bottom - textTestBounds.top);
                textSize = textSize / textHeight * referenceTextSize;
                this.textPaint.setTextSize(textSize);
                this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // Re-measured at the final size, so the horizontal scale makes the text width
                // equal the badge width.
                this.textPaint.setTextScaleX(widthReference / (float)(textBounds.right - textBounds.left));
            }

            // The pin is drawn before the text so the label lands on top of it.
            clusterPinDrawable.draw(canvas);
            // The y argument is the text baseline, so glyphs rest on the badge bottom and rise
            // into it. x is the badge center because textPaint uses CENTER alignment.
            canvas.drawText(text, badgeBound.centerX(), badgeBound.bottom, this.textPaint);
            // If a bitmap for this key is already stored, the first stored one is kept. The caller
            // still gets the bitmap drawn just now.
            if ((Bitmap)memCache.get(text) == null) {
                memCache.put(text, clusterPinBitmap);
            }

            return clusterPinBitmap;
        }
    }

    public static final int $stable = 8;
}
