/*
 * Loads the province, city, area and street levels from the same Index/getChildCity form POST, and
 * each level posts a StateData to its own LiveData. Every loader turns the caller's pairs into
 * form fields, awaits the response through that level's parser, and posts Loading, then either
 * Success with the list or Error with a code and message. Because the levels use separate
 * LiveData, loading one level never replaces the list shown for another.
 */
package com.obrora.jiayongandroid.ui.page.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChooseCityListViewModel:BaseViewModel() {
    val getProvinceData = MutableLiveData<StateData<MutableList<CityBean>>>()
    val getCityData = MutableLiveData<StateData<MutableList<CityBean>>>()
    val getAreaData = MutableLiveData<StateData<MutableList<CityBean>>>()
    val getStreetData = MutableLiveData<StateData<MutableList<CityBean>>>()
    fun getProvince(vararg params: Pair<String, Any>) {
        // params.toMap() keeps the last value for a repeated key, so getProvince("id" to 1, "id"
        // to 2) sends id=2; the third lambda posts Loading as the coroutine starts, before the
        // request.
        rxLifeScope.launch({
            val list = RxHttp.postForm("Index/getChildCity")
                .addAll(params.toMap())
                .toParser(GetProvinceParser())
                .await()
            getProvinceData.value = StateData.Success(list)
        }, {
            // Any exception from the request or the parser ends up here; getCode and getMsg
            // extract the code and message for StateData.Error.
            getProvinceData.value = StateData.Error(it.getCode(),it.getMsg())
        }, {
            getProvinceData.value = StateData.Loading
        })
    }
    fun getCity(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("Index/getChildCity")
                .addAll(params.toMap())
                .toParser(GetCityParser())
                .await()
            getCityData.value = StateData.Success(list)
        }, {
            getCityData.value = StateData.Error(it.getCode(),it.getMsg())
        }, {
            getCityData.value = StateData.Loading
        })
    }
    fun getArea(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("Index/getChildCity")
                .addAll(params.toMap())
                .toParser(GetAreaParser())
                .await()
            getAreaData.value = StateData.Success(list)
        }, {
            getAreaData.value = StateData.Error(it.getCode(),it.getMsg())
        }, {
            getAreaData.value = StateData.Loading
        })
    }
    fun getStreet(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("Index/getChildCity")
                .addAll(params.toMap())
                .toParser(GetStreetParser())
                .await()
            getStreetData.value = StateData.Success(list)
        }, {
            getStreetData.value = StateData.Error(it.getCode(),it.getMsg())
        }, {
            getStreetData.value = StateData.Loading
        })
    }
}
