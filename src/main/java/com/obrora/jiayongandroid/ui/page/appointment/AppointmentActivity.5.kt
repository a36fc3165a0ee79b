package com.obrora.jiayongandroid.ui.page.appointment

import android.util.Log
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutBlggBinding
import com.obrora.jiayongandroid.databinding.LayoutCz14txcmBinding
import com.obrora.jiayongandroid.databinding.LayoutDtsfngrnzwBinding
import com.obrora.jiayongandroid.databinding.LayoutFbzsddBinding
import com.obrora.jiayongandroid.databinding.LayoutFjgjBinding
import com.obrora.jiayongandroid.databinding.LayoutFwbxBinding
import com.obrora.jiayongandroid.databinding.LayoutFwcpflBinding
import com.obrora.jiayongandroid.databinding.LayoutFwcsBinding
import com.obrora.jiayongandroid.databinding.LayoutFwdjBinding
import com.obrora.jiayongandroid.databinding.LayoutFwhtBinding
import com.obrora.jiayongandroid.databinding.LayoutFwlcBinding
import com.obrora.jiayongandroid.databinding.LayoutFwmjBinding
import com.obrora.jiayongandroid.databinding.LayoutGzxwjssjBinding
import com.obrora.jiayongandroid.databinding.LayoutJffsBinding
import com.obrora.jiayongandroid.databinding.LayoutJzxgymjlBinding
import com.obrora.jiayongandroid.databinding.LayoutPpxhBinding
import com.obrora.jiayongandroid.databinding.LayoutQzlcBinding
import com.obrora.jiayongandroid.databinding.LayoutSctpBinding
import com.obrora.jiayongandroid.databinding.LayoutSfxyfpBinding
import com.obrora.jiayongandroid.databinding.LayoutSfydtBinding
import com.obrora.jiayongandroid.databinding.LayoutSngdBinding
import com.obrora.jiayongandroid.databinding.LayoutTjxqBinding
import com.obrora.jiayongandroid.databinding.LayoutXsjBinding
import com.obrora.jiayongandroid.databinding.LayoutXzfwxjBinding
import com.obrora.jiayongandroid.databinding.LayoutXzrsBinding
import com.obrora.jiayongandroid.databinding.LayoutXzscBinding
import com.obrora.jiayongandroid.databinding.LayoutXzslBinding
import com.obrora.jiayongandroid.databinding.LayoutXzxbBinding
import com.obrora.jiayongandroid.databinding.LayoutXzyyfwsjBinding
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.talrozo.mvvmlibs.utils.toast

class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    private lateinit var sngdBinding: LayoutSngdBinding
    private lateinit var fwcsBinding: LayoutFwcsBinding
    private lateinit var jffsBinding: LayoutJffsBinding
    private lateinit var fwdjBinding: LayoutFwdjBinding
    private lateinit var fwcpflBinding: LayoutFwcpflBinding
    private lateinit var fwmjBinding: LayoutFwmjBinding
    private lateinit var xzrsBinding: LayoutXzrsBinding
    private lateinit var xzscBinding: LayoutXzscBinding
    private lateinit var xzslBinding: LayoutXzslBinding
    lateinit var xzfwxjBinding: LayoutXzfwxjBinding
    private lateinit var xzxbBinding: LayoutXzxbBinding
    private lateinit var xzyyfwsjBinding: LayoutXzyyfwsjBinding
    private lateinit var gzxwjssjBinding: LayoutGzxwjssjBinding
    private lateinit var fwlcBinding: LayoutFwlcBinding
    private lateinit var qzlcBinding: LayoutQzlcBinding
    private lateinit var sfydtBinding: LayoutSfydtBinding
    private lateinit var dtsfngrnzwBinding: LayoutDtsfngrnzwBinding
    lateinit var blggBinding: LayoutBlggBinding
    private lateinit var ppxhBinding: LayoutPpxhBinding
    lateinit var fjgjBinding: LayoutFjgjBinding
    private lateinit var sctpBinding: LayoutSctpBinding
    lateinit var xsjBinding: LayoutXsjBinding
    private lateinit var tjxqBinding: LayoutTjxqBinding
    lateinit var fbzsddBinding: LayoutFbzsddBinding
    private lateinit var fwbxBinding: LayoutFwbxBinding
    private lateinit var cz14txcmBinding: LayoutCz14txcmBinding
    private lateinit var jzxgymjlBinding: LayoutJzxgymjlBinding
    lateinit var sfxyfpBinding: LayoutSfxyfpBinding
    lateinit var fwhtBinding: LayoutFwhtBinding

    var addressEvent: AddressEvent? = null

    var type: Int = 1
    var id: Int = -1//服务id

    private var currentFwsc: ServiceModuleBean? = null
    private var currentJffs: ServiceModuleBean? = null//当前jffs

    var startDateStr = "" //当前开始时间

    private var personNum = 1//人员数量
    private var timeNum = 1//次
    private var num = 0//数量


    private var isJF = 0

    private var isJF2 = 0
    var currentFwxj = ""
    private var areaMin = 0//最小服务面积

    private var first = true

    /**
     * Must run before any binding field is read, since reading a lateinit property before
     * assignment throws. Each layout is inflated with no parent, so it is not attached to any view
     * here.
     */
    private fun initLayout() {
        sngdBinding = LayoutSngdBinding.inflate(this.layoutInflater)
        fwcsBinding = LayoutFwcsBinding.inflate(this.layoutInflater)
        jffsBinding = LayoutJffsBinding.inflate(this.layoutInflater)
        fwdjBinding = LayoutFwdjBinding.inflate(this.layoutInflater)
        fwcpflBinding = LayoutFwcpflBinding.inflate(this.layoutInflater)
        fwmjBinding = LayoutFwmjBinding.inflate(this.layoutInflater)
        xzrsBinding = LayoutXzrsBinding.inflate(this.layoutInflater)
        xzscBinding = LayoutXzscBinding.inflate(this.layoutInflater)
        xzslBinding = LayoutXzslBinding.inflate(this.layoutInflater)
        xzfwxjBinding = LayoutXzfwxjBinding.inflate(this.layoutInflater)
        xzxbBinding = LayoutXzxbBinding.inflate(this.layoutInflater)
        xzyyfwsjBinding = LayoutXzyyfwsjBinding.inflate(this.layoutInflater)
        gzxwjssjBinding = LayoutGzxwjssjBinding.inflate(this.layoutInflater)
        fwlcBinding = LayoutFwlcBinding.inflate(this.layoutInflater)
        qzlcBinding = LayoutQzlcBinding.inflate(this.layoutInflater)
        sfydtBinding = LayoutSfydtBinding.inflate(this.layoutInflater)
        dtsfngrnzwBinding = LayoutDtsfngrnzwBinding.inflate(this.layoutInflater)
        blggBinding = LayoutBlggBinding.inflate(this.layoutInflater)
        ppxhBinding = LayoutPpxhBinding.inflate(this.layoutInflater)
        fjgjBinding = LayoutFjgjBinding.inflate(this.layoutInflater)
        sctpBinding = LayoutSctpBinding.inflate(this.layoutInflater)
        xsjBinding = LayoutXsjBinding.inflate(this.layoutInflater)
        tjxqBinding = LayoutTjxqBinding.inflate(this.layoutInflater)
        fbzsddBinding = LayoutFbzsddBinding.inflate(this.layoutInflater)
        fwbxBinding = LayoutFwbxBinding.inflate(this.layoutInflater)
        cz14txcmBinding = LayoutCz14txcmBinding.inflate(this.layoutInflater)
        jzxgymjlBinding = LayoutJzxgymjlBinding.inflate(this.layoutInflater)
        sfxyfpBinding = LayoutSfxyfpBinding.inflate(this.layoutInflater)
        fwhtBinding = LayoutFwhtBinding.inflate(this.layoutInflater)
    }

    /**
     * id stays -1 unless it has been assigned before this runs, and -1 is then passed as is.
     */
    override fun initData() {
        vm.makeOrderForm(id)
        vm.uploadPictureCount()
        vm.getMaxRewardMoney()
    }


    /**
     * Call only after addressEvent is set. Its latitude and longitude are read with !!, which
     * throws on null.
     */
    private fun getServicePrice() {
        // The parts are joined with no separator, e.g. province "P", city "C" and county "D" give
        // "PCD".
        val address = addressEvent?.let { it.province + it.city + it.county } ?: ""

        // Check1 wins if both are checked. If neither is checked, an empty request is sent.
        var serviceRequest = ""
        if (sngdBinding.tvSngdCheck1.isChecked) {
            serviceRequest = "3米以上"
        } else if (sngdBinding.tvSngdCheck2.isChecked) {
            serviceRequest = "3米以下"
        }

        // The service code sent is the title of the chosen module, not its id. The organization
        // code is the chosen jffs id. Each is empty when nothing is selected.
        val serviceCode =
            currentFwsc?.let { it.title } ?: ""

        val organizationCode = currentJffs?.let { it.id.toString() } ?: ""

        // The shown unit price is cleared before the request, so a stale price is not left on
        // screen while the new one loads.
        fwdjBinding.tvFwdjPrice.setText("")

        vm.getServicePrice(
            id,
            address,
            serviceRequest,
            serviceCode,
            organizationCode,
            addressEvent!!.latitude,
            addressEvent!!.longitude,
            startDateStr
        )
    }

    /**
     * Sends the same arguments as getServicePrice and has the same addressEvent precondition. It
     * differs only in calling vm.getServicePrice2.
     */
    private fun getServicePrice2() {
        val address = addressEvent?.let { it.province + it.city + it.county } ?: ""

        var serviceRequest = ""
        if (sngdBinding.tvSngdCheck1.isChecked) {
            serviceRequest = "3米以上"
        } else if (sngdBinding.tvSngdCheck2.isChecked) {
            serviceRequest = "3米以下"
        }

        val serviceCode =
            currentFwsc?.let { it.title } ?: ""

        val organizationCode = currentJffs?.let { it.id.toString() } ?: ""

        fwdjBinding.tvFwdjPrice.setText("")

        vm.getServicePrice2(
            id,
            address,
            serviceRequest,
            serviceCode,
            organizationCode,
            addressEvent!!.latitude,
            addressEvent!!.longitude,
            startDateStr
        )
    }

    /**
     * Builds the order-total request from the current form state. The area text must parse as an
     * Int, because toInt() throws on anything else. An empty area skips the minimum check.
     */
    fun getTotalPrice() {

        val reward = xsjBinding.tvXsjPrice.text.toString().trim()

        var duration = ""

        val area = fwmjBinding.tvFwmjPrice.text.toString().trim()

        if (area.isNotEmpty()) {
            // Below the minimum, only a toast is shown and no total is requested. The first flag
            // is cleared so later code can tell a check has already failed.
            if (area.toInt() < areaMin) {
                toast("最少服务面积为$areaMin")
                first = false
                return
            }
        }

        Log.e("durationisJF", isJF.toString())
        Log.e("durationisJF2", isJF2.toString())
        Log.e("durationtype", type.toString())

        // isJF2 decides what goes into duration. With 0, the area is sent, or "1" when the area is
        // empty. With 1, "0" is sent and timeNum keeps its value. Any other value sends num. Every
        // branch except 1 resets timeNum to 0.
        if (isJF2 == 0) {
            duration = if (area.isEmpty()) {
                "1"
            } else area

            timeNum = 0
        } else if (isJF2 == 1) {
            duration = "0"
        } else {
            duration = num.toString()

            timeNum = 0
        }
        Log.d("getUserOrderMoney", "currentFwxj: $currentFwxj")
        Log.d("getUserOrderMone", "personNum: $personNum")
        Log.d("getUserOrderMoney", "timeNum: $timeNum")
        Log.d("getUserOrderMoney", "num: $num")
        Log.d("getUserOrderMoney", "duration: $duration")
        Log.d("getUserOrderMoney", "reward: $reward")

        // The second argument is always "0". The counts are sent as strings, e.g. personNum 2,
        // timeNum 0, num 3 gives "2", "0", "3".
        vm.getUserOrderMoney(
            currentFwxj,
            "0",
            personNum.toString(),
            timeNum.toString(),
            num.toString(),
            duration,
            reward
        )
    }

    /**
     * Only the person count is sent. It defaults to 1 until changed.
     */
    private fun organizationFee() {
        val params = HashMap<String, Any>()
        params["peopleNumber"] = personNum
        // The map is spread as key/value pairs into the vararg parameter.
        vm.getOrganizationFee(*params.toList().toTypedArray())
    }
}
