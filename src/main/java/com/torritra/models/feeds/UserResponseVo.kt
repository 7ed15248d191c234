/*
 * Passes the user of a post or comment between screens by writing the id, first name and last
 * name, then the nested profile picture, to a Parcel.
 */
package com.torritra.models.feeds

import android.os.Parcel
import android.os.Parcelable

/**
 * A user as the feed and contest answers show one: the author of a post or comment, or one who
 * liked it.
 */
data class UserResponseVo(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var profilePictures: ProfilePictures? = null
) : Parcelable {

    /**
     * Reads in the same four-step order that writeToParcel writes. The picture is rebuilt by its
     * own Parcelable creator, or comes back null if none was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ProfilePictures::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeParcelable(profilePictures, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserResponseVo> {
        override fun createFromParcel(parcel: Parcel): UserResponseVo = UserResponseVo(parcel)

        override fun newArray(size: Int): Array<UserResponseVo?> = arrayOfNulls(size)
    }
}
