/*
 * Builds one of many values on demand from a single Function0 class, with the integer given to the
 * constructor choosing which. Id 0 yields the ids of every FIRNotificationChannel entry. Most
 * other ids yield a kotlinx HashSetSerializer over a DTO, String or Long element serializer, an
 * ObjectSerializer for a route singleton, or, for 23, an EnumSerializer over PinMode. Id 15 throws
 * instead of returning, and any id not matched by a case ends in the InfoRoute serializer. No
 * state is shared between calls.
 */
package org.valnoria.fir.fcm;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.HashSetSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.valnoria.fir.datasource.webservice.dto.DtoEnumElement;
import org.valnoria.fir.datasource.webservice.dto.DtoFacility;
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityUnit;
import org.valnoria.fir.datasource.webservice.dto.DtoIssue;
import org.valnoria.fir.datasource.webservice.dto.DtoIssueType;
import org.valnoria.fir.datasource.webservice.dto.DtoNotification;
import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation;
import org.valnoria.fir.datasource.webservice.dto.DtoSpaceItem;
import org.valnoria.fir.ui.notification.FIRNotificationChannel;
import org.valnoria.fir.ux.access.AccessDeniedRoute;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute;
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute;
import org.valnoria.fir.ux.issues.create.IssueCreateRoute;
import org.valnoria.fir.ux.issues.create.contacts.ContactsRoute;
import org.valnoria.fir.ux.settings.SettingsRoute;
import org.valnoria.fir.ux.settings.about.AboutRoute;
import org.valnoria.fir.ux.settings.account.AccountRoute;
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute;
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute;
import org.valnoria.fir.ux.settings.info.InfoRoute;
import org.valnoria.ldsaccount.model.pin.PinMode;

// Shared lazy factories, selected by id
public final class FactoryFunction implements Function0 {
    /**
     * Chosen once in the constructor and read on every invoke; it is final, so one instance always
     * builds the same kind of value.
     */
    public final int $classId;

    /**
     * Accepts any int without checking; ids above 28 or below 0 fall through to the default
     * branch.
     */
    public FactoryFunction(int i) {
        this.$classId = i;
    }

    @Override
    public final Object invoke() {
        // Each branch that returns allocates a new object, so two invoke calls on the same
        // instance give separate objects.
        switch (this.$classId) {
            case 0: {
                Iterable entries = FIRNotificationChannel.getEntries();
                // Channel ids come out in the order getEntries lists them, matching the list
                // FCMChannels builds lazily from the same entries.
                ArrayList ids = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(entries, 10));
                for (FIRNotificationChannel channel : (Iterable<FIRNotificationChannel>) entries) {
                    ids.add(channel.getChannelId());
                }
                return ids;
            }
            case 1:
                // Cases 1 and 2 build the same serializer, as do 7, 10, 11, 18 and 22 for String
                // and 8 and 12 for Long; each id is still its own branch, so renumbering or
                // merging them would change what existing ids return.
                return new HashSetSerializer(DtoEnumElement.$serializer.INSTANCE, 1);
            case 2:
                return new HashSetSerializer(DtoEnumElement.$serializer.INSTANCE, 1);
            case 3:
                return new HashSetSerializer(DtoFacilityUnit.$serializer.INSTANCE, 1);
            case 4:
                return new HashSetSerializer(DtoSpaceItem.$serializer.INSTANCE, 1);
            case 5:
                return new HashSetSerializer(DtoFacility.$serializer.INSTANCE, 1);
            case 6:
                return new HashSetSerializer(DtoSearchLocation.$serializer.INSTANCE, 1);
            case 7:
                return new HashSetSerializer(StringSerializer.INSTANCE, 1);
            case 8:
                return new HashSetSerializer(LongSerializer.INSTANCE, 1);
            case 9:
                return new HashSetSerializer(DtoIssue.$serializer.INSTANCE, 1);
            case 10:
                return new HashSetSerializer(StringSerializer.INSTANCE, 1);
            case 11:
                return new HashSetSerializer(StringSerializer.INSTANCE, 1);
            case 12:
                return new HashSetSerializer(LongSerializer.INSTANCE, 1);
            case 13:
                return new HashSetSerializer(DtoNotification.$serializer.INSTANCE, 1);
            case 14:
                return new HashSetSerializer(DtoIssueType.$serializer.INSTANCE, 1);
            case 15:
                // This id has no value to build, so any caller that invokes it gets an
                // IllegalStateException rather than a default.
                throw new IllegalStateException("No AppColorPalette provided");
            case 16:
                // The string becomes the descriptor's serial name and the singleton is what
                // decoding returns; the empty Annotation array attaches no serial annotations.
                return new ObjectSerializer("org.valnoria.fir.ux.access.AccessDeniedRoute", AccessDeniedRoute.INSTANCE,
                        new Annotation[0]);
            case 17:
                return new ObjectSerializer("org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute",
                        ApprovedCallingsRoute.INSTANCE, new Annotation[0]);
            case 18:
                return new HashSetSerializer(StringSerializer.INSTANCE, 1);
            case 19:
                return new ObjectSerializer("org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute",
                        FacilitySearchRoute.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("org.valnoria.fir.ux.issues.create.IssueCreateRoute", IssueCreateRoute.INSTANCE,
                        new Annotation[0]);
            case 21:
                return new ObjectSerializer("org.valnoria.fir.ux.issues.create.contacts.ContactsRoute",
                        ContactsRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new HashSetSerializer(StringSerializer.INSTANCE, 1);
            case 23: {
                // values() lists PinMode constants in declaration order, which the EnumSerializer
                // uses to map each constant to its element index.
                PinMode[] modes = PinMode.values();
                return new EnumSerializer("org.valnoria.ldsaccount.model.pin.PinMode", modes);
            }
            case 24:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.SettingsRoute", SettingsRoute.INSTANCE,
                        new Annotation[0]);
            case 25:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.about.AboutRoute", AboutRoute.INSTANCE,
                        new Annotation[0]);
            case 26:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.account.AccountRoute", AccountRoute.INSTANCE,
                        new Annotation[0]);
            case 27:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute",
                        PreferredTimeZoneRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.feedback.FeedbackRoute", FeedbackRoute.INSTANCE,
                        new Annotation[0]);
            // Also reached for any unlisted id, so a mistyped id silently yields the InfoRoute
            // serializer instead of failing.
            default:
                return new ObjectSerializer("org.valnoria.fir.ux.settings.info.InfoRoute", InfoRoute.INSTANCE,
                        new Annotation[0]);
        }
    }
}
