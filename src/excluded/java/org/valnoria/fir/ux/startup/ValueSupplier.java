/*
 * Single Function0 whose invoke result depends on the classId fixed at construction. Most ids
 * return a kotlinx ObjectSerializer for a singleton route; the others return a simple enum
 * serializer, a Compose mutable state, a fixed string, or the default locale's three-letter
 * language code. Instances are handed to lazy holders, as DefaultRoute does with id 0, so each
 * holder builds its value once. Serializers and state objects are created anew on every invoke.
 */
package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.NeverEqualPolicy;

import java.lang.annotation.Annotation;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import org.valnoria.fir.ux.settings.SettingsRoute;
import org.valnoria.fir.ux.settings.about.AboutRoute;
import org.valnoria.fir.ux.settings.account.AccountRoute;
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute;
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute;
import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute;
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute;
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute;
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType;
import org.valnoria.ldsaccount.ui.compose.shared.AccountDialogUiStateKt$$ExternalSyntheticLambda2;
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute;
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute;
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute;
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute;

// Shared supplier body; classId selects which value is produced.
public final class ValueSupplier implements Function0 {
    /**
     * Picks the switch branch in invoke; any value outside 0 to 19 falls to the default string.
     */
    public final int classId;

    /**
     * The lambda argument is ignored; this constructor only fixes classId at 11.
     */
    public ValueSupplier(AccountDialogUiStateKt$$ExternalSyntheticLambda2 lambda) {
        this.classId = 11;
    }

    public ValueSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            // Each serializer is named by the route's fully qualified class name, and the empty
            // annotation array attaches no class annotations to its descriptor.
            case 0:
                return new ObjectSerializer("org.valnoria.fir.ux.startup.DefaultRoute", DefaultRoute.INSTANCE,
                        new Annotation[0]);
            case 1:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.SettingsRoute", SettingsRoute.INSTANCE,
                        new Annotation[0]);
            case 2:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.about.AboutRoute", AboutRoute.INSTANCE,
                        new Annotation[0]);
            case 3:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.account.AccountRoute", AccountRoute.INSTANCE,
                        new Annotation[0]);
            case 4:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute",
                        PreferredTimeZoneRoute.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.feedback.FeedbackRoute", FeedbackRoute.INSTANCE,
                        new Annotation[0]);
            case 6:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute",
                        WorkManagerMonitorRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.notifications.NotificationsRoute",
                        NotificationsRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute",
                        RemoteConfigRoute.INSTANCE, new Annotation[0]);
            case 9:
                return "Failed to update well-knowns";
            case 10:
                // values() returns a new array of the enum constants in declaration order, which
                // become the serializer's entries.
                return EnumsKt.createSimpleEnumSerializer("org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType",
                        OktaAuthNFactorProviderType.values());
            case 11:
                throw null;
            case 12:
                return new ObjectSerializer("org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute",
                        SignInMfaOptionsRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute",
                        SignInMfaPushRoute.INSTANCE, new Annotation[0]);
            case 14:
                // NeverEqualPolicy treats every write as a change, even of an equal value, so
                // readers are notified on each set.
                return AnchoredGroupPath.mutableStateOf("", NeverEqualPolicy.INSTANCE$3);
            case 15:
                return new ObjectSerializer("org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute",
                        SignInPasswordRoute.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute",
                        SignInUsernameRoute.INSTANCE, new Annotation[0]);
            case 17:
                return AnchoredGroupPath.mutableStateOf("", NeverEqualPolicy.INSTANCE$3);
            case 18:
                return AnchoredGroupPath.mutableStateOf(Boolean.FALSE, NeverEqualPolicy.INSTANCE$3);
            case 19:
                // Read on each invoke, so a locale change is seen by the next call;
                // getISO3Language throws MissingResourceException when no three-letter code
                // exists.
                return Locale.getDefault().getISO3Language();
            // Any id not listed, including negative ones, returns this fixed string.
            default:
                return "https://media.example/imgs";
        }
    }
}
