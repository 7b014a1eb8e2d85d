/*
 * Shows a horizontally scrolling row of image thumbnails inside a list item under an "images"
 * overline label. Each thumbnail is loaded asynchronously from its attachment's URI, and a tap on
 * it reports that attachment through onImageClicked. When onRemoveImageClicked is non-null, each
 * thumbnail also gets a remove button in its top-start corner; when it is null, no button is
 * drawn.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.valnoria.fir.R
import org.valnoria.fir.model.image.ImageAttachment

@Composable
fun ImageAttachmentsRow(
    items: List<ImageAttachment>,
    onImageClicked: (ImageAttachment) -> Unit = {},
    onRemoveImageClicked: ((ImageAttachment) -> Unit)? = null,
) {
    val isPreview = LocalInspectionMode.current

    ListItem(
        headlineContent = {
            LazyRow {
                items(items) { itemValue ->
                    Box(modifier = Modifier.size(width = 140.dp, height = 140.dp), propagateMinConstraints = false, contentAlignment = Alignment.TopStart) {
                        // Remembering keyed on the callback and the item keeps one lambda instance
                        // across recompositions until either changes; the local name shadows the
                        // parameter.
                        val onImageClicked = remember(onImageClicked, itemValue) {
                            {
                                onImageClicked(itemValue)
                            }
                        }

                        // A 120dp square centred in the 140dp box leaves 10dp on each side, so the
                        // 24dp remove button at top-start overlaps the image by 14dp.
                        val imageModifier = Modifier
                            .clickable(onClick = onImageClicked)
                            .width(120.dp)
                            .aspectRatio(1f)

                        // Inspection mode cannot load remote images, so show a bundled placeholder instead
                        val previewImage = if (isPreview) painterResource(R.drawable.preview_image) else null
                        // In preview, the bundled drawable is shown as the placeholder.
                        AsyncImage(
                            model = itemValue.imageUri,
                            contentDescription = null,
                            modifier = imageModifier.align(Alignment.Center),
                            placeholder = previewImage,
                        )

                        // The button is added only when removal is supported.
                        if (onRemoveImageClicked != null) {
                            val onRemoveClicked = remember(onRemoveImageClicked, itemValue) {
                                {
                                    onRemoveImageClicked(itemValue)
                                }
                            }

                            RemoveButton(onClick = onRemoveClicked)
                        }
                    }
                }
            }
        },
        overlineContent = { Text(stringResource(R.string.images)) },
    )
}

/**
 * Emits a circle and an icon as two separate children with no layout of its own, so the caller's
 * layout positions them; in the thumbnail Box both sit at top-start, with the circle drawn behind
 * the icon.
 */
@Composable
fun RemoveButton(
    onClick: () -> Unit,
) {
    // Clipping before background keeps the onPrimary fill circular; at 24dp it matches the default
    // icon size and fills in behind the icon.
    Box(
        Modifier
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.onPrimary, RectangleShape)
            .size(24.dp)
    )

    // Only the icon handles clicks; the circle behind it is purely visual.
    Icon(
        Icons.Filled.RemoveCircle,
        contentDescription = null,
        modifier = Modifier
            .clickable {
                onClick()
            },
        tint = MaterialTheme.colorScheme.primary,
    )
}
