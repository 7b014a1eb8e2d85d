/*
 * Shows one facility's details in a vertically scrollable column: its list row, two equal-width
 * action buttons, and its units under a header when it has any. The facility's structureNumber is
 * matched against the supplied list, and the result changes only the second button's label. Both
 * button presses go to the caller.
 */
package org.valnoria.fir.ux.facility.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ux.facility.FacilityListItem

@Composable
fun FacilitySelectedContent(
  entity: FacilityEntity,
  list: List<FacilityEntity>,
  onClick: () -> Unit,
  onFacilitySelected: (FacilityEntity) -> Unit
) {
  val units = entity.units
  // Selection is matched on structureNumber, not on object equality, so an entity with the same
  // number but other differing fields still counts as selected. An empty list gives false.
  val isSelected = list.any { it.structureNumber == entity.structureNumber }

  val state = rememberScrollState()
  Column(
    modifier = Modifier
      .verticalScroll(state)
      .padding(horizontal = 0.dp, vertical = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    FacilityListItem(entity = entity)
    Row(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Giving both buttons weight(1f) splits the row's width evenly between them.
      TextButton(onClick = onClick, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.show_on_map)) }
      // This button calls onFacilitySelected even when the facility is already selected, so the
      // caller decides what a repeat selection does.
      TextButton(onClick = { onFacilitySelected(entity) }, modifier = Modifier.weight(1f)) {
        Text(
          if (isSelected) stringResource(R.string.currently_selected) else stringResource(R.string.select_this_facility)
        )
      }
    }
    // When there are no units, neither the header nor any unit lines are shown.
    if (units.isNotEmpty()) {
      Header(stringResource(R.string.map_header_units), Modifier.padding(horizontal = 16.dp, vertical = 0.dp))
      units.forEach { unit ->
        Text(text = unit, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
      }
    }

  }
}
