/*
 * Sends address create and update requests and a street lookup by coordinates, reporting each call
 * through the base view model's loading, success and failure states. Each method launches a
 * lifecycle-bound coroutine that sets loading on start, sets success with the service result, and
 * sets failure with the error's code and message. Saves and edits both report under
 * Any::class.java, so observers of that key see both, while street lookups report under
 * getStreetBean.
 */
package com.obrora.jiayongandroid.ui.page.orderArea.edit

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.AreaService
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class EditOrderAreaViewModel : BaseViewModel() {


    /**
     * Creates an address for the current user; isDefault is 1 unless the caller passes another
     * value.
     */
    fun putUserAddress(
        province: String,
        city: String,
        county: String,
        street: String,
        label: String,
        latitude: Double,
        longitude: Double,
        isDefault: Int = 1,
    ) {
        rxLifeScope.launch(
            block = {
                val putUserAddressResultBean = AreaService.putUserAddress(
                    AccountUtils.getUser()?.id!!,
                    province,
                    city,
                    county,
                    street,
                    label,
                    latitude,
                    longitude,
                    isDefault
                )
                setSuccess(Any::class.java,putUserAddressResultBean)
            },
            onError = {
                setFailed(Any::class.java, it.code, it.msg)
            },
            onStart = {
                setLoading(Any::class.java)
            }
        )
    }

    /**
     * Updates the address with the given id and, unlike putUserAddress, passes no user id.
     */
    fun editUserAddress(
        id: Int,
        province: String,
        city: String,
        county: String,
        street: String,
        label: String,
        latitude: Double,
        longitude: Double,
        isDefault: Int = 1,
    ) {
        rxLifeScope.launch(
            block = {
                val putUserAddressResultBean = AreaService.editUserAddress(
                    id,
                    province,
                    city,
                    county,
                    street,
                    label,
                    latitude,
                    longitude,
                    isDefault
                )
                setSuccess(Any::class.java,putUserAddressResultBean)
            },
            onError = {
                setFailed(Any::class.java, it.code, it.msg)
            },
            onStart = {
                setLoading(Any::class.java)
            }
        )
    }

    fun getStreet(latitude: Double?, longitude: Double?) {
        rxLifeScope.launch(
            block = {
                val data = ProductService.getStreet(latitude, longitude).data!!
                setSuccess(getStreetBean::class.java,data)
            },
            onError = {
                setFailed(getStreetBean::class.java, it.code, it.msg)
            },
            onStart = {
                setLoading(getStreetBean::class.java)
            }
        )
    }


}
