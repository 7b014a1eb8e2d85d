/*
 * Captures the full argument list of a DayNightTextField call so the call can be replayed later
 * through the Function2 interface. The constructor only stores values. invoke then receives a
 * ComposerImpl and an Integer, refreshes the three changed-flag words through
 * Updater.updateChangedFlags, and calls one of two DayNightTextField overloads chosen by variant.
 * Every field is final, so each replay passes the same arguments except for the composer and the
 * refreshed flags.
 */
package org.valnoria.mobile.ui.compose.material3.text;

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.uuid.Uuid$Companion;

public final class DayNightTextFieldInvoker implements Function2 {
    // 0 calls the String overload of DayNightTextField, anything else the TextFieldValue one
    public final int variant;
    /**
     * Typed as Object because it carries either a String or a TextFieldValue. Its runtime type
     * must agree with variant, since invoke casts it and a mismatch throws ClassCastException.
     */
    public final Object value;
    public final Function1 listener;
    public final Modifier modifier;
    public final boolean flag;
    public final boolean idxCallback;
    public final TextStyle textStyle;
    public final Function2 firstComposable;
    public final Function2 secondComposable;
    public final Function2 thirdComposable;
    public final boolean targetApi;
    public final ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0 disposeLambda;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean otherFlag;
    public final int firstNumber;
    public final int secondNumber;
    public final MutableInteractionSourceImpl interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * changed, minSdkInt and changed2 are the three flag words passed through
     * Updater.updateChangedFlags on every invoke, while defaults is forwarded unchanged.
     */
    public final int changed;
    public final int minSdkInt;
    public final int changed2;
    public final int defaults;

    /**
     * Stores each argument without checks. variant comes last in the parameter list but is
     * assigned first, and nothing here ties the runtime type of value to it.
     */
    public DayNightTextFieldInvoker(Object value, Function1 listener, Modifier modifier, boolean flag, boolean idxCallback, TextStyle textStyle, Function2 firstComposable, Function2 secondComposable, Function2 thirdComposable, boolean targetApi, ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0 disposeLambda, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean otherFlag, int firstNumber, int secondNumber, MutableInteractionSourceImpl interactionSource, Shape shape, TextFieldColors colors, int changed, int minSdkInt, int changed2, int defaults, int variant) {
        this.variant = variant;
        this.value = value;
        this.listener = listener;
        this.modifier = modifier;
        this.flag = flag;
        this.idxCallback = idxCallback;
        this.textStyle = textStyle;
        this.firstComposable = firstComposable;
        this.secondComposable = secondComposable;
        this.thirdComposable = thirdComposable;
        this.targetApi = targetApi;
        this.disposeLambda = disposeLambda;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.otherFlag = otherFlag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.minSdkInt = minSdkInt;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The two branches differ only in the cast of value, and therefore in which overload is
        // selected. Any variant other than 0, such as 1 or -5, takes the TextFieldValue branch.
        switch (this.variant) {
            case 0: {
                String str = (String) this.value;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of the first flag word is always set before refreshing, so a
                // stored changed of 6 is passed on as 7, and 7 stays 7. The other two words are
                // refreshed without that bit.
                int updatedChanged = Updater.updateChangedFlags(this.changed | 1);
                int updatedMinSdkInt = Updater.updateChangedFlags(this.minSdkInt);
                int updatedChanged2 = Updater.updateChangedFlags(this.changed2);
                Uuid$Companion.DayNightTextField(str, this.listener, this.modifier, this.flag, this.idxCallback, this.textStyle, this.firstComposable, this.secondComposable, this.thirdComposable, this.targetApi, this.disposeLambda, this.keyboardOptions, this.keyboardActions, this.otherFlag, this.firstNumber, this.secondNumber, this.interactionSource, this.shape, this.colors, composerImpl, updatedChanged, updatedMinSdkInt, updatedChanged2, this.defaults);
                break;
            }
            default: {
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // Same flag handling as the String branch, so any change to one branch's flag
                // logic has to be mirrored in the other.
                int updatedChanged = Updater.updateChangedFlags(this.changed | 1);
                int updatedMinSdkInt = Updater.updateChangedFlags(this.minSdkInt);
                int updatedChanged2 = Updater.updateChangedFlags(this.changed2);
                Uuid$Companion.DayNightTextField(textFieldValue, this.listener, this.modifier, this.flag, this.idxCallback, this.textStyle, this.firstComposable, this.secondComposable, this.thirdComposable, this.targetApi, this.disposeLambda, this.keyboardOptions, this.keyboardActions, this.otherFlag, this.firstNumber, this.secondNumber, this.interactionSource, this.shape, this.colors, composerImpl, updatedChanged, updatedMinSdkInt, updatedChanged2, this.defaults);
                break;
            }
        }
        // Returns Unit.INSTANCE because the Function2 contract requires a return value, while the
        // result of DayNightTextField is never captured.
        return Unit.INSTANCE;
    }
}
