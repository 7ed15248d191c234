/*
 * Writes and reads the four strings in the same fixed order, so the Parcel round trip rebuilds an
 * equal item.
 */
package com.torritra.models.contest

import android.os.Parcel
import android.os.Parcelable

/**
 * One contest of the contest list: its id, name, type and status (UPCOMING, ONGOING, ENDED);
 * passed to the contest screen as a Parcelable.
 */
data class ContestListItem(
    var id: String? = null,
    var contestName: String? = null,
    var contestType: String? = null,
    var status: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: id, contestName, contestType, status. Changing one
     * order without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contestName)
        parcel.writeString(contestType)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds the static creator field it needs to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<ContestListItem> {
        override fun createFromParcel(parcel: Parcel): ContestListItem = ContestListItem(parcel)

        override fun newArray(size: Int): Array<ContestListItem?> = arrayOfNulls(size)
    }
}
