/*
 * Holds one video operation guide entry, with its video address and picture, as a Parcelable so it
 * can travel inside an Android Parcel. writeToParcel flattens the five fields and CREATOR rebuilds
 * them in one shared order.
 */
package com.obrora.jiayongandroid.data.bean

import android.os.Parcel
import android.os.Parcelable

data class OperationGuideVideoBean(
    var id: Int = 0,
    var title: String = "",
    var type: Int = 0,
    var videoUrl: String = "",
    var picture: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            writeInt(id)
            writeString(title)
            writeInt(type)
            writeString(videoUrl)
            writeString(picture)
        }
    }

    /**
     * Named CREATOR so the Android framework finds it when unparcelling. Reads must follow the
     * write order above: id, title, type, videoUrl, picture.
     */
    companion object CREATOR : Parcelable.Creator<OperationGuideVideoBean> {
        override fun createFromParcel(parcel: Parcel): OperationGuideVideoBean {
            return OperationGuideVideoBean(
                id = parcel.readInt(),
                title = parcel.readString(),
                type = parcel.readInt(),
                videoUrl = parcel.readString(),
                picture = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperationGuideVideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
