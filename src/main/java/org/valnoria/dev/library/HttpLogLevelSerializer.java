/*
 * Encodes HttpLogLevel as its enum constant name. Decoding maps a name back through valueOf, and
 * any failure, including one raised by the decoder itself, becomes NONE. This matches the default
 * DevInfoDto uses when the field is absent.
 */
package org.valnoria.dev.library;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class HttpLogLevelSerializer implements KSerializer<HttpLogLevel> {
    public static final HttpLogLevelSerializer INSTANCE = new HttpLogLevelSerializer();
    /**
     * Declared as a primitive string, so formats write a plain value rather than an object.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("HttpLogLevelSerializer", PrimitiveKind.STRING.INSTANCE);

    @Override // kotlinx.serialization.DeserializationStrategy
    public final HttpLogLevel deserialize(Decoder decoder) {
        // Unknown names fall back to NONE
        try {
            // valueOf needs an exact, case-sensitive constant name, so "none" in lowercase throws
            // and yields NONE.
            return HttpLogLevel.valueOf(decoder.decodeString());
        } catch (Exception unused) {
            return HttpLogLevel.NONE;
        }
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, HttpLogLevel httpLogLevel) {
        // name() produces exactly the text valueOf accepts when reading it back.
        encoder.encodeString(httpLogLevel.name());
    }
}
