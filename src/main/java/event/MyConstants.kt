/*
 * Each key's text is its constant's own name, so callers writing arguments and the picker reading
 * them share one string.
 */
package event

/** The argument keys of the date and time picker dialog. */
object MyConstants {
    const val DIALOG_FORMAT = "DIALOG_FORMAT"
    const val DEFAULT_DATE = "DEFAULT_DATE"
    const val DATE_CALLER_PASSED = "DATE_CALLER_PASSED"
    const val TIME_ZONE_ID = "TIME_ZONE_ID"
    const val DATE_TYPE = "DATE_TYPE"
    const val START_TIME = "START_TIME"
    const val END_TIME = "END_TIME"
    const val DIALOG_TYPE = "DIALOG_TYPE"
    const val DATE_ONLY_TODAY_AND_FUTURE_DATE = "DATE_ONLY_TODAY_AND_FUTURE_DATE"
}
