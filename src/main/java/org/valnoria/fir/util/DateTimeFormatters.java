/*
 * Formats a LocalDateTime as a localized date string. It reads the time in the device's default
 * zone, converts it to epoch milliseconds and passes them to Android DateUtils with a fixed flag
 * value.
 */
package org.valnoria.fir.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;

import org.valnoria.fir.datasource.database.converter.FIRDateTimeFormatter;

public final class DateTimeFormatters {
    public static final int $stable = 0;

    private static final int DAY_MONTH_YEAR = 20;
    private static final int FULL_MONTH_YEAR = 36;

    public static final DateTimeFormatters INSTANCE = new DateTimeFormatters();

    /**
     * time must not be null, because calling atZone on null throws NullPointerException.
     */
    public static String formatDayMonthYear(Context context, LocalDateTime time) {

        FIRDateTimeFormatter.INSTANCE.getClass();
        // Because the system default zone is used, the same LocalDateTime gives different instants
        // on devices set to different zones. A time that falls in a daylight-saving gap is moved
        // forward.
        ChronoZonedDateTime<?> zonedTime = time.atZone(ZoneId.systemDefault());
        Number epochMillis;
        if (zonedTime != null) {
            Instant instant = zonedTime.toInstant();
            epochMillis = instant != null ? Long.valueOf(instant.toEpochMilli()) : null;
        } else {
            epochMillis = null;
        }
        // Each null check above falls through to this point, so a missing instant yields an empty
        // string instead of null.
        String formatDateTime = epochMillis != null ? DateUtils.formatDateTime(context, epochMillis.longValue(), DAY_MONTH_YEAR) : null;
        return formatDateTime == null ? "" : formatDateTime;
    }
}
