/*
 * Holds an app colour palette as Compose state, so UI that reads it can follow later changes. Each
 * colour lives in its own MutableState, created in the constructor with one shared policy object.
 * The getters read those states and return the raw long of the held Color. updateColorsFrom writes
 * another palette's values into the same state holders instead of replacing the object. Because
 * reads and writes go through MutableState, a composable that read a colour is invalidated when
 * updateColorsFrom changes it.
 */
package org.valnoria.fir.ui.theme;

import androidx.compose.runtime.Anchor$$ExternalSyntheticOutline0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Color;

public final class AppColors {
    public static final int $stable = 0;
    /**
     * Each $delegate field is a state holder. The fields are final, so the same holder stays in
     * place while updateColorsFrom swaps its value.
     */
    private final MutableState background$delegate;
    private final MutableState error$delegate;
    private final MutableState inputChipBackground$delegate;
    /**
     * Holds a Boolean rather than a Color, starts true, and has no constructor argument.
     */
    private final MutableState isLight$delegate;
    private final MutableState onBackground$delegate;
    private final MutableState onError$delegate;
    private final MutableState onPrimary$delegate;
    private final MutableState onSecondary$delegate;
    private final MutableState onSurface$delegate;
    private final MutableState openStatusColor$delegate;
    private final MutableState primary$delegate;
    private final MutableState primaryVariant$delegate;
    private final MutableState proposedStatusColor$delegate;
    private final MutableState secondary$delegate;
    private final MutableState secondaryVariant$delegate;
    private final MutableState surface$delegate;

    public AppColors(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, long inputChipBackground, long openStatusColor, long proposedStatusColor) {
        // This one policy instance is passed to every state created below.
        NeverEqualPolicy policy = NeverEqualPolicy.INSTANCE$2;
        // Only primary is wrapped in a Color explicitly here; the other colour states go through
        // Anchor$$ExternalSyntheticOutline0.m with the raw long. The getters cast each of these
        // states' values to Color, so that helper must store Color values for reads to succeed.
        this.primary$delegate = Updater.mutableStateOf(new Color(primary), policy);
        this.primaryVariant$delegate = Anchor$$ExternalSyntheticOutline0.m(primaryVariant, policy);
        this.secondary$delegate = Anchor$$ExternalSyntheticOutline0.m(secondary, policy);
        this.secondaryVariant$delegate = Anchor$$ExternalSyntheticOutline0.m(secondaryVariant, policy);
        this.background$delegate = Anchor$$ExternalSyntheticOutline0.m(background, policy);
        this.surface$delegate = Anchor$$ExternalSyntheticOutline0.m(surface, policy);
        this.error$delegate = Anchor$$ExternalSyntheticOutline0.m(error, policy);
        this.onPrimary$delegate = Anchor$$ExternalSyntheticOutline0.m(onPrimary, policy);
        this.onSecondary$delegate = Anchor$$ExternalSyntheticOutline0.m(onSecondary, policy);
        this.onBackground$delegate = Anchor$$ExternalSyntheticOutline0.m(onBackground, policy);
        this.onSurface$delegate = Anchor$$ExternalSyntheticOutline0.m(onSurface, policy);
        this.onError$delegate = Anchor$$ExternalSyntheticOutline0.m(onError, policy);
        // isLight always starts as true, and updateColorsFrom is the only code here that changes
        // it.
        this.isLight$delegate = Updater.mutableStateOf(Boolean.TRUE, policy);
        this.inputChipBackground$delegate = Anchor$$ExternalSyntheticOutline0.m(inputChipBackground, policy);
        this.openStatusColor$delegate = Anchor$$ExternalSyntheticOutline0.m(openStatusColor, policy);
        this.proposedStatusColor$delegate = Anchor$$ExternalSyntheticOutline0.m(proposedStatusColor, policy);
    }

    /**
     * Reads the state, which registers the read with Compose, then unwraps the Color to its
     * underlying long; the other colour getters follow the same pattern.
     */
    public final long getPrimary_0d7_KjU() {
        return ((Color) this.primary$delegate.getValue()).value;
    }

    public final long getPrimaryVariant_0d7_KjU() {
        return ((Color) this.primaryVariant$delegate.getValue()).value;
    }

    public final long getSecondary_0d7_KjU() {
        return ((Color) this.secondary$delegate.getValue()).value;
    }

    public final long getSecondaryVariant_0d7_KjU() {
        return ((Color) this.secondaryVariant$delegate.getValue()).value;
    }

    public final long getBackground_0d7_KjU() {
        return ((Color) this.background$delegate.getValue()).value;
    }

    public final long getSurface_0d7_KjU() {
        return ((Color) this.surface$delegate.getValue()).value;
    }

    public final long getError_0d7_KjU() {
        return ((Color) this.error$delegate.getValue()).value;
    }

    public final long getOnPrimary_0d7_KjU() {
        return ((Color) this.onPrimary$delegate.getValue()).value;
    }

    public final long getOnSecondary_0d7_KjU() {
        return ((Color) this.onSecondary$delegate.getValue()).value;
    }

    public final long getOnBackground_0d7_KjU() {
        return ((Color) this.onBackground$delegate.getValue()).value;
    }

    public final long getOnSurface_0d7_KjU() {
        return ((Color) this.onSurface$delegate.getValue()).value;
    }

    public final long getOnError_0d7_KjU() {
        return ((Color) this.onError$delegate.getValue()).value;
    }

    public final long getInputChipBackground_0d7_KjU() {
        return ((Color) this.inputChipBackground$delegate.getValue()).value;
    }

    public final long getOpenStatusColor_0d7_KjU() {
        return ((Color) this.openStatusColor$delegate.getValue()).value;
    }

    public final long getProposedStatusColor_0d7_KjU() {
        return ((Color) this.proposedStatusColor$delegate.getValue()).value;
    }

    /**
     * Unboxes the held Boolean, reading through state in the same way as the colour getters.
     */
    public final boolean isLight() {
        return ((Boolean) this.isLight$delegate.getValue()).booleanValue();
    }

    /**
     * Copies values one by one from other into this object's existing state holders, so anything
     * reading this AppColors sees the new values without receiving a new instance. Each colour is
     * wrapped in a new Color before it is set. Passing null throws a NullPointerException at the
     * first getter call, after no state has changed.
     */
    public final void updateColorsFrom(AppColors other) {
        this.primary$delegate.setValue(new Color(other.getPrimary_0d7_KjU()));
        this.primaryVariant$delegate.setValue(new Color(other.getPrimaryVariant_0d7_KjU()));
        this.secondary$delegate.setValue(new Color(other.getSecondary_0d7_KjU()));
        this.secondaryVariant$delegate.setValue(new Color(other.getSecondaryVariant_0d7_KjU()));
        this.background$delegate.setValue(new Color(other.getBackground_0d7_KjU()));
        this.surface$delegate.setValue(new Color(other.getSurface_0d7_KjU()));
        this.error$delegate.setValue(new Color(other.getError_0d7_KjU()));
        this.onPrimary$delegate.setValue(new Color(other.getOnPrimary_0d7_KjU()));
        this.onSecondary$delegate.setValue(new Color(other.getOnSecondary_0d7_KjU()));
        this.onBackground$delegate.setValue(new Color(other.getOnBackground_0d7_KjU()));
        this.onSurface$delegate.setValue(new Color(other.getOnSurface_0d7_KjU()));
        this.onError$delegate.setValue(new Color(other.getOnError_0d7_KjU()));
        // The flag is copied along with the colours, boxed with Boolean.valueOf.
        this.isLight$delegate.setValue(Boolean.valueOf(other.isLight()));
    }
}
