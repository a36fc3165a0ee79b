/*
 * Three suspend extensions on BaseViewModel send a form POST through RxHttp and await the parsed
 * body. The vararg pairs become the form fields. The functions differ only in parser: request
 * yields one T, requestList a List<T>, requestCode an untyped Any?.
 */
package com.obrora.jiayongandroid.base

import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.ResponseCodeParser
import com.obrora.jiayongandroid.net.ResponseListParser
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//reified为泛型实化
//params为可变长度的键值对
/**
是BaseViewModel的顶级扩展函数，
定义了一个名为request()的suspend函数，
用于发起网络请求，并返回解析后的结果
 */
suspend inline fun <reified T : Any> BaseViewModel.request(
    url: String,
    vararg params: Pair<String, Any?>
): T {
    //通过RxHttp框架发起表单请求，并用ResponseAnyParser解析器解析结果
    return RxHttp.postForm(url)
        .addAll(params.toMap())
        .toParser<T>(object : ResponseAnyParser<T>() {})
        .await()  //等待请求结果并返回对应数据类型的结果
}

suspend inline fun BaseViewModel.requestCode(
    url: String,
    vararg params: Pair<String, Any?>
): Any? {
    // toMap keeps the last value for a repeated key, so ("p" to 1, "p" to 2) sends p=2.
    return RxHttp.postForm(url)
        .addAll(params.toMap())
        .toParser(object : ResponseCodeParser<Any>() {})
        .await()
}

suspend inline fun <reified T : Any> BaseViewModel.requestList(
    url: String,
    vararg params: Pair<String, Any?>
): List<T> {
    //通过RxHttp框架发起表单请求  这块用ResponseListParser解析器
    return RxHttp.postForm(url)
        .addAll(params.toMap())
        .toParser(object : ResponseListParser<T>() {})
        .await()  //等待请求结果并返回对应数据类型的结果
}
