/*
 * Turns the platform DatePickerDialog callback into a LocalDate and passes it to a Kotlin
 * Function1.
 */
package org.valnoria.fir.ui.compose.widgets;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 onDateSelected;

    public DateSetListener(Function1 onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based
        LocalDate date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
        // LocalDate.of throws DateTimeException for a day outside the month, so onDateSelected
        // only receives a valid date.
        date.getClass();
        this.onDateSelected.invoke(date);
    }
}
