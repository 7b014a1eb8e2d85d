/*
 * Fieldless, open type whose only member is the constant $stable, set to 0.
 */
package org.valnoria.fir.ux.issues.create;

public class BottomSheetUiState {
    public static final int $stable = 0;
}
