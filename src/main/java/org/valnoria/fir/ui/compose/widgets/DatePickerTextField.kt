package org.valnoria.fir.ui.compose.widgets

import android.app.DatePickerDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate
import java.time.ZoneId
import org.valnoria.fir.util.DateTimeFormatters

/**
 * A read-only field that shows the date formatted for the current Context. Clicking it opens a
 * date picker on that date, which offers no date before limitDate.
 */
@Composable
fun DatePickerTextField(
    value: LocalDate,
    modifier: Modifier = Modifier,
    limitDate: LocalDate?,
    label: String,
    onDateChanged: (LocalDate) -> Unit,
) {
    val context = LocalContext.current
    ClickableTextField(
        value = DateTimeFormatters.formatDayMonthYear(context, value.atStartOfDay()),
        modifier = modifier,
        label = label,
        onClick = {
            val dialog = DatePickerDialog(context, DateSetListener(onDateChanged), value.year, value.monthValue - 1, value.dayOfMonth)
            limitDate?.let { dialog.datePicker.minDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
            dialog.show()
        },
    )
}
