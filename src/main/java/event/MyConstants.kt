package event

/**
 * Argument keys of DateAndTimePickerDialog.
 */
object MyConstants {
    /** The pattern of the picked value's text (String). */
    const val DIALOG_FORMAT = "dialog_format"
    /** The value the pickers open at, in milliseconds (Long; 0: now). */
    const val DEFAULT_DATE = "default_date"
    /** Whether the caller passed DEFAULT_DATE (Boolean). */
    const val DATE_CALLER_PASSED = "date_caller_passed"
    /** The caller's time-zone offset in milliseconds (Int). */
    const val TIME_ZONE_ID = "time_zone_id"
    /** Which field the pick is for: "start date" or "end date" (String), sent back in DateSelectedEvent. */
    const val DATE_TYPE = "date_type"
    /** The start field's value in milliseconds, as text (String). */
    const val START_TIME = "start_time"
    /** The end field's value in milliseconds, as text (String). */
    const val END_TIME = "end_time"
    /** The earliest value that may be picked, in milliseconds (Long; 0: none). */
    const val DIALOG_TYPE = "dialog_type"
    /** Only today and later days may be picked (Boolean). */
    const val DATE_ONLY_TODAY_AND_FUTURE_DATE = "date_only_today_and_future_date"
}
