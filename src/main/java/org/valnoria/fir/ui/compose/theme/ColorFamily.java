/*
 * Immutable value holder for four related Compose colors: a base color, its on-color, a container
 * color and that container's on-color, each stored as the packed long form of Color. Equality,
 * hashing and the text form all work on those raw longs, so two families match only when all four
 * bit patterns agree exactly.
 */
package org.valnoria.fir.ui.compose.theme;

public final class ColorFamily {
    public static final int $stable = 0;
    /**
     * Raw packed Color bits; comparing them with == or != compares the colors directly, with no
     * objects involved.
     */
    private final long color;
    private final long onColor;
    private final long colorContainer;
    private final long onColorContainer;

    public ColorFamily(long color, long onColor, long colorContainer, long onColorContainer) {
        this.color = color;
        this.onColor = onColor;
        this.colorContainer = colorContainer;
        this.onColorContainer = onColorContainer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorFamily)) {
            return false;
        } else {
            ColorFamily family = (ColorFamily)other;
            // Fields are compared in declaration order by their packed Color values, returning at
            // the first mismatch.
            if (this.color != family.color) {
                return false;
            } else if (this.onColor != family.onColor) {
                return false;
            } else if (this.colorContainer != family.colorContainer) {
                return false;
            } else {
                return this.onColorContainer == family.onColorContainer;
            }
        }
    }

    /**
     * Only the base color has a getter; the other three are reachable only through equals,
     * hashCode and toString.
     */
    public final long getColor_0d7_KjU() {
        return color;
    }

    @Override
    public final int hashCode() {
        long color = this.color;
        // Standard 31-multiplier fold in declaration order, with int overflow wrapping; if all
        // four fields share one value whose Long.hashCode is h, the result is h*30784
        // (29791+961+31+1).
        return ((Long.hashCode(color) * 31 + Long.hashCode(this.onColor)) * 31 + Long.hashCode(this.colorContainer)) * 31 + Long.hashCode(this.onColorContainer);
    }

    @Override
    public final String toString() {
        // Long.toHexString prints the bits as unsigned hex without leading zeros, so 255L shows as
        // ff and -1L as sixteen f digits.
        String colorText = Long.toHexString(this.color);
        String onColorText = Long.toHexString(this.onColor);
        String colorContainerText = Long.toHexString(this.colorContainer);
        String onColorContainerText = Long.toHexString(this.onColorContainer);
        return "ColorFamily(color=" + colorText + ", onColor=" + onColorText + ", colorContainer=" + colorContainerText + ", onColorContainer=" + onColorContainerText + ')';
    }
}
