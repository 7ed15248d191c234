/*
 * Holds one agenda session and parcels it for the session player, nesting its AgendaInfo as a
 * parcelable of its own after title and the four registration strings. agendaId is declared in the
 * body, not the constructor. So only JSON fills it, writeToParcel never writes it, and equals,
 * hashCode, copy and toString ignore it.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * One session of the agenda, with the user's registration state; passed to the session player.
 */
data class AgendaItemItem(
    var title: String? = null,
    var isRegistred: String? = null,
    var registrationStatus: String? = null,
    var registrationLimit: String? = null,
    var isRegistrationUnlimited: String? = null,
    var agendaInfo: AgendaInfo? = null
) : Parcelable {

    /**
     * AgendaInfo's class loader lets readParcelable find that class's CREATOR. A null written for
     * agendaInfo is read back as null.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        isRegistred = parcel.readString(),
        registrationStatus = parcel.readString(),
        registrationLimit = parcel.readString(),
        isRegistrationUnlimited = parcel.readString(),
        agendaInfo = parcel.readParcelable(AgendaInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(isRegistred)
        parcel.writeString(registrationStatus)
        parcel.writeString(registrationLimit)
        parcel.writeString(isRegistrationUnlimited)
        // writeParcelable writes the class name ahead of AgendaInfo's own fields, or a null
        // marker, which is the layout readParcelable expects.
        parcel.writeParcelable(agendaInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AgendaItemItem> {
        override fun createFromParcel(parcel: Parcel): AgendaItemItem = AgendaItemItem(parcel)
        override fun newArray(size: Int): Array<AgendaItemItem?> = arrayOfNulls(size)
    }

    /** The session's id, as the answers carry it ("id"); read from JSON, not from a parcel. */
    @SerializedName("id")
    var agendaId: Int? = null
}
