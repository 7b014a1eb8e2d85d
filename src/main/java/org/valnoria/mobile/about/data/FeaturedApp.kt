/*
 * Holds one app to feature: its display name, package name and icon URL.
 */
package org.valnoria.mobile.about.data

data class FeaturedApp (
    val name: String,
    val packageName: String,
    val iconUrl: String
)
