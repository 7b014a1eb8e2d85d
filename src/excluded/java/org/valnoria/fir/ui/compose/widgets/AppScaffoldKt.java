/*
 * Two composable entry points build the app's screen scaffold. AppScaffold_MFdkV2A resolves
 * defaults for the modifier, bottom bar, snackbar host, floating action button and its position.
 * It then hands them to the Material 3 Scaffold, with its body wrapped in AppScaffoldContent mode
 * 0. AppScaffold_Za9_uoo turns a title and top-bar options into an AppScaffoldSlot top bar and
 * delegates to the first function. Each function stores an update object after endRestartGroup, so
 * a recomposition restart calls it again with the resolved values and the original flag words.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;

import coil.size.Dimension;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppScaffoldKt {
    /**
     * i2 holds a force bit (1) plus a three-bit change slot per parameter: modifier 6, topBar 48,
     * bottomBar 384, snackbar 3072, FAB 24576, position 196608, content 1572864. i3 has one bit
     * per defaulted parameter: 1 modifier, 4 bottom bar, 8 snackbar host, 16 FAB, 32 position.
     * topBar and content have no default bit.
     */
    public static final void AppScaffold_MFdkV2A(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, Function3 function3, ComposerImpl composer, int i2, int i3) {
        Modifier modifier2;
        Function2 function25;
        Function2 function26;
        Function2 function27;
        int i4;
        function3.getClass();
        composer.startRestartGroup(-1938347664);
        // A defaulted argument has its slot marked without asking the composer. The bits used
        // include the unchanged bit of that slot, because the value will be replaced anyway.
        int i5 = i3 & 1;
        if (i5 != 0) {
            i4 = i2 | 6;
            modifier2 = modifier;
        } else if ((i2 & 6) == 0) {
            modifier2 = modifier;
            i4 = (composer.changed(modifier2) ? 4 : 2) | i2;
        } else {
            modifier2 = modifier;
            i4 = i2;
        }
        if ((i2 & 48) == 0) {
            i4 |= composer.changedInstance(function2) ? 32 : 16;
        }
        int i6 = i3 & 4;
        if (i6 != 0) {
            function25 = function22;
            i4 |= 384;
        } else {
            function25 = function22;
            if ((i2 & 384) == 0) {
                i4 |= composer.changedInstance(function25) ? 256 : 128;
            }
        }
        int i7 = i3 & 8;
        if (i7 != 0) {
            function26 = function23;
            i4 |= 3072;
        } else {
            function26 = function23;
            if ((i2 & 3072) == 0) {
                i4 |= composer.changedInstance(function26) ? 2048 : 1024;
            }
        }
        int i8 = i3 & 16;
        if (i8 != 0) {
            function27 = function24;
            i4 |= 24576;
        } else {
            function27 = function24;
            if ((i2 & 24576) == 0) {
                i4 |= composer.changedInstance(function27) ? 16384 : 8192;
            }
        }
        int i9 = i3 & 32;
        // fabPosition is compared only when it is not defaulted; a defaulted one is marked 65536,
        // which reads as unchanged.
        if ((196608 & i2) == 0) {
            i4 |= i9 == 0 && composer.changed(i) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            i4 |= composer.changedInstance(function3) ? 1048576 : 524288;
        }
        // 599187 selects bit 1 and the unchanged bit of each of the seven slots. The result equals
        // 599186 only when the force bit is clear and every slot reads unchanged; only in that
        // case is false passed to shouldExecute.
        if (composer.shouldExecute(i4 & 1, (599187 & i4) != 599186)) {
            composer.startDefaults();
            // On a restart (force bit 1 in i2) with valid defaults, the stored arguments are
            // already resolved, so defaults are not recomputed.
            if ((i2 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (i9 != 0) {
                    // -458753 clears the three position bits (458752), so a defaulted position is
                    // not marked unchanged in the flags passed on to Scaffold.
                    i4 &= -458753;
                }
            } else {
                modifier2 = i5 != 0 ? Modifier$Companion.$$INSTANCE : modifier2;
                if (i6 != 0) {
                    function25 = ComposableSingletons$AppScaffoldKt.getLambda$1965135572$app_release();
                }
                if (i7 != 0) {
                    function26 = ComposableSingletons$AppScaffoldKt.getLambda$_1193386187$app_release();
                }
                if (i8 != 0) {
                    function27 = ComposableSingletons$AppScaffoldKt.getLambda$1323662580$app_release();
                }
                // A defaulted position becomes 2, and its slot is cleared as on the restart path.
                if (i9 != 0) {
                    i4 &= -458753;
                    i = 2;
                }
            }
            composer.endDefaults();
            // The flag word copies the first six slots of i4 and adds 805306368 for the body
            // lambda. 448 sets Scaffold's default bits 64, 128 and 256, so the 0L, 0L and null
            // arguments take Scaffold's own defaults.
            ScaffoldKt.Scaffold_TvnljyQ(modifier2, function2, function25, function26, function27, i, 0L, 0L, null, Expect_jvmKt.rememberComposableLambda(1666781057, new AppScaffoldContent(function3, 0), composer), composer, (i4 & 14) | 805306368 | (i4 & 112) | (i4 & 896) | (i4 & 7168) | (57344 & i4) | (458752 & i4), 448);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the block
        // stored here replays the call with the values resolved above, so defaults chosen now are
        // reused.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AppScaffoldUpdate(modifier2, function2, function25, function26, function27, i, function3, i2, i3);
        }
    }

    /**
     * i3 default bits: 2 modifier, 16 navigation icon, 32 onBack, 256 actions, 512 bottom bar.
     * Title and content are required, and showBack, the snackbar host, the FAB and the position
     * have no default bit.
     */
    public static final void AppScaffold_Za9_uoo(String str, Modifier modifier, boolean z, ImageVector imageVector, Function0 function0, Function3 function3, Function2 function2, Function2 function22, Function2 function23, int i, Function3 function32, ComposerImpl composer, int i2, int i3) {
        int i4;
        Modifier modifier2;
        ImageVector arrowBack;
        Function0 function02;
        Function3 function33;
        Function2 function25;
        Function2 function26;
        Function2 function27;
        str.getClass();
        function32.getClass();
        composer.startRestartGroup(457670295);
        if ((i2 & 6) == 0) {
            i4 = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        int i5 = i3 & 2;
        if (i5 != 0) {
            i4 |= 48;
            modifier2 = modifier;
        } else if ((i2 & 48) == 0) {
            modifier2 = modifier;
            i4 |= composer.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // 3456 sets both bits of the showBack slot (384) and of the slot at 3072 without comparing
        // them, so both always read as unchanged in the skip test.
        i4 |= 3456;
        arrowBack = imageVector;
        if ((i2 & 24576) == 0) {
            // The icon is compared only when not defaulted; a defaulted icon is marked 8192
            // (unchanged) here and its slot is cleared later during default resolution.
            i4 |= (i3 & 16) == 0 && composer.changed(imageVector) ? 16384 : 8192;
        }
        int i6 = i3 & 32;
        if (i6 != 0) {
            i4 |= 196608;
            function02 = function0;
        } else if ((196608 & i2) == 0) {
            function02 = function0;
            i4 |= composer.changedInstance(function0) ? 131072 : 65536;
        } else {
            function02 = function0;
        }
        // 14155776 fixes the two slots at 1572864 and 12582912 in the same way. Actions use the
        // slot at 100663296, and bottomBar uses the one at 805306368.
        i4 |= 14155776;
        int i8 = i3 & 256;
        if (i8 != 0) {
            i4 |= 100663296;
            function33 = function3;
        } else if ((100663296 & i2) == 0) {
            function33 = function3;
            i4 |= composer.changedInstance(function3) ? 67108864 : 33554432;
        } else {
            function33 = function3;
        }
        int i9 = i3 & 512;
        if (i9 != 0) {
            i4 |= 805306368;
            function25 = function2;
        } else if ((805306368 & i2) == 0) {
            function25 = function2;
            i4 |= composer.changedInstance(function2) ? 536870912 : 268435456;
        } else {
            function25 = function2;
        }
        boolean z2 = true;
        // 306783379 picks bit 1 and the unchanged bit of all ten three-bit slots; 306783378 means
        // nothing is forced and every slot reads unchanged.
        if (composer.shouldExecute(i4 & 1, (306783379 & i4) != 306783378)) {
            composer.startDefaults();
            // On the restart path the caller's values are kept as they are, including those
            // without default bits.
            if ((i2 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((i3 & 16) != 0) {
                    i4 &= -57345;
                }
                z2 = z;
                function26 = function22;
                function27 = function23;
            } else {
                if (i5 != 0) {
                    modifier2 = Modifier$Companion.$$INSTANCE;
                }
                if ((i3 & 16) != 0) {
                    // -57345 clears the icon slot's three bits (57344), so the default icon is not
                    // treated as unchanged.
                    arrowBack = Dimension.getArrowBack();
                    i4 &= -57345;
                }
                if (i6 != 0) {
                    // Without a caller's value, onBack and actions become null and are passed on
                    // as null to the top bar.
                    function02 = null;
                }
                if (i8 != 0) {
                    function33 = null;
                }
                if (i9 != 0) {
                    function25 = ComposableSingletons$AppScaffoldKt.getLambda$_2076500485$app_release();
                }
                // The snackbar host, floating action button and its position always take their defaults here
                function26 = ComposableSingletons$AppScaffoldKt.getLambda$_1309821220$app_release();
                function27 = ComposableSingletons$AppScaffoldKt.getLambda$476451867$app_release();
                i = 2;
            }
            composer.endDefaults();
            // The flags are rebuilt for the inner call. i4 >> 3 & 14 moves the modifier slot to
            // slot 0, so 32 (changed) becomes 4. i4 >> 21 & 896 moves the bottom-bar slot to 896.
            // 48 and 1600512 fix the top-bar, snackbar, FAB and content slots. Default bits 0 mean
            // every argument is used as given, and the position slot is left for the callee to
            // compare.
            AppScaffold_MFdkV2A(modifier2, Expect_jvmKt.rememberComposableLambda(-2039694241, new AppScaffoldSlot(str, z2, arrowBack, function02, function33), composer), function25, function26, function27, i, function32, composer, (i4 >> 3 & 14) | 48 | (i4 >> 21 & 896) | 1600512, 0);
        } else {
            // When skipped, the caller's values are copied so the restart block below records
            // them.
            composer.skipToGroupEnd();
            z2 = z;
            function26 = function22;
            function27 = function23;
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the resolved values together with the original i2 and i3.
            endRestartGroup.block = new AppScaffoldWithTitleUpdate(str, modifier2, z2, arrowBack, function02, function33, function25, function26, function27, i, function32, i2, i3);
        }
    }
}
