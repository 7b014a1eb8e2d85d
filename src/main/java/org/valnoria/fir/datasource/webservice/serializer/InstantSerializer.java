/*
 * Lets kotlinx serialization write a java.time.Instant as an ISO-8601 UTC string and read it back.
 * serialize formats with DateTimeFormatter.ISO_INSTANT and deserialize parses with Instant.parse,
 * which accepts that same form, so values round-trip. The descriptor declares a primitive string
 * kind named InstantSerializer.
 */
package org.valnoria.fir.datasource.webservice.serializer;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class InstantSerializer implements KSerializer {

    public static final InstantSerializer INSTANCE = new InstantSerializer();
    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;
    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.STRING.INSTANCE);
    public static final int $stable = 8;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any value that is not an Instant fails here with ClassCastException.
        Instant instant = (Instant) value;
        String formattedString = formatter.format(instant);
        encoder.encodeString(formattedString);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String string = decoder.decodeString();
        // Malformed text throws DateTimeParseException.
        return Instant.parse(string);
    }
}
