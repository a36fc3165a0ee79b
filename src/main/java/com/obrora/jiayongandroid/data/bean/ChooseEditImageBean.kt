/*
 * Pairs an image URL with an optional picture-library LocalMedia and an integer type.
 */
package com.obrora.jiayongandroid.data.bean

import com.luck.picture.lib.entity.LocalMedia

data class ChooseEditImageBean(
    var image_url:String = "",
    var local_media: LocalMedia? = null,
    var type:Int = 0
) {
}
