/*
 * Supplies two shared Function2 singletons that take a ComposerImpl and an int, emit only an empty
 * replace group and return null; InputDialogUiState uses INSTANCE as its default text field label
 * and INSTANCE$1 as its default initial text.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class InputDialogUiState$1 implements Function2 {
    public static final InputDialogUiState$1 INSTANCE = new InputDialogUiState$1(0);
    public static final InputDialogUiState$1 INSTANCE$1 = new InputDialogUiState$1(1);
    public final int $r8$classId;

    // Each variant emits an empty composable group
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value of 0 runs the first case; every other value, including 1 for INSTANCE$1, takes
        // the default branch with its own group key.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                composerImpl.startReplaceGroup(-623046640);
                composerImpl.end(false);
                break;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                composerImpl2.startReplaceGroup(-1998591457);
                composerImpl2.end(false);
                break;
        }
        return null;
    }

    public InputDialogUiState$1(int i) {
        this.$r8$classId = i;
    }
}
