/*
 * The home screen fragment shows a banner carousel that can hold videos, category tabs, a
 * two-column paged grid of service products, an unread-order badge and a popup menu for scanning,
 * switching tabs, calling and a guide. `initData` asks for banners and categories. The category
 * observer picks the first category, builds the tabs and loads page 1. The product observer then
 * merges each page into `data` using the shared page counter `p` and the `isShowLoading` flag. The
 * `player` and `orientationUtils` fields track the banner video that last started or resumed, so
 * it can be paused on a banner swipe or `onPause` and released in `onDestroy`.
 */
package com.obrora.jiayongandroid.ui.page.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.base.permissionsTips
import com.obrora.jiayongandroid.data.bean.BannerBean
import com.obrora.jiayongandroid.data.bean.HomeCateBean
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.FragmentHomeBinding
import com.obrora.jiayongandroid.ui.dialog.CallPhoneDialog
import com.obrora.jiayongandroid.ui.dialog.HomeMenuDialog
import com.obrora.jiayongandroid.ui.page.home.info.ServicesInfoActivity
import com.obrora.jiayongandroid.ui.page.home.operhelp.OperationGuideActivity
import com.obrora.jiayongandroid.ui.page.home.search.HomeSearchActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.message.MessageActivity
import com.obrora.jiayongandroid.ui.page.scanner.CaptureActivity
import com.obrora.jiayongandroid.util.ext.setupData
import com.obrora.jiayongandroid.widget.MyStandardGSYVideoPlayer
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

/**
 * Gets its `vm` and `binding` from `BaseVMFragment`, which also supplies the
 * `observe`/`observeList` helpers used in `startObserve`.
 */
class HomeFragment : BaseVMFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Replaced each time the banner adapter reports a player, and released both on replacement and
     * in `onDestroy`.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Stays null until some banner video is started or resumed, so the pause calls in `stopVideo`
     * and `onPause` do nothing before then.
     */
    private var player: MyStandardGSYVideoPlayer? = null

    /** Starts the given activity as a new task, passing the pairs as intent extras. */
    private inline fun <reified T : Activity> launchActivity(vararg params: Pair<String, Any?>) {
        val intent = Intent(activity, T::class.java).fillIntentArguments(*params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter wraps the same `data` list that `setupData` fills, so the grid shows
        // whatever that list holds.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // `getItem` may return null, in which case a null "id" extra is passed on.
            launchActivity<ServicesInfoActivity>("id" to item?.id)
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the current category from page 1.
            p = 1
            vm.getServiceProductList(currentTypeId, p)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter moves forward before the request, so the product observer sees the page
            // number that was asked for.
            p += 1
            vm.getServiceProductList(currentTypeId, p)
        }
        binding.tl10.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.llEmptyView.gone()
                // The tabs come from `cateList` titles in the same order, so a tab position
                // indexes `cateList` directly.
                currentTypeId = cateList[position].id
                // Only a tab switch sets this flag, which makes the product observer show and then
                // dismiss a loading dialog; refresh and load-more rely on the refresh layout's own
                // indicator.
                isShowLoading = true
                p = 1
                vm.getServiceProductList(currentTypeId, p)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        binding.tvSearch.clickWithTrigger {
            launchActivity<HomeSearchActivity>()
        }
        binding.ivCall.clickWithTrigger {
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            // `ACTION_DIAL` only opens the dialer with the number filled in, so no call permission
            // is needed.
            intent.data = Uri.parse("tel:110")
            startActivity(intent)
        }
        binding.llMessage.clickWithTrigger {
            launchActivity<MessageActivity>()
        }
        binding.ivAdd.clickWithTrigger {
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .atView(binding.topView)
                .hasShadowBg(false) // 去掉半透明背景
                .offsetX(15)
                .asCustom(
                    HomeMenuDialog(requireContext()) {
                        // The menu passes the index of the chosen entry: 0 scans a code, 1
                        // switches the main activity tab, 2 fetches a service number and 3 opens
                        // the guide.
                        when (it) {
                            0 -> {
                                permissionsTips(
                                    "需要申请相机及SDCard的读写权限，用于扫一扫服务",
                                    arrayOf(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                ) { allGranted ->
                                    if (allGranted) {
                                        // The scanner replies with `result_type` 1 and a
                                        // `result_string` on success, or with `result_type` 2 on
                                        // failure.
                                        startActivityForResult(CaptureActivity::class) { code, data ->
                                            data?.extras?.let { bundle ->
                                                /*扫描二维码/条码回传*/
                                                if (bundle.getInt("result_type") == 1) {
                                                    val result = bundle.getString("result_string")
                                                    Log.e("jpc", "result:$result")
                                                    if (!TextUtils.isEmpty(result)) {
                                                        try {
                                                            // Only the text after the first '=' is sent, so
                                                            // "code=42" binds "42". A result with no '=' throws,
                                                            // and that is caught as a parse failure. The bind
                                                            // result is received by the Boolean observer.
                                                            vm.bindingSuperiors(result.toString().split("=")[1])
                                                        } catch (e: Exception) {
                                                            toast("解析二维码失败")
                                                        }
                                                    } else toast("解析二维码失败")
                                                } else if (bundle.getInt("result_type") == 2) {
                                                    /*扫描二维码/条码回失败*/
                                                    toast("解析二维码失败")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            1 -> {
                                (requireActivity() as MainActivity).jumpIndex(3)
                            }
                            2 -> {
                                // The reply is received by the `ServiceMobileBean` observer, which
                                // shows the call dialog.
                                vm.getServiceMobile()
                            }
                            3 -> {
                                launchActivity<OperationGuideActivity>()
                            }
                        }
                    }
                )
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge each time the fragment comes back into view; the
        // `UserMessageCountBean` observer applies the result.
        vm.getUserMessageCount()
    }

    private val REQUEST_CODE = 11

    private fun setupTab(tabs: Array<String>) {
        binding.tl10.setTabData(tabs)
    }

    private fun setupBanner(data: MutableList<BannerBean>) {
        // Tying the banner to this fragment's lifecycle lets it follow the fragment's start and
        // stop.
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(
                BannerImageAdapter(data, requireActivity(), { player, position ->

                    orientationUtils?.releaseListener()
                    // The previous instance's listener is released first, so only the newest
                    // player's `OrientationUtils` keeps listening.
                    orientationUtils = OrientationUtils(requireActivity(), player)
                    orientationUtils?.setIsPause(true)

                    // Each adapter callback replaces orientationUtils; the player that last started
                    // or resumed playback is the one tracked and paused.
                    player.setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                            this@HomeFragment.player = player
                            // Auto-loop stays off while a video plays so the carousel doesn't
                            // slide away from it, and it is turned back on when playback is
                            // stopped or completes.
                            binding.banner.isAutoLoop(false)
                            binding.banner.stop()
                        }

                        override fun onClickStop(url: String?, vararg objects: Any?) {
                            binding.banner.isAutoLoop(true)
                            binding.banner.start()
                        }

                        override fun onAutoComplete(url: String?, vararg objects: Any?) {
                            binding.banner.isAutoLoop(true)
                            binding.banner.start()
                        }

                        override fun onClickResume(url: String?, vararg objects: Any?) {
                            this@HomeFragment.player = player
                            binding.banner.isAutoLoop(false)
                            binding.banner.stop()
                        }

                        override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                            // Both entering and leaving fullscreen hand the change to
                            // `resolveByClick` on the current `OrientationUtils`.
                            orientationUtils?.resolveByClick()
                        }

                        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                            orientationUtils?.resolveByClick()
                        }
                    })
                })
            )
            .isAutoLoop(true)
            .setIndicator(RectangleIndicator(requireContext()))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Every scroll step pauses the tracked video, so even a partial drag stops
                    // playback before the page changes.
                    stopVideo(position)
                }

                override fun onPageSelected(position: Int) {
                    stopVideo(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
    }

    private fun stopVideo(position: Int) {
        // `position` is ignored: whichever player was last tracked gets paused.
        if (player != null) {
            // 滑动Banner时，暂停当前播放的视频
            if (player != null && player != null) {
                player?.onVideoPause()
            }
        }
    }

    override fun initData() {
        // The two requests run independently; products are requested only after categories arrive.
        vm.getBannerList()
        vm.getServiceTypeList()
    }

    override fun startObserve() {
        // The badge is updated from two sources, posts on the event bus and this fragment's own
        // count request, and both use the same rule: a count above zero shows the number, anything
        // else hides the badge.
        LiveEventBus.get("UserMessageCount", UserMessageCountBean::class.java).observe(this,
            object : Observer<UserMessageCountBean> {
                override fun onChanged(it: UserMessageCountBean) {
                    if (it!!.orderMessage.OrderMessageCount > 0) {
                        binding.tvAnnouncementNum.visible()
                        binding.tvAnnouncementNum.text = it.orderMessage.OrderMessageCount.toString()
                    } else {
                        binding.tvAnnouncementNum.gone()
                    }
                }
            })


        // Here the bean arrives wrapped in a response, so the count is read through `data`.
        observe(UserMessageCountBean::class.java, {
            if (it.data.orderMessage.OrderMessageCount > 0) {
                binding.tvAnnouncementNum.visible()
                binding.tvAnnouncementNum.text = it.data.orderMessage.OrderMessageCount.toString()
            } else {
                binding.tvAnnouncementNum.gone()
            }
        }, fail = {
        }, loading = {})

        // Handles the reply to `bindingSuperiors`, showing a loading dialog while the request is
        // pending.
        observe(Boolean::class.java, { it ->
            dismissLoading()
            toast("绑定成功")
        }, { it ->
            dismissLoading()
            toast(it.message)
        }, loading = {
            showLoading()
        })


        observeList(BannerBean::class.java, {
            setupBanner(it.data as MutableList<BannerBean>)
        }, {}, {})

        observeList(HomeCateBean::class.java, {
            cateList = it.data
            // With no categories, the tabs stay unset, `currentTypeId` keeps its old value and no
            // product page is requested.
            if (cateList.isEmpty()) return@observeList
            currentTypeId = cateList[0].id
            // The titles keep `cateList` order, which the tab listener relies on.
            val arr = it.data.map { it.title }.toTypedArray()
            setupTab(arr)


            p = 1
            vm.getServiceProductList(currentTypeId, p)
        }, {
            toast("分类获取失败")
        }, {})

        observeList(HomeServiceProductBean::class.java, {
            // Dismisses only the dialog that a tab switch asked for, then clears the flag so later
            // pages don't touch it.
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            // Hands the new page to `setupData` together with the shared `data` list, the adapter
            // and the current page `p`.
            binding.refreshLayout.setupData(it.data, data, adapter, p)
            // The empty view appears only when the first page comes back empty; a later empty page
            // hides it.
            if (p == 1 && it.data.isEmpty()) {
                binding.llEmptyView.visible()
            } else {
                binding.llEmptyView.gone()
            }
        }, {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            // A failed page is passed through the same `setupData` path as an empty result for
            // page `p`.
            binding.refreshLayout.setupData(emptyList(), data, adapter, p)
        }, {
            if (isShowLoading) {
                showLoading()
            }
        })

        observe(ServiceMobileBean::class.java, {
            // Opens a call dialog for the mobile number the server returned.
            XPopup.Builder(requireContext())
                .asCustom(CallPhoneDialog(requireContext(), it.data.mobile))
                .show()
        }, {

        }, {

        })

    }

    /**
     * Filled by the category observer and read by the tab listener.
     */
    private var cateList: List<HomeCateBean> = ArrayList<HomeCateBean>()
    /**
     * Holds -1 until the first category arrives.
     */
    private var currentTypeId = -1
    /**
     * One list shared by reference between the adapter and `setupData`. Both are built at
     * construction, before `initView` attaches the adapter.
     */
    private val data: ArrayList<HomeServiceProductBean> = arrayListOf()
    private val adapter: HomeSkillListAdapter = HomeSkillListAdapter(data)

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the tracked banner video.
        player?.onVideoPause()
    }

    override fun onDestroy() {
        // All videos are released and the orientation listener detached before the base class
        // tears down.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }

    fun onBackPressed(): Boolean {
        // When a video is fullscreen, back leaves fullscreen and the method returns false; it
        // returns true when no video was fullscreen.
        if (GSYVideoManager.isFullState(activity)) {
            GSYVideoManager.backFromWindowFull(context)
            return false
        }
        return true
    }
}
