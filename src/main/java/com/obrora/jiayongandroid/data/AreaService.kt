/*
 * Turns the app's address endpoints into suspend calls: adding, editing, deleting and defaulting
 * user addresses; listing, adding, editing and deleting bill addresses; and fetching child cities.
 * Every function follows the same path. It opens an RxHttp form POST on a relative path, adds its
 * arguments as form fields under the keys in the map, hands the response to a matching parser, and
 * suspends in await() until the typed Result comes back. The object holds no state, so calls are
 * independent and can be made in any order. Edit, delete and default calls name the record by id,
 * while putUserAddress sends userId.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.net.Result

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * putUserAddress and editUserAddress send isDefault=1 unless the caller passes another value. The
 * bill address calls have no such field and send address, firstLabel and secondLabel instead.
 * Coordinates go out as Doubles, so a latitude of 31.23 becomes a latitude field with that number
 * as text. getUserBillAddress sends only the page number p. getCityList sends parentId and falls
 * back to an empty string when no id is given. For example, deleteUserBillAddress(7) posts id=7 to
 * User/deleteUserBillAddress and returns the parsed Result<Any>. Request or parser errors
 * propagate out of await().
 */
object AreaService {

    /**
     * 添加用户常用地址
     */
    suspend fun putUserAddress(
        userId: Int, province: String, city: String, county: String,
        street: String, label: String, latitude: Double, longitude: Double,
        isDefault: Int = 1
    ): Result<Any> = RxHttp.postForm("Login/public/putUserAddress")
        .addAll(
            mapOf(
                "userId" to userId,
                "province" to province,
                "city" to city,
                "county" to county,
                "street" to street,
                "label" to label,
                "latitude" to latitude,
                "longitude" to longitude,
                "isDefault" to isDefault
            )
        )
        .toParser(PutUserAddressParser())
        .await()

    /**
     * 编辑用户地址
     */
    suspend fun editUserAddress(
        id: Int, province: String, city: String, county: String,
        street: String, label: String, latitude: Double, longitude: Double,
        isDefault: Int = 1
    ): Result<Any> = RxHttp.postForm("User/editUserAddress")
        .addAll(
            mapOf(
                "id" to id,
                "province" to province,
                "city" to city,
                "county" to county,
                "street" to street,
                "label" to label,
                "latitude" to latitude,
                "longitude" to longitude,
                "isDefault" to isDefault
            )
        )
        .toParser(EditUserAddressParser())
        .await()


    /**
     * 删除用户地址
     */
    suspend fun deleteUserAddress(id: Int): Result<Any> = RxHttp.postForm("User/deleteUserAddress")
        .addAll(mapOf("id" to id))
        .toParser(DeleteUserAddressParser())
        .await()

    /**
     * 设置用户地址为默认
     */
    suspend fun setDefaultAddress(id: Int): Result<Any> = RxHttp.postForm("User/setDefaultAddress")
        .addAll(mapOf("id" to id)).toParser(SetDefaultAddressParser()).await()

    /**
     * 获取账单地址列表
     */
    suspend fun getUserBillAddress(p: Int): Result<List<TakeOrderAreaBean>> =
        RxHttp.postForm("User/getUserBillAddress")
            .add("p", p)
            .toParser(GetUserBillAddressParser()).await()

    /**
     * 添加账单地址
     */
    suspend fun putBillAddress(
        province: String, city: String, county: String,
        street: String, address: String, firstLabel: String,
        secondLabel: String, latitude: Double, longitude: Double
    ): Result<Any> = RxHttp.postForm("User/putBillAddress")
        .addAll(
            mapOf(
                "province" to province,
                "city" to city,
                "county" to county,
                "street" to street,
                "address" to address,
                "firstLabel" to firstLabel,
                "secondLabel" to secondLabel,
                "latitude" to latitude,
                "longitude" to longitude
            )
        )
        .toParser(PutBillAddressParser())
        .await()

    /**
     * 编辑账单地址
     */
    suspend fun editBillAddress(
        id: Int, province: String, city: String, county: String,
        street: String, address: String, firstLabel: String, secondLabel: String,
        latitude: Double, longitude: Double
    ): Result<Any> = RxHttp.postForm("User/editBillAddress")
        .addAll(
            mapOf(
                "id" to id,
                "province" to province,
                "city" to city,
                "county" to county,
                "street" to street,
                "address" to address,
                "firstLabel" to firstLabel,
                "secondLabel" to secondLabel,
                "latitude" to latitude,
                "longitude" to longitude
            )
        )
        .toParser(EditBillAddressParser())
        .await()


    /**
     * 删除账单地址
     */
    suspend fun deleteUserBillAddress(id: Int): Result<Any> =
        RxHttp.postForm("User/deleteUserBillAddress")
            .addAll(mapOf("id" to id))
            .toParser(DeleteUserBillAddressParser())
            .await()

    /**
     * 获取城市列表
     */
    suspend fun getCityList(id: String = ""): Result<List<CityBean>> =
        RxHttp.postForm("Index/getChildCity")
            .add("parentId", id)
            .toParser(GetCityListParser())
            .await()
}
