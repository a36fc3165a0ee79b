/*
 * Fetches service categories and reports loading, success or failure through list state keyed by
 * HomeCateBean, which SkillListActivity observes under the same class.
 */
package com.obrora.jiayongandroid.ui.page.skill.list

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.HomeService
import com.obrora.jiayongandroid.data.bean.HomeCateBean
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.talrozo.mvvmlibs.base.BaseViewModel

class SkillListViewModel : BaseViewModel() {


    fun getServiceTypeList(){
        rxLifeScope.launch({
            val result = HomeService.getServiceTypeList()
            // If data is null, this throws and the failure callback reports it.
            setListSuccess(HomeCateBean::class.java,result.data!!)
        },{
            setListFailed(HomeCateBean::class.java,it.getCode(),it.getMsg())
        },{
            setListLoading(HomeCateBean::class.java)
        })
    }

}
