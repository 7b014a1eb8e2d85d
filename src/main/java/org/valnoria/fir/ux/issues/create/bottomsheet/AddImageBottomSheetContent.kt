/*
 * Shows the choices for adding an image to an issue as a column of clickable list rows, each
 * passing its tap to a callback from the caller. The camera row is optional: passing null for the
 * photo-taking callback leaves only the library row.
 */
package org.valnoria.fir.ux.issues.create.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.fir.R

@Composable
fun AddImageBottomSheetContent(
    onTakePhoto: (() -> Unit)?,
    onSelectPhoto: () -> Unit,
) {
    Column {
        // A null callback drops the camera row completely instead of showing a disabled one, so
        // the sheet then offers a single choice.
        if (onTakePhoto != null) {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.take_photo)) },
                leadingContent = { Icon(Icons.Filled.Camera, contentDescription = null) },
                modifier = Modifier.clickable(onClick = onTakePhoto),
            )
        }
        ListItem(
            headlineContent = { Text(text = stringResource(R.string.select_photo)) },
            leadingContent = { Icon(Icons.Filled.PhotoLibrary, contentDescription = null) },
            modifier = Modifier.clickable(onClick = onSelectPhoto),
        )
    }
}
