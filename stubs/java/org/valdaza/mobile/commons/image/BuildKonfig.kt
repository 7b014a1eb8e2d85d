// Stands in for the build configuration that the image library's build generates (BuildKonfig):
// assetsUrl is the base address of the image asset server, here read from the system property
// "assetsUrl" that the start command or a test sets.
package org.valdaza.mobile.commons.image

internal object BuildKonfig {
    var assetsUrl: String = System.getProperty("assetsUrl") ?: ""
}
