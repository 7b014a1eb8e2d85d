/*
 * Builds six fixed ExtendedColorScheme values, light and dark each in standard, medium-contrast
 * and high-contrast forms, and hands them out through plain getters. Every scheme is made of three
 * ColorFamily groups, for input chip background, open status and proposed status, whose four
 * colors come from matching ColorKt getters. All six are built once when the class is initialized,
 * so each getter returns the same shared instance on every call and the ColorKt values are read
 * only at that moment.
 */
package org.valnoria.fir.ui.compose.theme;

public final class ExtendedColorSchemeKt {
    /**
     * Families go in the same order in every scheme (input chip, open status, proposed status),
     * and within each family the getters go color, on-color, container, on-container to match the
     * ColorFamily constructor; swapping two arguments would still compile but silently swap
     * colors, because all are plain longs.
     */
    private static final ExtendedColorScheme extendedLight = new ExtendedColorScheme(new ColorFamily(ColorKt.getInputChipBackgroundLight(), ColorKt.getOnInputChipBackgroundLight(), ColorKt.getInputChipBackgroundContainerLight(), ColorKt.getOnInputChipBackgroundContainerLight()), new ColorFamily(ColorKt.getOpenStatusColorLight(), ColorKt.getOnOpenStatusColorLight(), ColorKt.getOpenStatusColorContainerLight(), ColorKt.getOnOpenStatusColorContainerLight()), new ColorFamily(ColorKt.getProposedStatusColorLight(), ColorKt.getOnProposedStatusColorLight(), ColorKt.getProposedStatusColorContainerLight(), ColorKt.getOnProposedStatusColorContainerLight()));
    /**
     * Dark counterpart of extendedLight, built from the Dark-suffixed getters in the same argument
     * order.
     */
    private static final ExtendedColorScheme extendedDark = new ExtendedColorScheme(new ColorFamily(ColorKt.getInputChipBackgroundDark(), ColorKt.getOnInputChipBackgroundDark(), ColorKt.getInputChipBackgroundContainerDark(), ColorKt.getOnInputChipBackgroundContainerDark()), new ColorFamily(ColorKt.getOpenStatusColorDark(), ColorKt.getOnOpenStatusColorDark(), ColorKt.getOpenStatusColorContainerDark(), ColorKt.getOnOpenStatusColorContainerDark()), new ColorFamily(ColorKt.getProposedStatusColorDark(), ColorKt.getOnProposedStatusColorDark(), ColorKt.getProposedStatusColorContainerDark(), ColorKt.getOnProposedStatusColorContainerDark()));
    /**
     * The medium- and high-contrast variants follow the same layout and differ only in the ColorKt
     * getter suffix, so adding a family means updating all six constructors alike.
     */
    private static final ExtendedColorScheme extendedLightMediumContrast = new ExtendedColorScheme(new ColorFamily(ColorKt.getInputChipBackgroundLightMediumContrast(), ColorKt.getOnInputChipBackgroundLightMediumContrast(), ColorKt.getInputChipBackgroundContainerLightMediumContrast(), ColorKt.getOnInputChipBackgroundContainerLightMediumContrast()), new ColorFamily(ColorKt.getOpenStatusColorLightMediumContrast(), ColorKt.getOnOpenStatusColorLightMediumContrast(), ColorKt.getOpenStatusColorContainerLightMediumContrast(), ColorKt.getOnOpenStatusColorContainerLightMediumContrast()), new ColorFamily(ColorKt.getProposedStatusColorLightMediumContrast(), ColorKt.getOnProposedStatusColorLightMediumContrast(), ColorKt.getProposedStatusColorContainerLightMediumContrast(), ColorKt.getOnProposedStatusColorContainerLightMediumContrast()));
    private static final ExtendedColorScheme extendedLightHighContrast = new ExtendedColorScheme(new ColorFamily(ColorKt.getInputChipBackgroundLightHighContrast(), ColorKt.getOnInputChipBackgroundLightHighContrast(), ColorKt.getInputChipBackgroundContainerLightHighContrast(), ColorKt.getOnInputChipBackgroundContainerLightHighContrast()), new ColorFamily(ColorKt.getOpenStatusColorLightHighContrast(), ColorKt.getOnOpenStatusColorLightHighContrast(), ColorKt.getOpenStatusColorContainerLightHighContrast(), ColorKt.getOnOpenStatusColorContainerLightHighContrast()), new ColorFamily(ColorKt.getProposedStatusColorLightHighContrast(), ColorKt.getOnProposedStatusColorLightHighContrast(), ColorKt.getProposedStatusColorContainerLightHighContrast(), ColorKt.getOnProposedStatusColorContainerLightHighContrast()));
    private static final ExtendedColorScheme extendedDarkMediumContrast = new ExtendedColorScheme(new ColorFamily(ColorKt.getInputChipBackgroundDarkMediumContrast(), ColorKt.getOnInputChipBackgroundDarkMediumContrast(), ColorKt.getInputChipBackgroundContainerDarkMediumContrast(), ColorKt.getOnInputChipBackgroundContainerDarkMediumContrast()), new ColorFamily(ColorKt.getOpenStatusColorDarkMediumContrast(), ColorKt.getOnOpenStatusColorDarkMediumContrast(), ColorKt.getOpenStatusColorContainerDarkMediumContrast(), ColorKt.getOnOpenStatusColorContainerDarkMediumContrast()), new ColorFamily(ColorKt.getProposedStatusColorDarkMediumContrast(), ColorKt.getOnProposedStatusColorDarkMediumContrast(), ColorKt.getProposedStatusColorContainerDarkMediumContrast(), ColorKt.getOnProposedStatusColorContainerDarkMediumContrast()));
    private static final ExtendedColorScheme extendedDarkHighContrast = new ExtendedColorScheme(new ColorFamily(ColorKt.getInputChipBackgroundDarkHighContrast(), ColorKt.getOnInputChipBackgroundDarkHighContrast(), ColorKt.getInputChipBackgroundContainerDarkHighContrast(), ColorKt.getOnInputChipBackgroundContainerDarkHighContrast()), new ColorFamily(ColorKt.getOpenStatusColorDarkHighContrast(), ColorKt.getOnOpenStatusColorDarkHighContrast(), ColorKt.getOpenStatusColorContainerDarkHighContrast(), ColorKt.getOnOpenStatusColorContainerDarkHighContrast()), new ColorFamily(ColorKt.getProposedStatusColorDarkHighContrast(), ColorKt.getOnProposedStatusColorDarkHighContrast(), ColorKt.getProposedStatusColorContainerDarkHighContrast(), ColorKt.getOnProposedStatusColorContainerDarkHighContrast()));

    /**
     * Returns the instance built at class initialization rather than a fresh one, so repeated
     * calls give identical references.
     */
    public static final ExtendedColorScheme getExtendedLight() {
        return extendedLight;
    }

    /**
     * Same shared-instance behaviour as getExtendedLight, here for the dark scheme.
     */
    public static final ExtendedColorScheme getExtendedDark() {
        return extendedDark;
    }

    /**
     * The four contrast getters below work alike, each returning its static field unchanged.
     */
    public static final ExtendedColorScheme getExtendedLightMediumContrast() {
        return extendedLightMediumContrast;
    }

    public static final ExtendedColorScheme getExtendedLightHighContrast() {
        return extendedLightHighContrast;
    }

    public static final ExtendedColorScheme getExtendedDarkMediumContrast() {
        return extendedDarkMediumContrast;
    }

    public static final ExtendedColorScheme getExtendedDarkHighContrast() {
        return extendedDarkHighContrast;
    }
}
