/*
 * Builds the UI by giving NavGraph a navigation controller remembered across recompositions.
 */
package org.valnoria.fir.ux.main

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import org.valnoria.fir.ux.NavGraph

@Composable
fun MainScreen() {
    NavGraph(rememberNavController())
}
