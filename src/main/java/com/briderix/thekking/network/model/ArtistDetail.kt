/*
 * Holds one artist's profile and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order and the Parcel constructor reads them
 * back in that same order, so the two must change together. Nested members are handed off to
 * ArtistMember. Nullable Int and list fields carry a leading 0/1 presence flag, while the four
 * non-null strings are read with !! and throw if the parcel holds null there.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistDetail(
    var _id: String,
    var pic: String,
    var pic_sub: String?,
    var name: String,
    var job: String?,
    var type: Int?,
    var unit: Int?,
    var debut: String?,
    var birth: String?,
    var body: String?,
    var fanclub: String?,
    var code: String,
    var code_g: String?,
    var agency: String?,
    var group_name: String?,
    var member: List<ArtistMember>?,
    var like_count: Long = 0,
    var reply_count: Long = 0,
    var like: Boolean = false,
    var birthday: Boolean = false,
) : Parcelable {

    /**
     * Must read exactly the sequence writeToParcel emitted; one value too many or too few shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<ArtistMember>().apply {
            // After the presence flag come the count and then that many member records, so two
            // members read as 1, 2, name, code, pic, name, code, pic.
            repeat(parcel.readInt()) {
                add(ArtistMember.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(pic)
        parcel.writeString(pic_sub)
        parcel.writeString(name)
        parcel.writeString(job)

        // A nullable Int becomes a flag plus value: type 3 is written as 1, 3, while null is a
        // single 0, matching the constructor's conditional read.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }

        if (unit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unit!!)
        }

        parcel.writeString(debut)
        parcel.writeString(birth)
        parcel.writeString(body)
        parcel.writeString(fanclub)
        parcel.writeString(code)
        parcel.writeString(code_g)
        parcel.writeString(agency)
        parcel.writeString(group_name)

        if (member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            member!!.let {
                parcel.writeInt(it.size)
                it.forEach { member ->
                    member.writeToParcel(parcel, flags)
                }
            }
        }

        parcel.writeLong(like_count)
        parcel.writeLong(reply_count)
        // Booleans travel as ints, and the reader treats any non-zero int as true.
        parcel.writeInt(if(like) 1 else 0)
        parcel.writeInt(if(birthday) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparcelling, including
     * when ArtistListData nests a header.
     */
    companion object CREATOR : Parcelable.Creator<ArtistDetail> {
        override fun createFromParcel(parcel: Parcel): ArtistDetail {
            return ArtistDetail(parcel)
        }

        override fun newArray(size: Int): Array<ArtistDetail?> {
            return arrayOfNulls(size)
        }
    }
}
