/*
 * Shows one exclusive staff member's profile and two two-column grids: services already assigned
 * and services not yet assigned. Tapping an assigned item asks the view model to remove it, and
 * tapping an unassigned one asks to add it. Each successful change reloads the detail, and that
 * result refills both grids. The detail observer tracks loading with isShowLoading, so only the
 * first fetch shows and dismisses the dialog from that observer.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityExclusiveInfoBinding
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ExclusiveInfoActivity : BaseVMActivity<ExclusiveInfoViewModel, ActivityExclusiveInfoBinding>() {

    companion object {
        /**
         * The user id travels as the "userId" extra, which initView reads back.
         */
        fun launch(context: Context, userId:Int) {
            val intent = Intent(context, ExclusiveInfoActivity::class.java).fillIntentArguments("userId" to userId)
            // Starting from a non-activity context needs a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var userId = 0

    private val addedData:ArrayList<ExclusiveInfoBean.HasService> = arrayListOf()
    /**
     * Each adapter holds the same list instance declared above it, so clearing and refilling that
     * list and then notifying is enough to redraw the grid.
     */
    private val addedAdapter:ExclusiveInfoAddedSkillAdapter = ExclusiveInfoAddedSkillAdapter(addedData)

    private val unaddData:ArrayList<ExclusiveInfoBean.HasService> = arrayListOf()
    private val unaddAdapter:ExclusiveInfoUnAddSkillAdapter = ExclusiveInfoUnAddSkillAdapter(unaddData)

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when the extra is absent; every request in this screen uses this value.
        userId = intent.getIntExtra("userId", 0)
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.appBar.tvTitle.text = "专属人员详情"

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = addedAdapter

        binding.recyclerView1.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView1.adapter = unaddAdapter

        addedAdapter.setOnItemClickListener { adapter, view, position ->
            val item = addedAdapter.getItem(position)
            // The request sends the item's product_id, not its grid position.
            vm.deleteUserExclusive(userId, item.product_id)
        }

        unaddAdapter.setOnItemClickListener { adapter, view, position ->
            val item = unaddAdapter.getItem(position)
            vm.addToUserService(userId, item.product_id)
        }

        binding.btnNext.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        vm.getExclusiveDetail(userId)
    }

    override fun startObserve() {

        // The two Int observers differ only by the tags 3 and 4; on success both reload the detail
        // so the grids show the change.
        observe(Int::class.java, 3, {
            dismissLoading()
            vm.getExclusiveDetail(userId)
        }, {
            dismissLoading()
        }, {
            showLoading()
        })

        observe(Int::class.java, 4, {
            dismissLoading()
            vm.getExclusiveDetail(userId)
        }, {
            dismissLoading()
        }, {
            showLoading()
        })

        observe(ExclusiveInfoBean::class.java, { it ->
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            binding.run {

                rivHead.loadHeadImage(it.data.face_image)

                tvName.text = it.data.real_name
                // A sex of 1 shows "男"; any other value shows "女".
                tvSex.text = if (it.data.sex == 1){"男"}else{"女"}

                tvCode.text = "编号: "+it.data.level_code
                tvAddTime.text = "添加时间: "+it.data.create_time

                // Clearing before refilling makes a reload replace the grid contents; a null or
                // empty has_service leaves the grid empty.
                addedData.clear()
                if (it.data.has_service != null && it.data.has_service.isNotEmpty()) {
                    addedData.addAll(it.data.has_service)
                }
                addedAdapter.notifyDataSetChanged()

                unaddData.clear()
                // The unassigned grid follows the same rule, using withoutList.
                if (it.data.withoutList != null && it.data.withoutList.isNotEmpty()) {
                    unaddData.addAll(it.data.withoutList)
                }
                unaddAdapter.notifyDataSetChanged()

            }
        }, {
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
        }, {
            if (isShowLoading){
                showLoading()
            }
        })

    }

}
