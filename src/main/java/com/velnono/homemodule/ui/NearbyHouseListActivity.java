/*
 * Lists the houses behind a set of map markers passed in the intent, one page at a time. initView
 * reads the markers and coordinates from the extras, joins the marker ids into one comma-separated
 * string, sets up the adapter and asks the presenter for page pageIndex. The presenter answers
 * through showMapSearchResults, which appends the page to the adapter; scrolling to the end calls
 * loadMoreHouses for the next page, and the loading view's callback calls refreshHouses. Tapping a
 * house opens its detail page when a token is stored, otherwise the login page with the detail
 * path as the next page.
 */
package com.velnono.homemodule.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.base.config.BaseMvpActivity;
import com.velnono.base.utils.BltStatusBarManager;
import com.velnono.base.widget.BltToolbar;
import com.velnono.homemodule.R;
import com.velnono.homemodule.adapter.HouseMapSearchListAdapter;
import com.velnono.homemodule.bean.HouseResBean;
import com.velnono.homemodule.bean.MapSearchHouseListBean;
import com.velnono.homemodule.ui.housemap.bean.MarkListBean;

import app.exchange.MapSearchContract;
import app.exchange.MapSearchPresenter;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import router.NavigationHelper;

import app.common.StringUtils2;
import app.common.UserInfoUtil;

import org.jetbrains.annotations.NotNull;

import home.view.MapSearchView;

/**
 * @Description 地图附近房源列表
 */
public class NearbyHouseListActivity extends BaseMvpActivity<MapSearchContract>
        implements MapSearchView {
    public static final int PAGE_SIZE = 10;
    /**
     * Replaced by the intent's list in initView; its ids are the only search key sent to the
     * presenter.
     */
    public List<MarkListBean> markList = new ArrayList<>();
    public int houseCount;
    public double currentLat;
    public double currentLon;
    public double subBusLat;
    public double subBusLon;

    public RecyclerView recyclerView;
    public HouseMapSearchListAdapter houseAdapter;
    /**
     * Built once in initView and sent unchanged with every page request.
     */
    public String houseIds = "";

    /**
     * Starts at 1; only loadMoreHouses advances it.
     */
    public int pageIndex = 1;

    public void loadHouseList() {
        if (presenter == null) return; // the base class runs initView once before the presenter exists
        presenter.searchHouses(houseIds, pageIndex);
    }

    @Override
    public void showMapSearchResults(@NotNull MapSearchHouseListBean mapSearchListInfo) {

        // The first house of every returned page, not only the first page, gets has_hot_mask "1".
        if (mapSearchListInfo.getHouseList() != null &&
                mapSearchListInfo.getHouseList().size() > 0) {
            mapSearchListInfo.getHouseList().get(0)
                    .setHas_hot_mask("1");
        }

        // A non-empty page is appended and load-more is reopened for the next scroll; a null or
        // empty page marks the list as fully loaded.
        if (StringUtils2.isCollectionNotEmpty(mapSearchListInfo.getHouseList())) {
            houseAdapter.addData(mapSearchListInfo.getHouseList());
            houseAdapter.loadMoreComplete();
        } else {
            houseAdapter.loadMoreEnd();
        }
    }

    /**
     * The extras and houseIds are prepared before the adapter is set up and before the first
     * loadHouseList, which sends houseIds.
     */
    public final void initView() {
        recyclerView = findViewById(R.id.rv_house_list);

        BltToolbar toolBar = findViewById(R.id.toolBar);
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarPadding(toolBar);
        statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setDarkStatusBarIconsAlt(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            markList = bundle.getParcelableArrayList("markList");
            currentLat = bundle.getDouble("current_lat");
            currentLon = bundle.getDouble("current_lon");
            houseCount = bundle.getInt("house_count");

            // The secondary coordinates are read only when both keys are present; otherwise they
            // stay 0.
            if (bundle.containsKey("sub_bus_lat") && bundle.containsKey("sub_bus_lon")) {
                subBusLat = bundle.getDouble("sub_bus_lat");
                subBusLon = bundle.getDouble("sub_bus_lon");
            }
        }

        // Example: markers with ids 11, 12 and 13 give houseIds "11,12,13"; with no markers
        // houseIds stays empty.
        if (StringUtils2.isListNotEmpty(markList)) {
            for (int i = 0; i < markList.size(); i++) {
                if (i == 0) {
                    houseIds = markList.get(i).getId();
                } else {
                    houseIds = String.format("%s,%s", houseIds, markList.get(i).getId());
                }
            }
        }

        houseAdapter = new HouseMapSearchListAdapter();
        houseAdapter.bindToRecyclerView(recyclerView);
        // Shown while the adapter holds no items.
        houseAdapter.setEmptyView(R.layout.part_no_data, recyclerView);
        houseAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onHouseItemChildClick(bundle, adapter, view, position));
        // Fires when the list scrolls to its end while load-more is open.
        houseAdapter.setOnLoadMoreListener(this::loadMoreHouses, recyclerView);

        // The callback handed to the loading view reloads through refreshHouses.
        pageObserver.attachLoadingView(recyclerView, this::refreshHouses);

        loadHouseList();
    }

    /**
     * Any child click on a row opens that house; the position check skips rows beyond the current
     * data, and the rapid-click guard drops repeated taps.
     */
    private void onHouseItemChildClick(Bundle bundle, BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();

        if (StringUtils2.isNotRapidClick()) {
            if (position < data.size()) {
                Bundle bundles = new Bundle();
                bundles.putString("house_id", ((HouseResBean) data.get(position)).getHouse_id());
                // A fixed entrance code sent together with the house id.
                bundles.putString("entrance", "16");
                String token = UserInfoUtil.getToken(this);
                //判断token是否为空
                if (StringUtils2.isValidString(token)) {
                    NavigationHelper.INSTANCE.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundles);
                } else {
                    //没有登录跳转到登录页
                    bundles.putString("next_page_path", "/OARHouseModule/goToHouseDetail");
                    NavigationHelper.INSTANCE.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", bundles);
                }
            }
        }
    }


    /**
     * Advances the page before requesting it, so each call asks for the page after the last one
     * loaded.
     */
    private void loadMoreHouses() {
        pageIndex += 1;
        presenter.searchHouses(houseIds, pageIndex);
    }

    /**
     * Returns Unit because the loading view takes a Kotlin function; it reloads the current
     * pageIndex rather than restarting from page 1.
     */
    private Unit refreshHouses() {
        loadHouseList();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_house_list;
    }

    @NotNull
    @Override
    public MapSearchContract createPresenter() {
        // The presenter reports back to this activity through MapSearchView and shares the
        // pageObserver used by the loading view.
        return new MapSearchPresenter(this, pageObserver);
    }
}
