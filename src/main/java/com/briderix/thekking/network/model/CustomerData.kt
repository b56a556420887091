/*
 * Carries a customer record across Android Parcels. writeToParcel flattens every property in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so adding,
 * removing or reordering a property means changing both methods together. Booleans travel as ints,
 * and the optional notice list travels as a presence flag, a size and its nested NoticePopupData
 * records.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerData(
    var akey: String,
    var seq: Long,
    var pic: String?,
    var nick: String,
    var uid: String,
    var email: String,
    var push: Boolean,
    var sns: Boolean,
    var level: Int,
    var exp: Long,
    var emax: Long,
    var emin: Long,
    var point1: Long,
    var point2: Long,
    var vr1: Long,
    var vr2: Long,
    var vr3: Long,
    var ns: Boolean,
    var step: Int,
    var notice: List<NoticePopupData>? = null,
    var gold: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(akey)
        dest.writeLong(seq)
        // pic may be null, and writeString and readString carry that null through, which is why
        // pic is the one string read without !! on the other side.
        dest.writeString(pic)
        dest.writeString(nick)
        dest.writeString(uid)
        dest.writeString(email)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (push) 1 else 0)
        dest.writeInt(if (sns) 1 else 0)
        dest.writeInt(level)
        dest.writeLong(exp)
        dest.writeLong(emax)
        dest.writeLong(emin)
        dest.writeLong(point1)
        dest.writeLong(point2)
        dest.writeLong(vr1)
        dest.writeLong(vr2)
        dest.writeLong(vr3)
        dest.writeInt(if (ns) 1 else 0)
        dest.writeInt(step)
        // The leading 0 or 1 keeps null apart from an empty list: null writes just 0, an empty
        // list writes 1 and then size 0, and two notices write 1, then 2, then each notice's own
        // fields.
        if (notice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notice!!.size)
            notice!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (gold) 1 else 0)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerData> {
        override fun createFromParcel(parcel: Parcel): CustomerData {
            val akey = parcel.readString()!!
            val seq = parcel.readLong()
            val pic = parcel.readString()
            val nick = parcel.readString()!!
            val uid = parcel.readString()!!
            val email = parcel.readString()!!
            val push = parcel.readInt() != 0
            val sns = parcel.readInt() != 0
            val level = parcel.readInt()
            val exp = parcel.readLong()
            val emax = parcel.readLong()
            val emin = parcel.readLong()
            val point1 = parcel.readLong()
            val point2 = parcel.readLong()
            val vr1 = parcel.readLong()
            val vr2 = parcel.readLong()
            val vr3 = parcel.readLong()
            val ns = parcel.readInt() != 0
            val step = parcel.readInt()
            var notice: ArrayList<NoticePopupData>? = null
            // This must consume the same flag, size and item sequence that writeToParcel produced,
            // or every later read, ending with gold, lands on the wrong values.
            if (parcel.readInt() == 0) {
                notice = null
            } else {
                val listSize = parcel.readInt()
                notice = ArrayList<NoticePopupData>(listSize)
                for(i in 0 until listSize) {
                    val data = NoticePopupData.CREATOR.createFromParcel(parcel)
                    notice.add(data)
                }
            }
            val gold = parcel.readInt() != 0
            return CustomerData(
                akey,
                seq,
                pic,
                nick,
                uid,
                email,
                push,
                sns,
                level,
                exp,
                emax,
                emin,
                point1,
                point2,
                vr1,
                vr2,
                vr3,
                ns,
                step,
                notice,
                gold
            )

        }

        override fun newArray(size: Int): Array<CustomerData?> {
            return arrayOfNulls(size)
        }
    }

}
