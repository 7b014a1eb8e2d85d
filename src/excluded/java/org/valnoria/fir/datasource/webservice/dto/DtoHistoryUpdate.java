/*
 * Carries one required long, days, and converts it to and from any kotlinx.serialization format.
 * $serializer.deserialize reads elements by index, records which ones arrived in an int mask and
 * passes the value and the mask to the (days, seen) constructor, which rejects input that lacks
 * element 0. $serializer.serialize opens a structure on the encoder, has write$Self$app_release
 * write days as long element 0 and then closes the structure. The descriptor from the static block
 * is shared by both directions, and Companion.serializer returns the single $serializer instance.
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
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DtoHistoryUpdate {
    public static final int $stable = 0;

    public static final Companion Companion = new Companion();
    private final long days;

    // Used by the generated serializer; bit 0 of the mask marks the required field as present.
    public DtoHistoryUpdate(long days, int seen) {
        // Mask bit 0 stands for days. A body with no days field arrives here with seen 0, so
        // construction stops instead of storing a default.
        if (1 != (seen & 1)) {
            TuplesKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.days = days;
    }

    public static final void write$Self$app_release(DtoHistoryUpdate dtoHistoryUpdate, UuidKt uuidKt, SerialDescriptor serialDescriptor) {
        // days is written unconditionally as element 0, so every encoded body carries it, even
        // when the value is 0.
        uuidKt.encodeLongElement(serialDescriptor, 0, dtoHistoryUpdate.days);
    }

    /**
     * App-side constructor with no presence check; the value is stored as given.
     */
    public DtoHistoryUpdate(long days) {
        this.days = days;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate", INSTANCE, 1);
            // Element 0 is declared non-optional, which matches the required bit 0 checked in the
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("days", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            CompositeDecoder cInput;
            int seen;
            long longValue;
            SerialDescriptor serialDescriptor;
            int decodeElementIndex;
            serialDescriptor = descriptor;
            cInput = decoder.beginStructure(serialDescriptor);
            // 0L is only a starting value. If days never arrives, bit 0 stays clear and the
            // constructor rejects the result, so this 0 never ends up in an object.
            longValue = 0L;
            int running = 1;
            seen = 0;
            while (running != 0) {
                decodeElementIndex = cInput.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    running = 0;
                    continue;
                } else {
                    if (decodeElementIndex == 0) {
                        longValue = cInput.decodeLongElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    // Indices other than -1 and 0 stop decoding here, and null is returned.
                    FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
            }
            cInput.endStructure(serialDescriptor);
            // The arguments go value first, then mask, which is the order this class's checking
            // constructor takes.
            return new DtoHistoryUpdate(longValue, seen);
        }

        @Override // KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // KSerializer
        public final void serialize(UuidKt encoder, Object obj) {
            DtoHistoryUpdate dtoHistoryUpdate;
            SerialDescriptor serialDescriptor2;
            UuidKt beginStructure;
            dtoHistoryUpdate = (DtoHistoryUpdate) obj;
            serialDescriptor2 = descriptor;
            beginStructure = encoder.beginStructure(serialDescriptor2);
            DtoHistoryUpdate.write$Self$app_release(dtoHistoryUpdate, beginStructure, serialDescriptor2);
            beginStructure.endStructure(serialDescriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
