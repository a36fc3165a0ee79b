/*
 * Shows a paged, pull-to-refresh list of the user's service skill certificates and opens the
 * upload screen for a tapped item. The page number p is set by the refresh and load-more listeners
 * and by onResume before each call to vm.getUserSkillList. The observer then hands each result,
 * the current p, the shared data list and the adapter to setupData, on success and on error alike.
 */
package com.obrora.jiayongandroid.ui.page.skill.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateDetailBean
import com.obrora.jiayongandroid.databinding.ActivityServiceSkillCertificateListBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.skill.upload.service.ServiceSkillCertificateUploadActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.toast

class ServiceSkillCertificateListActivity : BaseVMActivity<ServiceSkillCertificateListViewModel, ActivityServiceSkillCertificateListBinding>() {

    private var data = arrayListOf<ServiceSkillCertficateDetailBean>()
    /**
     * The adapter is constructed over this same list that setupData receives.
     */
    private val adapter = ServiceSkillCertificateListAdapter(data)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "服务技能证书"

        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Pull-to-refresh always restarts at the first page.
                p = 1
                isShowLoading = false
                vm.getUserSkillList("p" to p)
            }
            setOnLoadMoreListener {
                // Load-more advances the page before requesting it, so from page 1 it asks for p =
                // 2.
                p++
                isShowLoading = false
                vm.getUserSkillList("p" to p)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this@ServiceSkillCertificateListActivity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.removeAllAnimation()
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val context: Context = this
            // The tapped bean is serialized to JSON with Gson and passed to the upload screen
            // under the key certificatedetailjson.
            val intent = Intent(context, ServiceSkillCertificateUploadActivity::class.java)
                .fillIntentArguments("certificatedetailjson" to GsonUtils.toJson(item))
            // Starting from a non-activity context requires a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // This list is finished after launching the upload screen, so going back from there
            // does not return here.
            finish()
        }
        adapter.data.addAll(data)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen reloads from page 1. This also covers the first load, since
        // initData does nothing.
        p = 1
        vm.getUserSkillList("p" to p)
    }

    override fun initData() {
    }

    override fun startObserve() {
        vm.getUserSkillListData.observeState(this) {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
                // An empty result goes through the same setupData path as a success, with the
                // current p.
                binding.refreshLayout.setupData(emptyList(), data, adapter, p)
            }
            onSuccess { result ->
                dismissLoading()
                binding.refreshLayout.setupData(result, data, adapter, p)
            }
        }
    }
}
