/*
 * Holds five shared composable lambda instances as static fields, each pairing a fixed integer key
 * with a body from ComposableSingletonsAppScaffoldLambda1 or
 * ComposableSingletonsAppScaffoldLambda7. Callers read these fields instead of building new
 * lambdas, so the same instance is reused each time.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Wraps the bodies above as composable lambdas with fixed keys, built once when this object is
 * first used.
 */
object ComposableSingletonsAppScaffoldKt {
    /**
     * JvmField exposes each value as a plain static field with no getter, and false is passed as
     * the tracked flag.
     */
    @kotlin.jvm.JvmField
    val lambda1 = composableLambdaInstance(
        626233134,
        false,
        ComposableSingletonsAppScaffoldLambda1.lambda1
    )

    @kotlin.jvm.JvmField
    val lambda2 = composableLambdaInstance(
        -1223646258,
        false,
        ComposableSingletonsAppScaffoldLambda1.lambda2
    )

    @kotlin.jvm.JvmField
    val lambda5 = composableLambdaInstance(
        359652409,
        false,
        ComposableSingletonsAppScaffoldLambda1.lambda5
    )

    @kotlin.jvm.JvmField
    val lambda6 = composableLambdaInstance(
        299365414,
        false,
        ComposableSingletonsAppScaffoldLambda1.lambda6
    )

    /**
     * Unlike the four fields above, this one takes its body from
     * ComposableSingletonsAppScaffoldLambda7.
     */
    @kotlin.jvm.JvmField
    val lambda7 = composableLambdaInstance(
        -1024053157,
        false,
        ComposableSingletonsAppScaffoldLambda7.lambda7
    )
}
