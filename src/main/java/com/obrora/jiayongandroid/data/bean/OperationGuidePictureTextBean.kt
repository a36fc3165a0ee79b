/*
 * Holds one picture-and-text operation guide entry and lets it be written to and restored from an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package com.obrora.jiayongandroid.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 操作指南实体类
 */
data class OperationGuidePictureTextBean(
    var id:Int=0,
    var title:String="",
    var type:Int=0,
    var linkUrl:String=""
):Parcelable{
    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            // Parcel values carry no names, so any reordering here must be mirrored in
            // createFromParcel, or each later field is read from the wrong slot.
            writeInt(id)
            writeString(title)
            writeInt(type)
            writeString(linkUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<OperationGuidePictureTextBean> {
        override fun createFromParcel(parcel: Parcel): OperationGuidePictureTextBean {
            return OperationGuidePictureTextBean(
                id = parcel.readInt(),
                title = parcel.readString(),
                type = parcel.readInt(),
                linkUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperationGuidePictureTextBean?> {
            return arrayOfNulls(size)
        }
    }

}
