/*
 * Holds an issue id and a boolean flag, and converts them to and from any kotlinx.serialization
 * format. Companion.serializer returns the single $serializer instance. Its static descriptor puts
 * issueId at index 0 and showExpectedCompletionDateChangeMessage at index 1, and marks both as
 * required. serialize opens a structure and lets write$Self$app_release write both elements by
 * those indexes. deserialize reads elements in whatever order the input gives, records each in a
 * bit mask, and passes the mask to the mask-checking constructor, which refuses to build an object
 * unless both bits are set.
 */
package org.valnoria.fir.datasource.webservice.dto;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoIssueUpdate {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final long issueId;
    private final boolean showExpectedCompletionDateChangeMessage;

    // Bits of seenMask mark which fields were present in the decoded input.
    public DtoIssueUpdate(int seenMask, long issueId, boolean showExpectedCompletionDateChangeMessage) {
        // Mask 3 is bits 1 and 2 together, so both issueId and the flag must have been read; a
        // mask of 1 (only issueId seen) gives 1 & 3 = 1 and fails this check.
        if (3 != (seenMask & 3)) {
            // The missing-field call gets the observed mask, the required mask and the descriptor,
            // and the throw after it keeps construction from going on if that call returns.
            TuplesKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.issueId = issueId;
        this.showExpectedCompletionDateChangeMessage = showExpectedCompletionDateChangeMessage;
    }

    /**
     * Writes both elements every time, by descriptor index; indexes 0 and 1 must stay in step with
     * the addElement order and with the cases in deserialize.
     */
    public static final void write$Self$app_release(DtoIssueUpdate update, UuidKt encoder, SerialDescriptor descriptor) {
        encoder.encodeLongElement(descriptor, 0, update.issueId);
        encoder.encodeBooleanElement(descriptor, 1, update.showExpectedCompletionDateChangeMessage);
    }

    /**
     * Constructor for building a request in code; it skips the mask check because both values are
     * given.
     */
    public DtoIssueUpdate(long issueId, boolean showExpectedCompletionDateChangeMessage) {
        this.issueId = issueId;
        this.showExpectedCompletionDateChangeMessage = showExpectedCompletionDateChangeMessage;
    }

    @kotlin.Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name and element order fixed here define the wire shape, and the false
            // flags mark both elements as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate",
                    INSTANCE, 2);
            serialDescriptor.addElement("issueId", false);
            serialDescriptor.addElement("showExpectedCompletionDateChangeMessage", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            long issueId = 0L;
            int reading = 1;
            int seenMask = 0;
            boolean showMessage = false;
            // Loops until decodeElementIndex returns -1, the library's end-of-structure signal; if
            // a key comes twice, the later value wins and the bit is set again.
            while (reading != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            showMessage = compositeDecoder.decodeBooleanElement(descriptor, 1);
                            seenMask |= 2;
                            continue;
                        }
                        // Any index other than 0 or 1 ends decoding here without building an
                        // object.
                        FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                    }
                    issueId = compositeDecoder.decodeLongElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                reading = 0;
            }
            // The required-field check happens only in the constructor, after the structure is
            // closed, and it receives the full mask of what was read.
            compositeDecoder.endStructure(descriptor);
            return new DtoIssueUpdate(seenMask, issueId, showMessage);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoIssueUpdate update = (DtoIssueUpdate) value;
            SerialDescriptor descriptor = $serializer.descriptor;
            UuidKt compositeEncoder = encoder.beginStructure(descriptor);
            DtoIssueUpdate.write$Self$app_release(update, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
