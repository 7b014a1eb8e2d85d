/*
 * Supplies fixed pieces of the contact list UI as composables that each hand a prebuilt content
 * lambda to a Material 3 container: a Surface, four IconButtons whose clicks do nothing, and a
 * top-start Column of two ContactListItem rows. The content lambdas are top-level values built
 * once through composableLambdaInstance with a fixed integer key, so every composition reuses the
 * same instance rather than allocating a new lambda. As file-level properties, they are
 * initialized when the file's class loads, before any function here reads them.
 */
package org.valnoria.fir.ux.contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import org.valnoria.fir.ux.access.`AccessDeniedUiState$$ExternalSyntheticLambda1`

@Suppress("ktlint", "detekt")
@Composable
internal fun ContactListSurface() {
    // The Surface body comes entirely from the shared lambda; no shape, color or modifier is
    // passed, so the Surface defaults apply.
    Surface(content = lambda1419266831)
}
@Suppress("ktlint", "detekt")
@Composable
internal fun ContactListIconButtonOne() {
    // onClick is an empty lambda, so tapping has no effect; each of the four buttons differs only
    // in its content lambda.
    IconButton(onClick = {}, content = lambdaMinus1197747651)
}
@Suppress("ktlint", "detekt")
@Composable
internal fun ContactListIconButtonTwo() {
    IconButton(onClick = {}, content = lambdaMinus2003244331)
}
@Suppress("ktlint", "detekt")
@Composable
internal fun ContactListIconButtonThree() {
    IconButton(onClick = {}, content = lambdaMinus1166449388)
}
@Suppress("ktlint", "detekt")
@Composable
internal fun ContactListIconButtonFour() {
    IconButton(onClick = {}, content = lambda2096163774)
}
@Suppress("ktlint", "detekt")
@Composable
internal fun ContactListColumn() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both rows pass the same two strings and null; they differ only in the two lambdas given
        // last.
        ContactListItem("Customer Support", "Business Hours", null, lambdaMinus1816147978, lambda1642024375)
        ContactListItem("Customer Support", "Business Hours", null, lambda1507132575, lambda506076704)
    }
}

// Composable lambdas created once and shared between compositions
@Suppress("ktlint", "detekt")
private val lambdaMinus1166449388 = composableLambdaInstance(-1166449388, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(15)) as @Composable () -> Unit
/**
 * Each key given to composableLambdaInstance is distinct within this file, false is passed for the
 * tracked flag, and the cast gives the plain composable function type the callers expect.
 */
@Suppress("ktlint", "detekt")
private val lambdaMinus1816147978 = composableLambdaInstance(-1816147978, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(16)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambdaMinus2003244331 = composableLambdaInstance(-2003244331, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(17)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambda1642024375 = composableLambdaInstance(1642024375, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(18)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambdaMinus1197747651 = composableLambdaInstance(-1197747651, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(19)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambda1507132575 = composableLambdaInstance(1507132575, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(20)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambda2096163774 = composableLambdaInstance(2096163774, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(21)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambda506076704 = composableLambdaInstance(506076704, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(22)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambda1419266831 = composableLambdaInstance(1419266831, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(23)) as @Composable () -> Unit
@Suppress("ktlint", "detekt")
private val lambdaMinus1383780812 = composableLambdaInstance(-1383780812, false, `AccessDeniedUiState$$ExternalSyntheticLambda1`(24)) as @Composable () -> Unit
