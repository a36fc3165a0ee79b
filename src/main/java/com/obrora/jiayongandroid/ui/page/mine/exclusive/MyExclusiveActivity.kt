/*
 * Shows a searchable, paged list of exclusive staff entries. When opened with the "choose" extra,
 * a tapped entry goes back to the caller instead of opening its detail page. Intent extras set
 * fixed filters (sex, productId, skillStar). The search button, the clear icon, pull-to-refresh
 * and load-more each call vm.getExclusiveList with page counter p and the current filters.
 * startObserve feeds list results into the adapter and reloads from page 1 after an Int result. p
 * is shared state: reset to 1 for fresh loads, raised on load-more, and lowered again when a later
 * page fails.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityMyExclusiveBinding
import com.obrora.jiayongandroid.ui.page.mine.exclusive.info.ExclusiveInfoActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.clear
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class MyExclusiveActivity: BaseVMActivity<MyExclusiveViewModel, ActivityMyExclusiveBinding>() {
    /**
     * Comes from the "choose" extra; when true, any row tap returns the item with result code 1
     * instead of opening the detail screen.
     */
    private var choose = false//是选择状态
    /**
     * Stays "不限" unless choose mode replaces it with the "sex" extra.
     */
    var sex = "不限"//性别
    /**
     * The committed search text, changed only by the search button or the clear icon, never by
     * typing alone.
     */
    private var keywords = ""
    private val data = ArrayList<ExclusiveBean>()
    /**
     * The adapter wraps this same list, which setupData fills on each result.
     */
    private val adapter = ExclusiveAdapter(data)
    private var delPosition = -1
    /**
     * -1 when the extra is absent; it is sent to the list request unchanged.
     */
    private var productId = -1//产品ID
    private var skillStar = -1//等级ID

    override fun initIntent() {
        choose = intent.getBooleanExtra("choose",false)
        if(choose){
            sex = intent.getStringExtra("sex")!!
        }
        productId = intent.getIntExtra("productId",-1)
        skillStar = intent.getIntExtra("skillStar",-1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "专属人员"
        if(choose){
            binding.appBar.tvRight.visible()
            binding.appBar.tvRight.text = "取消选择"
            binding.appBar.tvRight.clickWithTrigger {
                // Result code 1 with no intent marks "cancel selection", unlike a picked row,
                // which carries the "exclusive" extra.
                setResult(1,null)
                finish()
            }
        }else{
            binding.appBar.tvRight.gone()
        }

        binding.refreshLayout.setOnRefreshListener {
            // A refresh always restarts at page 1 with the current keywords and filters.
            p = 1
            vm.getExclusiveList(p,keywords,productId,skillStar,sex)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Asks for the next page; the error observer decrements p if this page fails.
            p++
            vm.getExclusiveList(p,keywords,productId,skillStar,sex)
        }

        binding.tvSearch.clickWithTrigger {
            // Later refreshes and pages reuse this text until it is searched again or cleared.
            keywords = binding.etSearch.text.toString().trim()
            // This flag makes the observers show and dismiss the loading dialog for this request
            // only.
            isShowLoading = true
            p = 1
            vm.getExclusiveList(p,keywords,productId,skillStar,sex)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Trimming the text means whitespace-only input still hides the clear icon.
                if(binding.etSearch.text.toString().trim().isEmpty()) binding.ivClear.gone() else binding.ivClear.visible()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.ivClear.clickWithTrigger {
            // Emptying the box also resets keywords and reloads page 1, so the list leaves the
            // filtered state.
            binding.etSearch.clear()
            keywords = ""
            p = 1
            vm.getExclusiveList(p,keywords,productId,skillStar,sex)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        // Four child views are registered; llItem, llItemRight and rivHead all act like a plain
        // row tap.
        adapter.addChildClickViewIds(R.id.tvDel)
        adapter.addChildClickViewIds(R.id.llItem)
        adapter.addChildClickViewIds(R.id.llItemRight)
        adapter.addChildClickViewIds(R.id.rivHead)
        adapter.setOnItemChildClickListener { _, view, i ->
            val item = adapter.getItem(i)
            if (view.id == R.id.tvDel) {
                // The delete request is sent only after confirmation; its Int result then reloads
                // the list.
                XPopup.Builder(this).asConfirm("温馨提示", "是否移出此用户? "
                ) {
                    delPosition = i
                    vm.delExclusive(item.exclusive_id)
                }.show()
            }else if (view.id == R.id.llItem) {
                val item = adapter.getItem(i)
                if(choose){
                    val intent = Intent()
                    intent.putExtra("exclusive",item)
                    setResult(1,intent)
                    finish()
                }else{
                    ExclusiveInfoActivity.launch(this,item.exclusive_id)
                }
            }else if(view.id == R.id.llItemRight){
                val item = adapter.getItem(i)
                if(choose){
                    val intent = Intent()
                    intent.putExtra("exclusive",item)
                    setResult(1,intent)
                    finish()
                }else{
                    ExclusiveInfoActivity.launch(this,item.exclusive_id)
                }
            }else if(view.id == R.id.rivHead){
                val item = adapter.getItem(i)
                if(choose){
                    val intent = Intent()
                    intent.putExtra("exclusive",item)
                    setResult(1,intent)
                    finish()
                }else{
                    ExclusiveInfoActivity.launch(this,item.exclusive_id)
                }
            }
        }

        // A tap elsewhere on the row uses the same choose-or-detail branching.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            if(choose){
                val intent = Intent()
                intent.putExtra("exclusive",item)
                setResult(1,intent)
                finish()
            }else{
                ExclusiveInfoActivity.launch(this,item.exclusive_id)
            }
        }

        // After each change, deletes characters whose code falls in 0x4E00..0x9FFF from the search
        // box.
        binding.etSearch.doAfterTextChanged { text ->
            if(!text.isNullOrEmpty()){
                text.forEachIndexed { index, char ->
                    //汉字范围 \u4e00-\u9fff
                    if(char.code in 0x4E00..0x9fff){
                        //如果是汉字则删除，不保存；
                        text.delete(index, index + 1);
                    }
                }
            }
        }
    }

    override fun initData() {
        // The first load starts at page 1 with empty keywords and the filters from the intent.
        p = 1
        vm.getExclusiveList(p,keywords,productId,skillStar,sex)
    }

    override fun onRestart() {
        super.onRestart()

        // On returning to this screen, reloads the current page p without resetting it to 1.
        vm.getExclusiveList(p,keywords,productId,skillStar,sex)
    }

    override fun startObserve() {
        // On success, the dialog is dismissed only if this request opened it; then it.data is
        // merged into data for page p.
        observeList(ExclusiveBean::class.java,{
            if(isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data,data,adapter,p)
        },{
            if(isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            // On failure an empty list still goes through setupData. If p is 3 after a load-more,
            // it drops back to 2, so the next load-more asks for page 3 again.
            binding.refreshLayout.setupData(listOf(),data,adapter,p)
            if(p > 1) p--
        },{
            if(isShowLoading){
                // The dialog appears only for requests that set isShowLoading, such as a search.
                showLoading()
            }
        })
        // The Int result comes from the delete call; success reloads from page 1 so the removed
        // row disappears.
        observe(Int::class.java,{
            if(isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            p = 1
            vm.getExclusiveList(p,keywords,productId,skillStar,sex)
        },{
            if(isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
        },{
            if(isShowLoading){
                showLoading()
            }
        })
    }
}
