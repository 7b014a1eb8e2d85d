/*
 * Carries a single required string, deviceRegistrationToken, and converts it to and from any
 * kotlinx.serialization format. Decoding goes through $serializer.deserialize, which reads
 * elements by index, builds a presence mask and passes it to the two-argument constructor, and
 * that constructor refuses input that lacks element 0. Encoding goes through
 * $serializer.serialize, which opens a structure, lets write$Self$app_release write element 0 and
 * then closes the structure. Both directions take the element name and index from the descriptor
 * built once in the static block, and Companion.serializer hands out the one shared $serializer
 * instance.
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
public final class DtoFCMUpdate {
    public static final int $stable = 0;

    public static final Companion Companion = new Companion();
    private final String deviceRegistrationToken;

    // Used by the generated serializer; bit 0 of the mask marks the required field as present.
    public DtoFCMUpdate(int seen, String deviceRegistrationToken) {
        // seen & 1 keeps only bit 0, which deserialize sets only after it decodes element 0. For
        // input without the token, seen is 0, 0 & 1 is 0, and the missing-field path runs.
        if (1 != (seen & 1)) {
            TuplesKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Whatever the call above does, this line stops the constructor, so the final field is
            // never assigned from absent input.
            throw null;
        }
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    /**
     * Writes element 0 with no null or default check. The caller must already have opened the
     * structure on uuidKt and must close it afterwards, as serialize does.
     */
    public static final void write$Self$app_release(DtoFCMUpdate dtoFCMUpdate, UuidKt uuidKt, SerialDescriptor serialDescriptor) {
        uuidKt.encodeStringElement(serialDescriptor, 0, dtoFCMUpdate.deviceRegistrationToken);
    }

    public DtoFCMUpdate(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate", INSTANCE, 1);
            // false marks the element as not optional, which is why the constructor's mask check
            // demands bit 0.
            pluginGeneratedSerialDescriptor.addElement("deviceRegistrationToken", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor;
            int running;
            CompositeDecoder cInput;
            int seen;
            String deviceRegistrationToken;
            serialDescriptor = descriptor;
            cInput = decoder.beginStructure(serialDescriptor);
            running = 1;
            deviceRegistrationToken = null;
            seen = 0;
            while (running != 0) {
                int decodeElementIndex = cInput.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    running = 0;
                    continue;
                } else {
                    if (decodeElementIndex == 0) {
                        deviceRegistrationToken = cInput.decodeStringElement(serialDescriptor, 0);
                        // A repeated token overwrites the earlier value, and the bit is simply set
                        // again.
                        seen |= 1;
                        continue;
                    }
                    // Any index other than -1 or 0 ends decoding here: null is returned and no
                    // object is built.
                    FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
            }
            cInput.endStructure(serialDescriptor);
            return new DtoFCMUpdate(seen, deviceRegistrationToken);
        }

        @Override // KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // KSerializer
        public final void serialize(UuidKt encoder, Object obj) {
            SerialDescriptor serialDescriptor2;
            DtoFCMUpdate dtoFCMUpdate;
            UuidKt beginStructure;
            dtoFCMUpdate = (DtoFCMUpdate) obj;
            serialDescriptor2 = descriptor;
            // The element is written to the encoder that beginStructure returns, and that same
            // encoder is closed afterwards.
            beginStructure = encoder.beginStructure(serialDescriptor2);
            DtoFCMUpdate.write$Self$app_release(dtoFCMUpdate, beginStructure, serialDescriptor2);
            beginStructure.endStructure(serialDescriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
