/*
 * Walks the user through a four-level pick of province, city, area and street, then returns the
 * chosen names and the last picked row's coordinates to the caller as an Intent result. The tab
 * click handlers, the row click handler and the four observers in startObserve share index, the
 * four level lists and the single data list that backs the adapter. A row click marks the row as
 * chosen and asks the view model for the next level; the matching observer then fills that level's
 * list, moves index and redraws. When a child level comes back empty, or a street is picked, the
 * activity finishes with result code 200.
 */
package com.obrora.jiayongandroid.ui.page.city

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.databinding.ActivityChooseCityListBinding
import com.obrora.jiayongandroid.net.state.ResultBuilder
import com.obrora.jiayongandroid.net.state.observeState
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class ChooseCityListActivity :
    BaseVMActivity<ChooseCityListViewModel, ActivityChooseCityListBinding>() {

    private var haveFour = false
    private var haveThree = false

    //0 => provinceList
    //1 => cityList
    //2 => areaList
    //3 => streetList
    private var index = 0
    /**
     * Last row clicked in the list; the empty-result observers read its latitude and longitude, so
     * they depend on a row click having set it before any child request returns.
     */
    lateinit var item: CityBean

    private val provinceList = arrayListOf<CityBean>()
    private val cityList = arrayListOf<CityBean>()
    private val areaList = arrayListOf<CityBean>()
    private val streetList = arrayListOf<CityBean>()


    /**
     * Rows currently shown. Each level view copies one level list into it, so it holds the same
     * CityBean objects, and isChoosed changes made through a level list show up on the next
     * redraw.
     */
    private val data = arrayListOf<CityBean>()
    private val adapter = ChooseCityAdapter(data)
    /**
     * Constraint copy of the tab bar layout. indicatorAnim edits and reapplies it, so it must be
     * cloned in initView before the first tab or row click.
     */
    private val set = ConstraintSet()

    override fun initData() {
        // Loads the first level; the result arrives in the province observer in startObserve.
        vm.getProvince()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "选择位置"
        // Captures the inflated constraints of blcl so later indicator moves start from that
        // layout.
        set.clone(binding.blcl)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Going back to provinces drops every deeper level and its label, so a later row click
        // starts a fresh chain from level 0.
        binding.tvProvince.clickWithTrigger {
            indicatorAnim(binding.tvProvince.id)
            index = 0
            cityList.clear()
            areaList.clear()
            streetList.clear()
            binding.tvCity.text = ""
            binding.tvArea.text = ""
            binding.tvStreet.text = ""
            if (provinceList.isEmpty()) { // 防止第一次没有加载数据 点击无反应
                vm.getProvince()
            } else {
                data.clear()
                data.addAll(provinceList)
                adapter.notifyDataSetChanged()
            }
        }
        binding.tvCity.clickWithTrigger {  //只有有省份的时候才会显示市区
            // Reopens the city level only if cities were loaded, and clears area and street
            // because they depend on the city picked next.
            if (cityList.isNotEmpty()) {
                index = 1
                areaList.clear()
                streetList.clear()
                binding.tvArea.text = ""
                binding.tvStreet.text = ""
                indicatorAnim(binding.tvCity.id)
                data.clear()
                data.addAll(cityList)
                adapter.notifyDataSetChanged()
            }
        }
        binding.tvArea.clickWithTrigger {
            // Same rule one level down: only loaded areas can be reopened, and only the street
            // level is cleared.
            if (areaList.isNotEmpty()) {
                index = 2
                streetList.clear()
                binding.tvStreet.text = ""
                indicatorAnim(binding.tvArea.id)
                data.clear()
                data.addAll(areaList)
                adapter.notifyDataSetChanged()
            }

        }
        // The street level has nothing deeper to clear.
        binding.tvStreet.clickWithTrigger {
            if (streetList.isNotEmpty()) {
                index = 3
                indicatorAnim(binding.tvStreet.id)
                data.clear()
                data.addAll(streetList)
                adapter.notifyDataSetChanged()
            }
        }
        // Handles a row pick according to index. Levels 0 to 2 mark the row, move the indicator to
        // the next tab and request the children, while level 3 completes the selection.
        adapter.setOnItemClickListener { _, _, position ->
            //二级区域
            item = adapter.getItem(position)
            when (index) {
                0 -> {
                    indicatorAnim(binding.tvCity.id)
                    binding.tvProvince.text = item.area_name
                    // Marks only the rows whose area_id equals the picked one and clears any
                    // earlier choice; for example, picking id 11 after id 12 flips 12 off and 11
                    // on.
                    provinceList.forEach {
                        it.isChoosed = it.area_id == item.area_id
                    }
                    // index stays 0 here; the city observer moves it to 1 when the cities arrive.
                    vm.getCity("parentId" to item.area_id)
                    adapter.notifyDataSetChanged()
                }
                //三级区域
                1 -> {
                    indicatorAnim(binding.tvArea.id)
                    binding.tvCity.text = item.area_name
                    cityList.forEach {
                        it.isChoosed = it.area_id == item.area_id
                    }
                    vm.getArea("parentId" to item.area_id)
                    adapter.notifyDataSetChanged()
                }
                //四级区域
                2 -> {
                    indicatorAnim(binding.tvStreet.id)
                    binding.tvArea.text = item.area_name
                    areaList.forEach {
                        it.isChoosed = it.area_id == item.area_id
                    }
                    vm.getStreet("parentId" to item.area_id)
                    adapter.notifyDataSetChanged()
                    Log.d("streetListstreetList1", "initView: $streetList")

                }
                3 -> {
                    binding.tvStreet.text = item.area_name
                    streetList.forEach {
                        it.isChoosed = it.area_id == item.area_id
                    }
                    adapter.notifyDataSetChanged()
                    // first throws if no row is flagged, so this relies on the earlier levels
                    // having been picked through this handler. Tab clicks clear the deeper lists
                    // but keep the upper flags.
                    val province = provinceList.first { it.isChoosed }
                    val city = cityList.first { it.isChoosed }
                    val area = areaList.first { it.isChoosed }
                    val intent = Intent()
                    // At this level the coordinates come from the street row itself.
                    intent.fillIntentArguments(
                        "province" to province.area_name, //省
                        "city" to city.area_name, //市
                        "county" to area.area_name, //区
                        "street" to item.area_name, //街道号
                        "latitude" to item.latitude,
                        "longitude" to item.longitude
                    )
                    // Result code 200 is the value every completion path in this activity uses.
                    setResult(200, intent)
                    finish()
                    Log.e(
                        "TAG",
                        "选择的城市: province => ${province.area_name}; city => ${city.area_name}; area => ${area.area_name}; street => ${item.area_name};"
                    )
                }
            }
        }
    }

    private fun indicatorAnim(endId: Int) {
        // Centers the indicator under the view with endId by pinning both its START and END to
        // that view's edges.
        set.connect(binding.indicator.id, ConstraintSet.START, endId, ConstraintSet.START)
        set.connect(binding.indicator.id, ConstraintSet.END, endId, ConstraintSet.END)
        // Starting the transition before applyTo animates the move instead of jumping.
        TransitionManager.beginDelayedTransition(binding.blcl)
        set.applyTo(binding.blcl)
    }

    override fun startObserve() {
        // On error, each observer hides loading and shows the message, and leaves index and the
        // lists unchanged, so the current level stays usable.
        vm.getProvinceData.observe(this, observeState(ResultBuilder<List<CityBean>>().apply {
            setOnLoading {

            }
            setOnError { errorCode, errorMsg ->
                toast(errorMsg)
                dismissLoading()
            }
            setOnSuccess { it ->
                dismissLoading()
                provinceList.clear()
                // it!! throws on a null success payload, while an empty list just shows no rows.
                provinceList.addAll(it!!)
                data.clear()
                data.addAll(provinceList)
                adapter.notifyDataSetChanged()
            }
        }))
        vm.getCityData.observe(this, observeState(ResultBuilder<List<CityBean>>().apply {
            setOnLoading {
            }
            setOnError { errorCode, errorMsg ->
                toast(errorMsg)
                dismissLoading()
            }
            // Replaces the city list; index moves to 1 only now, so a province row clicked while
            // the request is pending or after it failed is still handled as a province.
            setOnSuccess {
                dismissLoading()
                index = 1
                cityList.clear()
                cityList.addAll(it!!)
                data.clear()
                data.addAll(cityList)
                adapter.notifyDataSetChanged()
            }
        }))
        vm.getAreaData.observe(this, observeState(ResultBuilder<List<CityBean>>().apply {
            setOnLoading {
            }
            setOnError { errorCode, errorMsg ->
                toast(errorMsg)
                dismissLoading()
            }
            setOnSuccess {
                // An empty area list means the city has no lower levels, so the selection finishes
                // at city level with an empty county and street. item is the city row just picked,
                // so its coordinates are returned.
                if (it.isNullOrEmpty()) {
                    haveThree = false
                    val province = provinceList.first { it.isChoosed }
                    val city = cityList.first { it.isChoosed }
                    val intent = Intent()
                    intent.fillIntentArguments(
                        "province" to province.area_name, //省
                        "city" to city.area_name, //市
                        "county" to "", //区
                        "street" to "", //街道号
                        "latitude" to item.latitude,
                        "longitude" to item.longitude
                    )
                    setResult(200, intent)
                    finish()
                } else {
                    // Otherwise moves to level 2 and shows the areas, so the next row click is
                    // handled as an area.
                    dismissLoading()
                    index = 2
                    areaList.clear()
                    areaList.addAll(it)
                    data.clear()
                    data.addAll(areaList)
                    haveThree = true
                    adapter.notifyDataSetChanged()
                }
            }
        }))
        vm.getStreetData.observe(this, observeState(ResultBuilder<List<CityBean>>().apply {
            setOnLoading {
            }
            setOnError { errorCode, errorMsg ->
                toast(errorMsg)
                dismissLoading()
            }
            setOnSuccess {
                // Same rule one level down: with no streets, the result carries the picked area's
                // name and the coordinates of the area row held in item.
                if (it.isNullOrEmpty()) {
                    haveFour = false
                    val province = provinceList.first { it.isChoosed }
                    val city = cityList.first { it.isChoosed }
                    val area = areaList.first { it.isChoosed }
                    val intent = Intent()
                    intent.fillIntentArguments(
                        "province" to province.area_name, //省
                        "city" to city.area_name, //市
                        "county" to area.area_name, //区
                        "street" to "", //街道号
                        "latitude" to item.latitude,
                        "longitude" to item.longitude
                    )
                    setResult(200, intent)
                    finish()
                } else {
                    dismissLoading()
                    // Level 3 is the last level; a row picked here ends the selection in the row
                    // click handler.
                    index = 3
                    streetList.clear()
                    streetList.addAll(it)
                    data.clear()
                    data.addAll(streetList)
                    haveFour = true
                    adapter.notifyDataSetChanged()
                }
            }
        }))
    }
}
