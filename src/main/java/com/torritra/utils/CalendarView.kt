/*
 * Builds a month view in code: a header row with "<", the month title and ">", then a seven-column
 * grid of day cells. refreshCalendar rebuilds the title and the grid from calendar, so anything
 * that moves calendar to another month must call it, or updateCalendar, afterwards for the view to
 * follow. Each day cell hands onDateSelected its own Calendar for that day, so a listener may keep
 * or change it without touching the view's state.
 */
package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A month of days: a header with the month's name between a previous (e_2 kind 24) and a next
 * (d_2 kind 29) button, and the month's days in weeks of seven starting on Sunday. A day tapped
 * goes to [onDateSelected].
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The month shown (its day of month is ignored). */
    val calendar: Calendar = Calendar.getInstance()
    var onDateSelected: ((Calendar) -> Unit)? = null

    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val days = GridLayout(context).apply { columnCount = 7 }

    init {
        orientation = VERTICAL
        val header = LinearLayout(context).apply { orientation = HORIZONTAL }
        header.addView(TextView(context).apply {
            text = "<"
            setPadding(24, 8, 24, 8)
            setOnClickListener(e_2(this@CalendarView))
        })
        // Zero width with weight 1 lets the title take all the space left between the two arrows.
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            text = ">"
            setPadding(24, 8, 24, 8)
            setOnClickListener(d_2(this@CalendarView))
        })
        addView(header)
        addView(days)
        refreshCalendar()
    }

    /** Shows [calendar]'s month again. */
    fun refreshCalendar() {
        title.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
        days.removeAllViews()
        // Works on a copy, so setting the day to 1 leaves calendar as it was.
        val month = calendar.clone() as Calendar
        month.set(Calendar.DAY_OF_MONTH, 1)
        // Blank cells fill the week up to the 1st: if the 1st falls on a Wednesday, DAY_OF_WEEK is
        // 4, and 4 - SUNDAY (1) gives 3 blanks.
        repeat(month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { days.addView(TextView(context)) }
        for (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            days.addView(TextView(context).apply {
                text = day.toString()
                gravity = Gravity.CENTER
                setPadding(16, 8, 16, 8)
                setOnClickListener {
                    val picked = month.clone() as Calendar
                    picked.set(Calendar.DAY_OF_MONTH, day)
                    onDateSelected?.invoke(picked)
                }
            })
        }
    }

    /** Shows [calendar]'s month again, after a step back. */
    fun updateCalendar() = refreshCalendar()
}
