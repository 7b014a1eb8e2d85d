/*
 * Models a contact as image location, email and name, derives the text it shows, and builds its
 * round leading icon for Compose. Both texts are fixed at construction from name and email.
 * Equality, hashing and the string form cover all three fields. leadingIcon chooses between a
 * loaded image and an initials badge by whether imageLocation is blank.
 */
package org.valnoria.fir.ux.issues.create.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import java.util.regex.Pattern
import org.valnoria.fir.R

public class ContactChip(
    private val imageLocation: String,
    public val email: String,
    public val name: String,
) {
    /**
     * A name that is empty or only whitespace falls back to the email.
     */
    public val primaryText: String = name.ifBlank { email }
    /**
     * Null when the name is blank, because the email is then already the primary text; otherwise
     * it is the email, so a named contact shows its email underneath.
     */
    public val secondaryText: String? = name.ifBlank { null }?.let { email }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactChip) return false

        if (imageLocation != other.imageLocation) return false
        if (email != other.email) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageLocation.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactChip(imageLocation=$imageLocation, email=$email, name=$name)"
    }

    /**
     * Returns a lambda instead of drawing directly; the given modifier sizes and clips the outer
     * element in either branch.
     */
    @Composable
    public fun leadingIcon(modifier: Modifier): @Composable () -> Unit {
        // A blank location selects the initials badge; any other value is passed to the image
        // loader as its model.
        return if (imageLocation.isBlank()) {
            @Composable {
                Box(
                    modifier = modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary),
                    propagateMinConstraints = false,
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(1f),
                        // initials of the first and last word
                        text = if (primaryText.isBlank()) {
                            ""
                        } else {
                            // Splitting on single spaces leaves empty pieces where spaces repeat,
                            // and the filter drops them; each word gives its first character
                            // uppercased, e.g. "ada  mary king" gives A, M, K.
                            primaryText.split(Pattern.compile(" ")).filter { it.isNotEmpty() }.map { it.take(1).uppercase() }.let {
                                // One word yields one letter; more words yield the first and last,
                                // so the example above shows AK.
                                if (it.size == 1) {
                                    it.first()
                                } else {
                                    "${it.first()}${it.last()}"
                                }
                            }
                        },
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        } else {
            @Composable {
                // A placeholder drawable is supplied only in inspection mode, where no image
                // loads; at runtime none is set.
                AsyncImage(
                    modifier = modifier.clip(CircleShape),
                    model = imageLocation,
                    contentDescription = null,
                    placeholder = if (LocalInspectionMode.current) painterResource(id = R.drawable.preview_image) else null,
                )
            }
        }
    }
}
