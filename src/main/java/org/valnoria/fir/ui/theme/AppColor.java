/*
 * Defines a fixed palette as static long colour values, each built once by ColorKt.Color when the
 * class loads, and exposes some of them through static getters. Several names are aliases of other
 * fields rather than new colours.
 */
package org.valnoria.fir.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColor {
    public static final int $stable = 0;
    public static final AppColor INSTANCE = new AppColor();
    /**
     * Primary and Accent are built from the same literal, as are TitleText and Onyx120, AccentDark
     * and Gray30, and DefaultText and Gray40, so each pair holds equal values.
     */
    private static final long Primary = ColorKt.Color(4293814051L);
    private static final long PrimaryDark = ColorKt.Color(4292104977L);
    private static final long Accent = ColorKt.Color(4293814051L);
    private static final long AccentDark = ColorKt.Color(4287072908L);
    private static final long DefaultText = ColorKt.Color(4283651931L);
    private static final long TitleText = ColorKt.Color(4280361509L);
    private static final long SettingsBackground = ColorKt.Color(4294704123L);
    private static final long AccentDarkGray = ColorKt.Color(4283058762L);
    private static final long AccentDarkerGray = ColorKt.Color(4282006848L);
    private static final long StartupBackgroundStart = ColorKt.Color(3487690239L);
    private static final long StartupBackgroundEnd = ColorKt.Color(2141899519);
    /**
     * Each alias must come after the field it copies, because static initialisers run in
     * declaration order.
     */
    private static final long StartupBackground = AccentDark;
    private static final long Onyx80 = ColorKt.Color(4285625719L);
    private static final long Onyx120 = ColorKt.Color(4280361509L);
    private static final long Green = ColorKt.Color(4283215696L);
    private static final long Orange = ColorKt.Color(4294940672L);
    private static final long Error30 = ColorKt.Color(4292611854L);
    private static final long Gray03 = ColorKt.Color(4293914864L);
    private static final long Gray05 = ColorKt.Color(4293059298L);
    private static final long Gray20 = ColorKt.Color(4289310125L);
    private static final long Gray30 = ColorKt.Color(4287072908L);
    private static final long Gray40 = ColorKt.Color(4283651931L);
    /**
     * LineItemDefaultIcon copies DefaultIcon, which copies Gray20, so both end up with Gray20's
     * value. SecondaryText likewise ends up with Gray40's value through LdsSecondaryText.
     */
    private static final long DefaultIcon = Gray20;
    private static final long LdsPrimaryText = Onyx120;
    private static final long LdsSecondaryText = Gray40;
    private static final long LineItemDefaultIcon = DefaultIcon;
    private static final long SecondaryText = LdsSecondaryText;

    private AppColor() {
    }

    public static long getAccent_0d7_KjU() {
        // The getters return the stored values without recomputing them.
        return Accent;
    }

    public static long getError30_0d7_KjU() {
        return Error30;
    }

    public static long getGray03_0d7_KjU() {
        return Gray03;
    }

    public static long getGray05_0d7_KjU() {
        return Gray05;
    }

    public static long getGray40_0d7_KjU() {
        return Gray40;
    }

    public static long getGreen_0d7_KjU() {
        return Green;
    }

    public static long getOrange_0d7_KjU() {
        return Orange;
    }

    public static long getPrimary_0d7_KjU() {
        return Primary;
    }

    public static long getPrimaryDark_0d7_KjU() {
        return PrimaryDark;
    }
}
