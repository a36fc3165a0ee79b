/*
 * Runs the server calls behind identity authentication: ID card image uploads, payment options,
 * face order creation, card recognition and checking, face verification signing, and service age.
 * Each request runs in rxLifeScope.launch with a request block, an error lambda and a loading
 * lambda. Results are reported through BaseViewModel's setSuccess, setFailed and setLoading
 * helpers, which take the result type as a type argument. The two uploads publish their values to
 * LiveData fields instead. Both saveFaceDiscern and getServiceAge report under the String type.
 */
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

    /**
     * Holds the value CosUploadUtils.upload returns for the front image, which uploadIdCardFound
     * sets.
     */
    val idCardFound = MutableLiveData<String>()

    val idCardBackGround = MutableLiveData<String>()

    /**
     * This launch has no error lambda, so a failed upload leaves idCardFound unchanged and does
     * not go through setFailed.
     */
    fun uploadIdCardFound(savedPath: String) {
        rxLifeScope.launch {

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

            // If the response has null data, the !! throws, and the error lambda below reports it
            // as a failure.
            setListSuccess<IdAuthPayBean>(result.data!!)

        }, {

            setListFailed<IdAuthPayBean>(it.code, it.msg)

        }, {

            setListLoading<IdAuthPayBean>()

        })
    }

    fun putFaceOrder(money: Double, type: Int) {
        rxLifeScope.launch({

            // A user must be logged in before this call; if AccountUtils.user is null, the !!
            // throws and the error lambda reports it.
            val result = ApiService.putFaceOrder(AccountUtils.user!!.id, money, type)

            setSuccess<Int>(result.data!!)

        }, {

            setFailed<Int>(it.code, it.msg)

        }, {

            setLoading<Int>()

        })
    }

    fun cardDiscern(userId: Int, cardImage: String, orderId: String, sideImage: String, isVerifyAge: Int) {
        rxLifeScope.launch({

            val result = ApiService.cardDiscern(userId, cardImage, orderId, sideImage, isVerifyAge)

            setSuccess<IdAuthResultBean>(result.data!!)

        }, {

            setFailed<IdAuthResultBean>(it.code, it.msg)

        }, {

            setLoading<IdAuthResultBean>()

        })
    }

    fun checkCard(cardImage: String, sideImage: String) {
        rxLifeScope.launch({

            val response = ApiService.checkCard(cardImage, sideImage)

            // A response the server rejects is reported through setFailed, with its numeric code
            // turned into a String to match the form the error lambda uses.
            if (response.success()) {

                setSuccess<Boolean>(true)

            } else {

                setFailed<Boolean>(response.code.toString(), response.msg)

            }

        }, {

            setFailed<Boolean>(it.code, it.msg)

        }, {

            setLoading<Boolean>()

        })
    }

    fun cardParse(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({

            // The vararg arrives as Array<out Pair<String, Any>>, so it is spread into a new
            // Array<Pair<String, Any?>>, the type ApiService takes.
            val result = ApiService.cardParse(arrayOf<Pair<String, Any?>>(*params))

            setSuccess<CardParseBean>(result.data!!)

        }, {

            setFailed<CardParseBean>(it.code, it.msg)

        }, {

            setLoading<CardParseBean>()

        })
    }

    fun getSignInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({

            val result = ApiService.getSignInfo(arrayOf<Pair<String, Any?>>(*params))

            setSuccess<FaceVerifyBean>(result.data!!)

        }, {

            setFailed<FaceVerifyBean>(it.code, it.msg)

        }, {

            setLoading<FaceVerifyBean>()

        })
    }

    fun saveFaceDiscern(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({

            // The response is not evaluated; only request errors are reported
            ApiService.saveFaceDiscern(arrayOf<Pair<String, Any?>>(*params))

        }, {

            setFailed<String>(it.code, it.msg)

        }, {

            setLoading<String>()

        })
    }

    fun getServiceAge() {
        rxLifeScope.launch({

            val result = ApiService.getServiceAge()

            // Unlike the other setSuccess calls, this one passes an extra argument of 10.
            setSuccess<String>(result.data!!, 10)

        }, {

            setFailed<String>(it.code, it.msg)

        }, {

            setLoading<String>()

        })
    }


}
