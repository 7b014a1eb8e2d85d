/*
 * Holds read-only name, phone, email and email-error flows, plus callbacks that set phone and
 * email and return an error message.
 */
package org.valnoria.fir.ux.issues.create.section

import kotlinx.coroutines.flow.StateFlow

data class ReportedBySectionUiState(
    val nameFlow: StateFlow<String?>,
    val phoneFlow: StateFlow<String?>,
    val emailFlow: StateFlow<String?>,
    val emailErrorFlow: StateFlow<String?>,
    val setPhone: (String) -> Unit,
    val setEmail: (String) -> Unit,
    val getErrorMessage: () -> String?,
)
