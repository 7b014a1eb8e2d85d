/*
 * Declares more shared composable lambdas for the contact-us screen, each built once with its own
 * fixed key; three are internal so other files in the module can reuse the same instances, while
 * the last stays private to this file.
 */
package org.valnoria.fir.ux.contactus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.fir.ux.access.`AccessDeniedUiState$$ExternalSyntheticLambda1`

@Suppress("ktlint", "detekt")
internal val lambdaMinus1281462822 = composableLambdaInstance(-1281462822, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(25)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
internal val lambdaMinus868556615 = composableLambdaInstance(-868556615, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(26)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
internal val lambdaMinus982710191 = composableLambdaInstance(-982710191, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(27)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambda362204403 = composableLambdaInstance(362204403, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(28)) as @Composable () -> Unit
