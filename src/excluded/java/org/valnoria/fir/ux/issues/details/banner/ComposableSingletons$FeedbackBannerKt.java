/*
 * Keeps five composable lambdas for the feedback banner in static fields created when the class
 * loads, so each composition reuses the same instances. Four are exposed through getters named
 * after their keys, while lambda5 is private and has no getter.
 */
package org.valnoria.fir.ux.issues.details.banner;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel$$ExternalSyntheticLambda8;

public final class ComposableSingletons$FeedbackBannerKt {
    public static final ComposableSingletons$FeedbackBannerKt INSTANCE = new ComposableSingletons$FeedbackBannerKt();
    /**
     * Lambdas 1, 2 and 5 are Function2 and lambdas 3 and 4 are Function3, and each getter's return
     * type follows its lambda.
     */
    private static Function2 lambda1 = new ComposableLambdaImpl(-876138735, new IssueDetailsViewModel$$ExternalSyntheticLambda8(27), false);
    private static Function2 lambda2 = new ComposableLambdaImpl(-837056491, new IssueDetailsViewModel$$ExternalSyntheticLambda8(28), false);
    private static Function3 lambda3 = new ComposableLambdaImpl(716040199, new BadgeKt$$ExternalSyntheticLambda0(28), false);
    private static Function3 lambda4 = new ComposableLambdaImpl(-53614786, new BadgeKt$$ExternalSyntheticLambda0(29), false);
    private static Function2 lambda5 = new ComposableLambdaImpl(-1358031731, new IssueDetailsViewModel$$ExternalSyntheticLambda8(29), false);

    /**
     * The getters are not in field order; each one returns the lambda whose key appears in its
     * name, so _53614786 maps to lambda4, whose key is -53614786.
     */
    public static Function3 getLambda$_53614786$app_release() {
        return lambda4;
    }

    public static Function2 getLambda$_837056491$app_release() {
        return lambda2;
    }

    public static Function2 getLambda$_876138735$app_release() {
        return lambda1;
    }

    public static Function3 getLambda$716040199$app_release() {
        return lambda3;
    }
}
