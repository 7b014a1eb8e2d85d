/*
 * Models a search around a point, with required coordinates, an optional distance in miles and an
 * optional result count, and converts it through kotlinx.serialization. The $serializer's
 * descriptor marks coordinates as required and milesAway and maxCount as optional. deserialize
 * records which of the three it met in a bit mask. The mask-checking constructor insists on bit 1
 * and nulls whichever optional field was not seen. When writing, write$Self$app_release emits
 * coordinates through the DtoCoordinates serializer every time, but skips a null optional field
 * unless the encoder asks for defaults.
 */
package org.valnoria.fir.datasource.webservice.dto;

import androidx.sqlite.SQLite;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoNearbySearch {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final DtoCoordinates coordinates;
    private final Float milesAway;
    private final Integer maxCount;

    // Bits of seenMask mark which fields were present in the decoded input; absent optional fields default to null.
    public DtoNearbySearch(int seenMask, DtoCoordinates coordinates, Float milesAway, Integer maxCount) {
        // Only bit 1 (coordinates) is required; a mask of 6, with both optional fields but no
        // coordinates, gives 6 & 1 = 0 and fails.
        if (1 != (seenMask & 1)) {
            TuplesKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.coordinates = coordinates;
        // Bit 2 is milesAway and bit 4 is maxCount; for example, mask 5 keeps maxCount and sets
        // milesAway to null even if a value was passed in.
        if ((seenMask & 2) == 0) {
            this.milesAway = null;
        } else {
            this.milesAway = milesAway;
        }
        if ((seenMask & 4) == 0) {
            this.maxCount = null;
            // The early return lets the final field maxCount be assigned on exactly one path.
            return;
        }
        this.maxCount = maxCount;
    }

    public static final void write$Self$app_release(DtoNearbySearch search, UuidKt encoder, SerialDescriptor descriptor) {
        // Coordinates are written on every call, as element 0, through the nested DtoCoordinates
        // serializer.
        encoder.encodeSerializableElement(descriptor, 0, DtoCoordinates.$serializer.INSTANCE, search.coordinates);
        // A null milesAway is left out of the output unless shouldEncodeElementDefault returns
        // true, in which case the null is written explicitly; maxCount below follows the same
        // rule.
        if (encoder.shouldEncodeElementDefault(descriptor) || search.milesAway != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, search.milesAway);
        }
        if (encoder.shouldEncodeElementDefault(descriptor) || search.maxCount != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, search.maxCount);
        }
    }

    /**
     * An object built this way has both optional elements null, so they are left out of serialized
     * output unless the encoder writes defaults.
     */
    public DtoNearbySearch(DtoCoordinates coordinates) {
        this.coordinates = coordinates;
        milesAway = null;
        maxCount = null;
    }

    @kotlin.Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoNearbySearch",
                    INSTANCE, 3);
            serialDescriptor.addElement("coordinates", false);
            // The true flags on the two optional elements let input omit them without a
            // missing-field error.
            serialDescriptor.addElement("milesAway", true);
            serialDescriptor.addElement("maxCount", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The optional elements' entries come from SQLite.getNullable over FloatSerializer and
            // IntSerializer, while coordinates uses the DtoCoordinates serializer directly; the
            // order follows the descriptor indexes.
            KSerializer nullableFloat = SQLite.getNullable(FloatSerializer.INSTANCE);
            KSerializer nullableInt = SQLite.getNullable(IntSerializer.INSTANCE);
            return new KSerializer[]{DtoCoordinates.$serializer.INSTANCE, nullableFloat, nullableInt};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            DtoCoordinates coordinates = null;
            int reading = 1;
            int seenMask = 0;
            Float milesAway = null;
            Integer maxCount = null;
            while (reading != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex == 2) {
                                // The current value is passed as the previous value for the
                                // nullable decode; an explicit null in the input still sets bit 4,
                                // so a present null and an absent key both end as null.
                                maxCount = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                                        IntSerializer.INSTANCE, maxCount);
                                seenMask |= 4;
                                continue;
                            }
                            // Any index above 2 ends decoding here without building an object.
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                            return null;
                        }
                        milesAway = (Float) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE,
                                milesAway);
                        seenMask |= 2;
                        continue;
                    }
                    // Setting bit 1 after the nested decode is what satisfies the constructor's
                    // only required-field check.
                    coordinates = (DtoCoordinates) compositeDecoder.decodeSerializableElement(descriptor, 0,
                            DtoCoordinates.$serializer.INSTANCE, coordinates);
                    seenMask |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            return new DtoNearbySearch(seenMask, coordinates, milesAway, maxCount);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoNearbySearch search = (DtoNearbySearch) value;
            SerialDescriptor descriptor = $serializer.descriptor;
            UuidKt compositeEncoder = encoder.beginStructure(descriptor);
            DtoNearbySearch.write$Self$app_release(search, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
