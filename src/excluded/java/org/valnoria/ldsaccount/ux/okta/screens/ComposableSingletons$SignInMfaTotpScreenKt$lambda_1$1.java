/*
 * Three shared instances of one Function2 class, told apart by $r8$classId, each render a single
 * Text whose string comes from a different string resource. Each instance is wrapped as lambda_1
 * by a holder. The TOTP holder wraps INSTANCE, the username holder wraps INSTANCE$1, and the
 * password holder wraps INSTANCE$2.
 */
package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import coil.util._Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1 implements Function2 {
    /**
     * The instances carry ids 0, 1 and 2. The id is their only state, so one instance of each can
     * be shared by every caller.
     */
    public static final ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1(0);
    public static final ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1 INSTANCE$1 = new ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1(1);
    public static final ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1 INSTANCE$2 = new ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1(2);
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Id 0 and id 1 have their own cases. Id 2, like any other value, takes the default
        // branch.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The whole group is skipped when the change flags masked with 11 equal 2 and the
                // composer reports skipping. This keeps the earlier Text without looking the
                // resource up again.
                if ((((Number) changed).intValue() & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The string is resolved through the composer on each recomposition. Every
                    // other Text argument is left zero, null or false.
                    TextKt.Text__4IGK_g(_Collections.stringResource(2131821142, composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if ((((Number) changed).intValue() & 11) == 2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Same shape as case 0, differing only in the string resource that is looked
                    // up.
                    TextKt.Text__4IGK_g(_Collections.stringResource(2131821178, composerImpl2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                if ((((Number) changed).intValue() & 11) == 2 && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The default branch renders the third resource and is reached by INSTANCE$2.
                    TextKt.Text__4IGK_g(_Collections.stringResource(2131821158, composerImpl3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }

    public ComposableSingletons$SignInMfaTotpScreenKt$lambda_1$1(int i) {
        this.$r8$classId = i;
    }
}
