/*
 * Shows a centered consent popup whose long privacy notice turns two document titles into colored
 * links that open an in-app page for each document. The content view is bound in onCreate, and the
 * span chain then attaches a click handler and a color to each title. Cancel dismisses the popup
 * and finishes every activity known to ActivityUtils. Agree writes false to the
 * kShowAgreementDialog preference, dismisses the popup, and only then calls onAgree.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogAgreementBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.SpannableStringUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class AgreementDialog(
    context: Context,
    private val onAgree: () -> Unit
) : CenterPopupView(context) {

    /**
     * Each title passed to last(...) must appear word for word in this text, or that link cannot
     * be found.
     */
    private val content =
        "感谢您信任并使用家佣小惠！请您在点击“同意”之前务必认真阅读、充分理解《家佣小惠用户协议》和《隐私政策》各条款，请您充分了解在使用本软件过程中我们可能收集、使用、存储您必要个人信息的情形，希望您着重关注：\n" +
                "1. 允许应用自动拨打电话。\n" +
                "2. 如应用已获取了“访问确切位置信息”或“访问大致位置信息”权限，则允许应用在后台运行时使用位置信息。\n" +
                "3. 允许应用修改或删除存储卡上的照片、媒体内容和文件。\n" +
                "4. 允许应用基于GPS、基站、 Wi-Fi 等网络源获取位置信息。这可能会增加耗电量。\n" +
                "5. 允许应用基于基站、 Wi-Fi 等网络源获取位置信息。\n" +
                "6. 允许应用拍摄照片和视频。\n" +
                "7. 允许应用读取存储卡上的照片、媒体内容和文件。\n" +
                "8. 允许应用收集Android ID，用于推送。\n" +
                "未经您同意，我们不会从第三方获取、共享或向其提供您的信息，如您同意，请点击“同意”接受我们的服务。"


    /**
     * This is lateinit because contentView exists only once the popup inflates getImplLayoutId.
     * Reading it before onCreate throws.
     */
    private lateinit var binding: DialogAgreementBinding

    override fun onCreate() {
        super.onCreate()
        // This must come after super.onCreate(), which is when contentView is available to bind.
        binding = DialogAgreementBinding.bind(contentView)
        // Inside apply, each onClick and textColor call is chained to the span selected just
        // before it by last(...).
        binding.tvContent.setText(SpannableStringUtils(context, content).apply {
            last("家佣小惠用户协议")
            .onClick(binding.tvContent) {
                // Both links open the same activity and differ only in the title and the type
                // query value. showButton=false is passed to that activity as an argument.
                val intent = Intent(context, AgreementActivity::class.java).fillIntentArguments(
                    "title" to "家佣小惠用户协议",
                    "url" to "${Url.baseH5Url}about.html?type=8",
                    "showButton" to false
                )
                // Starting from a non-activity context requires a new task
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            // This colors the user-agreement span. The privacy span gets its color from the
            // textColor call after the apply block closes.
            textColor(R.color.c_f9709f)
            last("隐私政策")
            .onClick(binding.tvContent) {
                val intent = Intent(context, AgreementActivity::class.java).fillIntentArguments(
                    "title" to "隐私政策",
                    "url" to "${Url.baseH5Url}about.html?type=6",
                    "showButton" to false
                )
                // Starting from a non-activity context requires a new task
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            }.textColor(R.color.c_f9709f)
        )

        binding.btnCancel.clickWithTrigger {
            dismiss()
            // Declining consent does more than close the popup: it also finishes every activity
            // that ActivityUtils tracks.
            ActivityUtils.finishAllActivities()
        }
        binding.btnAgree.clickWithTrigger {
            // The preference is written before the callback, so code run by onAgree already sees
            // the stored false.
            SPUtils.getInstance().put("kShowAgreementDialog", false)
            dismiss()
            onAgree()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_agreement
}
