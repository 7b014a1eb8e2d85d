/*
 * Pairs a long unit number with a checksum string, both required, and converts them through
 * kotlinx.serialization. The $serializer's descriptor fixes unitNumber at index 0 and checksum at
 * index 1. deserialize reads them in any order, sets bit 1 or bit 2 of a mask for each, and passes
 * the mask to the mask-checking constructor, which takes the unit number first and the mask
 * second. serialize wraps write$Self$app_release, which writes both elements on every call.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoUnitQuery {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final long unitNumber;
    private final String checksum;

    // Bits of seenMask mark which fields were present in the decoded input.
    public DtoUnitQuery(long unitNumber, int seenMask, String checksum) {
        // Both bits are required: a checksum-only input gives mask 2, and 2 & 3 = 2, so
        // construction does not complete.
        if (3 != (seenMask & 3)) {
            TuplesKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.unitNumber = unitNumber;
        this.checksum = checksum;
    }

    /**
     * Indexes 0 and 1 here must agree with the addElement order and with the cases in deserialize.
     */
    public static final void write$Self$app_release(DtoUnitQuery query, UuidKt encoder, SerialDescriptor descriptor) {
        encoder.encodeLongElement(descriptor, 0, query.unitNumber);
        encoder.encodeStringElement(descriptor, 1, query.checksum);
    }

    /**
     * Constructor for building a query in code; no mask is involved because both values are
     * supplied.
     */
    public DtoUnitQuery(long unitNumber, String checksum) {
        this.unitNumber = unitNumber;
        this.checksum = checksum;
    }

    @kotlin.Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoUnitQuery",
                    INSTANCE, 2);
            // Both elements are required, which matches mask 3 in the constructor.
            serialDescriptor.addElement("unitNumber", false);
            serialDescriptor.addElement("checksum", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // These starting values only matter if a key never arrives, and then the constructor
            // rejects the mask, so 0 and null never end up in a built object.
            long unitNumber = 0L;
            String checksum = null;
            int reading = 1;
            int seenMask = 0;
            // Reading stops at -1; a repeated key overwrites its earlier value and sets the same
            // bit again.
            while (reading != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            checksum = compositeDecoder.decodeStringElement(descriptor, 1);
                            seenMask |= 2;
                            continue;
                        }
                        // Any index other than 0 or 1 ends decoding here without building an
                        // object.
                        FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                    }
                    unitNumber = compositeDecoder.decodeLongElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            // The arguments follow this constructor's own order, with the unit number before the
            // mask.
            return new DtoUnitQuery(unitNumber, seenMask, checksum);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoUnitQuery query = (DtoUnitQuery) value;
            SerialDescriptor descriptor = $serializer.descriptor;
            UuidKt compositeEncoder = encoder.beginStructure(descriptor);
            DtoUnitQuery.write$Self$app_release(query, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
