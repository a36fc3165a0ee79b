package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.databinding.ActivityIssueOrderInfoBinding
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemAdapter
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemBean
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * Shows one order's details: a status-driven set of action and status views, the service
 * provider's card, and a list of label/value rows.
 */
class IssueOrderInfoActivity : BaseVMActivity<IssueOrderInfoViewModel, ActivityIssueOrderInfoBinding>() {
    var numType = 0

    @JvmField
    var orderInfo: OrderDetailsBean? = null

    /**
     * Stays -1 until assigned; sent as "orderId" when order info is requested after each setupData
     * call.
     */
    @JvmField
    var id: Int = -1

    private val data = ArrayList<InfoItemBean>()

    /**
     * The adapter is built around this same list, so setupData must refill it in place rather than
     * assign a new list.
     */
    private val adapter = InfoItemAdapter(data)


    /**
     * Can run more than once, so every status branch sets each status view to shown or hidden.
     * This keeps a reload with a different status from leaving an earlier view visible.
     */
    private fun setupData(it: OrderDetailsBean){
        // The root view stays hidden until the first bean arrives.
        binding.rootView.visible()
        detailsBean = it
        binding.tvTitle1.text = it.title

        // Known statuses are 2, 3, 4 and 5. Everything else, including -1, -2 and -4, falls into
        // the last branch.
        when(it.status){
            2 -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.gone()
                binding.viewLine.gone()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()

                binding.tvCancelOrder.visible()

                binding.tvStatusDjd.visible()

                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvStatusDdqr.gone()
                binding.tvStatusYqr.gone()
                binding.tvQpj.gone()
                binding.tvFinished.gone()
            }
            3 -> {

                // The navigation action appears only when check_service_button is 2.
                if (it.check_service_button == 2){
                    binding.tvNavigation.visible()
                }else{
                    binding.tvNavigation.gone()
                }
                binding.llUserInfo.visible()
                binding.viewLine.visible()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()

                binding.tvCancelOrder1.visible()

                // employer_order_status 1 swaps the status label for the start-service button.
                if (it.employer_order_status == 1){
                    binding.tvStartService.visible()
                    binding.tvStatusYjdDfw.gone()
                }else{
                    binding.tvStatusYjdDfw.visible()
                    binding.tvStartService.gone()
                }

                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvStatusDdqr.gone()
                binding.tvStatusYqr.gone()
                binding.tvQpj.gone()
                binding.tvFinished.gone()
            }
            4 -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.visible()
                binding.viewLine.visible()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvStatusDdqr.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvQpj.gone()
                binding.tvFinished.gone()

                // Only employer_order_status 2 has sub-states in status 4. Any other value shows
                // tvStatusYwz.
                when(it.employer_order_status){
                    2 -> {
                        // affirm_money 1 means an estimate is waiting for the user. With
                        // cancel_status 6 the label text changes instead of showing a separate
                        // view.
                        if (it.affirm_money == 1) { // 确认金额如果是1 已经提交预估金额 等待用户确认金额
                            if (it.cancel_status == 6) {
                                binding.tvStatusDdqr.text = "等待接受或原谅中"
                            } else {
                                binding.tvStatusDdqr.text = "等待确认金额"
                            }

                            binding.tvTjysjg.gone()
                            binding.tvStatusDdqr.visible()
                            binding.tvStatusYqr.gone()
                            binding.tvStatusYwz.gone()
                        } else if (it.affirm_money == 2) {
                            if (it.employer_comment == 1) { // 已经确认金额  等待评价
                                binding.tvQpj.visible()
                                binding.tvStatusYqr.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvFinished.gone()
                            } else if (it.employer_comment == 2) {
                                binding.tvQpj.gone()
                                binding.tvFinished.visible()

                                binding.llTotal1.visible()
                                // The amount is read from the orderInfo field, not from the bean
                                // passed in.
                                binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
                            } else {
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.visible()
                                binding.tvStatusYwz.gone()
                                binding.tvFinished.gone()
                            }
                        } else {
                            binding.tvTjysjg.visible()
                            binding.tvStatusDdqr.gone()
                            binding.tvStatusYqr.gone()
                            binding.tvStatusYwz.gone()
                        }
                    }

                    else -> {
                        binding.tvTjysjg.gone()
                        binding.tvStatusDdqr.gone()
                        binding.tvStatusYqr.gone()
                        binding.tvStatusYwz.visible()
                    }
                }
            }

            5 -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.visible()
                binding.viewLine.visible()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvStatusDdqr.gone()
                binding.tvQpj.gone()
                binding.tvStatusYqr.gone()

                binding.tvFinished.visible()

                binding.llTotal1.visible()
                binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
            }
            else -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.gone()
                binding.viewLine.gone()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvQpj.gone()
                binding.tvFinished.visible()

                // Statuses in this branch that are not -1, -2 or -4 keep tvFinished visible with
                // whatever text it already had.
                when(it.status){
                    -1 -> {
                        binding.tvFinished.text = "服务者拒绝接单"
                    }
                    -2 -> {
                        when(it.cancel_status){
                            // These cancel states share one label, and they hide tvFinished even
                            // though the enclosing branch showed it.
                            1,2,5,7,8,9 -> {
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.text = "等待接受或原谅中"
                                binding.tvStatusDjd.visible()
                                binding.tvCancelOrder1.gone()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.gone()
                                binding.tvQpj.gone()
                                binding.tvFinished.gone()
                                // tvPay is only set in the -2 cancel states and the technical
                                // order block. Every other path leaves its visibility as it was.
                                binding.tvPay.gone()
                            }
                            3 -> {
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.text = "等待确认"
                                binding.tvStatusDjd.visible()
                                binding.tvCancelOrder1.gone()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.gone()
                                binding.tvQpj.gone()
                                binding.tvFinished.gone()
                                binding.tvPay.gone()
                            }
                            4 -> {
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.text = "请联系客服"
                                binding.tvStatusDjd.visible()
                                binding.tvCancelOrder1.gone()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.gone()
                                binding.tvQpj.gone()
                                binding.tvFinished.gone()
                                binding.tvPay.gone()
                            }
                            else -> {
                                binding.tvQpj.gone()
                                binding.tvFinished.text = "已取消"
                            }
                        }

                    }
                    -4 -> {
                        binding.tvFinished.text = "已过期"
                    }
                }
            }
        }

        // Runs after the status switch and overrides every view it set, so a technical order
        // always shows the pay action whatever the status.
        if (orderInfo?.technicalOrder != null) {
            binding.tvNavigation.gone() // 导航操作
            binding.llUserInfo.gone()
            binding.viewLine.gone()
            binding.viewLine1.gone()
            binding.technicalOrder.visible()
            binding.tvCancelOrder.gone()
            binding.tvStatusDjd.gone()
            binding.tvCancelOrder1.gone()
            binding.tvStatusYjdDfw.gone()
            binding.tvStartService.gone()
            binding.tvStatusYwz.gone()
            binding.tvTjysjg.gone()
            binding.tvStatusDdqr.gone()
            binding.tvStatusYqr.gone()
            binding.tvQpj.gone()
            binding.tvFinished.gone()
            binding.tvPay.visible()

            binding.tvTechnicalPrice.text = "${orderInfo?.technicalOrder?.serviceMoney?.toFormat()}元"

            // The indemnification row shows only for a positive damage amount. Zero hides it.
            if (orderInfo?.technicalOrder?.damage!! > 0.0) {
                binding.llIndemnification.visible()
                binding.tvIndemnificationPrice.text =
                    "${orderInfo?.technicalOrder?.damage?.toFormat()}元"
            } else {
                binding.llIndemnification.gone()
            }
        }

        binding.rivHead.loadHeadImage(it.service_info?.face_image)
        binding.tvName.text = "服务者: ${it.service_info?.service_name}"
        binding.tvMobile.text = "手机号码:${it.service_info?.service_mobile}"


        // skill_star is parsed twice. As a float it is the rating, as an Int it is the number of
        // stars, and each falls back to 1 when missing or unparsable. "4" gives rating 4.0 and 4
        // stars; "4.5" gives rating 4.5 but 1 star, because it is not an Int.
        val averageStar = it.service_info?.skill_star?.toFloatOrNull() ?: 1f
        binding.baseratingbarMain.rating = averageStar
        val skillStar = it.service_info?.skill_star?.toIntOrNull() ?: 1
        binding.baseratingbarMain.setNumStars(skillStar)

        binding.tvOrderPraise.text = "好评率: ${it.goodsRate}%"
        binding.tvOrderNum.text = "该服务成功交易量 ${it.service_info?.deal_count}单"

        if (it.service_info?.check_card == 1) {
            binding.tvIdAuthStatus.visible()
        } else {
            binding.tvIdAuthStatus.gone()
        }

        // Rows appear in the order of the add calls below, so moving a block moves its row on
        // screen.
        data.clear()

        data.add(InfoItemBean("订单编号", it.order_sn))

        // The bounty row appears only for a positive reward.
        if (it.reward > 0) {
            data.add(InfoItemBean("悬赏金", "${it.reward?.toFormat()}元"))
        }


        data.add(InfoItemBean("服务地址", it.site))




        // Modules are matched by module_name, and only their first value is shown. Some lookups
        // below match the name exactly, others use contains.
        val chargeMethod = it.list.find { item -> item.module_name == "计费方式" }?.module_value?.get(0)
        if (chargeMethod != null && chargeMethod.title.isNotEmpty()) {
            data.add(InfoItemBean("计费方式", chargeMethod.title))
        }



        data.add(InfoItemBean("服务商品", it.title))



        val functionTool = it.list.find { item -> item.module_name == "附加工具" }

        // One line per tool, formatted "title  xN". Two tools give "A  x1\nB  x2".
        if (!functionTool?.module_value.isNullOrEmpty()) {
            data.add(
                InfoItemBean(
                    "附加工具", functionTool?.module_value!!.joinToString("\n") { item ->
                        "${item.title}  x${item.number}"
                    }
                )
            )
        }
        val isIndoorHeight = it.list.find { item -> item.module_name == "室内高度" }?.module_value?.get(0)
        if (isIndoorHeight != null && isIndoorHeight.title.isNotEmpty()) {
            data.add(InfoItemBean("室内高度", isIndoorHeight.title))
        }
        val isFacilityForFree = it.list.find { item -> item.module_name == "服务场所" }?.module_value?.get(0)
        if (isFacilityForFree != null && isFacilityForFree.title.isNotEmpty()) {
            data.add(InfoItemBean("服务场所", isFacilityForFree.title))
        }



        data.add(InfoItemBean("联系人姓名", it.realName))
        data.add(InfoItemBean("被服务对象性别", it.sex))
        data.add(InfoItemBean("联系人手机号码", it.mobile))


        // ############## 单价
        val productCategories = it.list.find { item -> item.module_name.contains("产品分类及数量") }
        // When product categories exist they take the place of the base unit price row. Otherwise
        // service_price is shown unformatted.
        if (!productCategories?.module_value.isNullOrEmpty()) {
            data.add(
                InfoItemBean(
                    "产品分类及数量", productCategories?.module_value!!.joinToString("\n") { item ->
                        "${item.title}  x${item.number}"
                    }
                )
            )
        }
        else{
            val price = it.service_price.toString()
            data.add(InfoItemBean("服务基础单价(元)", price))
        }
        // ############## 单价


        // ############## 面积
        val areaInfo = it.list.find { item -> item.module_name.contains("服务面积") }?.module_value?.get(0)
        if (areaInfo != null && areaInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("服务面积", "${areaInfo.title}平方米"))
        }
        // ############## 面积


        // ############## 人数
        val personNumberInfo = it.list.find { item -> item.module_name.contains("选择人数") }?.module_value?.get(0)
        if (personNumberInfo != null && personNumberInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("人数", "${personNumberInfo.title}人"))
        }
        // ############## 人数

        if (it.service_fee > 0){
            // Shown only when service_fee is positive.
            data.add(InfoItemBean("组织服务费", "${it.service_fee.toFormat()}元"))
        }

        // ############## 时长
        val timeInfo = it.list.find { item -> item.module_name.contains("选择时长") }?.module_value?.get(0)
        if (timeInfo != null && timeInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("时长", "${timeInfo.title}${timeInfo.unit}"))
        }

        // ############## 数量
        val numInfo = it.list.find { item -> item.module_name.contains("选择数量") }?.module_value?.get(0)
        if (numInfo != null && numInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("数量", "${numInfo.title}${numInfo.unit}"))
        }

        // ############## 星级
        data.add(
            InfoItemBean(
                "服务星级价格(元)",
                "${it.service_stat}-${it.star_price}",
                2
            )
        )


        // ############## 服务者性别
        val sex = it.list.find { item -> item.module_name.contains("服务者性别") }?.module_value?.get(0)
        if (sex != null && sex.title.isNotEmpty()) {
            data.add(InfoItemBean("服务者性别", sex.title))
        }


        // The start time is drawn in opaque red (ARGB ff ff 00 00).
        if (it.start_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "预约服务开始时间",
                    it.start_time,
                    valueColor = "#ffff0000"
                )
            )
        }

        if (it.end_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主希望结束时间",
                    it.end_time
                )
            )
        }

        // ############## 服务楼层
        val serviceFloor = it.list.find { item -> item.module_name.contains("服务楼层") }?.module_value?.get(0)
        if (serviceFloor != null && serviceFloor.title.isNotEmpty()) {
            data.add(InfoItemBean("服务楼层", "${serviceFloor.title}层"))
        }

        // ############## 起止楼层
        try {
            val startAndEndFloor = it.list.find { item -> item.module_name.contains("起止楼层") }
                ?.module_value?.get(0)?.takeIf { info -> info.title.isNotEmpty() }?.let { info ->
                    val splitArr = info.title.split("-")
                    if (splitArr.size == 4) {
                        "-${splitArr[1]}层至-${splitArr[3]}层"
                    } else if (splitArr.size == 3) {
                        "-${splitArr[1]}层至${splitArr[2]}层"
                    } else {
                        "${info.title.replace("-", "层至")}层"
                    }
                }
            // Inside also, `it` is the formatted floor string and shadows the order bean.
            startAndEndFloor?.also {
                data.add(InfoItemBean("起止楼层", it))
            }
        } catch (e: Exception) {
            // Any exception from the lookup or the formatting only drops this row; the rest of the
            // list is still built.
            e.printStackTrace()
        }

        val hasElevator = it.list.find { item -> item.module_name == "是否有电梯" }?.module_value?.get(0)
        if (hasElevator != null && hasElevator.title.isNotEmpty()) {
            data.add(InfoItemBean("是否有电梯", hasElevator.title))
        }

        val canStoreItem = it.list.find { item -> item.module_name == "电梯是否能够容纳重物" }?.module_value?.get(0)
        if (canStoreItem != null && canStoreItem.title.isNotEmpty()) {
            data.add(InfoItemBean("电梯是否能够容纳重物", canStoreItem.title))
        }


        // ############## // 玻璃分类
        val glassInfo = it.list.find { item -> item.module_name.contains("玻璃分类") }
        if (!glassInfo?.module_value.isNullOrEmpty()) {
            data.add(
                InfoItemBean(
                    "玻璃分类", glassInfo?.module_value!!.joinToString("\n") { child ->
                        "${child.title} x${child.number}"
                    }
                )
            )
        }



        val isBrandModel = it.list.find { item -> item.module_name == "品牌型号" }?.module_value?.get(0)
        if (isBrandModel != null && isBrandModel.title.isNotEmpty()) {
            data.add(InfoItemBean("品牌型号", isBrandModel.title))
        }

        // The picture row is added unconditionally and rendered with style 3.
        data.add(
            InfoItemBean(
                "上传图片",
                it.picture,
                style = 3
            )
        )

        val appendInfo = it.list.find { item -> item.module_name == "添加详情" }?.module_value?.get(0)
        if (appendInfo != null && appendInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("添加详情", appendInfo.title))
        }


        it.exclusive?.also { item ->
            data.add(InfoItemBean("发布专属订单", item.exclusiveName))
        }


        val stayTime = it.list.find { item -> item.module_name == "常驻14天行程码" }?.module_value?.get(0)
        if (stayTime != null && stayTime.title.isNotEmpty()) {
            data.add(InfoItemBean("常驻14天行程码", stayTime.title))

        }

        val inoculation = it.list.find { item -> item.module_name == "接种新冠疫苗记录" }?.module_value?.get(0)
        if (inoculation != null && inoculation.title.isNotEmpty()) {
            data.add(InfoItemBean("接种新冠疫苗记录", inoculation.title))

        }

        val healthCode = it.list.find { item -> item.module_name == "要求健康码正常" }?.module_value?.get(0)
        if (healthCode != null && healthCode.title.isNotEmpty()) {
            data.add(InfoItemBean("要求健康码正常", healthCode.title))
        }


        data.add(
            InfoItemBean(
                "是否需要发票",
                if (it.invoice == 1) "需要" else "不需要",
            )
        )

        if (it.create_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主发单时间",
                    it.create_time
                )
            )
        }

        if (it.service_order_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者接单时间",
                    it.service_order_time
                )
            )
        }

        if (it.apply_service_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "申请开始服务时间",
                    it.apply_service_time
                )
            )
        }

        // The confirm-start and face-recognition times are listed only for status 4 or 5, even
        // when their values are present for other statuses.
        if (it.status == 4 || it.status == 5) {
            if (it.affirm_start_time.isNotEmpty()) {
                data.add(
                    InfoItemBean(
                        "确认开始服务时间",
                        it.affirm_start_time
                    )
                )
            }
        }

        if (it.status == 4 || it.status == 5) {
            if (it.userFaceTime.isNotEmpty()) {
                data.add(
                    InfoItemBean(
                        "人脸识别通过时间",
                        it.userFaceTime
                    )
                )
            }
        }


        if (it.apply_check_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者申请验收时间",
                    it.apply_check_time
                )
            )
        }

        if (it.check_acceptance_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主验收合格时间",
                    it.check_acceptance_time
                )
            )
        }

        if (it.confirm_money_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者确认金额时间",
                    it.confirm_money_time
                )
            )
        }


        if (it.employer_comment_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主评价时间",
                    it.employer_comment_time
                )
            )
        }

        if (it.service_comment_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者评价时间",
                    it.service_comment_time
                )
            )
        }

        // Later checks overwrite earlier ones. When several apply the precedence is expired
        // status, then terrace_status, then service_status, then employer_status.
        var orderCancelKey = "取消订单时间"

        if (it.employer_status == 2) {
            orderCancelKey = "雇主取消订单时间"
        }

        if (it.service_status == 2) {
            orderCancelKey = "服务者取消订单时间"
        }

        if (it.terrace_status == 2) {
            orderCancelKey = "客服取消订单时间"
        }

        if (it.status == -4) {
            orderCancelKey = "自动过期取消订单时间"
        }

        // The label is computed regardless, but the row appears only when a cancel time exists.
        if (it.cancel_order_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    orderCancelKey,
                    it.cancel_order_time
                )
            )
        }


        // The row count varies between calls, so the whole list is rebound.
        adapter.notifyDataSetChanged()

        binding.tvTotalPrice.text = "${it.total_price.toFormat()}元"


        // 更新 订单信息
        vm.orderPushInfo("orderId" to id)
    }
}
