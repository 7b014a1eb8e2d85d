/*
 * Record of an attachment id, its issue id, a file name and a content type, with its
 * kotlinx.serialization serializer written out. All four elements must be present, but the two
 * strings may hold null. The descriptor marks no element optional and the constructor demands mask
 * 15, while the string slots use nullable encode and decode calls. deserialize collects the
 * elements and the mask, the constructor checks the mask, and serialize hands the object to
 * write$Self$app_release, which always writes all four.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoAttachment {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final long attachmentId;
    private final long issueId;
    private final String fileName;
    private final String contentType;

    /**
     * Mask bits 1, 2, 4 and 8 stand for attachmentId, issueId, fileName and contentType. A payload
     * that carries both string keys with null values gives 15 and passes. Leaving out the
     * contentType key gives 7, and 7 & 15 = 7 takes the missing-field path.
     */
    public DtoAttachment(int seenFields, long attachmentId, long issueId, String fileName, String contentType) {
        if (15 != (seenFields & 15)) {
            // throwMissingFieldException always throws
            TuplesKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.attachmentId = attachmentId;
        this.issueId = issueId;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    /**
     * Writes all four elements in index order with no default check. The strings go through
     * encodeNullableSerializableElement, so a null file name or content type is still written as
     * an element rather than skipped.
     */
    public static final void write$Self$app_release(DtoAttachment self, UuidKt output, SerialDescriptor serialDesc) {
        output.encodeLongElement(serialDesc, 0, self.attachmentId);
        output.encodeLongElement(serialDesc, 1, self.issueId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.fileName);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.contentType);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoAttachment",
                    INSTANCE, 4);
            serialDescriptor.addElement("attachmentId", false);
            serialDescriptor.addElement("issueId", false);
            serialDescriptor.addElement("fileName", false);
            serialDescriptor.addElement("contentType", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer fileNameSerializer = SQLite.getNullable(stringSerializer);
            KSerializer contentTypeSerializer = SQLite.getNullable(stringSerializer);
            KSerializer[] serializers = new KSerializer[4];
            // Both id slots share LongSerializer.INSTANCE, and slots 2 and 3 hold the string
            // serializers, so the array follows descriptor index order.
            serializers[1] = serializers[0] = LongSerializer.INSTANCE;
            serializers[2] = fileNameSerializer;
            serializers[3] = contentTypeSerializer;
            return serializers;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Ids start at 0 and strings at null. These starting values never reach the object
            // unless their bit is set, because the constructor rejects any incomplete mask.
            int seenFields = 0;
            long attachmentId = 0L;
            long issueId = 0L;
            String fileName = null;
            String contentType = null;
            int decoding = 1;
            // Each index from 0 to 3 decodes one element and sets its bit, and -1 ends the loop. A
            // repeated index overwrites the earlier value.
            while (decoding != 0) {
                int decodeElementIndex = composite.decodeElementIndex(descriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex == 3) {
                                    // A decoded null is kept and still sets bit 8, so an explicit
                                    // null counts as present.
                                    contentType = (String) composite.decodeNullableSerializableElement(descriptor, 3,
                                            StringSerializer.INSTANCE, contentType);
                                    seenFields |= 8;
                                    continue;
                                }
                                // unexpected element index
                                FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                                return null;
                            }
                            fileName = (String) composite.decodeNullableSerializableElement(descriptor, 2,
                                    StringSerializer.INSTANCE, fileName);
                            seenFields |= 4;
                            continue;
                        }
                        issueId = composite.decodeLongElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    attachmentId = composite.decodeLongElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                decoding = 0;
            }
            composite.endStructure(descriptor);
            return new DtoAttachment(seenFields, attachmentId, issueId, fileName, contentType);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(UuidKt encoder, Object value) {
            DtoAttachment dtoAttachment = (DtoAttachment) value;
            // getClass() fails with NullPointerException on a null value before any structure is
            // begun.
            dtoAttachment.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            UuidKt output = encoder.beginStructure(serialDescriptor);
            DtoAttachment.write$Self$app_release(dtoAttachment, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
