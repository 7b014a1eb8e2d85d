/*
 * Holds every argument of one FeedbackTextField call so that Compose can run it again as a restart
 * lambda. invoke takes the composer from its first argument, ignores the second, and replays the
 * call with the stored values. Only the first changed-flags word is altered on replay.
 */
package org.valnoria.mobile.about.ui.compose;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class FeedbackTextFieldContent implements Function2 {

    public final KeyboardOptions keyboardOptions;
    public final Function2 content;
    public final String text;
    public final Function1 onTextChange;
    public final StateFlow textFlow;
    public final int lines;
    public final StateFlow otherFlow;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Compose changed-flag words for the wrapped call, one for each block of parameters.
     */
    public final int changed;
    public final int changed1;

    public FeedbackTextFieldContent(
            String text,
            StateFlow textFlow,
            Function1 onTextChange,
            Modifier modifier,
            StateFlow otherFlow,
            boolean enabled,
            KeyboardOptions keyboardOptions,
            int lines,
            Function2 content,
            int changed,
            int changed1) {
        this.text = text;
        this.textFlow = textFlow;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.otherFlow = otherFlow;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.lines = lines;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerImpl composer = (ComposerImpl) p0;
        // ORs 1 into the first flag word before updateChangedFlags normalizes it; changed1 is
        // passed through untouched.
        AboutScaffoldKt.FeedbackTextField(text, textFlow, onTextChange, modifier, otherFlow, enabled, keyboardOptions, lines, content, composer, Updater.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
