/*
 * Fetches a page of comments and deletes single comments through ApiService inside rxLifeScope,
 * publishing list state through the base class's CommentBean helpers and deletion state through
 * deleteCommentData.
 */
package com.obrora.jiayongandroid.ui.page.mine.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

class MyCommentViewModel : BaseViewModel() {


    val deleteCommentData = MutableLiveData<StateData<Int>>()

    /**
     * The third lambda runs before the request, so loading is reported first; failures go to the
     * second lambda.
     */
    fun getCommentList(type: Int, p: Int) {
        rxLifeScope.launch({
            val result = ApiService.getCommentList(type, p)
            result.data!!.run {
                setListSuccess(CommentBean::class.java, this)
            }
        }, {
            setListFailed(CommentBean::class.java, it.getCode(), it.getMsg())
        }, {
            setListLoading(CommentBean::class.java)
        })
    }

    fun delComment(id: Int, position: Int) {
        rxLifeScope.launch({
            val result = ApiService.delComment(id)
            // Success carries the list position passed in, not the comment id.
            deleteCommentData.value = StateData.Success(position)
        }, {
            deleteCommentData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            deleteCommentData.value = StateData.Loading
        })
    }
}
