/*
 * Writes an event's id, name, start, end and time zone to a Parcel and rebuilds the event from
 * them in the same order.
 */
package com.torritra.models.event_list

import android.os.Parcel
import android.os.Parcelable

/**
 * An event of the event list (its name, its start and end in epoch ms as text, and the time zone
 * they are shown in), passed between screens as the "event" extra.
 */
data class EventListItem(
    var id: Int? = null,
    var name: String? = null,
    var startTimeMilli: String? = null,
    var endTimeMilli: String? = null,
    var timezone: String? = null
) : Parcelable {

    /**
     * The id comes first and is read with readValue, so a null id stays null; the four strings
     * follow in the order they were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeInt because id is nullable.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(startTimeMilli)
        parcel.writeString(endTimeMilli)
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EventListItem> {
        override fun createFromParcel(parcel: Parcel): EventListItem = EventListItem(parcel)

        override fun newArray(size: Int): Array<EventListItem?> = arrayOfNulls(size)
    }
}
