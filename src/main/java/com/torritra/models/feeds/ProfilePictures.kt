/*
 * Passes a profile thumbnail name between screens as a single Parcel string.
 */
package com.torritra.models.feeds

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's profile picture: the thumbnail's file name under `profile/`.
 */
data class ProfilePictures(
    var thumb: String? = null
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel writes, so the two methods must stay in
     * step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfilePictures> {
        override fun createFromParcel(parcel: Parcel): ProfilePictures = ProfilePictures(parcel)

        override fun newArray(size: Int): Array<ProfilePictures?> = arrayOfNulls(size)
    }
}
