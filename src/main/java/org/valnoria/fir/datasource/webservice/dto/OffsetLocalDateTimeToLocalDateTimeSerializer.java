/*
 * Lets LocalDateTime fields travel as offset date-time strings under a primitive STRING
 * descriptor. Reading parses an ISO offset date-time and keeps only its local part, and writing
 * attaches a UTC offset before formatting.
 */
package org.valnoria.fir.datasource.webservice.dto;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class OffsetLocalDateTimeToLocalDateTimeSerializer implements KSerializer {
    public static final OffsetLocalDateTimeToLocalDateTimeSerializer INSTANCE = new OffsetLocalDateTimeToLocalDateTimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OffsetLocalDateTimeToLocalDateTimeSerializer",
            PrimitiveKind.STRING.INSTANCE);
    public static final int $stable;

    static {
        $stable = 8;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // toLocalDateTime drops the offset without converting, so 12:00+02:00 reads as 12:00, not
        // 10:00.
        return OffsetDateTime.parse(decoder.decodeString()).toLocalDateTime();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Local date-times are written as if they were in UTC.
    @Override
    public final void serialize(Encoder encoder, Object value) {
        LocalDateTime dateTime = (LocalDateTime) value;
        // A local 12:00 is written as 12:00 with offset Z, so a value written here reads back
        // unchanged, while input in any other offset keeps its local clock time and is not shifted
        // to UTC.
        String dateTimeString = DateTimeFormatter.ISO_DATE_TIME.format(dateTime.atOffset(ZoneOffset.UTC));
        encoder.encodeString(dateTimeString);
    }
}
