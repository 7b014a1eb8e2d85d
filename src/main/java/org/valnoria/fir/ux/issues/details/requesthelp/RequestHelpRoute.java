/*
 * Provides a navigation key carrying one issue id, which kotlinx.serialization writes and reads as
 * a single required long element named issueId. Companion.serializer hands out the shared
 * $serializer. Its serialize method places write$Self$app_release between beginStructure and
 * endStructure. Its deserialize method records decoded elements in a bitmask and passes that to
 * the constructor, which rejects input without issueId. Equality, hashing and text form depend
 * only on the id.
 */
package org.valnoria.fir.ux.issues.details.requesthelp;

import androidx.navigation3.runtime.NavKey;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RequestHelpRoute implements NavKey {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final long issueId;

    /**
     * seenFields is a bitmask of decoded elements, with bit 0 standing for issueId; for example, 1
     * or 3 passes and 0 fails. If the helper call ever returned, throw null would raise a
     * NullPointerException, so the constructor never completes without issueId.
     */
    public RequestHelpRoute(long issueId, int seenFields) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.issueId = issueId;
    }

    public final long getIssueId() {
        return this.issueId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<RequestHelpRoute> {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute", INSTANCE, 1);
            // The false marks issueId as not optional, which matches the bit check in the
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("issueId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // The order here follows the descriptor indices: index 0 is the long issueId.
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final RequestHelpRoute deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The 0 only satisfies definite assignment. If issueId never arrives, seenFields stays
            // 0 and the constructor rejects the input.
            long issueId = 0;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // The value -1 is CompositeDecoder.DECODE_DONE and ends the loop. A repeated index
                // 0 simply overwrites issueId with the later value.
                int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else {
                    // Any index other than 0, such as 1, throws UnknownFieldException before
                    // endStructure is reached.
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    issueId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seenFields = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new RequestHelpRoute(issueId, seenFields);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, RequestHelpRoute self) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            RequestHelpRoute.write$Self$app_release(self, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final void write$Self$app_release(RequestHelpRoute self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes issueId at index 0 as a long, the same index deserialize expects; changing either
        // side alone breaks round trips.
        output.encodeLongElement(serialDesc, 0, self.issueId);
    }

    public final String toString() {
        return "RequestHelpRoute(issueId=" + this.issueId + ")";
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so an id of 7 hashes to 7, and equal
     * ids always hash alike, as equals requires.
     */
    public final int hashCode() {
        return Long.hashCode(this.issueId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or other-type argument fails instanceof and yields false.
        return (obj instanceof RequestHelpRoute) && this.issueId == ((RequestHelpRoute) obj).issueId;
    }

    public static final class Companion {
        public final KSerializer<RequestHelpRoute> serializer() {
            return RequestHelpRoute.$serializer.INSTANCE;
        }
    }
}
