/*
 * Binds each certificate bean to a list row: the title, a status label and a dot shown only when
 * read_state is 1.
 */
package com.obrora.jiayongandroid.ui.page.skill.list

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateDetailBean
import com.obrora.jiayongandroid.databinding.ItemServiceSkillCertificateListAdapterBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ServiceSkillCertificateListAdapter(data: MutableList<ServiceSkillCertficateDetailBean>) : BaseBindingQuickAdapter<ServiceSkillCertficateDetailBean, ItemServiceSkillCertificateListAdapterBinding>(R.layout.item_service_skill_certificate_list_adapter, data) {
    override fun convert(holder: BaseBindingHolder, item: ServiceSkillCertficateDetailBean) {
        val viewBinding = holder.viewBinding as ItemServiceSkillCertificateListAdapterBinding
        viewBinding.tvTitle.text = item.productTitle
        // Status 1 to 4 map to pending review, approved, review failed and expired. Any other
        // value sets no label text here.
        if (item.status == 1) {
            viewBinding.tvStatusText.text = "待审核"
        } else if (item.status == 2) {
            viewBinding.tvStatusText.text = "审核通过"
        } else if (item.status == 3) {
            viewBinding.tvStatusText.text = "审核失败"
        } else if (item.status == 4) {
            viewBinding.tvStatusText.text = "已过期"
        }
        // This is checked after status, so isUpload 1 overrides any status label. For example,
        // status 2 with isUpload 1 shows awaiting upload.
        if (item.isUpload == 1) {
            viewBinding.tvStatusText.text = "待上传"
        }
        // For any read_state other than 1, the dot is hidden with gone, so it takes no space in
        // the row.
        if (item.read_state == 1) {
            viewBinding.tvPoint.visible()
        } else {
            viewBinding.tvPoint.gone()
        }
    }
}
