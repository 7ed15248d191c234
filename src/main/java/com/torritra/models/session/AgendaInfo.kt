/*
 * Carries a session's agenda settings between screens as a Parcelable. The Parcel constructor
 * rebuilds an AgendaInfo by reading the fields in exactly the order writeToParcel writes them, and
 * CREATOR hands that constructor to Android when a parcel is unpacked. Nearly every value stays
 * text as received, flags and times included; only streamTypeId and isRegistrationStatusOpen are
 * nullable Ints.
 */
package com.torritra.models.session

import android.os.Parcel
import android.os.Parcelable

/**
 * A session's timing, stream, player and registration settings; travels inside an AgendaItemItem.
 */
data class AgendaInfo(
    var startTimeMilli: String? = null,
    var endTimeMilli: String? = null,
    var streamLink: String? = null,
    var streamRecordingLink: String? = null,
    var streamTypeId: Int? = null,
    var isStream: String? = null,
    var isSelfHosted: String? = null,
    var playerTypeId: String? = null,
    var playerMetaTypeId: String? = null,
    var webinarId: String? = null,
    var webinarHostId: String? = null,
    var isAttendeeRegistration: String? = null,
    var registrationStartTimeMilli: String? = null,
    var registrationEndTimeMilli: String? = null,
    var isRegistrationStatusOpen: Int? = null,
    var isWaitlistRegistration: String? = null,
    var isWaitlistAfterLimit: String? = null,
    var isLetUnregister: String? = null,
    var isInMySchedule: String? = null
) : Parcelable {

    /**
     * Reads must mirror writeToParcel field for field, because reading in another order or type
     * shifts every later value. The two Int? fields go through readValue, which restores either
     * null or a boxed Int from its type marker, so a null streamTypeId comes back null rather than
     * 0.
     */
    constructor(parcel: Parcel) : this(
        startTimeMilli = parcel.readString(),
        endTimeMilli = parcel.readString(),
        streamLink = parcel.readString(),
        streamRecordingLink = parcel.readString(),
        streamTypeId = parcel.readValue(Int::class.java.classLoader) as Int?,
        isStream = parcel.readString(),
        isSelfHosted = parcel.readString(),
        playerTypeId = parcel.readString(),
        playerMetaTypeId = parcel.readString(),
        webinarId = parcel.readString(),
        webinarHostId = parcel.readString(),
        isAttendeeRegistration = parcel.readString(),
        registrationStartTimeMilli = parcel.readString(),
        registrationEndTimeMilli = parcel.readString(),
        isRegistrationStatusOpen = parcel.readValue(Int::class.java.classLoader) as Int?,
        isWaitlistRegistration = parcel.readString(),
        isWaitlistAfterLimit = parcel.readString(),
        isLetUnregister = parcel.readString(),
        isInMySchedule = parcel.readString()
    )

    /**
     * Strings go through writeString, which carries null as well. The Int? fields use writeValue
     * because writeInt cannot hold null. A new field has to be added at the same place here and in
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTimeMilli)
        parcel.writeString(endTimeMilli)
        parcel.writeString(streamLink)
        parcel.writeString(streamRecordingLink)
        parcel.writeValue(streamTypeId)
        parcel.writeString(isStream)
        parcel.writeString(isSelfHosted)
        parcel.writeString(playerTypeId)
        parcel.writeString(playerMetaTypeId)
        parcel.writeString(webinarId)
        parcel.writeString(webinarHostId)
        parcel.writeString(isAttendeeRegistration)
        parcel.writeString(registrationStartTimeMilli)
        parcel.writeString(registrationEndTimeMilli)
        parcel.writeValue(isRegistrationStatusOpen)
        parcel.writeString(isWaitlistRegistration)
        parcel.writeString(isWaitlistAfterLimit)
        parcel.writeString(isLetUnregister)
        parcel.writeString(isInMySchedule)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AgendaInfo> {
        override fun createFromParcel(parcel: Parcel): AgendaInfo = AgendaInfo(parcel)
        override fun newArray(size: Int): Array<AgendaInfo?> = arrayOfNulls(size)
    }
}
