/*
 * Keeps eight composable lambda objects in static fields. Each is built once at class
 * initialization by wrapping a FilterDrawerKt$$ExternalSyntheticLambda9, made with its own integer
 * from 4 to 11 in field order, in a ComposableLambdaImpl. The getters return these shared objects
 * unchanged, so repeated calls yield the same instance and callers never construct new ones.
 */
package org.valnoria.fir.ux.issues.details.requesthelp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.issues.list.FilterDrawerKt$$ExternalSyntheticLambda9;

public final class ComposableSingletons$RequestHelpScreenKt {
    /**
     * INSTANCE carries no state of its own; every field is static, so the getters work without it.
     */
    public static final ComposableSingletons$RequestHelpScreenKt INSTANCE = new ComposableSingletons$RequestHelpScreenKt();
    /**
     * The number in each getter's name is the integer passed first to ComposableLambdaImpl, so a
     * getter can be matched to its field by that number. For example, -679258647 appears as
     * _679258647 because a Java identifier cannot hold a minus sign.
     */
    private static Function2 requestHelpLambda1 = new ComposableLambdaImpl(-679258647, new FilterDrawerKt$$ExternalSyntheticLambda9(4), false);
    private static Function2 requestHelpLambda2 = new ComposableLambdaImpl(303162876, new FilterDrawerKt$$ExternalSyntheticLambda9(5), false);
    private static Function2 requestHelpLambda3 = new ComposableLambdaImpl(-1178491341, new FilterDrawerKt$$ExternalSyntheticLambda9(6), false);
    private static Function2 requestHelpLambda4 = new ComposableLambdaImpl(511721047, new FilterDrawerKt$$ExternalSyntheticLambda9(7), false);
    private static Function2 requestHelpLambda5 = new ComposableLambdaImpl(1677415374, new FilterDrawerKt$$ExternalSyntheticLambda9(8), false);
    private static Function2 requestHelpLambda6 = new ComposableLambdaImpl(-1256850766, new FilterDrawerKt$$ExternalSyntheticLambda9(9), false);
    private static Function2 requestHelpLambda7 = new ComposableLambdaImpl(-1457066977, new FilterDrawerKt$$ExternalSyntheticLambda9(10), false);
    private static Function2 requestHelpLambda8 = new ComposableLambdaImpl(-1936651303, new FilterDrawerKt$$ExternalSyntheticLambda9(11), false);

    public static Function2 getLambda$_679258647$app_release() {
        return requestHelpLambda1;
    }

    public static Function2 getLambda$303162876$app_release() {
        return requestHelpLambda2;
    }

    public static Function2 getLambda$_1178491341$app_release() {
        return requestHelpLambda3;
    }

    public static Function2 getLambda$511721047$app_release() {
        return requestHelpLambda4;
    }

    public static Function2 getLambda$1677415374$app_release() {
        return requestHelpLambda5;
    }

    public static Function2 getLambda$_1256850766$app_release() {
        return requestHelpLambda6;
    }

    public static Function2 getLambda$_1457066977$app_release() {
        return requestHelpLambda7;
    }
}
