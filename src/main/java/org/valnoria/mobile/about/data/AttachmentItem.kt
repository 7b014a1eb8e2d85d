/*
 * Pairs a Uri with a display name; equals and hashCode combine both fields, so two items match
 * only when name and uri are equal.
 */
package org.valnoria.mobile.about.data

import android.net.Uri

data class AttachmentItem(val uri: Uri, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentItem) return false
        return name == other.name && uri == other.uri
    }

    override fun hashCode(): Int = name.hashCode() * 31 + uri.hashCode()

    override fun toString(): String = "AttachmentItem(name=$name, uri=$uri)"
}
