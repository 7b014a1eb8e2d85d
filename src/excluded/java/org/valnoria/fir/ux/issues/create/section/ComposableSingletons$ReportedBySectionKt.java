/*
 * Holds a single composable lambda for the reported-by section, created once when the class loads
 * and exposed through one static getter.
 */
package org.valnoria.fir.ux.issues.create.section;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel$$ExternalSyntheticLambda8;

public final class ComposableSingletons$ReportedBySectionKt {
    public static final ComposableSingletons$ReportedBySectionKt INSTANCE = new ComposableSingletons$ReportedBySectionKt();

    private static Function2 lambda$1893398144 = new ComposableLambdaImpl(1893398144, new IssueDetailsViewModel$$ExternalSyntheticLambda8(4), false);

    private ComposableSingletons$ReportedBySectionKt() {
    }

    /**
     * Returns the same instance on every call, since only the field initializer assigns it.
     */
    public static Function2 getLambda$1893398144$app_release() {
        return lambda$1893398144;
    }
}
