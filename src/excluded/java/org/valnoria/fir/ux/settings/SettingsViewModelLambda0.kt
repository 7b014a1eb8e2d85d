/*
 * Renders one of a fixed set of composable bodies, or a default InfoContent, chosen by an integer
 * id. Callers pass the current Composer in p0 and the changed flags in p1. invoke picks the body
 * with a when over classId, calls it with those two arguments and returns the result. The bodies
 * are labels from string resources or literals, single Text or Icon elements, and SettingsContent
 * and AccountContent filled with fixed flows and empty callbacks. No state is kept beyond classId,
 * so each call builds the chosen lambda again.
 */
package org.valnoria.fir.ux.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.fir.R
import org.valnoria.fir.ux.settings.account.AccountContent
import org.valnoria.fir.ux.settings.account.AccountUiState
import org.valnoria.fir.ux.settings.info.InfoContent
import org.valnoria.fir.ux.settings.info.InfoUiState

/**
 * classId is read on every invoke, so one instance always renders the same body. The casts in
 * invoke throw ClassCastException if p0 is not a Composer or p1 is not an Int.
 */
class SettingsViewModelLambda0(val classId: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        // Ids 0 to 28 each have a branch. Any other value, negative ones included, falls to else
        // and shows InfoContent with a default InfoUiState.
        val content: Any = when (classId) {
            0 -> composableText { "Override minimumSoftwareRequirements" }
            1 -> composableText { stringResource(R.string.menu_settings) }
            2 -> composableContent {
                Text(
                    text = stringResource(R.string.scheduled_maintenance_title),
                    color = MaterialTheme.colorScheme.error,
                )
            }
            3 -> composableContent {
                Text(
                    text = "Date when app will no longer be available",
                )
            }
            4 -> composableContent {
                // SettingsUiState gets flows holding fixed values, such as "30 days" and "User
                // Name", and a run of empty callbacks, so nothing tapped in this content reaches a
                // view model.
                SettingsContent(
                    SettingsUiState(
                        MutableStateFlow("30 days"),
                        MutableStateFlow(null),
                        MutableStateFlow(null),
                        MutableStateFlow(true),
                        MutableStateFlow(null),
                        MutableStateFlow(""),
                        MutableStateFlow(true),
                        MutableStateFlow(false),
                        MutableStateFlow("User Name"),
                        MutableStateFlow("Version 2.4.1"),
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                        {},
                    ),
                )
            }
            5 -> composableText { "Override" }
            6 -> composableText { "Clear" }
            7 -> composableText { "Test Notification" }
            8 -> composableText { "Issue ID" }
            9 -> composableText { "Create" }
            10 -> composableText { stringResource(R.string.pref_closed_issue_history) }
            11 -> composableText { stringResource(R.string.no_contact_information_available) }
            12 -> composableText { stringResource(R.string.ok) }
            13 -> composableText { stringResource(R.string.pref_reset_data_explanation) }
            14 -> composableText { stringResource(R.string.pref_reset_data) }
            15 -> composableText { stringResource(R.string.cancel) }
            16 -> composableContent {
                // AccountContent is also fed fixed values: a time zone id, a null and two true
                // flags, plus four empty callbacks, so its actions do nothing here.
                AccountContent(
                    AccountUiState(
                        MutableStateFlow("America/Denver"),
                        MutableStateFlow(null),
                        MutableStateFlow(true),
                        MutableStateFlow(true),
                        {},
                        {},
                        {},
                        {},
                    ),
                )
            }
            17 -> composableText { stringResource(R.string.updating) }
            18 -> composableText { stringResource(R.string.error) }
            19 -> composableText { stringResource(R.string.timezone_update_error) }
            // Cases 12, 20 and 23 render the same R.string.ok text; only their ids differ.
            20 -> composableText { stringResource(R.string.ok) }
            21 -> composableText { stringResource(R.string.success) }
            22 -> composableText { stringResource(R.string.timezone_update_success) }
            23 -> composableText { stringResource(R.string.ok) }
            24 -> composableContent {
                // contentDescription gives screen readers a label for an icon that has no visible
                // text.
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = "More actions",
                )
            }
            25 -> composableContent {
                Text(
                    text = "Expire App Client Token",
                )
            }
            26 -> composableContent {
                Text(
                    text = "Expire Access Token",
                )
            }
            27 -> composableContent {
                Text(
                    text = "Expire Refresh Active Token",
                )
            }
            28 -> composableContent {
                Text(
                    text = "Expire Refresh Lifetime Token",
                )
            }
            else -> composableContent {
                InfoContent(InfoUiState())
            }
        }

        // Composable lambdas are compiled to functions taking the composer and the changed flags
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Any?)(p0 as Composer, p1 as Int)
    }
}

internal fun composableText(block: @Composable () -> String): @Composable () -> String = block

/**
 * Same as composableText, for bodies that emit UI and return Unit.
 */
internal fun composableContent(block: @Composable () -> Unit): @Composable () -> Unit = block
