/*
 * Shows a date as day-month-year text in a ClickableTextField. A click runs a remembered handler
 * built from the context, the date, the limit date and onDateSelected. The handler is rebuilt only
 * when the callback's slot reports a change or one of the other three instances differs, so
 * unchanged input keeps one handler.
 */
package org.valnoria.fir.ui.compose.widgets;

import android.content.Context;

import androidx.compose.material3.ListItemKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.valnoria.fir.util.DateTimeFormatters;

public final class DatePickerTextFieldKt {
    public static final void DatePickerTextField(LocalDate localDate, Modifier modifier, LocalDate limitDate, String label, Function1 onDateSelected, ComposerImpl composer, int changed) {
        onDateSelected.getClass();
        composer.startRestartGroup(189219785);
        // The slots are date 2/4, modifier 16/32 (from the caller only), limit 128/256, label
        // 1024/2048, a fixed 24576, then the callback 65536/131072.
        int dirty = changed | (composer.changedInstance(localDate) ? 4 : 2) | (composer.changedInstance(limitDate) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024) | 24576 | (composer.changedInstance(onDateSelected) ? 131072 : 65536);
        // 74898 is the unchanged bit of every slot. 24576 always sets 8192, so that slot never
        // blocks a skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            composer.startDefaults();
            // When the caller forces a run and the defaults are still valid, the defaults group is
            // skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            DateTimeFormatters.INSTANCE.getClass();
            // localDate is dereferenced here, so a null date fails.
            String formatDayMonthYear = DateTimeFormatters.formatDayMonthYear(context, localDate.atStartOfDay());
            // 458752 masks the callback's three bits, and 131072 means the caller marked it
            // different.
            boolean changedInstance = ((458752 & dirty) == 131072) | composer.changedInstance(context) | composer.changedInstance(localDate) | composer.changedInstance(limitDate);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer$Companion.Empty) {
                rememberedValue = new ComposerImpl$$ExternalSyntheticLambda0(context, localDate, onDateSelected, limitDate, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            // Shifting dirty by 3 moves label's 1024/2048 to 128/256, ClickableTextField's third
            // slot.
            ClickableTextFieldKt.ClickableTextField(formatDayMonthYear, modifier, label, null, false, (Function0) rememberedValue, composer, ((dirty >> 3) & 896) | (dirty & 112) | 3072, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ListItemKt$$ExternalSyntheticLambda2(localDate, modifier, limitDate, label, onDateSelected, changed, 2);
        }
    }
}
