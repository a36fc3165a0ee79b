/*
 * Models a user's delivery address and makes it Parcelable so it can be written to and restored
 * from an Android Parcel. Coordinates are kept as strings and the default flag as an int.
 * writeToParcel emits the eleven fields in declaration order, and createFromParcel rebuilds the
 * object by reading that same sequence of strings and ints. A field added to one side must be
 * added to the other at the same position.
 */
package com.obrora.jiayongandroid.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户收货地址实体类
 */
data class OrderAreaBean(
    /**
     * 市
     */
    var city: String = "",

    /**
     * 区/县
     */
    var county: String = "",

    /**
     * 创建时间
     */
    var create_time: String = "",

    /**
     * 收货地址id
     */
    var id: Int = 0,

    /**
     * 是否时默认地址（1-是，0-否）
     */
    var is_default: Int = 0,

    /**
     * 联系人和联系电话
     */
    var label: String = "",

    /**
     * 纬度
     */
    var latitude: String = "",

    /**
     * 经度
     */
    var longitude: String = "",

    /**
     * 省
     */
    var province: String = "",

    /**
     * 收货地址的门牌号
     */
    var street: String = "",

    /**
     * 用户id
     */
    var user_id: Int = 0
) :Parcelable{
    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            writeString(city)
            writeString(county)
            writeString(create_time)
            writeInt(id)
            writeInt(is_default)
            writeString(label)
            writeString(latitude)
            writeString(longitude)
            writeString(province)
            writeString(street)
            writeInt(user_id)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderAreaBean> {
        /**
         * Reading is positional: taking id before create_time would read an int where a string was
         * written, shifting every field after it.
         */
        override fun createFromParcel(parcel: Parcel): OrderAreaBean {
            return OrderAreaBean(
                city = parcel.readString(),
                county = parcel.readString(),
                create_time = parcel.readString(),
                id = parcel.readInt(),
                is_default = parcel.readInt(),
                label = parcel.readString(),
                latitude = parcel.readString(),
                longitude = parcel.readString(),
                province = parcel.readString(),
                street = parcel.readString(),
                user_id = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderAreaBean?> {
            return arrayOfNulls(size)
        }
    }
}
