/*
 * Serializable pair of a group string and a list of position strings, with its
 * kotlinx.serialization serializer written out. deserialize reads the elements in any order,
 * records which ones arrived in a bit mask and passes that mask to the mask constructor, which
 * rejects the object unless both came. serialize hands the object to write$Self$app_release, which
 * writes group and then positions. The positions serializer comes from $childSerializers in both
 * directions.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.uuid.UuidKt;

import kotlinx.datetime.UtcOffsetJvmKt$$ExternalSyntheticLambda2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoApprovedCallings {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers by descriptor index. Slot 0 is null because group is handled with
     * string element calls, so only slot 1 is ever read.
     */
    private static final Lazy[] $childSerializers;
    private final String group;
    private final List<String> positions;

    static {
        UtcOffsetJvmKt$$ExternalSyntheticLambda2 positionsSerializer = new UtcOffsetJvmKt$$ExternalSyntheticLambda2(25);
        $childSerializers = new Lazy[]{null, ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, positionsSerializer)};
    }

    /**
     * Mask bit 1 is group and bit 2 is positions. Both are required, so seenFields & 3 must equal
     * 3. A payload with only group gives 1, and 1 & 3 = 1 takes the missing-field path.
     */
    public DtoApprovedCallings(int seenFields, String group, List positions) {
        if (3 != (seenFields & 3)) {
            // throwMissingFieldException always throws
            TuplesKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.group = group;
        this.positions = positions;
    }

    /**
     * Writes both elements in index order with no default check, since neither element is
     * optional.
     */
    public static final void write$Self$app_release(DtoApprovedCallings self, UuidKt output, SerialDescriptor serialDesc) {
        Lazy[] serializers = $childSerializers;
        output.encodeStringElement(serialDesc, 0, self.group);
        output.encodeSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(), self.positions);
    }

    public final String getGroup() {
        return this.group;
    }

    public final List getPositions() {
        return this.positions;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes indices 0 and 1 for both encoder and decoder. The false flags
            // make both elements required, which matches the constructor's mask of 3.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoApprovedCallings",
                    INSTANCE, 2);
            serialDescriptor.addElement("group", false);
            serialDescriptor.addElement("positions", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = DtoApprovedCallings.$childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = DtoApprovedCallings.$childSerializers;
            String group = null;
            int decoding = 1;
            int seenFields = 0;
            List positions = null;
            // decodeElementIndex returns -1 once the structure is exhausted. Each known index
            // stores its value and sets its bit, so a repeated element overwrites the earlier one.
            while (decoding != 0) {
                int decodeElementIndex = composite.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            positions = (List) composite.decodeSerializableElement(descriptor, 1,
                                    (KSerializer) serializers[1].getValue(), positions);
                            seenFields |= 2;
                            continue;
                        }
                        // unexpected element index
                        FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                    }
                    group = composite.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                decoding = 0;
            }
            composite.endStructure(descriptor);
            // A local left null for an absent field never reaches the object, because the
            // constructor's mask check rejects that case first.
            return new DtoApprovedCallings(seenFields, group, positions);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoApprovedCallings dtoApprovedCallings = (DtoApprovedCallings) value;
            // getClass() dereferences value, so a null value fails with NullPointerException
            // before beginStructure is called.
            dtoApprovedCallings.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            UuidKt output = encoder.beginStructure(serialDescriptor);
            DtoApprovedCallings.write$Self$app_release(dtoApprovedCallings, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance for callers that need this type's serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
