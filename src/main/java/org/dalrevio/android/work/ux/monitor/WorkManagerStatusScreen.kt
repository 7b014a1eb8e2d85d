/*
 * Shows a live list of WorkManager jobs. A WorkInfo flow covering every state is collected into
 * Compose state, and each entry becomes a row keyed by its work id. The top bar's back button
 * calls onNavigateBack.
 */
package org.dalrevio.android.work.ux.monitor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

/**
 * Developer screen listing every job WorkManager knows of, with its state, tags and attempts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkManagerStatusScreen(onNavigateBack: () -> Unit) {
    // getInstance returns the process-wide WorkManager, so this value stays stable across
    // recompositions and so does the remember key below.
    val workManager = WorkManager.getInstance(LocalContext.current)
    // The flow is remembered per WorkManager, so a recomposition neither builds a new query nor
    // restarts collection. The list stays empty until the first emission arrives.
    val workInfos by remember(workManager) {
        // The query asks for every WorkInfo.State entry, so it matches jobs in any state and
        // filters none out.
        workManager.getWorkInfosFlow(WorkQuery.fromStates(WorkInfo.State.entries))
    }.collectAsState(initial = emptyList())

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Work Manager Monitor") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Keying rows by work id keeps each row tied to its own job when jobs change state or
            // the list changes.
            items(workInfos, key = { it.id }) { workInfo ->
                ListItem(
                    headlineContent = { Text(workInfo.tags.joinToString()) },
                    supportingContent = { Text("${workInfo.state} (attempts: ${workInfo.runAttemptCount})") },
                )
            }
        }
    }
}
