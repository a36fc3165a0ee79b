/*
 * Sends the emergency contact to the server inside rxLifeScope and reports each outcome under
 * Boolean::class.java, the key the activity observes.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.contact

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class EmergencyContactViewModel : BaseViewModel() {

    //设置紧急联系人
    fun setEmergencyContact(emergencyContactMobile: String, emergencyContact: String) {
        rxLifeScope.launch({
            val result = ApiService.setEmergencyContact(emergencyContactMobile, emergencyContact)
            if (result.success()) {
                setSuccess(Boolean::class.java, true)
            } else {
                // A reply that is not a success is reported with its numeric code turned into
                // text, while thrown errors reach the next block instead.
                setFailed(Boolean::class.java, result.code.toString(), result.msg)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg)
        }, {
            setLoading(Boolean::class.java)
        })
    }
}
