/*
 * Holds one exclusive-list entry and implements Parcelable by hand, so the entry can be written to
 * a Parcel and rebuilt from it.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive

import android.os.Parcel
import android.os.Parcelable

data class ExclusiveBean(
    val create_time: String,
    val head_pic: String,
    val exclusive_id: Int,
    val id: Int,
    val sex: Int,
    val level_code: String,
    val real_name: String
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly; adding a field means
     * changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(head_pic)
        parcel.writeInt(exclusive_id)
        parcel.writeInt(id)
        parcel.writeInt(sex)
        parcel.writeString(level_code)
        parcel.writeString(real_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Parcelable framework finds it as the static field.
     */
    companion object CREATOR : Parcelable.Creator<ExclusiveBean> {
        override fun createFromParcel(parcel: Parcel): ExclusiveBean {
            // readString()!! throws on a null string, but the String fields are non-null, so a
            // Parcel written by writeToParcel is safe to read.
            return ExclusiveBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExclusiveBean?> {
            return arrayOfNulls(size)
        }
    }
}
