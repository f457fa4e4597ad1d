package app.util

import dates.DateUtils2

/** Today's weekday as the schedules store it, e.g. "MONDAY". */
val currentDayOfWeek: String get() = DateUtils2.currentDay()
