/*
 * Runs three network calls in lifecycle-scoped coroutines: a street lookup by coordinates, and
 * saving or editing a billing address. Each outcome is published as loading, success or failure
 * state keyed by a class. Street results use getStreetBean; both address calls share Any, so an
 * observer of that key sees results of either call.
 */
package com.obrora.jiayongandroid.ui.page.appointment.address

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.AreaService
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.talrozo.mvvmlibs.base.BaseViewModel

class PerfectTakeOrderAreaViewModel : BaseViewModel() {
    fun getStreet(latitude: Double?, longitude: Double?) {
        rxLifeScope.launch({
            // The !! makes a missing data field throw inside the launched block, so it is reported
            // through the failure lambda instead of as a success.
            ProductService.getStreet(latitude, longitude).data!!.run {
                setSuccess(getStreetBean::class.java, this)
            }
        }, { setFailed(getStreetBean::class.java, getCode(it), getMsg(it)) }, {
            setLoading(getStreetBean::class.java)
        })
    }

    fun putBillAddress(
        province: String,
        city: String,
        county: String,
        street: String,
        address: String,
        firstLabel: String,
        secondLabel: String,
        latitude: Double,
        longitude: Double
    ) {
        rxLifeScope.launch({
            // The raw response is published as is; nothing here reads its contents.
            AreaService.putBillAddress(
                province, city, county, street, address, firstLabel, secondLabel, latitude, longitude
            ).run {
                setSuccess(Any::class.java, this)
            }
        }, { setFailed(Any::class.java, getCode(it), getMsg(it)) }, {
            setLoading(Any::class.java)
        })
    }

    fun editBillAddress(
        id: Int,
        province: String,
        city: String,
        county: String,
        street: String,
        address: String,
        firstLabel: String,
        secondLabel: String,
        latitude: Double,
        longitude: Double
    ) {
        rxLifeScope.launch({
            // id selects the address to change; the remaining arguments follow putBillAddress's
            // order.
            AreaService.editBillAddress(
                id, province, city, county, street, address, firstLabel, secondLabel, latitude, longitude
            ).run {
                setSuccess(Any::class.java, this)
            }
        }, { setFailed(Any::class.java, getCode(it), getMsg(it)) }, {
            setLoading(Any::class.java)
        })
    }
}
