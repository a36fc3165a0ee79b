/*
 * Runs three network calls (a street lookup by coordinates, adding a bill address and editing one)
 * inside rxLifeScope coroutines and reports each one's loading, success or failure through the
 * base class's setLoading, setSuccess and setFailed. Each report is keyed by a class token, so
 * observers pick the outcome by that key.
 */
package com.obrora.jiayongandroid.ui.page.takeArea.edit

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.AreaService
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class EditTakeOrderAreaViewModel : BaseViewModel() {

    fun getStreet(latitude: Double?, longitude: Double?) {
        // The three lambdas are the request body, the error handler and the start hook, in that
        // order.
        rxLifeScope.launch(
            {
                ProductService.getStreet(latitude, longitude).apply {
                    val t = this.data
                    // If data is null, the !! throws here, so the failure handler runs instead of
                    // setSuccess.
                    setSuccess(getStreetBean::class.java, t!!)
                }
            },
            { e ->
                setFailed(getStreetBean::class.java, e.code, e.msg)
            },
            {
                // The start hook runs before the body, so loading is reported before any result or
                // failure.
                setLoading(getStreetBean::class.java)
            }
        )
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
        longitude: Double,
    ) {
        // Uses the same three-lambda launch as getStreet, so loading comes first and any thrown
        // error becomes setFailed.
        rxLifeScope.launch(
            {
                AreaService.putBillAddress(
                    province,
                    city,
                    county,
                    street,
                    address,
                    firstLabel,
                    secondLabel,
                    latitude,
                    longitude
                ).apply {
                    // the whole result is published, not only its data
                    val t: Any = this
                    // Both putBillAddress and editBillAddress report under the Any key, so an
                    // observer of that key cannot tell which call finished.
                    setSuccess(Any::class.java, t)
                }
            },
            { e ->
                setFailed(Any::class.java, e.code, e.msg)
            },
            {
                setLoading(Any::class.java)
            }
        )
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
        longitude: Double,
    ) {
        rxLifeScope.launch(
            {
                // Sends the same fields as putBillAddress plus id, which picks the record to
                // change.
                AreaService.editBillAddress(
                    id,
                    province,
                    city,
                    county,
                    street,
                    address,
                    firstLabel,
                    secondLabel,
                    latitude,
                    longitude
                ).apply {
                    // the whole result is published, not only its data
                    val t: Any = this
                    setSuccess(Any::class.java, t)
                }
            },
            { e ->
                setFailed(Any::class.java, e.code, e.msg)
            },
            {
                setLoading(Any::class.java)
            }
        )
    }
}
