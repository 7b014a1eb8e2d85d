/*
 * Serializable navigation key for an issue's feedback screen; feedback is positive unless
 * isNegativeFeedback is set.
 */
package org.valnoria.fir.ux.issues.details.feedback

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class IssueFeedbackRoute(
    val issueUuid: String,
    val isNegativeFeedback: Boolean = false,
) : NavKey
