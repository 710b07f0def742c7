/*
 * Drives a house search screen: each edit of the search box sends the trimmed keyword to the
 * presenter, and the reply comes back through showSearchResult to fill a suggestion list that
 * replaces the history and ad areas. Picking a suggestion appends it to a JSON history list stored
 * in PrefsStore under search_history_data. Picking a suggestion, tapping a history chip, pressing
 * the search button or using the keyboard search action all build a Bundle of search arguments.
 * All of them then follow one rule: when the source extra is "1" the bundle opens
 * HouseResActivity, otherwise it goes back to the caller with RESULT_OK, and the screen finishes.
 * Ads loaded through the presenter fill a banner whose clicks are tracked and then routed by URL
 * scheme or web URL.
 */
package com.velnono.homemodule.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import associate.AssociatedAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.SearchHouseAdapter
import com.velnono.base.entity.CommonBean
import com.velnono.homemodule.bean.HouseFilterEntity
import com.velnono.homemodule.bean.HouseSearchEntity
import com.velnono.homemodule.bean.SearchEntity
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common.AnalyticsHelper
import app.common.JsonUtils
import app.common.PrefsStore
import app.common.StringUtils2
import home.view.SearchView
import app.homemodule.ui.HouseFilter2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.exchange.SearchContract as ISearchPresenter
import app.exchange.SearchPresenter
import app.ui.request.BaseObserver
import router.NavigationHelper
import router.Router
import api.house.HomeApiService

/**
 * 房源搜索页面。
 */
class HouseSearchActivity : BaseMvpActivity<ISearchPresenter>(), SearchView,
    TextView.OnEditorActionListener, View.OnClickListener {
    /**
     * Created on the first showSearchResult call and reused after that. It stays null until then,
     * which is why the text watcher notifies it through a safe call.
     */
    private var associatedAdapter: AssociatedAdapter? = null
    /**
     * Set by showAd and read by the banner click handler, so banner clicks before any ad reply do
     * nothing.
     */
    private var adEntity: AdEntity? = null
    /**
     * Created in initHistoryRecycler, which runs before initData hands it historyList.
     */
    private var historyAdapter: SearchHouseAdapter? = null
    /**
     * Read from the "source" extra in initData. Only "1" makes results open HouseResActivity; any
     * other value, including null, returns them through setResult.
     */
    private var source: String? = null
    /**
     * Replaced with the parsed prefs JSON in initData and cleared in place by the delete-history
     * button. onHistoryItemClick indexes it by adapter position.
     */
    private var historyList: ArrayList<HouseFilterEntity> = ArrayList()
    /**
     * The suggestion list shows these entries first and relatedList after them. The item listener
     * maps one flat position across both lists, so the two are always cleared and refilled
     * together.
     */
    private val searchResultList: ArrayList<HouseFilterEntity> = ArrayList()
    private val relatedList: ArrayList<HouseFilterEntity> = ArrayList()

    /**
     * 监听搜索框输入变化，统一处理关键词裁剪、联想请求和空态切换。
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Trimming with it <= ' ' drops spaces and control characters at both ends, so text
            // made only of spaces counts as empty.
            val inputKeyword = s.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(inputKeyword)) {
                // Every non-blank edit requests suggestions, and the reply arrives in
                // showSearchResult.
                presenter.searchKeyword(inputKeyword)
                findViewById<ImageView>(R.id.ivDel).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.ivDel).visibility = View.GONE
                // Both lists are emptied before the adapter is notified so that adapter rows and
                // the item listener's position mapping stay in step. updateVisibility then brings
                // back the history and ad areas.
                searchResultList.clear()
                relatedList.clear()
                associatedAdapter?.notifyDataSetChanged()
                updateVisibility()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_search
    }

    override fun createPresenter(): ISearchPresenter {
        return SearchPresenter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, because initData fills historyAdapter, and initSearchViews is
        // what creates it.
        initSearchViews()
        initData()
    }


    private fun initSearchViews() {
        BltStatusBarManager(this@HouseSearchActivity).setStatusBarPadding(findViewById<ConstraintLayout>(R.id.search_title_ll))
        BltStatusBarManager(this@HouseSearchActivity).setDarkStatusBarIconsAlt(this@HouseSearchActivity)
        findViewById<EditText>(R.id.et_house_search).addTextChangedListener(searchTextWatcher)
        findViewById<EditText>(R.id.et_house_search).setOnEditorActionListener(this@HouseSearchActivity)
        findViewById<BLTextView>(R.id.btnSearch).setOnClickListener(this@HouseSearchActivity)
        findViewById<ImageView>(R.id.iv_delete_history).setOnClickListener(this@HouseSearchActivity)
        findViewById<ImageView>(R.id.to_home_page_ll).setOnClickListener(this@HouseSearchActivity)
        findViewById<ImageView>(R.id.ivDel).setOnClickListener(this@HouseSearchActivity)
        findViewById<Banner>(R.id.banner).setRoundCornerEnable(true)
        // Banner positions are treated as one-based, so position 1 maps to ad_list[0]. getOrNull
        // turns an out-of-range position or a missing ad list into a no-op.
        findViewById<Banner>(R.id.banner).setOnBannerClickListener { position ->
            adEntity?.ad_list
                ?.getOrNull(position - 1)
                ?.let { ad ->
                    // 广告点击上报，运营位固定为房源搜索页。
                    val trackData = mapOf(
                        "banner_location" to "房源搜索页",
                        "banner_url" to (ad.image_url ?: ""),
                        "banner_name" to (ad.title ?: ""),
                        "banner_position" to position
                    )
                    // The same map is used both for the "bannerClick" analytics event and as the
                    // body of the request below.
                    AnalyticsHelper.trackEventWithPresets(trackData, "bannerClick")
                    handleAdClick(ad)
                    // The request runs on the IO scheduler and is disposed at DESTROY through
                    // bindUntilEvent. Both callbacks ignore the outcome, and handleAdClick has
                    // already run, so navigation does not wait for the reply.
                    ApiConfig.getClientRetrofit()
                        .create(HomeApiService::class.java)
                        .dingdingNotice(trackData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                        .subscribe(object : BaseObserver<String?>() {
                            override fun onSuccess(t: String?) {
                            }

                            override fun onFailure(body: CommonResp<String?>?) {
                            }
                        })
                }
        }
        // onItemClickListener is a property set up during construction, so it is already non-null
        // here even though it is declared further down.
        findViewById<ListView>(R.id.lv_associated_list).onItemClickListener = onItemClickListener
        initHistoryRecycler()
        // A non-empty searchContent extra pre-fills the box with the cursor at the end. setText
        // also fires searchTextWatcher.
        if (intent != null && intent!!.extras != null) {
            val bundle = intent!!.extras
            val content = bundle!!.getString("searchContent")
            if (null != content && "" != content) {
                findViewById<EditText>(R.id.et_house_search).setText(content)
                findViewById<EditText>(R.id.et_house_search).setSelection(findViewById<EditText>(R.id.et_house_search).text.length)
                presenter.searchKeyword(content)
            }
        }
        // Forces the soft keyboard open once every listener is wired.
        toggleSoftInput()
    }


    /**
     * 描述 初始化历史搜索记录
     */
    private fun initHistoryRecycler() {
        // Vertical scrolling is disabled, so the chip area never scrolls by itself.
        val flexboxLayoutManager: FlexboxLayoutManager = object : FlexboxLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Row direction with wrapping lays history entries out as chips that flow onto new lines.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        findViewById<RecyclerView>(R.id.rvHistory).layoutManager = flexboxLayoutManager
        historyAdapter = SearchHouseAdapter()
        findViewById<RecyclerView>(R.id.rvHistory).adapter = historyAdapter
        // 历史记录带筛选条件时直接使用筛选参数，否则按搜索实体拼装参数。
        historyAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int -> onHistoryItemClick(adapter, position) }
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The adapter position indexes historyList directly. This matches the rows because
        // initData passed historyList to setNewData.
        val houseEntity: HouseFilterEntity = historyList.get(position)
        val houseFilter2 = HouseFilter2(this@HouseSearchActivity, houseEntity)
        // An entry with no filters goes through buildSearchArgs. Otherwise the bundle from
        // HouseFilter2.params is forwarded as it is, under the same source rule.
        if (!houseFilter2.hasAnyFilter()) {
            navigateToResult(houseEntity.houseSearch)
        } else {
            val bundle: Bundle = houseFilter2.params
            if ("1" == source) {
                val intent = Intent(this@HouseSearchActivity, HouseResActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * 描述 读取来源与搜索历史，并加载广告
     */
    override fun initData() {
        // Must be set before any click handler compares it with "1".
        source = intent.getStringExtra("source")
        // A missing key becomes an empty string, which skips parsing and leaves historyList empty.
        val searchHistory: String = PrefsStore.getString("search_history_data") ?: ""
        if (StringUtils2.isNotEmpty(searchHistory)) {
            // Parsing the "[]" written by delete-history yields an empty list, so the history
            // layout is hidden below.
            historyList = JsonUtils.getGson().fromJson<ArrayList<HouseFilterEntity>>(
                searchHistory,
                object : TypeToken<ArrayList<HouseFilterEntity>>() {
                }.type
            )
        }
        if (StringUtils2.isNotEmptyList(historyList)) {
            findViewById<BLConstraintLayout>(R.id.history_search_layout).visibility = View.VISIBLE
            historyAdapter?.setNewData(historyList)
        } else {
            findViewById<BLConstraintLayout>(R.id.history_search_layout).visibility = View.GONE
        }
        // The ad reply arrives later through showAd.
        presenter.loadAds("2")
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val viewId = v.id
        //删除搜索历史
        if (viewId == R.id.iv_delete_history) {
            if (StringUtils2.isNotEmptyList(historyList)) {
                // The list is cleared in place and then persisted. The stored value becomes "[]"
                // rather than the key being removed.
                historyList.clear()
                historyAdapter?.notifyDataSetChanged()
                PrefsStore.putString("search_history_data", JsonUtils.getGson().toJson(historyList))
            }
            // Hidden even when the list was already empty.
            findViewById<BLConstraintLayout>(R.id.history_search_layout).visibility = View.GONE
            //去主页
        } else if (viewId == R.id.to_home_page_ll) {
            finish()
            //删除编辑框内容
        } else if (viewId == R.id.ivDel) {
            // Only a non-blank box is cleared. The resulting empty text runs the watcher's reset
            // branch, which hides ivDel and restores history and ads.
            if (StringUtils2.isNotEmpty(findViewById<EditText>(R.id.et_house_search).text.toString().trim())) {
                findViewById<EditText>(R.id.et_house_search).setText("")
            }
        } else if (viewId == R.id.btnSearch) {
            hideKeyboard()
            val bundle = Bundle()
            val inputKeyword = findViewById<EditText>(R.id.et_house_search).text.toString().trim { it <= ' ' }
            // The trimmed text goes under both keyword and searchStr, even when it is blank.
            // onEditorAction builds the same bundle.
            bundle.putString("keyword", inputKeyword)
            bundle.putString("searchStr", inputKeyword)
            if ("1" == source) {
                val intent = Intent(this@HouseSearchActivity, HouseResActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
        // Reports every click that reaches onClick, including clicks that already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        val softInputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search box's window token with no flags.
        softInputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_house_search).windowToken, 0)
    }

    /**
     * 下拉联想列表显示结果
     *
     * @param res 搜索结果列表
     */
    override fun showSearchResult(res: SearchEntity?, searchKeyword: String) {
        if (null == res) {
            // A null reply leaves the current suggestions and visibility as they are.
            return
        }
        searchResultList.clear()
        relatedList.clear()
        val searchData = res.r
        val recommendHouses = res.rc

        // Each element of res.r is wrapped in a new HouseFilterEntity, so suggestions and history
        // share one type. res.rc is wrapped the same way into relatedList.
        searchData.forEach { houseSearch ->
            val filterEntity = HouseFilterEntity()
            filterEntity.houseSearch = houseSearch
            searchResultList.add(filterEntity)
        }

        recommendHouses.forEach { recommend ->
            val filterEntity = HouseFilterEntity()
            filterEntity.houseSearch = recommend
            relatedList.add(filterEntity)
        }

        if (associatedAdapter == null) {
            // The first reply creates the adapter from both lists, the keyword, "search" and
            // getPageProperties(). Later replies only swap the keyword and data.
            associatedAdapter = AssociatedAdapter(
                this@HouseSearchActivity,
                searchResultList,
                relatedList,
                searchKeyword,
                "search",
                getPageProperties()
            )
            findViewById<ListView>(R.id.lv_associated_list).adapter = associatedAdapter
        } else {
            associatedAdapter!!.setKeyword(searchKeyword)
            associatedAdapter!!.setData(searchResultList, relatedList)
        }

        // Visibility depends on searchResultList alone. For example, with 0 results and 3 related
        // entries the suggestion list stays hidden.
        updateVisibility()
    }

    override fun showSearchHint(searchKeyword: String) {}

    /**
     * 描述 软键盘搜索事件
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is consumed. Returning false for other actions leaves their
        // default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            val bundle = Bundle()
            val inputKeyword = findViewById<EditText>(R.id.et_house_search).text.toString().trim { it <= ' ' }
            bundle.putString("keyword", inputKeyword)
            bundle.putString("searchStr", inputKeyword)
            if ("1" == source) {
                val intent = Intent(this@HouseSearchActivity, HouseResActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
            }
            finish()
            return true
        }
        return false
    }

    private fun toggleSoftInput() {
        val softInputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED is the flag passed to toggleSoftInput for opening the keyboard.
        softInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * 描述 关联搜索点击事件
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
        val clickedEntity = if (position < searchResultList.size) searchResultList.get(position) else relatedList.get(position - searchResultList.size)
        // clickedEntity uses a flat position: with 3 search results, position 2 is
        // searchResultList[2] and position 4 is relatedList[1].
        val houseSearchEntity = clickedEntity.houseSearch
        // History is re-read from prefs here rather than taken from historyList, so the saved list
        // always builds on what is stored.
        val searchHistory = PrefsStore.getString("search_history_data")
        if (StringUtils2.isNotEmpty(searchHistory)) {
            val list = JsonUtils.getGson()
                .fromJson<MutableList<HouseFilterEntity>>(searchHistory, object : TypeToken<List<HouseFilterEntity>>() {}.type)
            var listTemp = list
            // 保持当前历史上限规则，超过限制后丢弃最旧的一条记录。
            if (list.size > 7) {
                // With 8 stored entries, subList(1, 8) drops the oldest and leaves 7, and the add
                // brings the count back to 8. With 7 or fewer nothing is dropped, so the stored
                // list never grows past 8.
                listTemp = list.subList(1, list.size)
            }
            // The new entry is appended last, without comparing it to existing entries, so the
            // same suggestion can be stored more than once.
            listTemp.add(clickedEntity)

            PrefsStore.putString("search_history_data", JsonUtils.getGson().toJson(listTemp))
        } else {
            // Empty or missing history starts a new list holding just this entry.
            val listTemp = ArrayList<HouseFilterEntity>()
            listTemp.add(clickedEntity)
            PrefsStore.putString("search_history_data", JsonUtils.getGson().toJson(listTemp))
        }
        // History is saved before navigating, because navigateToResult finishes the screen.
        navigateToResult(houseSearchEntity)
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    /**
     * 描述 跳转到房源列表
     */
    private fun navigateToResult(recommend: HouseSearchEntity?) {
        val bundle = buildSearchArgs(recommend)
        // Same rule as the other exits: "1" opens HouseResActivity, anything else returns the
        // bundle with RESULT_OK, and the screen finishes either way.
        if ("1" == source) {
            val intent = Intent(this@HouseSearchActivity, HouseResActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * 描述 取关联搜索结果中房源  地铁ID
     */
    private fun getSubwayIds(searchParams: List<CommonBean>): String {
        // Returns the value of the first parameter whose key contains "subway_ids" as a substring.
        // No match, an empty list or a null value gives "".
        if (StringUtils2.isNotEmptyList(searchParams)) {
            for (commonBean in searchParams) {
                val key = commonBean.key
                if (key?.contains("subway_ids") == true) {
                    return commonBean.value ?: ""
                }
            }
        }
        return ""
    }

    /**
     * 描述 参数拼接
     *
     * @param recommend 详情搜索参数
     */
    private fun buildSearchArgs(recommend: HouseSearchEntity?): Bundle {
        val bundle = Bundle()

        // A null recommend yields an empty bundle, so navigation still happens but with no search
        // arguments.
        if (null != recommend) {
            // Only "0" takes this branch. Any other value, including null, uses the JSON branch
            // below.
            if ("0" == recommend.getIs_search_department()) {
                val searchParams = recommend.getSearch_params()
                for (cb in searchParams) {
                    // Every search parameter is copied under its own key before the named keys
                    // below, so a later put with the same key, such as searchStr or title,
                    // overwrites it.
                    bundle.putString(cb.key, cb.value)
                }
                bundle.putString("searchStr", recommend.getTitle())
                val searchParams1 = recommend.getSearch_params()
                // Re-puts under the exact key "subway_ids" the value of the first key that
                // contains it. This matters when only a longer key held the subway value.
                val subwayIds = getSubwayIds(searchParams1)
                if (StringUtils2.hasValue(subwayIds)) {
                    bundle.putString("subway_ids", subwayIds)
                }

                // keyword is set only when is_map is "1".
                if (StringUtils2.hasValue((recommend.getIs_map())) && recommend.getIs_map() == "1") {
                    bundle.putString("keyword", recommend.getTitle())
                }
                if (StringUtils2.hasValue((recommend.getTitle()))) {
                    bundle.putString("title", recommend.getTitle())
                }

                if (StringUtils2.hasValue(recommend.getName())) {
                    bundle.putString("name", recommend.getName())
                }
                // lat and lon are put as they are, even when null.
                bundle.putString("lat", recommend.getLat())
                bundle.putString("lon", recommend.getLon())

            } else {
                // The whole entity is serialized into searchStr, so the receiver gets every field
                // in one string. From its search parameters only the subdistrict id is pulled out.
                bundle.putString("searchStr", JsonUtils.getGson().toJson(recommend))
                bundle.putString("lat", recommend.getLat())
                bundle.putString("lon", recommend.getLon())
                bundle.putString("numFound", recommend.getNumFound())
                val searchParams = recommend.getSearch_params()
                val subdistrictId = getSubdistrictId(searchParams)
                if (StringUtils2.hasValue(subdistrictId)) {
                    bundle.putString("subdistrict_id", subdistrictId)
                }
            }
        }
        return bundle
    }

    /**
     * 描述 取关联搜索结果中房源  小区ID
     */
    private fun getSubdistrictId(searchParams: List<CommonBean>): String {
        // Same substring rule as getSubwayIds, applied to "subdistrict_id".
        if (StringUtils2.isNotEmptyList(searchParams)) {
            for (commonBean in searchParams) {
                val key = commonBean.key
                if (key?.contains("subdistrict_id") == true) {
                    return commonBean.value ?: ""
                }
            }
        }
        return ""
    }

    /**
     * 描述 加载广告
     */
    override fun showAd(data: AdEntity) {
        // Stored before the emptiness check, so the banner click handler always reads the latest
        // reply.
        adEntity = data
        if (StringUtils2.isNotEmptyList(data.ad_list)) {
            findViewById<ConstraintLayout>(R.id.llAd).visibility = View.VISIBLE
            // The banner gets only the image URLs, in ad_list order. A click maps back to the ad
            // through position - 1.
            findViewById<Banner>(R.id.banner).setImages(
                data.ad_list
                    ?.map { it.image_url }
            )
        } else {
            findViewById<ConstraintLayout>(R.id.llAd).visibility = View.GONE
        }
    }

    private fun handleAdClick(adEntity: AdEntity.AdDetailEntity) {
        // urlScheme wins over web_url. web_url opens the general web view route under the key
        // "web_url", and with neither set the click does nothing.
        if (StringUtils2.isNotEmpty((adEntity.urlScheme))) {
            Router.getInstance().openUrl(this, adEntity.urlScheme)
        } else if (StringUtils2.isNotEmpty(adEntity.web_url)) {
            val bundle = Bundle()
            bundle.putString("web_url", adEntity.web_url)
            NavigationHelper.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
        }
    }

    override fun hideLoading() {}

    /**
     * 描述关联搜索列表显隐切换
     */
    private fun updateVisibility() {
        // Suggestions take over the screen only when searchResultList is non-empty. Otherwise the
        // ad area is made visible, and history shows only when historyList has entries.
        if (StringUtils2.isNotEmptyList(searchResultList)) {
            findViewById<BLConstraintLayout>(R.id.history_search_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.llAd).visibility = View.GONE
            findViewById<ListView>(R.id.lv_associated_list).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.llAd).visibility = View.VISIBLE
            if (StringUtils2.isNotEmptyList(historyList)) {
                findViewById<BLConstraintLayout>(R.id.history_search_layout).visibility = View.VISIBLE
            } else {
                findViewById<BLConstraintLayout>(R.id.history_search_layout).visibility = View.GONE
            }
            findViewById<ListView>(R.id.lv_associated_list).visibility = View.GONE
        }
    }

}
