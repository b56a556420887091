package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistReply(var _id: String,
                               var cid: String,
		       var pic: String,
                               var nick: String,
		       var msg: String?,
                               var lv: Int = 1,
                               var adate: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel exactly; msg and adate may be null, which writeString
     * records.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(_id)
            writeString(cid)
            writeString(pic)
            writeString(nick)
            writeString(msg)
            writeInt(lv)
            writeString(adate)
        }
    }

    companion object CREATOR : Parcelable.Creator<ArtistReply> {
        override fun createFromParcel(parcel: Parcel): ArtistReply {
            // The lv default of 1 applies only to direct construction; here the parceled value is
            // always used.
            return ArtistReply(parcel.readString(),  // id
                    parcel.readString(),  // cid
		    parcel.readString(),  // pic
		    parcel.readString(), // nick
		    parcel.readString(),  // msg
                    parcel.readInt(),     // lv
                    parcel.readString()  // adate
            )
        }

        override fun newArray(size: Int): Array<ArtistReply?> {
            return arrayOfNulls(size)
        }
    }
}
