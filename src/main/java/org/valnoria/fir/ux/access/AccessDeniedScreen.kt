/*
 * Shows an access-denied screen with the app name as title, a logout button, and a scrollable
 * message whose email links are passed to the UI state. AccessDeniedScreen reads the view model's
 * state and hands it to AccessDeniedContent. It sends both the logout button and the system back
 * press to the state's onLogout with the host activity. It also ties the model to the navigator.
 */
package org.valnoria.fir.ux.access

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.fir.ui.util.requireActivity
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.TextWithTappableEmailLink
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@Composable
fun AccessDeniedContent(
  state: AccessDeniedUiState,
  onLogout: () -> Unit = {},
) {
  // The context is read here during composition, because a CompositionLocal cannot be read inside
  // the plain click lambda below.
  val context = LocalContext.current

  AppScaffold(
    modifier = Modifier.navigationBarsPadding(),
    title = { Text(text = stringResource(R.string.app_name)) },
    actions = {
      IconButton(onClick = onLogout) {
        Icon(imageVector = Icons.AutoMirrored.Filled.Logout, contentDescription = null)
      }
    },
    content = {
      Column(
        modifier = Modifier
          .padding(it)
          .padding(horizontal = 16.dp)
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        TextWithTappableEmailLink(
          text = stringResource(R.string.access_denied_message),
          onEmailTapped = { email ->
            state.onEmailLinkTapped(context, email)
          },
        )
      }
    },
  )
}

@Composable
fun AccessDeniedScreen(
  navigator: DefaultNavigator,
  model: AccessDeniedViewModel,
) {
  // The activity is resolved once per composition, because onLogout takes an activity rather than
  // a context.
  val activity = LocalContext.current.requireActivity()
  val uiState = model.uiState

  // Keying remember on model and activity keeps one lambda instance across recompositions. The
  // lambda reads model.uiState when tapped, not the captured uiState.
  val logout = remember(model, activity) {
    {
      // Logout finishes every activity in the task once the session is cleared.
      model.uiState.onLogout(activity)
    }
  }

  AccessDeniedContent(
    state = uiState,
    onLogout = logout,
  )

  HandleNavigation3(model, navigator)

  // Back is intercepted, so pressing it logs out rather than leaving the screen through normal
  // back handling.
  BackHandler {
    model.uiState.onLogout(activity)
  }
}
