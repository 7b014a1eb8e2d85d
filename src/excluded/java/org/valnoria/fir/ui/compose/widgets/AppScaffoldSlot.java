/*
 * Implements two-argument composable lambdas selected by classId, with the same five fields
 * holding different data per mode. Mode 0, from the first constructor, draws the app's top bar
 * from a title, a back flag, a navigation icon, an onBack callback and actions. Mode 1, from the
 * second constructor, calls Setting.Switch. In that mode $navigationIcon holds the Setting,
 * $onBack the Modifier, $showBack a boolean and $actions a one-argument callback.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

import org.valnoria.mobile.ui.compose.material3.setting.Setting;

public final class AppScaffoldSlot implements Function2 {
    public final int classId;
    public final String $title;
    public final boolean $showBack;
    public final Object $navigationIcon;
    public final Object $onBack;
    public final Function $actions;

    public AppScaffoldSlot(String str, boolean z, ImageVector imageVector, Function0 function0, Function3 function3) {
        this.classId = 0;
        this.$title = str;
        this.$showBack = z;
        this.$navigationIcon = imageVector;
        this.$onBack = function0;
        this.$actions = function3;
    }

    public AppScaffoldSlot(Setting setting, String str, Modifier modifier, boolean z, Function1 function1, int i) {
        this.classId = 1;
        this.$navigationIcon = setting;
        this.$title = str;
        this.$onBack = modifier;
        this.$showBack = z;
        this.$actions = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits of the flag are exactly 2: for example, 2
                // passes false to shouldExecute, while 0 or 3 do not.
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl2.startReplaceGroup(666211781);
                    Object obj3 = this.$onBack;
                    // The onBack wrapper is rebuilt only when onBack changes or nothing is
                    // remembered yet. AppTopAppBar therefore gets the same callback instance
                    // across recompositions.
                    boolean changed = composerImpl2.changed(obj3);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Composer$Companion.Empty) {
                        rememberedValue = new Handshake$$ExternalSyntheticLambda0(5, (Function0) obj3);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Flags 0 leave every argument's change state unknown, so AppTopAppBar decides
                    // for itself what changed.
                    AppTopAppBarKt.AppTopAppBar(this.$title, null, this.$showBack, (ImageVector) this.$navigationIcon, function0, (Function3) this.$actions, composerImpl2, 0, 0);
                    composerImpl2.end(false);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // Flags 1 set the force bit for Switch; the incoming flag int is read but not
                // used.
                int updateChangedFlags = Updater.updateChangedFlags(1);
                ((Setting) this.$navigationIcon).Switch(this.$title, (Modifier) this.$onBack, this.$showBack, (Function1) this.$actions, composerImpl3, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
