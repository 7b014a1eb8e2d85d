/*
 * Declares an interface with no members, serving purely as a shared type.
 */
package org.valnoria.mobile.ui.compose.material.dialog;

public interface DialogUiState {
}
