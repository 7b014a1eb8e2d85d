/*
 * Renders a height-capped, scrolling list of mixed search results for a bottom sheet and picks a
 * row widget for each element by its runtime type. Facility entities and search locations become
 * clickable rows that pass the tapped element back through onElementSelected. Headers show a
 * localized title and do not respond to taps.
 */
package org.valnoria.fir.ux.facility.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchElement
import org.valnoria.fir.datasource.repository.facility.search.FacilitySearchHeader
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ux.facility.FacilityListItem
import org.valnoria.fir.ux.facility.SearchLocationItem

@Composable
fun FacilityRelevantRecentContent(
    list: List<FacilitySearchElement>,
    modifier: Modifier = Modifier,
    onElementSelected: (FacilitySearchElement) -> Unit,
) {
    // Limit the list to 30% of the screen height
    val height =LocalConfiguration.current.screenHeightDp * 0.3f
    // The modifier order decides the layout: the 16dp vertical padding is applied before heightIn,
    // so the cap limits only the inner content. For example, with screenHeightDp 800 the height is
    // 240f, the list is at most 240dp tall plus 32dp of padding, and a shorter list shrinks to
    // fit.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .heightIn(max = height.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An element that is none of the three handled types goes to the empty else branch and
        // draws nothing, but it still takes a slot in the list.
        items(list) { element ->
            when (element) {
                is FacilityEntity -> FacilityListItem(
                    entity = element,
                    modifier = Modifier.clickable { onElementSelected(element) }
                )

                is DtoSearchLocation -> SearchLocationItem(
                    location = element,
                    modifier = Modifier.clickable { onElementSelected(element) }
                )

                is FacilitySearchHeader -> Header(
                    stringResource(element.title),
                    Modifier.padding(horizontal = 16.dp, vertical = 0.dp)

                )

                else -> {}
            }
        }
    }
}
