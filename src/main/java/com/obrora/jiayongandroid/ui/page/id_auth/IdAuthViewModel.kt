package com.obrora.jiayongandroid.ui.page.id_auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.CardParseBean
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.data.bean.IdAuthResultBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class IdAuthViewModel : BaseViewModel() {

    val idCardFound = MutableLiveData<String>()

    val idCardBackGround = MutableLiveData<String>()

    fun uploadIdCardFound(savedPath: String) {
        rxLifeScope.launch {

            // With no error callback, a failed upload leaves idCardFound unchanged.
            idCardFound.value = CosUploadUtils.upload(savedPath)

        }
    }

    fun uploadIdCardBackGround(savedPath: String) {
        rxLifeScope.launch {

            idCardBackGround.value = CosUploadUtils.upload(savedPath)

        }
    }

    fun getIdAuthPayInfoList() {
        rxLifeScope.launch({

            val result = ApiService.getIdAuthPayInfoList()

            // Null data throws here and is reported by the error callback, never as an empty
            // success.
            result.data!!.setListSuccess<IdAuthPayBean>()

        }, {

            it.code.setListFailed<IdAuthPayBean>(msg = it.msg)

        }, {

            // Runs before the request, so observers see loading first.
            setListLoading<IdAuthPayBean>()

        })
    }

    fun putFaceOrder(money: Double, type: Int) {
        rxLifeScope.launch({

            // With no stored user, !! throws inside the block, so the error callback reports it
            // rather than sending a request.
            val result = ApiService.putFaceOrder(AccountUtils.user!!.id, money, type)

            result.data!!.setSuccess<Int>()

        }, {

            it.code.setFailed<Int>(msg = it.msg)

        }, {

            setLoading<Int>()

        })
    }

    fun cardDiscern(userId: Int, cardImage: String, orderId: String, sideImage: String, isVerifyAge: Int) {
        rxLifeScope.launch({

            // sideImage is passed before orderId here, unlike the order of this method's own
            // parameters.
            val result = ApiService.cardDiscern(userId, cardImage, sideImage, orderId, isVerifyAge)

            result.data!!.setSuccess<IdAuthResultBean>()

        }, {

            it.code.setFailed<IdAuthResultBean>(msg = it.msg)

        }, {

            setLoading<IdAuthResultBean>()

        })
    }

    fun checkCard(cardImage: String, sideImage: String) {
        rxLifeScope.launch({

            val response = ApiService.checkCard(cardImage, sideImage)

            if (response.success()) {

                true.setSuccess<Boolean>()

            } else {

                // A response that arrives but does not report success ends in the same failed
                // state as a thrown error, with its code given as text.
                response.code.toString().setFailed<Boolean>(msg = response.msg)

            }

        }, {

            it.code.setFailed<Boolean>(msg = it.msg)

        }, {

            setLoading<Boolean>()

        })
    }

    fun cardParse(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({

            val result = ApiService.cardParse(*params)

            result.data!!.setSuccess<CardParseBean>()

        }, {

            it.code.setFailed<CardParseBean>(msg = it.msg)

        }, {

            setLoading<CardParseBean>()

        })
    }

    fun getSignInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({

            val result = ApiService.getSignInfo(*params)

            result.data!!.setSuccess<FaceVerifyBean>()

        }, {

            it.code.setFailed<FaceVerifyBean>(msg = it.msg)

        }, {

            setLoading<FaceVerifyBean>()

        })
    }

    fun saveFaceDiscern(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({

            // The response is not evaluated; only request errors are reported
            ApiService.saveFaceDiscern(*params)

        }, {

            // Shares the String loading and failed state with getServiceAge, so observers of
            // String results see both requests.
            it.code.setFailed<String>(msg = it.msg)

        }, {

            setLoading<String>()

        })
    }

    fun getServiceAge() {
        rxLifeScope.launch({

            val result = ApiService.getServiceAge()

            result.data!!.setSuccess<String>(10)

        }, {

            it.code.setFailed<String>(msg = it.msg)

        }, {

            setLoading<String>()

        })
    }


}
