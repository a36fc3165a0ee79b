/*
 * Wraps a mutable list of FormInputBean entries so they can be passed as one object.
 */
package com.obrora.jiayongandroid.data.event

import com.obrora.jiayongandroid.data.bean.FormInputBean

data class ProductData(
    var data: List<FormInputBean>
)
