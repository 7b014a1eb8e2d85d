/*
 * Serializer for DevInfoDto with three elements. deserialize reads elements in any order and
 * records each one it sees as a bit in a mask. It passes that mask to the DevInfoDto constructor,
 * which rejects input missing a required field. serialize always writes expireTs and
 * devModeEnabled, and writes httpLogLevel only when it is not NONE or the format asks for
 * defaults.
 */
package org.valnoria.dev.library;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DevInfoDto$$serializer implements GeneratedSerializer {
    public static final DevInfoDto$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DevInfoDto$$serializer devInfoDtoSerializer = new DevInfoDto$$serializer();
        INSTANCE = devInfoDtoSerializer;
        // The second addElement argument marks an element optional, so expireTs and devModeEnabled
        // are required and httpLogLevel may be absent.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.valnoria.dev.library.DevInfoDto", devInfoDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("expireTs", false);
        pluginGeneratedSerialDescriptor.addElement("devModeEnabled", false);
        pluginGeneratedSerialDescriptor.addElement("httpLogLevel", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The array order must match element indices 0, 1 and 2 declared in the descriptor.
        return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, HttpLogLevelSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        long expireTs = 0;
        boolean devModeEnabled = false;
        // Mask of decoded fields: 1 is expireTs, 2 is devModeEnabled and 4 is httpLogLevel. Input
        // with only the first two gives 3, so the constructor falls back to NONE.
        int i = 0;
        HttpLogLevel httpLogLevel = null;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex == 1) {
                    devModeEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    i |= 2;
                } else {
                    if (decodeElementIndex != 2) {
                        // Any index outside 0 to 2 is passed to this helper, and the method
                        // returns null instead of a DevInfoDto.
                        FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                    }
                    // The value decoded so far is passed in as the previous value, so a repeated
                    // key is decoded with it available.
                    httpLogLevel = (HttpLogLevel) beginStructure.decodeSerializableElement(serialDescriptor, 2, HttpLogLevelSerializer.INSTANCE, httpLogLevel);
                    i |= 4;
                }
            } else {
                expireTs = beginStructure.decodeLongElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        // The structure is closed before construction; the required-field check happens in the
        // DevInfoDto constructor.
        beginStructure.endStructure(serialDescriptor);
        return new DevInfoDto(i, expireTs, devModeEnabled, httpLogLevel);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(UuidKt encoder, Object obj) {
        DevInfoDto devInfoDto = (DevInfoDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        UuidKt beginStructure = encoder.beginStructure(serialDescriptor);
        long expireTs = devInfoDto.expireTs;
        HttpLogLevel httpLogLevel = devInfoDto.httpLogLevel;
        beginStructure.encodeLongElement(serialDescriptor, 0, expireTs);
        beginStructure.encodeBooleanElement(serialDescriptor, 1, devInfoDto.devModeEnabled);
        // Omitting NONE still round-trips, because a missing httpLogLevel decodes back to NONE.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || httpLogLevel != HttpLogLevel.NONE) {
            beginStructure.encodeSerializableElement(serialDescriptor, 2, HttpLogLevelSerializer.INSTANCE, httpLogLevel);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
