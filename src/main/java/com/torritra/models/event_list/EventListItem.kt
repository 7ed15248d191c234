package com.torritra.models.event_list

import android.os.Parcel
import android.os.Parcelable

/**
 * An event of the event list, passed between screens as the "event" extra.
 */
data class EventListItem(
    var id: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as Int?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EventListItem> {
        override fun createFromParcel(parcel: Parcel): EventListItem = EventListItem(parcel)

        override fun newArray(size: Int): Array<EventListItem?> = arrayOfNulls(size)
    }
}
