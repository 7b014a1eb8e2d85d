/*
 * Holds a single required timezone name that is read from or written to a kotlinx.serialization
 * format. deserialize reads the one element, notes it in a bit mask, and hands both to the
 * mask-checking constructor, which refuses to build the object unless the name was seen. serialize
 * writes the name through write$Self$app_release between beginStructure and endStructure.
 * Companion.serializer returns the single $serializer instance that holds the shared descriptor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoTimezoneResult {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final String name;

    // Bits of seenMask mark which fields were present in the decoded input.
    public DtoTimezoneResult(int seenMask, String name) {
        // An input with no name key leaves the mask at 0, so 0 & 1 is not 1 and construction does
        // not complete.
        if (1 != (seenMask & 1)) {
            TuplesKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
    }

    /**
     * The name is written as element 0, the only element in the descriptor.
     */
    public static final void write$Self$app_release(DtoTimezoneResult result, UuidKt encoder, SerialDescriptor descriptor) {
        encoder.encodeStringElement(descriptor, 0, result.name);
    }

    /**
     * Returns the decoded name; deserialize cannot return an object without it, because the
     * constructor rejects a mask that lacks bit 1.
     */
    public final String getName() {
        return name;
    }

    @kotlin.Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoTimezoneResult",
                    INSTANCE, 1);
            // The false flag marks name as required, which matches the mask check in the
            // constructor.
            serialDescriptor.addElement("name", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String name = null;
            int reading = 1;
            int seenMask = 0;
            // Reading stops when decodeElementIndex returns -1; a repeated name key overwrites the
            // earlier value.
            while (reading != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        name = compositeDecoder.decodeStringElement(descriptor, 0);
                        // Plain assignment is enough here because bit 1 is the only bit this type
                        // uses.
                        seenMask = 1;
                        continue;
                    }
                    // Any index other than 0 ends decoding here without building an object.
                    FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            return new DtoTimezoneResult(seenMask, name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoTimezoneResult result = (DtoTimezoneResult) value;
            SerialDescriptor descriptor = $serializer.descriptor;
            UuidKt compositeEncoder = encoder.beginStructure(descriptor);
            DtoTimezoneResult.write$Self$app_release(result, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
