/*
 * Holds the state of a single-line input dialog: composable text callbacks for the title, label,
 * initial text and both buttons, plus confirm, dismiss and dismiss-request callbacks. The
 * constructor fills in left-out texts from a bitmask. equals and hashCode cover every stored
 * field, and toString also reports fixed values such as minLines=1 that are not stored.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.settings.SettingsViewModel$$ExternalSyntheticLambda0;
import org.valnoria.fir.ux.settings.SettingsViewModel$$ExternalSyntheticLambda1;
import org.valnoria.ldsaccount.ux.pin.PinScreenKt$$ExternalSyntheticLambda13;

public final class InputDialogUiState implements DialogUiState {
    public final Function2 confirmButtonText;
    public final Function2 dismissButtonText;
    public final Function2 initialTextFieldText;
    /**
     * Always 1, because the constructor takes no argument for it.
     */
    public final int maxLines;
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onDismissRequest;
    public final Function2 textFieldLabel;
    public final Function2 title;

    /**
     * Only bits 4, 8 and 32 of defaultsMask are read; the title, the confirm text and the three
     * callbacks are always stored as passed, without null checks.
     */
    public InputDialogUiState(Function2 title, SettingsViewModel$$ExternalSyntheticLambda0 textFieldLabel, SettingsViewModel$$ExternalSyntheticLambda1 initialTextFieldText, Function2 confirmButtonText, SettingsViewModel$$ExternalSyntheticLambda0 dismissButtonText, Function1 onConfirm, Function0 onDismiss, Function0 onDismissRequest, int defaultsMask) {
        // Bits of defaultsMask select the default for arguments that were left out
        Function2 label = (defaultsMask & 4) != 0 ? InputDialogUiState$1.INSTANCE : textFieldLabel;
        // For example, defaultsMask 12 (4 | 8) replaces both the label and the initial text with
        // the empty-group singletons and keeps the given dismiss text, since bit 32 is clear.
        Function2 initialText = (defaultsMask & 8) != 0 ? InputDialogUiState$1.INSTANCE$1 : initialTextFieldText;
        // Unlike the shared singletons above, bit 32 builds a new
        // PinScreenKt$$ExternalSyntheticLambda13 object on each construction.
        Function2 dismissText = (defaultsMask & 32) != 0 ? new PinScreenKt$$ExternalSyntheticLambda13(18, (byte) 0) : dismissButtonText;
        this.title = title;
        this.textFieldLabel = label;
        this.initialTextFieldText = initialText;
        this.confirmButtonText = confirmButtonText;
        this.dismissButtonText = dismissText;
        this.maxLines = 1;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputDialogUiState)) {
            return false;
        }
        InputDialogUiState inputDialogUiState = (InputDialogUiState) obj;
        // Each test calls equals on this object's field, so a null field here throws
        // NullPointerException, while a null field on the other object just yields false.
        if (!this.title.equals(inputDialogUiState.title) || !this.textFieldLabel.equals(inputDialogUiState.textFieldLabel) || !this.initialTextFieldText.equals(inputDialogUiState.initialTextFieldText) || !this.confirmButtonText.equals(inputDialogUiState.confirmButtonText) || !this.dismissButtonText.equals(inputDialogUiState.dismissButtonText)) {
            return false;
        }
        return this.maxLines == inputDialogUiState.maxLines && this.onConfirm.equals(inputDialogUiState.onConfirm) && this.onDismiss.equals(inputDialogUiState.onDismiss) && this.onDismissRequest.equals(inputDialogUiState.onDismissRequest);
    }

    @Override
    public final int hashCode() {
        // title is weighted by 961 (31 squared) and each following text hash by 31; maxLines,
        // constants and the callbacks are then folded in through nested
        // IntIntPair$$ExternalSyntheticOutline0.m calls, and onDismissRequest's hash is added
        // last. A null field throws NullPointerException.
        return this.onDismissRequest.hashCode() + IntIntPair$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(-1, IntIntPair$$ExternalSyntheticOutline0.m(-1, IntIntPair$$ExternalSyntheticOutline0.m(1, IntIntPair$$ExternalSyntheticOutline0.m(this.maxLines, IntIntPair$$ExternalSyntheticOutline0.m((this.dismissButtonText.hashCode() + ((this.confirmButtonText.hashCode() + ((this.initialTextFieldText.hashCode() + ((this.textFieldLabel.hashCode() + (this.title.hashCode() * 961)) * 31)) * 31)) * 31)) * 961, 31, true), 31), 31), 31), 961), 31, this.onConfirm), 31, this.onDismiss);
    }

    public final String toString() {
        // Only the stored fields vary here; supportingText, keyboardOptions and testTag always
        // print null, and singleLine, minLines, minLength and maxLength print fixed literals.
        return "InputDialogUiState(title=" + this.title + ", supportingText=" + ((Object) null) + ", textFieldLabel=" + this.textFieldLabel + ", initialTextFieldText=" + this.initialTextFieldText + ", confirmButtonText=" + this.confirmButtonText + ", dismissButtonText=" + this.dismissButtonText + ", keyboardOptions=" + ((Object) null) + ", singleLine=true, maxLines=" + this.maxLines + ", minLines=1, minLength=-1, maxLength=-1, testTag=" + ((Object) null) + ", onConfirm=" + this.onConfirm + ", onDismiss=" + this.onDismiss + ", onDismissRequest=" + this.onDismissRequest + ")";
    }
}
