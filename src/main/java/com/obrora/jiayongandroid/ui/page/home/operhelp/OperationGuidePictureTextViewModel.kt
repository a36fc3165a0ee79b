/*
 * Loads the operation-guide picture-text list from the Index/instructionsList form endpoint. Each
 * phase of the request is published as a StateData value in instructionsListData, which a screen
 * observes.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.OperationGuidePictureTextBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//操作指南
class OperationGuidePictureTextViewModel : BaseViewModel() {
    val instructionsListData =
        MutableLiveData<StateData<List<OperationGuidePictureTextBean>>>()

    fun instructionsList(vararg params: Pair<String, Any>) {

        rxLifeScope.launch({
            // Duplicate keys collapse to the last pair, and with no params the form is posted
            // empty.
            val map = mutableMapOf(*params).toMap()
            val result =
                RxHttp.postForm("Index/instructionsList")
                    .addAll(map)
                    .toParser<List<OperationGuidePictureTextBean>>(object :
                        ResponseAnyParser<List<OperationGuidePictureTextBean>>() {})
                    .await()
            instructionsListData.value = StateData.Success(result)

        }, {
            // Any failure, whether from the network or from parsing, becomes Error with the code
            // and message taken from the throwable.
            instructionsListData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            // The third lambda is the start callback, so Loading reaches observers before Success
            // or Error.
            instructionsListData.value = StateData.Loading
        })
    }

}
