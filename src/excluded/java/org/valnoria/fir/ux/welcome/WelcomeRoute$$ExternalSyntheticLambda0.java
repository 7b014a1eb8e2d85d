/*
 * Supplies a value through one no-argument function, chosen by an id fixed at construction. Ids 0
 * to 4 and 6 to 11 build a kotlinx ObjectSerializer from a serial name, a singleton instance and
 * descriptor annotations. Id 12 reads the device language, id 5 throws, and any other id builds a
 * string-to-string map serializer. Each call builds a new object, so callers such as WelcomeRoute
 * keep the result in a lazy delegate.
 */
package org.valnoria.fir.ux.welcome;

import java.lang.annotation.Annotation;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute;
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute;
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute;
import org.valnoria.fir.ux.startup.EndOfLifeRoute;
import org.valnoria.mobile.about.model.webservice.email.EmailResource;
import org.valnoria.mobile.about.model.webservice.email.EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0;
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource;

// Shared factory; the id selects which serializer or value is produced.
public final class WelcomeRoute$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Set once in the constructor and read on every invoke.
     */
    public final int $r8$classId;
    public WelcomeRoute$$ExternalSyntheticLambda0(int i) {
        $r8$classId = i;
    }
    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0: {
                // WelcomeRoute caches this serializer; the name string is what gets recorded for
                // WelcomeRoute, so changing it changes the serialized form.
                return new ObjectSerializer("org.valnoria.fir.ux.welcome.WelcomeRoute", WelcomeRoute.INSTANCE, new Annotation[0]);
            }
            case 1: {
                return new ObjectSerializer("org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute", WorkManagerMonitorRoute.INSTANCE, new Annotation[0]);
            }
            case 2: {
                return new ObjectSerializer("org.valnoria.fir.ux.settings.notifications.NotificationsRoute", NotificationsRoute.INSTANCE, new Annotation[0]);
            }
            case 3: {
                return new ObjectSerializer("org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute", RemoteConfigRoute.INSTANCE, new Annotation[0]);
            }
            case 4: {
                return new ObjectSerializer("org.valnoria.fir.ux.startup.EndOfLifeRoute", EndOfLifeRoute.INSTANCE, new Annotation[0]);
            }
            case 5: {
                // Id 5 yields no value: every call throws IllegalStateException with this message.
                throw new IllegalStateException("No Light Theme provided");
            }
            case 6: {
                // Ids 6, 7 and 8 return equal serializers for EmailResource. Each carries a
                // freshly built Ktor Resource annotation whose first argument is "v2.0/rest".
                return new ObjectSerializer("org.valnoria.mobile.about.model.webservice.email.EmailResource", EmailResource.INSTANCE, new Annotation[]{new EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0("v2.0/rest", 0)});
            }
            case 7: {
                return new ObjectSerializer("org.valnoria.mobile.about.model.webservice.email.EmailResource", EmailResource.INSTANCE, new Annotation[]{new EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0("v2.0/rest", 0)});
            }
            case 8: {
                return new ObjectSerializer("org.valnoria.mobile.about.model.webservice.email.EmailResource", EmailResource.INSTANCE, new Annotation[]{new EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0("v2.0/rest", 0)});
            }
            case 9: {
                // Ids 9, 10 and 11 likewise give matching serializers for
                // AboutRemoteConfigResource, annotated through the same annotation class but with
                // a different pair of arguments.
                return new ObjectSerializer("org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource", AboutRemoteConfigResource.INSTANCE, new Annotation[]{new EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0("", 1)});
            }
            case 10: {
                return new ObjectSerializer("org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource", AboutRemoteConfigResource.INSTANCE, new Annotation[]{new EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0("", 1)});
            }
            case 11: {
                return new ObjectSerializer("org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource", AboutRemoteConfigResource.INSTANCE, new Annotation[]{new EmailResource$Message$Companion$annotationImpl$io_ktor_resources_Resource$0("", 1)});
            }
            case 12: {
                // Reads the default locale at call time, so a locale change between calls is
                // reflected; getISO3Language throws MissingResourceException when no three-letter
                // code exists.
                return Locale.getDefault().getISO3Language();
            }
            default: {
                // Reached for id 13 and above and for negative ids; one StringSerializer serves as
                // both key and value serializer.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new HashMapSerializer(stringSerializer, stringSerializer, 1);
            }
        }
    }
}
