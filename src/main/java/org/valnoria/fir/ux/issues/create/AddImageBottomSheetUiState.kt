/*
 * Bundles the two tap callbacks for picking an image source into bottom-sheet state.
 */
package org.valnoria.fir.ux.issues.create

data class AddImageBottomSheetUiState(
    val onCameraClicked: () -> Unit,
    val onPhotosClicked: () -> Unit,
) : BottomSheetUiState()
