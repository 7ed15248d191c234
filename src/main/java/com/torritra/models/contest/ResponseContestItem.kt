/*
 * Carries one contest entry between screens by writing its fourteen fields to a Parcel in a fixed
 * order and rebuilding it from that order. The nested image and user travel as their own
 * Parcelables. Nullable counts go through writeValue, so null survives the round trip.
 */
package com.torritra.models.contest

import android.os.Parcel
import android.os.Parcelable
import com.torritra.models.feeds.UserResponseVo

/**
 * One entry or response posted to a contest, with its author, media and counts; also the body
 * that posts a response. Passed to receivers as a Parcelable.
 */
data class ResponseContestItem(
    var id: String? = null,
    var contestId: String? = null,
    var feedId: String? = null,
    var feedType: String? = null,
    var comment: String? = null,
    var info: String? = null,
    var image: Image? = null,
    var video: String? = null,
    var likes: Int? = null,
    var isLiked: String? = null,
    var commentCount: Int? = null,
    var localCreatedAt: String? = null,
    var user: UserResponseVo? = null,
    var position: Int? = null
) : Parcelable {

    /**
     * Reads the fields by position, in exactly the order writeToParcel writes them. Adding,
     * removing or moving a field on one side but not the other shifts every later read onto the
     * wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Image::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readParcelable(UserResponseVo::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contestId)
        parcel.writeString(feedId)
        parcel.writeString(feedType)
        parcel.writeString(comment)
        parcel.writeString(info)
        // A null image is written as a null marker, so readParcelable gives null back rather than
        // an empty Image.
        parcel.writeParcelable(image, flags)
        parcel.writeString(video)
        // writeValue tags the Int with its type, or writes a null tag, so a missing like count
        // stays null instead of becoming 0.
        parcel.writeValue(likes)
        parcel.writeString(isLiked)
        parcel.writeValue(commentCount)
        parcel.writeString(localCreatedAt)
        parcel.writeParcelable(user, flags)
        parcel.writeValue(position)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseContestItem> {
        override fun createFromParcel(parcel: Parcel): ResponseContestItem = ResponseContestItem(parcel)

        override fun newArray(size: Int): Array<ResponseContestItem?> = arrayOfNulls(size)
    }
}
