/*
 * Collects the shared composable lambdas for the issue details screen, each created once when the
 * class loads and handed out by a matching static getter. Fourteen of them take two parameters and
 * two take three.
 */
package org.valnoria.fir.ux.issues.details;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$IssueDetailsScreenKt {
    public static final ComposableSingletons$IssueDetailsScreenKt INSTANCE = new ComposableSingletons$IssueDetailsScreenKt();

    /**
     * Field order follows neither the key values nor the getter order, so look fields up by name.
     * The factory arguments run 8, then 14 to 21 with two BadgeKt factories interleaved, then 9 to
     * 13.
     */
    private static Function2 _lambda$_1864325674 = new ComposableLambdaImpl(-1864325674, new IssueDetailsViewModel$$ExternalSyntheticLambda8(8), false);

    private static Function2 _lambda$_1473316447 = new ComposableLambdaImpl(-1473316447, new IssueDetailsViewModel$$ExternalSyntheticLambda8(14), false);

    private static Function2 lambda$238557194 = new ComposableLambdaImpl(238557194, new IssueDetailsViewModel$$ExternalSyntheticLambda8(15), false);

    private static Function2 _lambda$_465337750 = new ComposableLambdaImpl(-465337750, new IssueDetailsViewModel$$ExternalSyntheticLambda8(16), false);

    private static Function2 lambda$1198837007 = new ComposableLambdaImpl(1198837007, new IssueDetailsViewModel$$ExternalSyntheticLambda8(17), false);

    private static Function2 lambda$1929565550 = new ComposableLambdaImpl(1929565550, new IssueDetailsViewModel$$ExternalSyntheticLambda8(18), false);

    private static Function2 _lambda$_1726725275 = new ComposableLambdaImpl(-1726725275, new IssueDetailsViewModel$$ExternalSyntheticLambda8(19), false);

    /**
     * One of two three-parameter lambdas in this class; its factory comes from BadgeKt rather than
     * IssueDetailsViewModel$$ExternalSyntheticLambda8 like the other fields.
     */
    private static Function3 _lambda$_114081417 = new ComposableLambdaImpl(-114081417, new BadgeKt$$ExternalSyntheticLambda0(24), false);

    private static Function2 lambda$1245662421 = new ComposableLambdaImpl(1245662421, new IssueDetailsViewModel$$ExternalSyntheticLambda8(20), false);

    private static Function2 _lambda$_7142441 = new ComposableLambdaImpl(-7142441, new IssueDetailsViewModel$$ExternalSyntheticLambda8(21), false);

    /**
     * Second three-parameter lambda, built from BadgeKt factory argument 25.
     */
    private static Function3 _lambda$_932642432 = new ComposableLambdaImpl(-932642432, new BadgeKt$$ExternalSyntheticLambda0(25), false);

    private static Function2 _lambda$_528749926 = new ComposableLambdaImpl(-528749926, new IssueDetailsViewModel$$ExternalSyntheticLambda8(9), false);

    private static Function2 _lambda$_750622718 = new ComposableLambdaImpl(-750622718, new IssueDetailsViewModel$$ExternalSyntheticLambda8(10), false);

    private static Function2 _lambda$_1564770420 = new ComposableLambdaImpl(-1564770420, new IssueDetailsViewModel$$ExternalSyntheticLambda8(11), false);

    private static Function2 lambda$788087821 = new ComposableLambdaImpl(788087821, new IssueDetailsViewModel$$ExternalSyntheticLambda8(12), false);

    private static Function2 _lambda$_1154021234 = new ComposableLambdaImpl(-1154021234, new IssueDetailsViewModel$$ExternalSyntheticLambda8(13), false);

    /**
     * Private so that INSTANCE stays the only object of this class; the lambdas are static and do
     * not depend on it.
     */
    private ComposableSingletons$IssueDetailsScreenKt() {
    }

    /**
     * Getters are sorted by name as text, so _1154021234 comes before _465337750. Each returns the
     * object created at class load, since only the field initializers assign these private fields.
     */
    public static Function3 getLambda$_114081417$app_release() {
        return _lambda$_114081417;
    }

    public static Function2 getLambda$_1154021234$app_release() {
        return _lambda$_1154021234;
    }

    public static Function2 getLambda$_1473316447$app_release() {
        return _lambda$_1473316447;
    }

    public static Function2 getLambda$_1564770420$app_release() {
        return _lambda$_1564770420;
    }

    public static Function2 getLambda$_1726725275$app_release() {
        return _lambda$_1726725275;
    }

    public static Function2 getLambda$_1864325674$app_release() {
        return _lambda$_1864325674;
    }

    public static Function2 getLambda$_465337750$app_release() {
        return _lambda$_465337750;
    }

    public static Function2 getLambda$_528749926$app_release() {
        return _lambda$_528749926;
    }

    public static Function2 getLambda$_7142441$app_release() {
        return _lambda$_7142441;
    }

    public static Function2 getLambda$_750622718$app_release() {
        return _lambda$_750622718;
    }

    /**
     * Returns a three-parameter lambda, so callers invoke it with one more argument than the
     * two-parameter ones.
     */
    public static Function3 getLambda$_932642432$app_release() {
        return _lambda$_932642432;
    }

    /**
     * Positive-key getters follow the negative ones; text ordering puts 1198837007 before
     * 238557194.
     */
    public static Function2 getLambda$1198837007$app_release() {
        return lambda$1198837007;
    }

    public static Function2 getLambda$1245662421$app_release() {
        return lambda$1245662421;
    }

    public static Function2 getLambda$1929565550$app_release() {
        return lambda$1929565550;
    }

    public static Function2 getLambda$238557194$app_release() {
        return lambda$238557194;
    }

    /**
     * Last getter. Because the fields are private, a new lambda field needs a getter like these
     * before code outside the class can reach it.
     */
    public static Function2 getLambda$788087821$app_release() {
        return lambda$788087821;
    }
}
