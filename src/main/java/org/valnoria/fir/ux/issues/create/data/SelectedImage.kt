/*
 * Holds the location string of one selected image.
 */
package org.valnoria.fir.ux.issues.create.data

data class SelectedImage(val location: String)
