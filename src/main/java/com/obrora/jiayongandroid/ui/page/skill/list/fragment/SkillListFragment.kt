/*
 * Shows one skill type's skills in a paged two-column grid, filtered by keywords, and takes the
 * user through adding a skill. A tap on an unadded item stores it in currentProduct and
 * currentProductId and asks for its service prices. Observers registered in startObserve then
 * chain the rest of the flow: the fee dialog saves fees, and the save either asks for a skill
 * certificate or registers the skill, after which a health-certificate prompt may follow. The
 * paging counter p, keywords and isShowLoading are shared between the request methods and the list
 * observer.
 */
package com.obrora.jiayongandroid.ui.page.skill.list.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.MyAddSkillBean
import com.obrora.jiayongandroid.data.bean.SkillChargMethodBean
import com.obrora.jiayongandroid.databinding.FragmentSkillListBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.AddSkillPriceDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog11
import com.obrora.jiayongandroid.ui.dialog.UploadHealthDialog
import com.obrora.jiayongandroid.ui.dialog.UploadSkillCertificateDialog
import com.obrora.jiayongandroid.ui.page.skill.upload.health.UploadHealthCertificateActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.skill.UploadSkillCertificateActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.toast

class SkillListFragment :
    BaseVMFragment<SkillListViewModel, FragmentSkillListBinding>() {

    /**
     * Backing list handed to the adapter; setupData fills this same instance, so the adapter and
     * the observers always see the same items.
     */
    private val data = arrayListOf<MyAddSkillBean>()
    private val adapter = SkillListAdapter(data)

    /**
     * Stays -1 unless arguments supply typeId, and is sent as the type filter on every list
     * request.
     */
    private var typeId: Int = -1
    var isRegister = false
    private var keywords = ""

    companion object {
        /**
         * Puts typeId and isRegister into the arguments bundle, which initArgument reads back with
         * the same keys and defaults.
         */
        fun getInstance(typeId: Int, isRegister: Boolean = false): SkillListFragment {
            return SkillListFragment().apply {
                arguments = Bundle().apply {
                    putInt("typeId", typeId)
                    putBoolean("isRegister", isRegister)
                }
            }
        }
    }

    override fun initArgument() {
        typeId = requireArguments().getInt("typeId", -1)
        isRegister = requireArguments().getBoolean("isRegister", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // An is_add of 1 marks a skill the user already has, so the tap only shows a toast and
            // sends no request.
            if (item.is_add == 1) {
                toast("该技能已经添加过了")
            } else {
                // With no user_hint the price request goes out at once; otherwise the hint is
                // shown first and the same request runs only on confirm.
                if (item.user_hint.isEmpty()) {
                    // These must be set before getServicePrice, because the fee and registration
                    // observers later read them to know which product the flow is for.
                    currentProductId = item.id
                    currentProduct = item
                    val map = mutableMapOf<String, Any>()
                    map["productId"] = item.id
                    vm.getServicePrice(map)
                } else {
                    XPopup.Builder(requireContext()).asCustom(
                        ConfirmDialog(
                            requireContext(),
                            content = item.user_hint.toString(),
                            cancelTxt = "取消",
                            confirmTxt = "确定",
                            onCancel = {}
                        ) {
                            currentProductId = item.id
                            currentProduct = item
                            val map = mutableMapOf<String, Any>()
                            map["productId"] = item.id
                            vm.getServicePrice(map)
                        }).show()
                }
            }
        }
        // Pull-to-refresh restarts at page 1 with the current typeId and keywords.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            val map = mutableMapOf<String, Any>()
            map["p"] = p
            map["typeId"] = typeId
            map["keywords"] = keywords
            vm.getUserService(map)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // p is raised before the request, so loading more after page 1 asks for p = 2.
            p++
            val map = mutableMapOf<String, Any>()
            map["p"] = p
            map["typeId"] = typeId
            map["keywords"] = keywords
            vm.getUserService(map)
        }
    }

    override fun initData() {
    }

    /**
     * Reloads page 1 on every resume, so returning from a certificate upload screen refetches the
     * list with current is_add values.
     */
    override fun onResume() {
        super.onResume()
        p = 1
        val map = mutableMapOf<String, Any>()
        map["p"] = p
        map["typeId"] = typeId
        map["keywords"] = keywords
        vm.getUserService(map)
    }

    /**
     * Stores keywords so later refresh and load-more requests keep the filter, and sets
     * isShowLoading so only this request shows the loading dialog.
     */
    fun search(keywords: String) {
        this.keywords = keywords
        isShowLoading = true
        p = 1
        val map = mutableMapOf<String, Any>()
        map["p"] = p
        map["typeId"] = typeId
        map["keywords"] = keywords
        vm.getUserService(map)
    }

    /**
     * The product picked by the last tap; it is read for the certificate check and the success
     * message, then cleared after registration.
     */
    var currentProduct: MyAddSkillBean? = null

    override fun startObserve() {
        // Handles the skill list; the loading dialog is shown and dismissed only while
        // isShowLoading is set, so refresh and load-more rely on the refresh layout's own
        // indicator.
        observeList(
            MyAddSkillBean::class.java,
            success = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(it.data, data, adapter, p)
            },
            fail = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(listOf(), data, adapter, p)
            },
            loading = {
                if (isShowLoading) {
                    showLoading()
                }
            })

        // Handles the charge methods for the picked product by opening the price dialog with them;
        // its callback gets the edited entries.
        observeList(
            SkillChargMethodBean::class.java,
            success = {
                dismissLoading()

                XPopup.Builder(requireContext()).asCustom(
                    AddSkillPriceDialog(
                        requireContext(),
                        it.data as MutableList<SkillChargMethodBean>
                    ) {
                        // Each entry becomes a map with chargeId, id, money and type, and the list
                        // is sent as a JSON string in feeJson.
                        val array = it.map {
                            mapOf(
                                "chargeId" to it.charge_id,
                                "id" to it.id,
                                "money" to it.price,
                                "type" to it.type,
                            )
                        }
                        val map = mutableMapOf<String, Any>()
                        // The !! throws if no user is logged in when the fees are submitted.
                        map["userId"] = AccountUtils.user?.id!!
                        map["productId"] = currentProductId
                        map["feeJson"] = GsonUtils.toJson(array)
                        vm.putUserServiceFee(map)
                    }).show()
            }, fail = {
                dismissLoading()
            }, loading = {
                showLoading()
            }
        )

        // Runs after the fees are saved; the product's is_certificate value decides whether a
        // certificate is needed before the skill is registered.
        observe(Any::class.java,
            success = {
                dismissLoading()

                if (currentProduct?.is_certificate == 1) {
                    // Tells listeners to refresh the service skills, then shows a certificate
                    // dialog that back and outside taps cannot close.
                    LiveEventBus.get<Boolean>("refreshServiceSkill").post(true)
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            UploadSkillCertificateDialog(requireContext(), {}) {
                                val intent = Intent(
                                    activity,
                                    UploadSkillCertificateActivity::class.java
                                )
                                    .fillIntentArguments(
                                        "productId" to currentProductId,
                                        "productName" to currentProduct?.title,
                                        "isRegister" to isRegister
                                    )
                                if ((this@SkillListFragment as Any) !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(intent)
                            }
                        )
                        .show()
                } else {
                    // A product needing no certificate is registered right away; the observer
                    // keyed 1 handles the reply.
                    vm.putUserSkill(
                        "userId" to AccountUtils.user!!.id,
                        "productId" to currentProductId
                    )
                }
            },
            fail = {
                dismissLoading()
                toast(it.message)
            }, loading = {
                showLoading()
            }
        )

        // Marks every loaded item whose id matches the pending product as added, redraws the grid
        // and resets currentProductId to -1.
        observe(Any::class.java, 1, success = {
            dismissLoading()
            for (datum in data) {
                if (datum.id == currentProductId) {
                    datum.is_add = 1
                }
            }
            adapter.notifyDataSetChanged()
            currentProductId = -1
            LiveEventBus.get<Boolean>("refreshServiceSkill").post(true)

            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    ConfirmDialog11(
                        requireContext(),
                        title = "提示!",
                        content = "恭喜你成为注册${currentProduct?.title}服务技能的服务者",
                        contentColor = R.color.c_e02020,
                        onCancel = { },
                        onConfirm = {
                            val user = AccountUtils.user
                            if (user?.isHealth != 1 && user?.isHealth != 2) {
                                // Runs when isHealth is neither 1 nor 2, which includes a null
                                // user; the result reaches the exemptUpload observer below.
                                vm.exemptUpload()
                            }
                        }
                    )
                )
                .show()

            currentProduct = null
        }, fail = {
            dismissLoading()
            toast(it.message)
        }, loading = {
            showLoading()
        })


        // Shows the exemptUpload result text in a health dialog that cannot be dismissed; its
        // confirm action opens the health certificate upload screen with isRegister.
        vm.exemptUpload.observeState(this) {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess {
                dismissLoading()

                XPopup.Builder(requireActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        UploadHealthDialog(
                            requireActivity(),
                            it.toString(),
                            {},
                            {
                                val intent = Intent(
                                    activity,
                                    UploadHealthCertificateActivity::class.java
                                )
                                    .fillIntentArguments(
                                        "isRegister" to isRegister
                                    )
                                if ((this@SkillListFragment as Any) !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(intent)
                            }
                        )
                    )
                    .show()
            }
        }
    }

    /**
     * A value of -1 means no product is pending; it is set on tap and reset after a successful
     * registration.
     */
    var currentProductId = -1
}
