/*
 * Shows a centred progress spinner while AuthorizeViewModel does its start-up work. The model and
 * the NavController go to HandleNavigation, which links the model's navigation requests to the
 * controller.
 */
package org.valnoria.fir.ux.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
public fun AuthorizeScreen(
    navController: NavController,
    model: AuthorizeViewModel = hiltViewModel<AuthorizeViewModel>(),
) {
    AuthorizeContent()

    HandleNavigation(model, navController)
}

@Composable
public fun AuthorizeContent() {
    // Fills the screen and centres the indicator both ways.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}
