package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemAdapter
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemBean
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderReceiveInfoActivity : BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {

    /**
     * Stays -1 until it is assigned.
     */
    var id = -1

    var orderInfo: OrderDetailsBean? = null

    var numType = 0

    private val data = arrayListOf<InfoItemBean>()

    /**
     * The adapter wraps the data list instance itself, so changes to data show after a notify
     * call.
     */
    private val adapter = InfoItemAdapter(data)

    private var mobile99 = ""

    /**
     * Sets action visibility from status and its sub-flags, then rebuilds the detail rows in
     * display order and refreshes the adapter.
     */
    private fun setupData(info: OrderDetailsBean) {
        binding.rootView.visible()

        // setupData can run again on the same screen, so rows are cleared first and never
        // duplicated. The adapter holds this same list.
        data.clear()

        binding.tvTitle1.text = info.title

        // Only 3, 4 and 5 have their own branches. Every other status goes to the cancelled
        // branch.
        when (info.status) {
            3 -> {
                binding.tvNavigation.visible()
                binding.tvTip.visible()
                binding.tvCancelOrder.visible()
                binding.tvApplyFinish.gone()

                binding.tvFinished.gone()
                binding.tvPay.gone()
                binding.tvDdgzqrksfw.gone()
                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.gone()

                // An is_apply value of 1 shows the apply-start controls. Any other value shows the
                // waiting-for-employer text instead.
                if (info.is_apply == 1) {
                    binding.llApplyStart.visible()
                } else {
                    binding.llApplyStart.gone()
                    binding.tvDdgzqrksfw.visible()
                }
            }

            4 -> {
                binding.tvNavigation.gone()
                binding.tvTip.gone()
                binding.tvCancelOrder.gone()
                binding.llApplyStart.gone()
                binding.tvDdgzqrksfw.gone()

                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.gone()
                binding.tvApplyFinish.gone()
                binding.tvPay.gone()

                // Comment state is checked before service_order_status, so a finished or
                // awaiting-comment order never shows the acceptance or amount prompts.
                if (info.service_comment == 2) {
                    binding.tvFinished.visible()
                    binding.llTotal1.visible()
                    binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
                } else if (info.service_comment == 1) {
                    binding.tvQpj.visible()
                    binding.tvFinished.gone()
                    binding.tvCanceled.gone()
                } else if (info.service_order_status == 1) {
                    binding.tvDdgzys.visible()
                    binding.tvFinished.gone()
                } else if (info.service_order_status == 2) {

                    // An affirm_money value of 3 wins over cancel_status 6. The cancel wait text
                    // shows only when the amount is not being re-entered.
                    if (info.affirm_money == 3) {
                        binding.tvApplyFinish.text = "等待雇主重新输入金额"
                        binding.tvApplyFinish.visible()
                    } else {
                        if (info.cancel_status == 6) {
                            binding.tvCanceled.text = "等待接受或原谅中"
                            binding.tvCanceled.visible()
                            binding.tvApplyFinish.gone()
                        } else {
                            // 待确认金额
                            binding.tvDdgzys.text = "等待您确认金额"
                            binding.tvDdgzys.visible()
                        }
                    }

                    binding.tvFinished.gone()
                } else {
                    // 申请雇主验收
                    binding.tvApplyFinish.text = "申请雇主验收"
                    binding.tvApplyFinish.visible()
                }
            }

            5 -> {
                binding.tvNavigation.gone()
                binding.tvTip.gone()
                binding.tvCancelOrder.gone()
                binding.llApplyStart.gone()
                binding.tvApplyFinish.gone()

                binding.tvDdgzqrksfw.gone()
                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.gone()
                binding.tvFinished.gone()

                // Status 5 shows pay instead of finished when a technical order exists.
                if (info.technicalOrder == null) {
                    binding.tvFinished.visible()
                    binding.tvPay.gone()
                } else {
                    binding.tvPay.visible()
                    binding.tvFinished.gone()
                }

                binding.llTotal1.visible()
                binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
            }

            else -> {
                binding.tvNavigation.gone()
                binding.tvTip.gone()
                binding.tvCancelOrder.gone()
                binding.llApplyStart.gone()
                binding.tvApplyFinish.gone()

                binding.tvFinished.gone()
                binding.tvPay.gone()
                binding.tvDdgzqrksfw.gone()
                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.visible()

                // A status other than -1, -2 or -4 keeps tvCanceled visible with whatever text it
                // already had.
                if (info.status == -1) {
                    binding.tvCanceled.text = "已拒绝"
                } else if (info.status == -2) {

                    if (info.cancel_status == 4) {
                        binding.tvCancelOrder.gone()
                        binding.llApplyStart.gone()
                        binding.tvDdgzqrksfw.gone()
                        binding.tvApplyFinish.gone()
                        binding.tvDdgzys.visible()
                        binding.tvDdgzys.text = "请联系客服"
                        binding.tvQpj.gone()
                        binding.tvFinished.gone()
                        binding.tvCanceled.gone()
                        binding.tvPay.gone()
                    } else if (info.cancel_status == 1 || info.cancel_status == 2 || info.cancel_status == 5 || info.cancel_status == 7 || info.cancel_status == 8 || info.cancel_status == 9) {
                        binding.tvCanceled.gone()
                        binding.tvFinished.visible()
                        binding.tvFinished.text = "等待接受或原谅中"
                    } else if (info.cancel_status == 3) {
                        binding.tvCanceled.gone()
                        binding.tvFinished.visible()
                        binding.tvFinished.text = "等待确认"
                    } else {
                        binding.tvQpj.gone()
                        binding.tvCanceled.visible()
                        binding.tvFinished.gone()
                    }
                } else if (info.status == -4) {
                    binding.tvCanceled.text = "已过期"
                }
            }
        }


        // Runs after the status branch, so whenever orderInfo carries a technical order it
        // overrides whatever that branch showed: every action view is hidden and only the
        // technical order block and the pay button remain. It reads orderInfo, not the info
        // parameter.
        if (orderInfo?.technicalOrder != null) {
            binding.tvNavigation.gone()
            binding.tvTip.gone()
            binding.tvCancelOrder.gone()
            binding.llApplyStart.gone()

            binding.tvApplyFinish.gone()
            binding.tvFinished.gone()
            binding.tvPay.gone()
            binding.tvDdgzqrksfw.gone()
            binding.tvDdgzys.gone()
            binding.tvQpj.gone()
            binding.tvCanceled.gone()

            binding.technicalOrder.visible()

            binding.tvPay.visible()

            binding.tvTechnicalPrice.text = "${orderInfo?.technicalOrder?.let { it.serviceMoney.toFormat() }}元"
            // A positive damage amount shows the indemnification row; zero or a negative amount
            // hides it.
            if (orderInfo?.technicalOrder?.damage!! > 0.0) {
                binding.llIndemnification.visible()
                binding.tvIndemnificationPrice.text = "${orderInfo?.technicalOrder?.let { it.damage.toFormat() }}元"
            } else {
                binding.llIndemnification.gone()
            }
        }

        with(binding) {

            rivHead.loadHeadImage(
                info.employer?.face_image,
                R.mipmap.logo,
                R.mipmap.logo
            )
            tvName.text = "雇主      ${info.employer?.employerName}"
            tvMobile.text = "手机号    ${info.employer?.employerMobile}"

            data.add(InfoItemBean("订单编号", info.order_sn))

            // The reward row is added only for a positive amount. The service fee row below
            // follows the same rule.
            if (info.reward > 0) data.add(InfoItemBean("悬赏金", "${info.reward.toFormat()}元"))

            data.add(InfoItemBean("服务地址", info.site))

            // get(0) expects a present module_value to hold at least one entry. Lookups using ==
            // need the exact module name, while the contains lookups below take the first module
            // whose name includes the text.
            info.list.find { it.module_name == "计费方式" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("计费方式", it.title))
            }

            data.add(InfoItemBean("服务商品", info.title))

            info.list.find { it.module_name == "附加工具" }?.module_value?.let {
                if (it.isNotEmpty()) data.add(InfoItemBean("附加工具", it.joinToString("\n") { item -> item.title }))
            }

            info.list.find { it.module_name == "室内高度" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("室内高度", it.title))
            }

            info.list.find { it.module_name == "服务场所" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("服务场所", it.title))
            }

            data.add(InfoItemBean("联系人姓名", info.realName))

            data.add(InfoItemBean("被服务对象性别", info.sex))

            data.add(InfoItemBean("联系人手机号码", info.mobile))

            mobile99 = info.mobile_snap

            // Without product categories the base unit price is shown instead
            info.list.find { it.module_name.contains("产品分类及数量") }?.module_value.let {
                // let is called without ?. so a missing module (null) reaches the else branch just
                // as an empty one does.
                if (!it.isNullOrEmpty()) {
                    data.add(InfoItemBean("产品分类及数量", it.joinToString("\n") { item -> item.title }))
                } else {
                    data.add(InfoItemBean("服务基础单价(元)", info.service_price.toFormat()))
                }
            }

            info.list.find { it.module_name.contains("服务面积") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("服务面积", "${it.title}平方米"))
                }

            info.list.find { it.module_name.contains("选择人数") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("人数", "${it.title}人"))
                }


            if (info.service_fee > 0) data.add(InfoItemBean("组织服务费", "${info.service_fee.toFormat()}元"))

            info.list.find { it.module_name.contains("选择时长") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("时长", it.title + it.unit))
                }

            info.list.find { it.module_name.contains("选择数量") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("数量", it.title))
                }

            data.add(InfoItemBean("服务星级价格(元)", "${info.service_stat}-${info.star_price}", 2))

            info.list.find { it.module_name.contains("服务者性别") }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("服务者性别", it.title))
            }

            if (info.start_time.isNotEmpty()) {
                // "#ffff0000" is opaque red in ARGB, which makes the start time stand out.
                data.add(InfoItemBean("预约服务开始时间", info.start_time, 0, "#ffff0000"))
            }

            if (info.end_time.isNotEmpty()) {
                data.add(InfoItemBean("雇主希望结束时间", info.end_time))
            }

            info.list.find { it.module_name.contains("服务楼层") }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("服务楼层", "${it.title}层"))
            }

            // Only this block is guarded. Any exception here, such as an empty module_value, skips
            // the floor-range row and the rest of the list still builds.
            try {
                info.list.find { it.module_name.contains("起止楼层") }?.module_value?.get(0)
                    ?.let { it ->
                        if (it.title.isNotEmpty()) {
                            // Splitting on "-" also splits on a minus sign. "-2--1" gives ["",
                            // "2", "", "1"] (4 parts) and shows -2层至-1层. "-1-3" gives ["", "1",
                            // "3"] (3 parts) and shows -1层至3层. "1-5" falls through and shows
                            // 1层至5层.
                            val list = it.title.split("-")
                            if (list.size == 4) {
                                data.add(
                                    InfoItemBean(
                                        "起止楼层",
                                        "-${list[1]}层至-${list[3]}层"
                                    )
                                )
                            } else if (list.size == 3) {
                                data.add(
                                    InfoItemBean(
                                        "起止楼层",
                                        "-${list[1]}层至${list[2]}层"
                                    )
                                )
                            } else {
                                data.add(
                                    InfoItemBean(
                                        "起止楼层",
                                        "${it.title.replace("-", "层至")}层"
                                    )
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            info.list.find { it.module_name == "是否有电梯" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("是否有电梯", it.title))
            }

            info.list.find { it.module_name == "电梯是否能够容纳重物" }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("电梯是否能够容纳重物", it.title))
                }

            info.list.find { it.module_name.contains("玻璃分类") }?.module_value?.let {
                if (it.isNotEmpty()) {
                    data.add(InfoItemBean("玻璃分类", it.joinToString("\n") { item -> item.title }))
                }
            }

            info.list.find { it.module_name == "品牌型号" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("品牌型号", it.title))
            }

            data.add(InfoItemBean("上传图片", info.picture, 3))

            info.list.find { it.module_name == "添加详情" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("添加详情", it.title))
            }

            info.exclusive?.let {
                data.add(InfoItemBean("发布专属订单", it.exclusiveName))
            }

            info.list.find { it.module_name == "常驻14天行程码" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("常驻14天行程码", it.title))
            }

            info.list.find { it.module_name == "接种新冠疫苗记录" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("接种新冠疫苗记录", it.title))
            }

            info.list.find { it.module_name == "要求健康码正常" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("要求健康码正常", it.title))
            }

            // Only invoice == 1 counts as needed. Every other value shows 不需要.
            data.add(InfoItemBean("是否需要发票", if (info.invoice == 1) "需要" else "不需要"))

            if (info.create_time.isNotEmpty())
                data.add(InfoItemBean("雇主发单时间", info.create_time))
            if (info.service_order_time.isNotEmpty())
                data.add(InfoItemBean("服务者接单时间", info.service_order_time))
            if (info.apply_service_time.isNotEmpty())
                data.add(InfoItemBean("申请开始服务时间", info.apply_service_time))
            // The confirmed-start and face-check times are listed only for status 4 or 5, even
            // when they are filled in.
            if ((info.status == 4 || info.status == 5) && info.affirm_start_time.isNotEmpty())
                data.add(InfoItemBean("确认开始服务时间", info.affirm_start_time))
            if ((info.status == 4 || info.status == 5) && info.userFaceTime.isNotEmpty())
                data.add(InfoItemBean("人脸识别通过时间", info.userFaceTime))
            if (info.apply_check_time.isNotEmpty())
                data.add(InfoItemBean("服务者申请验收时间", info.apply_check_time))
            if (info.check_acceptance_time.isNotEmpty())
                data.add(InfoItemBean("雇主验收合格时间", info.check_acceptance_time))
            if (info.confirm_money_time.isNotEmpty())
                data.add(InfoItemBean("服务者确认金额时间", info.confirm_money_time))
            if (info.employer_comment_time.isNotEmpty())
                data.add(InfoItemBean("雇主评价时间", info.employer_comment_time))
            if (info.service_comment_time.isNotEmpty())
                data.add(InfoItemBean("服务者评价时间", info.service_comment_time))

            // Later checks override earlier ones, so expiry beats customer service, which beats
            // the service provider, which beats the employer. With employer_status 2 and
            // terrace_status 2 the label is 客服取消订单时间.
            var cancelTxt = "取消订单时间"
            if (info.employer_status == 2) cancelTxt = "雇主取消订单时间"
            if (info.service_status == 2) cancelTxt = "服务者取消订单时间"
            if (info.terrace_status == 2) cancelTxt = "客服取消订单时间"
            if (info.status == -4) cancelTxt = "自动过期取消订单时间"
            if (info.cancel_order_time.isNotEmpty())
                data.add(InfoItemBean(cancelTxt, info.cancel_order_time))

            // The whole list was rebuilt, so a full refresh is used.
            adapter.notifyDataSetChanged()

            tvTotalPrice.text = "${info.total_price.toFormat()}元"
        }

        // This request runs after every setup and sends id, which stays -1 unless it has been
        // assigned.
        vm.orderPushInfo("orderId" to id)
    }
}
