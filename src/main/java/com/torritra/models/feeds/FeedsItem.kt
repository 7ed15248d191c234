/*
 * Carries a feed post between screens by writing twelve of its thirteen fields to a Parcel and
 * reading them back by position. The poll options are skipped in both directions. A post rebuilt
 * from a Parcel therefore always has null pollOptions, while votedOption still survives.
 */
package com.torritra.models.feeds

import android.os.Parcel
import android.os.Parcelable

/**
 * One post of the feed, with its like and comment counts; passed to receivers as a Parcelable.
 */
data class FeedsItem(
    var id: String? = null,
    var likeCount: Int? = null,
    var commentCount: Int? = null,
    var isIntrested: String? = null,
    var position: Int? = null,
    /** The post's type (DISCUSSION, PHOTO, ...), its text and its author. */
    var feedType: String? = null,
    var feedComment: String? = null,
    var user: UserResponseVo? = null,
    /** "YES" when the viewer likes the post. */
    var isLiked: String? = null,
    /** The post's photo or video (stored names). */
    var image: String? = null,
    var video: String? = null,
    /** A POLL post's options (not parcelled: the post's screen shows no poll) and the user's vote. */
    var pollOptions: List<FeedPollOption>? = null,
    var votedOption: String? = null
) : Parcelable {

    /**
     * The literal null fills the pollOptions slot, which writeToParcel never writes. The next read
     * then picks up votedOption, the last value written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UserResponseVo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable Ints go through writeValue, so an absent count reads back as null, not 0.
        parcel.writeValue(likeCount)
        parcel.writeValue(commentCount)
        parcel.writeString(isIntrested)
        parcel.writeValue(position)
        parcel.writeString(feedType)
        parcel.writeString(feedComment)
        parcel.writeParcelable(user, flags)
        parcel.writeString(isLiked)
        parcel.writeString(image)
        parcel.writeString(video)
        // This must stay the last write, after video, because the constructor reads it right after
        // the skipped poll slot.
        parcel.writeString(votedOption)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedsItem> {
        override fun createFromParcel(parcel: Parcel): FeedsItem = FeedsItem(parcel)

        override fun newArray(size: Int): Array<FeedsItem?> = arrayOfNulls(size)
    }
}
