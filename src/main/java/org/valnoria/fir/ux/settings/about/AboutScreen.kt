/*
 * Wraps the about library's screen for this app's navigator. The import alias lets the library
 * screen coexist with this app's own AboutScreen name.
 */
package org.valnoria.fir.ux.settings.about

import androidx.compose.runtime.Composable

import org.valnoria.mobile.about.ux.about.AboutScreen as AboutLibraryScreen
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@Composable
public fun AboutScreen(navigator: DefaultNavigator) {
  // Back click pops this navigator's stack.
  AboutLibraryScreen(
    onBack = { navigator.pop(null) }
  )
}
