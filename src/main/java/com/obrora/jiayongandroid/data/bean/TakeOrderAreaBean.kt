/*
 * Carries one order-taking area record and writes it to an Android Parcel by hand. The record
 * holds address parts, coordinates kept as strings, contact name, mobile, sex and two labels.
 * writeToParcel writes the fourteen fields in constructor order, and CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package com.obrora.jiayongandroid.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TakeOrderAreaBean(
        var address: String = "",
        var city: String = "",
        var county: String = "",
        var create_time: String = "",
        var first_label: String = "",
        var id: Int = 0,
        var latitude: String = "",
        var longitude: String = "",
        var mobile: String = "",
        var province: String = "",
        var real_name: String = "",
        var second_label: String = "",
        var sex: String = "",
        var street: String = ""
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeOrderAreaBean> {
            override fun createFromParcel(parcel: Parcel): TakeOrderAreaBean {
                // Arguments are read by position. The sixth, id, is the only readInt, matching the
                // writeInt in writeToParcel.
                return TakeOrderAreaBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<TakeOrderAreaBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(city)
        out.writeString(county)
        out.writeString(create_time)
        out.writeString(first_label)
        // Moving id out of sixth place here or in createFromParcel would misalign every later
        // read.
        out.writeInt(id)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(mobile)
        out.writeString(province)
        out.writeString(real_name)
        out.writeString(second_label)
        out.writeString(sex)
        out.writeString(street)
    }

    }
