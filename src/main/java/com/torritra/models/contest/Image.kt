/*
 * Carries an entry image's thumbnail name between screens by writing its one string to a Parcel
 * and reading it back.
 */
package com.torritra.models.contest

import android.os.Parcel
import android.os.Parcelable

/**
 * The image of a contest entry: the thumbnail's file name under `contest/`.
 */
data class Image(
    var thumb: String? = null
) : Parcelable {

    /**
     * Rebuilds the image from the single string that writeToParcel wrote, so a null thumb comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image = Image(parcel)

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
