/*
 * Holds shared composable lambdas for the issue information section, each created once when the
 * class loads. A static entry point renders a Surface whose content is the -222169832 lambda.
 */
package org.valnoria.fir.ux.issues.create.section;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel$$ExternalSyntheticLambda8;

public final class ComposableSingletons$IssueInformationSectionKt {
    public static final ComposableSingletons$IssueInformationSectionKt INSTANCE = new ComposableSingletons$IssueInformationSectionKt();

    /**
     * Exposed through the getter at the end; its key matches the number in the field name.
     */
    private static Function2 lambda$1571019624 = new ComposableLambdaImpl(1571019624, new IssueDetailsViewModel$$ExternalSyntheticLambda8(1), false);

    private static Function2 _lambda$_222169832 = new ComposableLambdaImpl(-222169832, new IssueDetailsViewModel$$ExternalSyntheticLambda8(2), false);

    private static Function2 _lambda$_1042784579 = new ComposableLambdaImpl(-1042784579, new IssueDetailsViewModel$$ExternalSyntheticLambda8(3), false);

    private ComposableSingletons$IssueInformationSectionKt() {
    }

    // Wraps the issue information content in a default Surface, skipping when nothing changed.
    public static void $r8$lambda$ZxYLJIQHA8EmcMvgKpIWLloUe58(int changed, ComposerImpl composer) {
        // For changed 1 this passes 1 and true; for changed 2 it passes 0 and false, so only the
        // low two bits matter here.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, _lambda$_222169832, composer, 12582912, 127);
            return;
        }
        // Moves the composer past the group's recorded contents when the body does not run.
        composer.skipToGroupEnd();
    }

    public static Function2 getLambda$1571019624$app_release() {
        return lambda$1571019624;
    }
}
