package messages

/**
 * Posted on EventBus by DateAndTimePickerDialog when the user has picked a date and a time:
 * [date] as "yyyy-MM-dd", [hour] ("01".."12") and [minute] ("00".."59") two digits each, [suffix]
 * "AM" or "PM", and the [dateType] the dialog was opened with ("start date" or "end date").
 */
data class DateSelectedEvent(
    val date: String = "",
    val hour: String = "",
    val minute: String = "",
    val suffix: String = "",
    val dateType: String = ""
)
