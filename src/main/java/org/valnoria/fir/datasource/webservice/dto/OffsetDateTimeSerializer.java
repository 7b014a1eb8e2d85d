/*
 * Converts OffsetDateTime values to and from strings for kotlinx.serialization, under a primitive
 * STRING descriptor. Reading accepts an ISO offset date-time, but writing uses ISO_INSTANT, so the
 * original offset is not kept.
 */
package org.valnoria.fir.datasource.webservice.dto;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class OffsetDateTimeSerializer implements KSerializer {
    public static final OffsetDateTimeSerializer INSTANCE = new OffsetDateTimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OffsetDateTimeSerializer",
            PrimitiveKind.STRING.INSTANCE);
    public static final int $stable;

    static {
        $stable = 8;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // A string without an offset, or one that cannot be parsed, makes OffsetDateTime.parse
        // throw DateTimeParseException.
        return OffsetDateTime.parse(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OffsetDateTime dateTime = (OffsetDateTime) value;
        // ISO_INSTANT converts to UTC and ends with Z: a value of 12:00+02:00 is written as
        // 10:00:00Z, the same instant, and reads back with offset Z.
        String dateTimeString = DateTimeFormatter.ISO_INSTANT.format(dateTime);
        encoder.encodeString(dateTimeString);
    }
}
