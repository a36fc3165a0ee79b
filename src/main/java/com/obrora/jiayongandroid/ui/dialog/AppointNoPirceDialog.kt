/*
 * Shows a centered notice with a single OK button, whose body text holds a tappable link that
 * opens VipRuleActivity. The clickable span is created once per popup and attached in onCreate,
 * where the text view also gets a LinkMovementMethod. The OK button dismisses the popup and then
 * calls onConfirm.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogAppointNoPriceBinding
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class AppointNoPirceDialog(context: Context, private val onConfirm: () -> Unit = {} ): CenterPopupView(context){

    // Starts VipRuleActivity with an index extra of 1 and leaves this popup open. Its draw state
    // colours the linked text and removes the underline.
    private val privacyClickSpan: ClickableSpan = object : ClickableSpan() {
        override
        fun onClick (widget: View) {
            var bundle = Bundle()
            bundle.putInt("index", 1)
            ActivityUtils.startActivity(
                VipRuleActivity::class.java,
                bundle
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.c_0091ff)
            ds.isUnderlineText = false
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_appoint_no_price
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogAppointNoPriceBinding.bind(contentView)
        binding.run {
            // The span offsets are character indexes into this literal, so any change to the
            // wording must move the 81 and 87 bounds with it.
            val ssb = SpannableString("恭喜您！此区域市场目前空白，期待您的建设！您可以去推荐服务人员或雇主注册使用，您推荐的用户将来产生的交易会给您带来永久收益呦！(详情请到“个人中心”中“会员中心”查看会员规则)")
            // 81..87 covers "查看会员规则"
            ssb.setSpan(privacyClickSpan,81, 87, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Without a LinkMovementMethod, the TextView does not pass taps to the ClickableSpan,
            // and the link would not respond.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = ssb
            tvOk.clickWithTrigger {
                this@AppointNoPirceDialog.dismiss()
                onConfirm.invoke()
            }
        }
    }

}
