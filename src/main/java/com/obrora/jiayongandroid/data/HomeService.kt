/*
 * Turns the home screen's service endpoints into suspend calls: listing categories, paging
 * products in a category, searching products, loading one product's detail, finding services for a
 * map, and saving the user's located address. Each call builds an RxHttp form POST, adds its
 * arguments as form fields, parses the response with a matching parser and suspends in await() for
 * the typed Result. Nothing is shared between calls.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.HomeCateBean
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.data.bean.ServiceorMapBean
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.net.Result

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * getServiceTypeList sends no fields. editUserPosition takes lat and lng as Strings and posts them
 * under latitude and longitude. lookService turns its pairs into a map with toMap, where a
 * repeated key keeps its last value: arrayOf("p" to 1, "p" to 2) sends only p=2.
 */
object HomeService {

    //获取服务分类
    suspend fun getServiceTypeList(): Result<List<HomeCateBean>> =
        RxHttp.postForm("Index/getServiceTypeList")
            .toParser(GetServiceTypeListParser())
            .await()

    //获取分类下服务
    suspend fun getServiceProductList(typeId: Int, p: Int): Result<List<HomeServiceProductBean>> =
        RxHttp.postForm("Index/getServiceProductList").add("typeId", typeId).add("p", p)
            .toParser(GetServiceProductListParser())
            .await()


    //搜索服务
    suspend fun searchProductList(keywords: String, p: Int): Result<List<HomeServiceProductBean>> =
        RxHttp.postForm("Index/searchProductList")
            .add("keywords", keywords).add("p", p)
            .toParser(SearchProductListParser())
            .await()

    //编辑用户定位地址
    suspend fun editUserPosition(
        userId: Int, province: String, city: String, county: String, street: String,
        lat: String, lng: String
    ): Result<Any> =
        RxHttp.postForm("Index/editUserPosition")
            .addAll(
                mapOf(
                    "userId" to userId,
                    "province" to province,
                    "city" to city,
                    "county" to county,
                    "street" to street,
                    "latitude" to lat,
                    "longitude" to lng
                )
            ).toParser(EditUserPositionParser())
            .await()


    /**
     * 获取某个服务详情
     */
    suspend fun getProductIno(id: Int, address: String): Result<ServicesInfoBean> =
        RxHttp.postForm("Index/getProductIno")
            .addAll(mapOf("id" to id, "address" to address))
            .toParser(GetProductInoParser()).await()

    /**
     * 地图找服务
     */
    suspend fun lookService(params: Array<Pair<String, Any>>): Result<List<ServiceorMapBean>> =
        RxHttp.postForm("Product/lookService")
            .addAll(params.toMap())
            .toParser(LookServiceParser()).await()
}
