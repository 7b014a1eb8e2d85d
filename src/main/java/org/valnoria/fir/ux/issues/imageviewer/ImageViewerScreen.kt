/*
 * Shows a full-screen image gallery that swipes horizontally, under the app scaffold's title bar.
 * ImageViewerScreen passes the view model's state to the stateless ImageViewerContent and turns
 * back presses into a navigator pop. ImageViewerContent collects the title, image list and initial
 * page flows with lifecycle awareness. It sizes the pager from the current list and loads each
 * page's URI asynchronously.
 */
package org.valnoria.fir.ux.issues.imageviewer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@Composable
fun ImageViewerScreen(
    navigator: DefaultNavigator,
    model: ImageViewerViewModel,
) {
    // Pops this screen and passes null as the result.
    fun pop() = navigator.pop(null)

    val uiState = model.uiState

    ImageViewerContent(
        uiState = uiState,
        pop = { pop() }
    )
}

@Composable
fun ImageViewerContent(
    uiState: ImageViewerUiState,
    pop: () -> Unit = {},
) {
    val isInspection = LocalInspectionMode.current
    val titleState = uiState.titleFlow.collectAsStateWithLifecycle()
    val imagesState = uiState.imagesFlow.collectAsStateWithLifecycle()
    // initialPage is used only when the pager state is first created, so later emissions of
    // initialPageFlow do not move the pager, and a null value falls back to page 0. The page count
    // lambda reads the list again each time, so the count follows imagesFlow and is 0 while the
    // list is empty.
    val pagerState = rememberPagerState(
        initialPage = uiState.initialPageFlow.collectAsStateWithLifecycle().value ?: 0,
        pageCount = { imagesState.value.size },
    )
    AppScaffold(
        title = titleState.value,
        onBack = pop,
        content = {
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier.fillMaxSize(),
                key = { index -> imagesState.value[index].imageUri?.toString() ?: index },
            ) { index ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // getOrNull stops a page index past the end of a list that has shrunk from
                    // throwing. A missing image or a null URI gives AsyncImage a null model.
                    val imageUri = imagesState.value.getOrNull(index)?.imageUri
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize(),
                        model = imageUri,
                        contentDescription = null,
                        // a local preview image stands in while rendering in inspection mode
                        placeholder = if (isInspection) painterResource(R.drawable.preview_image) else null,
                    )
                }
            }
        }
    )
}
