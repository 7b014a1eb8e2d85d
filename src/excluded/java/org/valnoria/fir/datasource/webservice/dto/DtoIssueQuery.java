/*
 * Describes a paged issue search with four required elements (sort, ascending, pageNumber,
 * pageSize) and eight nullable optional filters, and converts it both ways with
 * kotlinx.serialization. The element order set by the descriptor is shared by
 * write$Self$app_release, childSerializers, deserialize and the presence mask, in which element i
 * owns bit 1 << i. deserialize fills local variables and the mask. The mask constructor then
 * rejects input that is missing any required bit and stores null for every optional whose bit is
 * clear. The two list elements take their serializers from lazily built slots in
 * $childSerializers, and observedAfter always goes through
 * OffsetLocalDateTimeToLocalDateTimeSerializer.
 */
package org.valnoria.fir.datasource.webservice.dto;

import androidx.sqlite.SQLite;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TuplesKt;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class DtoIssueQuery {
    public static final int $stable = 8;
    /**
     * Slot i belongs to element i. write$Self, childSerializers and deserialize all read slots 6
     * and 9, so the array's length and order must follow the descriptor.
     */
    private static final Lazy[] $childSerializers;

    public static final Companion Companion = new Companion();
    private final boolean ascending;
    private final Boolean createdByCurrentUser;
    private final Long typeId;

    private final List<String> structureNumbers;
    private final Long timeStamp;
    private final List<Long> statusIds;
    private final String searchString;
    private final String sort;
    private final LocalDateTime observedAfter;
    private final String reportedByName;
    private final int pageNumber;
    private final int pageSize;

    static {
        // Only the list elements (structureNumbers, statusIds) need lazily built serializers.
        FCMChannels$$ExternalSyntheticLambda0 structureNumbersSerializer;
        LazyThreadSafetyMode lazyThreadSafetyMode;
        structureNumbersSerializer = new FCMChannels$$ExternalSyntheticLambda0(11);
        // With PUBLICATION the initializer may run on several threads at once, but only the first
        // value produced is kept and returned.
        lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // There are twelve slots so that the indices line up with elements 0-11. A null slot
        // belongs to an element whose serializer is named directly wherever it is used.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, ResultKt.lazy(lazyThreadSafetyMode, structureNumbersSerializer), null, null, ResultKt.lazy(lazyThreadSafetyMode, new FCMChannels$$ExternalSyntheticLambda0(12)), null, null};
    }

    // Used by the generated serializer; the mask tells which fields were present (bits 0-3 are required).
    public DtoIssueQuery(int seen, String sort, boolean ascending, int pageNumber, int pageSize, String searchString, String reportedByName, List structureNumbers, LocalDateTime observedAfter, Boolean createdByCurrentUser, List statusIds, Long typeId, Long timeStamp) {
        // Example: a body with sort, ascending and pageNumber but no pageSize gives seen 7. Then 7
        // & 15 is 7, not 15, so the missing-field path runs and no object is built.
        if (15 != (seen & 15)) {
            TuplesKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // Keeps construction from going past the failed check even if the call above returns.
            throw null;
        }
        this.sort = sort;
        this.ascending = ascending;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        // Each optional is kept only if its bit is set; otherwise null is stored, whatever was
        // passed. For example, seen 543 (15 + 16 + 512) keeps searchString and statusIds and
        // stores null in the other six.
        if ((seen & 16) == 0) {
            this.searchString = null;
        } else {
            this.searchString = searchString;
        }
        if ((seen & 32) == 0) {
            this.reportedByName = null;
        } else {
            this.reportedByName = reportedByName;
        }
        // Bit 64 is element 6, structureNumbers; a clear bit discards any list passed in.
        if ((seen & 64) == 0) {
            this.structureNumbers = null;
        } else {
            this.structureNumbers = structureNumbers;
        }
        if ((seen & 128) == 0) {
            this.observedAfter = null;
        } else {
            this.observedAfter = observedAfter;
        }
        if ((seen & 256) == 0) {
            this.createdByCurrentUser = null;
        } else {
            this.createdByCurrentUser = createdByCurrentUser;
        }
        if ((seen & 512) == 0) {
            this.statusIds = null;
        } else {
            this.statusIds = statusIds;
        }
        // Bit 1024 is 1 << 10, and 10 is the index of typeId in the descriptor.
        if ((seen & 1024) == 0) {
            this.typeId = null;
        } else {
            this.typeId = typeId;
        }
        if ((seen & 2048) == 0) {
            this.timeStamp = null;
        } else {
            this.timeStamp = timeStamp;
        }
    }

    /**
     * Elements 0-3 are always written. Each of elements 4-11 is written only when its value is
     * non-null or when the encoder's shouldEncodeElementDefault returns true for the descriptor,
     * so a null filter normally produces no element at all.
     */
    public static final void write$Self$app_release(DtoIssueQuery dtoIssueQuery, UuidKt uuidKt, SerialDescriptor serialDescriptor) {
        Lazy[] lazyArr2;
        lazyArr2 = $childSerializers;
        uuidKt.encodeStringElement(serialDescriptor, 0, dtoIssueQuery.sort);
        uuidKt.encodeBooleanElement(serialDescriptor, 1, dtoIssueQuery.ascending);
        uuidKt.encodeIntElement(serialDescriptor, 2, dtoIssueQuery.pageNumber);
        uuidKt.encodeIntElement(serialDescriptor, 3, dtoIssueQuery.pageSize);
        // shouldEncodeElementDefault is checked first, so when it returns true a null searchString
        // is still written, as an explicit null.
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.searchString != null) {
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, dtoIssueQuery.searchString);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.reportedByName != null) {
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, dtoIssueQuery.reportedByName);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.structureNumbers != null) {
            // getValue builds the list serializer on first use. Decoding reads the same slot, so
            // both sides agree on the form of element 6.
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazyArr2[6].getValue(), dtoIssueQuery.structureNumbers);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.observedAfter != null) {
            // The same serializer object is named for index 7 in childSerializers and in
            // deserialize. Changing it in only one place would break round trips.
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 7, OffsetLocalDateTimeToLocalDateTimeSerializer.INSTANCE, dtoIssueQuery.observedAfter);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.createdByCurrentUser != null) {
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 8, BooleanSerializer.INSTANCE, dtoIssueQuery.createdByCurrentUser);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.statusIds != null) {
            // Slot 9 holds the serializer for the statusIds list, created lazily in the same way
            // as slot 6.
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 9, (KSerializer) lazyArr2[9].getValue(), dtoIssueQuery.statusIds);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.typeId != null) {
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 10, LongSerializer.INSTANCE, dtoIssueQuery.typeId);
        }
        if (uuidKt.shouldEncodeElementDefault(serialDescriptor) || dtoIssueQuery.timeStamp != null) {
            uuidKt.encodeNullableSerializableElement(serialDescriptor, 11, LongSerializer.INSTANCE, dtoIssueQuery.timeStamp);
        }
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    /**
     * Stores every argument as given, with no mask. Optionals passed as null stay null and are
     * then usually skipped by write$Self.
     */
    public DtoIssueQuery(String sort, boolean ascending, int pageNumber, String searchString, String reportedByName, List structureNumbers, LocalDateTime observedAfter, Boolean createdByCurrentUser, List statusIds, Long typeId, Long timeStamp) {
        this.sort = sort;
        this.ascending = ascending;
        this.pageNumber = pageNumber;
        // A query built here therefore always sends pageSize 25, while a decoded query keeps
        // whatever pageSize its input held, so the two can differ.
        this.pageSize = 25;
        this.searchString = searchString;
        this.reportedByName = reportedByName;
        this.structureNumbers = structureNumbers;
        this.observedAfter = observedAfter;
        this.createdByCurrentUser = createdByCurrentUser;
        this.statusIds = statusIds;
        this.typeId = typeId;
        this.timeStamp = timeStamp;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The 12 here must equal the number of addElement calls below and the length of the
            // serializer arrays.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery", INSTANCE, 12);
            // The order of these calls fixes indices 0-11 and so the mask bits. For example,
            // timeStamp is the twelfth call, so it has index 11 and bit 2048.
            pluginGeneratedSerialDescriptor.addElement("sort", false);
            pluginGeneratedSerialDescriptor.addElement("ascending", false);
            pluginGeneratedSerialDescriptor.addElement("pageNumber", false);
            pluginGeneratedSerialDescriptor.addElement("pageSize", false);
            // From here on, true marks elements 4-11 as optional; these are the elements whose
            // bits the constructor does not require.
            pluginGeneratedSerialDescriptor.addElement("searchString", true);
            pluginGeneratedSerialDescriptor.addElement("reportedByName", true);
            pluginGeneratedSerialDescriptor.addElement("structureNumbers", true);
            pluginGeneratedSerialDescriptor.addElement("observedAfter", true);
            pluginGeneratedSerialDescriptor.addElement("createdByCurrentUser", true);
            pluginGeneratedSerialDescriptor.addElement("statusIds", true);
            pluginGeneratedSerialDescriptor.addElement("typeId", true);
            pluginGeneratedSerialDescriptor.addElement("timeStamp", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr;
            StringSerializer stringSerializer;
            BooleanSerializer booleanSerializer;
            LongSerializer longSerializer;
            KSerializer nullable;
            KSerializer nullable2;
            KSerializer nullable3;
            KSerializer nullable4;
            KSerializer nullable5;
            KSerializer nullable6;
            KSerializer nullable7;
            KSerializer nullable8;

            lazyArr = DtoIssueQuery.$childSerializers;
            stringSerializer = StringSerializer.INSTANCE;
            booleanSerializer = BooleanSerializer.INSTANCE;
            // Elements 4-11 each get their base serializer passed through SQLite.getNullable, in
            // line with the nullable values decoded for those indices.
            nullable = SQLite.getNullable(stringSerializer);
            nullable2 = SQLite.getNullable(stringSerializer);
            nullable3 = SQLite.getNullable((KSerializer) lazyArr[6].getValue());
            nullable4 = SQLite.getNullable(OffsetLocalDateTimeToLocalDateTimeSerializer.INSTANCE);
            nullable5 = SQLite.getNullable(booleanSerializer);
            nullable6 = SQLite.getNullable((KSerializer) lazyArr[9].getValue());
            longSerializer = LongSerializer.INSTANCE;
            nullable7 = SQLite.getNullable(longSerializer);
            nullable8 = SQLite.getNullable(longSerializer);
            // Array index i must hold the serializer for element i, the same one that write$Self
            // and deserialize use.
            KSerializer[] kSerializerArr = new KSerializer[12];
            kSerializerArr[0] = stringSerializer;
            kSerializerArr[1] = booleanSerializer;
            // pageNumber and pageSize both use IntSerializer.
            kSerializerArr[3] = kSerializerArr[2] = IntSerializer.INSTANCE;
            kSerializerArr[4] = nullable;
            kSerializerArr[5] = nullable2;
            kSerializerArr[6] = nullable3;
            kSerializerArr[7] = nullable4;
            kSerializerArr[8] = nullable5;
            kSerializerArr[9] = nullable6;
            kSerializerArr[10] = nullable7;
            kSerializerArr[11] = nullable8;
            return kSerializerArr;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder cInput = decoder.beginStructure(serialDescriptor);
            // These are the same lazy slots used for encoding, so the list elements are read back
            // with the serializer that wrote them.
            Lazy[] lazyArr = DtoIssueQuery.$childSerializers;
            Boolean createdByCurrentUser = null;
            List statusIds = null;
            Long typeId = null;
            String sort = null;
            Long timeStamp = null;
            String searchString = null;
            String reportedByName = null;
            List structureNumbers = null;
            LocalDateTime observedAfter = null;
            int running = 1;
            int seen = 0;
            // These primitives start at false and 0. If the input lacks them, their bits stay
            // clear and the constructor rejects the result, so these zeros never reach an object.
            boolean ascending = false;
            int pageNumber = 0;
            int pageSize = 0;
            // Elements may arrive in any order. The loop runs until decodeElementIndex returns -1,
            // which kotlinx.serialization uses to mark the end of the structure.
            while (running != 0) {
                int decodeElementIndex = cInput.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        running = 0;
                        break;
                    case 0:
                        sort = cInput.decodeStringElement(serialDescriptor, 0);
                        // Each case sets bit 1 << index, so a present sort adds 1 and, further
                        // down, observedAfter adds 128.
                        seen |= 1;
                        break;
                    case 1:
                        ascending = cInput.decodeBooleanElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        pageNumber = cInput.decodeIntElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        pageSize = cInput.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The current local value is passed in as previousValue. An explicit null
                        // in the input is accepted and still sets bit 16, which ends in the same
                        // null field as an absent element.
                        searchString = (String) cInput.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, searchString);
                        seen |= 16;
                        break;
                    case 5:
                        reportedByName = (String) cInput.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, reportedByName);
                        seen |= 32;
                        break;
                    case 6:
                        structureNumbers = (List) cInput.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) lazyArr[6].getValue(), structureNumbers);
                        seen |= 64;
                        break;
                    case 7:
                        observedAfter = (LocalDateTime) cInput.decodeNullableSerializableElement(serialDescriptor, 7, OffsetLocalDateTimeToLocalDateTimeSerializer.INSTANCE, observedAfter);
                        seen |= 128;
                        break;
                    case 8:
                        createdByCurrentUser = (Boolean) cInput.decodeNullableSerializableElement(serialDescriptor, 8, BooleanSerializer.INSTANCE, createdByCurrentUser);
                        seen |= 256;
                        break;
                    case 9:
                        // Decoded with the slot 9 serializer, the same one write$Self uses for
                        // statusIds.
                        statusIds = (List) cInput.decodeNullableSerializableElement(serialDescriptor, 9, (KSerializer) lazyArr[9].getValue(), statusIds);
                        seen |= 512;
                        break;
                    case 10:
                        typeId = (Long) cInput.decodeNullableSerializableElement(serialDescriptor, 10, LongSerializer.INSTANCE, typeId);
                        seen |= 1024;
                        break;
                    case 11:
                        timeStamp = (Long) cInput.decodeNullableSerializableElement(serialDescriptor, 11, LongSerializer.INSTANCE, timeStamp);
                        seen |= 2048;
                        break;
                    default:
                        // Any index outside 0-11 ends decoding here: null is returned and no
                        // object is built.
                        FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                }
            }
            // endStructure is reached only when the loop ends at -1. The mask then goes to the
            // checking constructor along with the decoded values.
            cInput.endStructure(serialDescriptor);
            return new DtoIssueQuery(seen, sort, ascending, pageNumber, pageSize, searchString, reportedByName, structureNumbers, observedAfter, createdByCurrentUser, statusIds, typeId, timeStamp);
        }

        @Override // KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object obj) {
            SerialDescriptor serialDescriptor2;
            DtoIssueQuery dtoIssueQuery;
            UuidKt beginStructure;
            dtoIssueQuery = (DtoIssueQuery) obj;
            serialDescriptor2 = descriptor;
            // Elements go to the encoder that beginStructure returns, and that encoder is closed
            // only after write$Self has written all of them.
            beginStructure = encoder.beginStructure(serialDescriptor2);
            DtoIssueQuery.write$Self$app_release(dtoIssueQuery, beginStructure, serialDescriptor2);
            beginStructure.endStructure(serialDescriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
