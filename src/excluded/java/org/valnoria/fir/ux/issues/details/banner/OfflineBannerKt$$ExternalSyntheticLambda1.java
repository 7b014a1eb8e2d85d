/*
 * Acts as a restart lambda for two composables: the class id set at construction decides whether
 * invoke re-runs OfflineBanner or BadgeKt.OnPlatformWindowBoundsChange with the captured callback
 * and flags. The second argument passed to invoke is ignored.
 */
package org.valnoria.fir.ux.issues.details.banner;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfflineBannerKt$$ExternalSyntheticLambda1 implements Function2 {
    public final int $r8$classId;
    public final Function0 f$0;
    public final int f$1;

    /**
     * The parameter order differs from the field order: flags first, then class id, then callback,
     * as in OfflineBanner's call with ($changed, 0, onClick).
     */
    public OfflineBannerKt$$ExternalSyntheticLambda1(int changed, int classId, Function0 function0) {
        this.$r8$classId = classId;
        this.f$0 = function0;
        this.f$1 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // The class id selects which composable this shared restart lambda re-invokes.
        switch (this.$r8$classId) {
            case 0: {
                // 1 is ORed into the captured flags and the result goes through
                // Updater.updateChangedFlags before the composable runs again with the given
                // composer.
                int iUpdateChangedFlags = Updater.updateChangedFlags(this.f$1 | 1);
                OfflineBannerKt.OfflineBanner(this.f$0, composer, iUpdateChangedFlags);
                break;
            }
            // Any class id other than 0 ends up here, not only 1.
            default: {
                int iUpdateChangedFlags = Updater.updateChangedFlags(this.f$1 | 1);
                BadgeKt.OnPlatformWindowBoundsChange(this.f$0, composer, iUpdateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
