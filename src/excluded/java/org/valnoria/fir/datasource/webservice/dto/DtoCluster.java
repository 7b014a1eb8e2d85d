/*
 * Record of a cluster, made of a coordinate, an integer count and a DtoArea, serialized through
 * nested serializers. deserialize reads the three elements in any order and delegates the
 * coordinate and the area to the serializers of DtoCoordinate and DtoArea. It hands the resulting
 * mask to the constructor, which requires all three elements. serialize writes them back in index
 * order through write$Self$app_release, delegating to the same two nested serializers.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoCluster {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final DtoCoordinate coordinates;
    private final int count;
    private final DtoArea area;

    /**
     * Bits 1, 2 and 4 stand for coordinates, count and area, and all three must be present. A
     * payload missing area gives 3, and 3 & 7 = 3 fails. An area object with no inner fields still
     * passes, because every element of DtoArea is optional.
     */
    public DtoCluster(int seenFields, DtoCoordinate coordinates, int count, DtoArea area) {
        if (7 != (seenFields & 7)) {
            // throwMissingFieldException always throws
            TuplesKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.coordinates = coordinates;
        this.count = count;
        this.area = area;
    }

    /**
     * Writes every element with no default check. The nested objects go through the same
     * serializer instances that deserialize uses, so the two directions share one format.
     */
    public static final void write$Self$app_release(DtoCluster self, UuidKt output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, DtoCoordinate.$serializer.INSTANCE, self.coordinates);
        // Argument order here is descriptor, index, then value, like the other element calls in
        // this file.
        output.encodeIntElement(serialDesc, 1, self.count);
        output.encodeSerializableElement(serialDesc, 2, DtoArea.$serializer.INSTANCE, self.area);
    }

    public final DtoCoordinate getCoordinates() {
        return this.coordinates;
    }

    public final int getCount() {
        return this.count;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoCluster",
                    INSTANCE, 3);
            // Names and order fix indices 0 to 2, and the false flags make each element required,
            // matching mask 7.
            serialDescriptor.addElement("coordinates", false);
            serialDescriptor.addElement("count", false);
            serialDescriptor.addElement("area", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{DtoCoordinate.$serializer.INSTANCE, IntSerializer.INSTANCE,
                    DtoArea.$serializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // coordinates and area stay null only when their bits are unset, a case the
            // constructor rejects before assigning any field.
            DtoCoordinate coordinates = null;
            int decoding = 1;
            int seenFields = 0;
            int count = 0;
            DtoArea area = null;
            // Each index from 0 to 2 stores its value and sets its bit, and -1 ends the loop. A
            // repeated element overwrites the earlier value.
            while (decoding != 0) {
                int decodeElementIndex = composite.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex == 2) {
                                area = (DtoArea) composite.decodeSerializableElement(descriptor, 2,
                                        DtoArea.$serializer.INSTANCE, area);
                                seenFields |= 4;
                                continue;
                            }
                            // unexpected element index
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                            return null;
                        }
                        count = composite.decodeIntElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    coordinates = (DtoCoordinate) composite.decodeSerializableElement(descriptor, 0,
                            DtoCoordinate.$serializer.INSTANCE, coordinates);
                    seenFields |= 1;
                    continue;
                }
                decoding = 0;
            }
            composite.endStructure(descriptor);
            return new DtoCluster(seenFields, coordinates, count, area);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoCluster dtoCluster = (DtoCluster) value;
            // getClass() fails with NullPointerException on a null value before any structure is
            // begun.
            dtoCluster.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            UuidKt output = encoder.beginStructure(serialDescriptor);
            DtoCluster.write$Self$app_release(dtoCluster, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
