/*
 * Bundles updated, url and title strings into a java.io.Serializable data class.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class Privacy(val updated: String, val url: String, val title: String) : Serializable
