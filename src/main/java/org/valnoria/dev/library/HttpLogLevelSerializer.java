package org.valnoria.dev.library;

import androidx.tracing.Trace;

import kotlin.uuid.UuidKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * Stores HttpLogLevel by its constant name rather than by its position.
 */
public final class HttpLogLevelSerializer implements KSerializer {
    public static final HttpLogLevelSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor = Trace.PrimitiveSerialDescriptor("HttpLogLevelSerializer", PrimitiveKind$INT.INSTANCE$8);

    static {
        HttpLogLevelSerializer httpLogLevelSerializer = new HttpLogLevelSerializer();
        INSTANCE = httpLogLevelSerializer;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Unknown names fall back to NONE
        try {
            // valueOf needs the exact, case-sensitive constant name, so renaming a constant turns
            // previously stored values into NONE.
            return HttpLogLevel.valueOf(decoder.decodeString());
        } catch (Exception unused) {
            // Any exception from decoding or lookup yields NONE instead of failing the enclosing
            // object.
            return HttpLogLevel.NONE;
        }
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(UuidKt encoder, Object obj) {
        HttpLogLevel httpLogLevel = (HttpLogLevel) obj;
        // This writes the same name that valueOf expects when reading.
        encoder.encodeString(httpLogLevel.name());
    }
}
