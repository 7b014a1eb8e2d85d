/*
 * Lays out two Compose screen bodies: a PIN screen body inside a BoxWithConstraintsScope and a
 * filter drawer body for issues. PinScreenBody reads the scope's maxHeight and maxWidth to size
 * the loading indicator. It draws the logo, then either a biometric prompt or the keypad,
 * depending on the PinState subtype. FilterDrawerBody reads its selections from State holders
 * supplied by the caller and sends every tap back through FilterUiState callbacks. It keeps no
 * selection of its own, so a checkmark moves only after the caller updates those State values.
 */
package org.valnoria.ldsaccount.ux.pin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnumEntity
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe
import org.valnoria.fir.ui.compose.widgets.AppDayNightTextField
import org.valnoria.fir.ui.compose.widgets.CheckableItem
import org.valnoria.fir.ui.compose.widgets.DropdownList
import org.valnoria.fir.ui.compose.widgets.DropdownOption
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ux.changerequest.IssueReportedByEmail
import org.valnoria.fir.ux.changerequest.IssueReportedByName
import org.valnoria.fir.ux.changerequest.IssueReportedByPhone
import org.valnoria.fir.ux.changerequest.IssueTitle
import org.valnoria.fir.ux.issues.details.IssueCardHeaderRow
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpScreenUiState
import org.valnoria.fir.ux.issues.list.FilterUiState
import org.valnoria.fir.ux.settings.AppVersion
import org.valnoria.fir.ux.settings.MyMaintenanceMode
import org.valnoria.fir.ux.settings.SettingsUiState
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

/**
 * Takes maxHeight and maxWidth from the enclosing BoxWithConstraintsScope. For example, 800.dp by
 * 400.dp gives 800/2 = 400 > 360 and 400 > 240, so the indicator is 72.dp. A 700.dp-high screen
 * gives 350, which is not above 360, so the indicator is 56.dp.
 */
@Composable
internal fun BoxWithConstraintsScope.PinScreenBody(
    state: PinState,
    uiModel: PinUiModel,
    entry: String,
    onAction: () -> Unit,
    logo: @Composable (Modifier) -> Unit,
) {
    // Use the larger loading indicator only when there is enough room on screen
    val loadingIndicatorSize = if (maxHeight / 2 > 360.dp && maxWidth > 240.dp) 72.dp else 56.dp

    // The vertical scroll keeps the logo and keypad reachable when they are taller than the
    // screen. SpaceBetween places the children from top to bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One 1.dp-high modifier is shared by every spacer in this column. Each spacer counts as
        // its own child in the arrangement and adds almost no visible height.
        val columnSpacerModifier = Modifier.height(1.dp)
        Spacer(columnSpacerModifier)

        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Caps the logo's height at 160.dp. The caller's composable decides the width and
            // other sizing.
            logo(Modifier.sizeIn(maxHeight = 160.dp))
        }

        // A Biometric state replaces the keypad with the prompt. Every other PinState goes to
        // PinKeypad, along with the typed entry, the action callback and the indicator size chosen
        // above.
        if (state is PinState.Biometric) {
            // The biometric branch adds three more spacer children before the prompt. The keypad
            // branch adds none.
            Spacer(columnSpacerModifier)
            Spacer(columnSpacerModifier)
            Spacer(columnSpacerModifier)
            BiometricPrompt(state)
        } else {
            PinKeypad(
                state,
                uiModel,
                entry,
                onAction,
                Modifier.wrapContentSize(),
                loadingIndicatorSize
            )
        }
    }
}

/**
 * Builds four header sections in a fixed order: sort, reporter, status and facility. The caller's
 * padding is applied before scrolling, so the padding stays outside the scrolled content.
 */
@Composable
internal fun FilterDrawerBody(
    state: FilterUiState,
    filterSortOrder: State<FilterSortOrder>,
    filterReportedBy: State<FilterReportedBy>,
    selectableStatuses: State<List<SelectableItem>>,
    selectedFacility: State<String>,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            title = stringResource(R.string.sort),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        // A row is checked when its enum equals the current State value. Either sort row reports
        // the constant it was built for through onFilterSortOrderChanged.
        FilterSortOrder.DESCENDING.let {
            CheckableItem(
                text = stringResource(it.resId),
                checked = it == filterSortOrder.value,
                onClick = { state.onFilterSortOrderChanged(it) },
            )
        }
        FilterSortOrder.ASCENDING.let {
            CheckableItem(
                text = stringResource(it.resId),
                checked = it == filterSortOrder.value,
                onClick = { state.onFilterSortOrderChanged(it) },
            )
        }

        Header(
            title = stringResource(R.string.reporter),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        // Works the same way as the sort rows, using onFilterReportedByChanged and the reporter
        // State.
        FilterReportedBy.ALL.let {
            CheckableItem(
                text = stringResource(it.resId),
                checked = it == filterReportedBy.value,
                onClick = { state.onFilterReportedByChanged(it) },
            )
        }
        FilterReportedBy.MINE.let {
            CheckableItem(
                text = stringResource(it.resId),
                checked = it == filterReportedBy.value,
                onClick = { state.onFilterReportedByChanged(it) },
            )
        }

        Header(
            title = stringResource(R.string.status),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        // Adds one row per entry, in list order. The cast requires every SelectableItem's item to
        // be an IssueStatusEnumEntity.
        for (selectableStatus in selectableStatuses.value) {
            val status = selectableStatus.item as IssueStatusEnumEntity
            // The selection is read while the row is composed, so the callback receives the status
            // together with the value it had before the tap.
            val selected = selectableStatus.selected
            CheckableItem(
                text = status.text,
                checked = selected,
                onClick = { state.onFilterStatusChanged(status, selected) },
            )
        }

        // Unlike the other headers, this one takes an edit icon and a click handler,
        // onFacilityClicked. Editing the facility starts from here.
        Header(
            title = stringResource(R.string.facility),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            icon = { Icon(Icons.Default.Edit, contentDescription = null) },
            onClick = state.onFacilityClicked
        )
        // A blank value, whether empty or whitespace only, shows the localized "all" string. The
        // row below is never checked and does nothing on click, so it only displays the facility.
        val localFacility = selectedFacility.value.takeIf { !it.isBlank() } ?: stringResource(R.string.all)
        CheckableItem(
            text = localFacility,
            checked = false,
            onClick = { },
        )
    }
}
