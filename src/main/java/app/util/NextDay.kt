package app.util

import java.time.LocalDate

/** Tomorrow's weekday as the schedules store it, e.g. "TUESDAY" on a Monday. */
fun getNextDay(): String = LocalDate.now().plusDays(1).dayOfWeek.name
