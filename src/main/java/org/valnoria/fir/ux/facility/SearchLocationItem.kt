package org.valnoria.fir.ux.facility

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation

/**
 * Shows one search result as a list item whose headline is the location's address.
 */
@Composable
fun SearchLocationItem(location: DtoSearchLocation, modifier: Modifier = Modifier) {
    ListItem(headlineContent = { Text(location.address) }, modifier = modifier)
}
