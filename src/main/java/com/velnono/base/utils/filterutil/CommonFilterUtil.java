/*
 * Builds drop-down filter panels for area, subway, price, extra options and sort order inside a
 * container the caller supplies, and turns what the user picks into parameter maps passed to a
 * FilterListener. Apart from the two-level area and subway pickers, each show method is a toggle.
 * If its static shown flag is clear, it reuses or creates a cached view, fills it from GreenDao
 * Area and Sub rows, built-in JSON presets or an AreaFilterView, wires the handlers and adds the
 * view. Otherwise it calls removeFilterPopup, which empties the container and clears every shown
 * flag. Choices live on the entities' checked or selected flags, in view tags and in the
 * checkedAreas and checkedSubs lists, while the caller's params map is both read to restore
 * earlier picks and rewritten by the handlers. The build methods derive keys such as area_ids,
 * subway_ids, start_price, sort_way and has_filter, and they report refresh=true on a confirm or
 * pick and refresh=false when the cover is tapped.
 */
package com.velnono.base.utils.filterutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.toast.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.base.R;
import com.velnono.base.adapter.HouseRentFilterAdapter;
import com.velnono.base.entity.FilterContentEntity;
import com.velnono.base.entity.HouseListMoreFilterSectionEntity;
import com.velnono.base.entity.HouseRentFilterEntity;
import com.velnono.base.entity.HouseSortFilterEntity;
import com.velnono.base.filter.AreaFilterView;
import com.velnono.base.greendao.Area;
import com.velnono.base.greendao.GreenDaoManager;
import com.velnono.base.greendao.Sub;
import com.velnono.base.widget.BltTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.CityUtil;
import app.common.FilterMapUtil;
import app.common.ImageUtils;
import app.common.JsonUtils;
import app.common.StringUtils2;

import app.filter.adapter.AreaLevelThreeAdapter;
import app.filter.adapter.AreaListAdapter;
import app.filter.adapter.MoreFilterSectionAdapter;
import app.filter.adapter.SortListAdapter;
import app.filter.adapter.SubListAdapter;
import app.filter.adapter.SubwayLevelThreeAdapter;

import app.keys.FilterPresets;

import filter.FilterListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Everything here except the static shown flags belongs to the single instance returned by
 * getInstance, so the cached panel views, the running selection lists and the subway adapter are
 * shared by every caller.
 */
public class CommonFilterUtil {
    /**
     * Cached panel views: each show method builds its view only while the field is null and reuses
     * it afterwards, so the view, its listeners and its tag survive between openings until
     * something sets the field back to null.
     */
    public View metroView; // 地铁
    public View areaView; // 区域
    /**
     * The rent confirm handler stores the option list in this view's tag; showRentPopup and
     * buildRentParams read it back before falling back to the presets.
     */
    private View rentView; // 租/售金额
    /**
     * The shown code only clears this view's tag; showMoreFilterPopup and buildMoreFilterParams
     * read a section list from it whenever one is present.
     */
    private View moreView; // 更多筛选
    /**
     * Shared by showSortWayPopup and showSortKeyPopup; buildSortParams reads its tag for the
     * HOUSE_TAST_LIST_SORT_FILTER_JSON key, and buildSortWayParams always reads it.
     */
    private View sortView; // 排序
    /**
     * Only showSortFilterPopup inflates this view; buildSortParams reads its tag for every key
     * other than HOUSE_TAST_LIST_SORT_FILTER_JSON.
     */
    private View sortSectionView; // 列表页排序
    //存储当前选中区域
    private List<Area> checkedAreas = new ArrayList<>();
    //存储当前选择区域
    public Area selectedArea;
    //存储当前选择地铁
    public Sub selectedSub;

    //存储当前选中地铁线
    private List<Sub> checkedSubs = new ArrayList<>();
    // 区域筛选框的三级数据源
    private List<Area> areaOptions;
    //地铁筛选的adapter
    public SubwayLevelThreeAdapter subwayAdapter;
    /**
     * Views of the two-level pickers, added to the caller's LinearLayout rather than to the filter
     * container; resetViews does not clear them, so they stay cached for the life of the instance.
     */
    public View areaLevelView, subwayLevelView;
    // whether force load fresh subway list
    public boolean forceReload = false;

    /**
     * Static flags that turn each show method into a toggle: a call made while its flag is set
     * dismisses instead of building. removeFilterPopup clears all five together, and because they
     * are static they are shared by every container.
     */
    public static boolean isAreaShown = false;
    public static boolean isSortShown;
    public static boolean isRentShown;
    public static boolean isMoreShown;
    public static boolean isMetroShown;

    public static boolean isFilterShown = false;



    /**
     * 区域三级列表点击（单选）
     *
     * @param adapter     适配器
     * @param params      参数
     * @param parent      parent
     * @param view        view
     * @param position    position
     */
    @SensorsDataInstrumented
    private void onAreaItemClick(AreaLevelThreeAdapter adapter, Map<String, Object> params, AdapterView<?> parent, View view, int position, long id) {
        // Single-select mode clears every flag before flipping the tapped one, so the flip always
        // goes from false to true: the tapped item ends checked, and tapping it again does not
        // uncheck it.
        toggleItemChecked(adapter.getAreas(), position, false);
        // The flags were changed on the adapter's own items, so notifying is enough to redraw
        // them.
        adapter.notifyDataSetChanged();
        // Refills checkedAreas from the checked third-level items in areaOptions and writes
        // area_ids, has_filter and refresh=false into params; has_filter is computed while
        // distance is still present.
        params.putAll(buildAreaParams(checkedAreas, areaOptions, params, false));
        // Picking an area cancels any distance or subway choice, so the three kinds of location
        // filter stay exclusive in params.
        params.remove("distance");

        params.remove("subway_ids");
        // Reports the click to the SensorsData auto-track helper; every handler here does this
        // after its own work.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 清除区域
     *
     * @param params    参数
     * @param subAdapter      二级列表Adapter
     * @param thirdAdapter    三级列表Adapter
     * @param view      view
     */
    @SensorsDataInstrumented
    private void onAreaClearClick(Map<String, Object> params, AreaListAdapter subAdapter, AreaLevelThreeAdapter thirdAdapter, View view) {
        // Clearing drops area_ids and sets distance to "0", a value the has_filter rules in
        // buildAreaParams and buildAreaNameParams treat as no distance filter.
        params.remove("area_ids");
        params.put("distance", "0");
        // getAreaOptionsSkipFirst is called twice, so the second-level adapter and the source of
        // the third-level list are separate list instances. With area_ids gone, loadAreaChildren
        // leaves every child unchecked.
        subAdapter.setAreas(getAreaOptionsSkipFirst(params));
        areaOptions = loadAreaChildren(params, getAreaOptionsSkipFirst(params));
        thirdAdapter.setAreas(areaOptions);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击取消
     *
     * @param activity      上下文
     * @param parentView    父布局
     * @param listener      获取地区
     * @param thirdAdapter  三级布局adapter
     * @param params        参数
     * @param view          view
     */
    @SensorsDataInstrumented
    private void onAreaCoverClick(Activity activity, ViewGroup parentView, FilterListener listener, AreaLevelThreeAdapter thirdAdapter, Map<String, Object> params, View view) {
        // The cover tap dismisses first and still reports the pending third-level picks, but with
        // refresh=false, which sets it apart from the confirm button's refresh=true.
        removeFilterPopup(activity, parentView);

        // Unlike the confirm path, this reads the adapter's list instead of areaOptions and
        // neither sets filter_str nor puts has_filter beforehand.
        List<Area> selectedAreas = thirdAdapter.getAreas();
        listener.onAreaChanged(buildAreaParams(checkedAreas, selectedAreas, params, false));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 地铁三级列表点击（单选）
     *
     * @param params    参数
     * @param parent    parent
     * @param view      view
     * @param position  position
     */
    @SensorsDataInstrumented
    private void onSubwayItemClick(Map<String, Object> params, AdapterView<?> parent, View view, int position, long id) {
        //清除区域
        params.remove("area_ids");
        // area_ids was removed just above, so a station pick cancels an area pick. The toggle is
        // single-select, so exactly the tapped station is left checked.
        toggleItemChecked(subwayAdapter.getSubs(), position, false);
        subwayAdapter.notifyDataSetChanged();
        // subway_ids receives every checked id, and checkedSubs is refilled with the checked
        // stations other than the "不限" entry.
        params.putAll(buildSubwayParams(checkedSubs, subwayAdapter.getSubs(), params, false));
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 清除点击
     *
     * @param params    参数
     * @param subAdapter    地铁线路adapter
     * @param subListView   地铁listview
     * @param view      view
     */
    @SensorsDataInstrumented
    private void onSubwayClearClick(Map<String, Object> params, SubListAdapter subAdapter, ListView subListView, View view) {
        // With subway_ids removed, loadSubwayRoots returns every line unchecked.
        // loadSubwayChildren then finds no checked line, so the third-level adapter gets an empty
        // list before the column is hidden.
        params.remove("subway_ids");
        subAdapter.setSubs(loadSubwayRoots(params));
        subwayAdapter.setSubs(loadSubwayChildren(params, loadSubwayRoots(params)));
        subListView.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 确定点击
     *
     * @param params                参数
     * @param activity              上下文
     * @param parentView            父布局
     * @param listener              获取地铁线路
     * @param view                  view
     */
    @SensorsDataInstrumented
    private void onSubwaySureClick(Map<String, Object> params, Activity activity, ViewGroup parentView, FilterListener listener, View view) {
        // has_filter is put first, but buildSubwayParams below overwrites it in the same map with
        // whether any station id was checked.
        FilterMapUtil.put(params, "has_filter", true);
        removeFilterPopup(activity, parentView);
        // findCheckedItem returns the first checked station and stores its index on it through
        // setPosition; selectedSub stays readable by callers after the popup closes.
        selectedSub = (Sub) findCheckedItem(subwayAdapter.getSubs());
        if (selectedSub != null) {
            // filter_str carries the name of the first checked station and is removed when nothing
            // is checked, so no earlier name is reported.
            params.put("filter_str", selectedSub.getName());
        } else {
            params.remove("filter_str");
        }
        // refresh=true marks a confirmed selection, and checkedSubs is rebuilt from the station
        // list as a side effect.
        listener.onSubwayChanged(buildSubwayParams(checkedSubs, subwayAdapter.getSubs(), params, true));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 取消点击
     *
     * @param activity          上下文
     * @param parentView        父布局
     * @param listener          获取地铁线路
     * @param params            参数
     * @param view              View
     */
    @SensorsDataInstrumented
    private void onSubwayCoverClick(Activity activity, ViewGroup parentView, FilterListener listener, Map<String, Object> params, View view) {
        // The cover reports the current station picks with refresh=false and leaves filter_str
        // untouched.
        removeFilterPopup(activity, parentView);
        listener.onSubwayChanged(buildSubwayParams(checkedSubs, subwayAdapter.getSubs(), params, false));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggle selected states in a list. Supports multi-select logic where the
     * first item (index 0) acts as an "all" option.
     */
    public static void toggleItemChecked(List<?> items, int position, boolean isMultiSelect) {
        // Returns unchanged when ImageUtils.isListNotEmpty rejects the list. The loops cast
        // elements to the type found at index 0 or at position, so the list must hold only Sub
        // items or only Area items.
        if (!ImageUtils.isListNotEmpty(items)) {
            return;
        }
        if (isMultiSelect) {
            // Index 0 acts as "all": tapping it flips its own flag, and when that turns it on
            // every other item is unchecked; turning it off leaves the others as they were.
            if (position == 0) {
                if (items.get(0) instanceof Sub) {
                    Sub first = (Sub) items.get(0);
                    first.setChecked(!first.getChecked());
                    if (first.getChecked()) {
                        for (int i = 1; i < items.size(); i++) {
                            ((Sub) items.get(i)).setChecked(false);
                        }
                    }
                } else if (items.get(0) instanceof Area) {
                    Area first = (Area) items.get(0);
                    first.setChecked(!first.getChecked());
                    if (first.getChecked()) {
                        for (int i = 1; i < items.size(); i++) {
                            ((Area) items.get(i)).setChecked(false);
                        }
                    }
                }
            } else {
                // Tapping any other item first unchecks index 0 and then flips the tapped item, so
                // in multi-select several non-zero items can be checked together.
                if (items.get(0) instanceof Sub) {
                    ((Sub) items.get(0)).setChecked(false);
                } else if (items.get(0) instanceof Area) {
                    ((Area) items.get(0)).setChecked(false);
                }
                if (items.get(position) instanceof Sub) {
                    Sub sub = (Sub) items.get(position);
                    // A null flag counts as unchecked and becomes true. For example, items
                    // [all=true, A=null, B=true] with a tap on 1 give [false, true, true].
                    if (sub.getChecked() == null) {
                        sub.setChecked(true);
                    } else {
                        sub.setChecked(!sub.getChecked());
                    }
                } else if (items.get(position) instanceof Area) {
                    Area area = (Area) items.get(position);
                    if (area.getChecked() == null) {
                        area.setChecked(true);
                    } else {
                        area.setChecked(!area.getChecked());
                    }
                }
            }
        } else {
            // Single select: every item is set to false before the tapped one is flipped, so the
            // flip always yields true and the tapped item is the only one checked.
            if (items.get(position) instanceof Sub) {
                for (int i = 0; i < items.size(); i++) {
                    ((Sub) items.get(i)).setChecked(false);
                }
                Sub sub = (Sub) items.get(position);
                if (sub.getChecked() == null) {
                    sub.setChecked(true);
                } else {
                    sub.setChecked(!sub.getChecked());
                }
            } else if (items.get(position) instanceof Area) {
                for (int i = 0; i < items.size(); i++) {
                    ((Area) items.get(i)).setChecked(false);
                }
                Area area = (Area) items.get(position);
                if (area.getChecked() == null) {
                    area.setChecked(true);
                } else {
                    area.setChecked(!area.getChecked());
                }
            }
        }
    }

    /**
     * volatile makes the instance written inside getInstance's lock visible, fully constructed, to
     * threads that read it without taking the lock.
     */
    public static volatile CommonFilterUtil instance;
    /** Which list the "more" presets are built for. */
    public enum FilterMode { COMMUTE_FIND_HOUSE, APARTMENT_LIST }

    // The filter views (area and subway lists) call these short forms.
    public static List<Area> getAreas(Map<String, Object> params) {
        // When the current city has no level-one areas, the result is an empty list, so
        // getAreaOptionsSkipFirst, which removes index 0, is only reached with a non-empty set.
        return GreenDaoManager.getInstance().obtainAreaSet("fid", CityUtil.getCurrentCityId()).isEmpty() ? new ArrayList<>() : getInstance().getAreaOptionsSkipFirst(params);
    }
    /**
     * Static shortcuts for the filter views, all delegating to the shared instance; filterSubs
     * passes false, so existing flags and subway_ids decide which stations are checked.
     */
    public static List<Area> getSubAreas(Map<String, Object> params, List<Area> groups) { return getInstance().loadAreaOptions(params, groups); }
    public static List<Sub> getAllSubs(Map<String, Object> params) { return getInstance().loadSubwayRoots(params); }
    public static List<Sub> filterSubs(Map<String, Object> params, List<Sub> lines) { return getInstance().loadSubwayOptions(params, lines, false); }

    /**
     * Double-checked locking: the unsynchronised null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static CommonFilterUtil getInstance() {
        if (instance == null) {
            synchronized (CommonFilterUtil.class) {
                if (instance == null) {
                    instance = new CommonFilterUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 列表页排序 弹框
     */
    public void showSortFilterPopup(String appConfigKey,@NonNull FragmentActivity activity, ViewGroup parentView, Map<String, String> params, boolean isSingleChoice, FilterListener listener) {
        // A toggle on isSortShown: with the flag set, the call only dismisses; otherwise it builds
        // the sort list on sortSectionView and adds that view to parentView.
        if (!isSortShown) {
            if (sortSectionView == null) {
                sortSectionView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_sort_section, parentView, false);
            }
            // The tag, set when an item is picked, keeps the last selection across openings;
            // without it, loadSortOptions rebuilds the presets for appConfigKey with the entry
            // matching params' sort_way selected.
            List<HouseSortFilterEntity> list = sortSectionView.getTag() != null ?
                    (List<HouseSortFilterEntity>) sortSectionView.getTag() : loadSortOptions(params,appConfigKey);
            ListView  lv = sortSectionView.findViewById(R.id.lv_filter_rent);
            SortListAdapter sortListAdapter = new SortListAdapter(activity, list);
            // Section mode is on here, while showSortKeyPopup turns it off for the same layout.
            sortListAdapter.setSectionMode(true);
            sortListAdapter.setSingleChoice(isSingleChoice);
            lv.setAdapter(sortListAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is made single by index, whatever isSingleChoice told the
                    // adapter: only the tapped entry stays selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIs_selected(i == position);
                    }
                    sortListAdapter.notifyDataSetChanged();
                    if (null != sortSectionView) {
                        // Storing the list in the tag lets buildSortParams, which reads this view
                        // for keys other than the task key, and the next opening see the new
                        // selection.
                        sortSectionView.setTag(list);
                    }
                    // A pick reports at once with refresh=true and closes the popup; there is no
                    // separate confirm step.
                    listener.onSortChanged(buildSortParams(params,appConfigKey, true));
                    removeFilterPopup(activity, parentView);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            sortSectionView.findViewById(R.id.house_rent_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tapping the cover reports the current selection with refresh=false before
                    // closing.
                    listener.onSortChanged(buildSortParams(params,appConfigKey, false));
                    removeFilterPopup(activity, parentView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The pull-down animation is attached to the container before the view is added, so
            // the view enters with it.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top);
            parentView.setAnimation(animation);
            // A view can have only one parent, so the cached view is detached from its previous
            // container first; otherwise addView would throw IllegalStateException.
            if (null != sortSectionView.getParent()) {
                ((ViewGroup) sortSectionView.getParent()).removeView(sortSectionView);
            }
            parentView.addView(sortSectionView);
            // Set last, so the next call on this flag dismisses instead of rebuilding.
            isSortShown = true;
        } else {
            removeFilterPopup(activity, parentView);
        }
    }
    /**
     * Drops the cached panel views so the next show call builds fresh ones, and empties both
     * running selection lists; areaLevelView, subwayLevelView, the shown flags and the selected
     * fields keep their values.
     */
    public void resetViews() {
        areaView = null;
        metroView = null;
        rentView = null;
        moreView = null;
        sortView = null;
        sortSectionView = null;

        checkedAreas.clear();
        checkedSubs.clear();
    }
    /**
     * 移除筛选弹框
     */
    public void removeFilterPopup(Context context, ViewGroup parentView) {
        // removeAllViews detaches every child of the container, not only the panel this helper
        // added, and the pull-up animation is attached to the container as it empties.
        Animation animation;
        animation = AnimationUtils.loadAnimation(context, R.anim.pull_up_out_from_top);
        parentView.setAnimation(animation);
        parentView.removeAllViews();
        // The shown flags are cleared together, so after any dismissal every toggling show method
        // builds its panel again on its next call.
        isMetroShown = false;
        isAreaShown = false;
        isRentShown = false;
        isMoreShown = false;
        isSortShown = false;
    }

    /**
     * 按位置取距离参数
     */
    public String getDistanceLabel(int index) {
        // Maps an option index to the distance string kept in params: 0 gives "0", 1 gives "0.5",
        // 2 gives "1", 3 gives "2", 4 gives "5", 5 gives "960", and any other index gives an empty
        // string.
        String distance = "";
        // loadAreaOptions reads these values back: "0" and "960" select fixed positions, while
        // "0.5" becomes 500 and matches an item named "500米".
        switch (index) {
            case 0:
                distance = "0";
                break;
            case 1:
                distance = "0.5";
                break;
            case 2:
                distance = "1";
                break;
            case 3:
                distance = "2";
                break;
            case 4:
                distance = "5";
                break;
            case 5:
                distance = "960";
                break;
        }
        return distance;
    }
    /*---------------------------------- 地区 -----------------------------------*/

    public String getAreaFid(String areaID) {
        // Blank input gives an empty string.
        if (!StringUtils2.hasText(areaID)) {
            return "";
        }
        // A single id that is a multiple of 100 is returned unchanged as its own parent; for
        // example, "2100" gives "2100". A single non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        if (!areaID.contains(",") && Integer.parseInt(areaID) % 100 == 0) {
            return areaID;
        }
        // Otherwise only the first id of a comma list is looked up (for example, "2101,2103" uses
        // 2101), and its fid is returned, or an empty string when no record is found.
        Area area = GreenDaoManager.getInstance().obtainArea("id", areaID.split(",")[0]);
        return area != null ? area.getFid() : "";
    }
    /**
     * 更新 选中item
     *
     * @param list
     * @param position
     */
    public void updateSelectedItem(List<?> list, int position) {
        // Multi-select step that runs after toggleNoLimitItem: position 0 is left entirely to that
        // method, so nothing happens here for it.
        if (!StringUtils2.hasItems(list)) {
            return;
        }
        // For any other position, index 0 is unchecked and the tapped item is flipped, with a null
        // flag counting as unchecked.
        if (position != 0) {
            if (list.get(0) instanceof Sub) {
                ((Sub) list.get(0)).setChecked(false);
            } else if (list.get(0) instanceof Area) {
                ((Area) list.get(0)).setChecked(false);
            }
            if (list.get(position) instanceof Sub) {
                if (((Sub) list.get(position)).getChecked() == null) {
                    ((Sub) list.get(position)).setChecked(true);
                } else {
                    ((Sub) list.get(position)).setChecked(!((Sub) list.get(position)).getChecked());
                }
                // selectedSub or selectedArea is set to the tapped item even when the flip has
                // just unchecked it.
                selectedSub = (Sub) list.get(position);
            } else if (list.get(position) instanceof Area) {
                if (((Area) list.get(position)).getChecked() == null) {
                    ((Area) list.get(position)).setChecked(true);
                } else {
                    ((Area) list.get(position)).setChecked(!((Area) list.get(position)).getChecked());
                }
                selectedArea = (Area) list.get(position);
            }
        }

    }
    //获取选中的item名称 (区域)
    public final String getCheckedAreaName(List<Area> floor2List) {
        // Returns the name of the first checked entry, or an empty string for a null or empty list
        // or when nothing is checked.
        String checkedName = "";
        if (floor2List != null && floor2List.size() > 0) {
            Iterator<Area> iterator = floor2List.iterator();
            Area checkedItem;
            while (iterator.hasNext()) {
                checkedItem = iterator.next();
                if (checkedItem.getChecked()) {
                    checkedName = checkedItem.getName();
                    break;
                }
            }
        }
        return checkedName;
    }
    /*---------------------------------- 地铁 -----------------------------------*/
    //获取选中的item名称 (地铁)
    private String getCheckedSubName(List<Sub> floor2List) {
        // The line name found here becomes the str prefix and the leftName that label picked
        // stations in buildSubwayNameParams and updateCheckedList.
        String checkedName = "";
        if (floor2List != null && floor2List.size() > 0) {
            Iterator<Sub> iterator = floor2List.iterator();
            Sub checkedItem;
            while (iterator.hasNext()) {
                checkedItem = iterator.next();
                if (checkedItem.getChecked()) {
                    checkedName = checkedItem.getName();
                    break;
                }
            }
        }
        return checkedName;
    }
    /**
     * Exactly the item at position is checked and every other Sub or Area is unchecked; elements
     * of other types are skipped, and a position outside the list leaves everything unchecked.
     */
    public void setSingleChecked(List<?> items, int position) {
        if (!StringUtils2.hasItems(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Sub) {
                if (i == position) {
                    ((Sub) items.get(i)).setChecked(true);
                } else {
                    ((Sub) items.get(i)).setChecked(false);
                }
            } else if (items.get(i) instanceof Area) {
                if (i == position) {
                    ((Area) items.get(i)).setChecked(true);
                } else {
                    ((Area) items.get(i)).setChecked(false);
                }
            }
        }
    }
    //获取选中的item
    private Object findCheckedItem(List<?> list) {
        // Returns the first checked Sub or Area, or null for an empty list or when nothing is
        // checked; for a Sub it also records the index through setPosition before returning it.
        if (ImageUtils.isListNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Sub && ((Sub) list.get(i)).getChecked()) {
                    ((Sub) list.get(i)).setPosition(i);
                    return list.get(i);
                } else if ((list.get(i) instanceof Area) && ((Area) list.get(i)).getChecked()) {
                    return list.get(i);
                }
            }
        }
        return null;
    }
    /**
     * Same rule as getAreaFid, applied to the subway table: a blank id gives "", a single multiple
     * of 100 is returned unchanged, and otherwise the first id's fid is returned, or "" when that
     * id is not found.
     */
    public String getSubwayFid(String subID) {
        if (!StringUtils2.hasText(subID)) {
            return "";
        }
        if (!subID.contains(",") && Integer.parseInt(subID) % 100 == 0) {
            return subID;
        }
        Sub sub = GreenDaoManager.getInstance().obtainSub("id", subID.split(",")[0]);
        return sub != null ? sub.getFid() : "";
    }
    /**
     * 显示区域弹框:二级 + 三级
     */
    public final void showAreaLevelPopup(Activity getActivity, ViewGroup parentView, LinearLayout areaOrMetroLayout, Map<String, Object> params, View popView, FilterListener listener) {
        // Builds the two-level area picker inside areaOrMetroLayout and uses the caller's popView
        // for the clear and confirm buttons. It neither reads nor sets the shown flags, so each
        // call re-wires and re-adds the same cached view.
        popView.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (areaLevelView == null) {
            areaLevelView = LayoutInflater.from(getActivity).inflate(R.layout.poup_area_or_metro, areaOrMetroLayout, false);
        }
        // Consuming every touch stops taps on the panel's empty space from reaching the views
        // beneath it.
        areaLevelView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ListView lv_level2 = areaLevelView.findViewById(R.id.lv_level_two);
        final ListView lv_level3 = areaLevelView.findViewById(R.id.lv_level_three);
        // The layout's own operation bar is hidden because popView supplies the buttons.
        areaLevelView.findViewById(R.id.cl_operate).setVisibility(View.GONE);
        lv_level3.setVisibility(View.VISIBLE);
        final List<Area> areaList = getAreaOptionsSkipFirst(params);
        // With no second-level areas, the method returns before creating adapters or adding the
        // view, leaving only the clear button made visible.
        if (!ImageUtils.isListNotEmpty(areaList)) {
            return;
        }
        final AreaListAdapter areaAdapter = new AreaListAdapter(getActivity, areaList);
        lv_level2.setAdapter(areaAdapter);

        // areaOptions is the instance field that onAreaItemClick, onAreaClearClick and the confirm
        // handler read, so it must be reassigned whenever the third level is rebuilt.
        areaOptions = loadAreaChildren(params, areaList);
        final AreaLevelThreeAdapter levelThreeAdapter = new AreaLevelThreeAdapter(areaOptions, getActivity);
        lv_level3.setAdapter(levelThreeAdapter);

        lv_level2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Kept on the listener object, so it remembers the last area_ids across clicks. For
            // example, if ids "2101,2103" have fid "2100", tapping another district removes them,
            // and tapping "2100" again puts them back.
            String areaIds;

            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_level3.setVisibility(View.VISIBLE);

                setSingleChecked(areaList, position);
                areaAdapter.notifyDataSetChanged();

                // A non-empty distance means a distance choice is active, so any remembered ids
                // are forgotten.
                if (ImageUtils.isUsableText((String) params.get("distance"))) {
                    areaIds = null;
                }
                // remove returns the previous value, which replaces the remembered ids. subway_ids
                // is also dropped because an area choice excludes a station choice.
                String areaId = (String) params.remove("area_ids");
                params.remove("subway_ids");
                if (ImageUtils.isUsableText(areaId)) {
                    areaIds = areaId;
                }
                // area_ids is restored only when the remembered ids belong to the district just
                // tapped; otherwise the new district opens with no third-level checks.
                if (getAreaFid(areaIds).equals(areaList.get(position).getId())) {
                    params.put("area_ids", areaIds);
                }
                //更新 区域第三层的 数据源
                areaOptions = loadAreaChildren(params, areaList);
                levelThreeAdapter.setAreas(areaOptions);

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        lv_level3.setOnItemClickListener((parent, view, position, id) -> onAreaItemClick(levelThreeAdapter, params, parent, view, position, id));
        popView.findViewById(R.id.filter_clean).setOnClickListener(v -> onAreaClearClick(params, areaAdapter, levelThreeAdapter, v));
        popView.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // has_filter is set here, but buildAreaParams below recomputes it from the checked
                // ids and the distance value.
                FilterMapUtil.put(params, "has_filter", true);
                removeFilterPopup(getActivity, parentView);

                // The first checked third-level item supplies filter_str; when none is checked,
                // filter_str is removed.
                Area checkedItem = (Area) findCheckedItem(areaOptions);
                selectedArea = checkedItem;
                if (selectedArea != null) {
                    params.put("filter_str", selectedArea.getName());
                } else {
                    params.remove("filter_str");
                }
                // refresh=true reports a confirmed selection, and checkedAreas is refilled from
                // areaOptions.
                listener.onAreaChanged(buildAreaParams(checkedAreas, areaOptions, params, true));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        areaLevelView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> onAreaCoverClick(getActivity,parentView,listener,levelThreeAdapter,params,v));
        // Detached from its old parent before being added again, because a view can have only one
        // parent.
        if (areaLevelView.getParent() != null) {
            ((ViewGroup) areaLevelView.getParent()).removeView(areaLevelView);
        }
        areaOrMetroLayout.addView(areaLevelView);
    }
    /**
     * 显示地铁弹框:二级 + 三级
     */
    public final void showSubwayLevelPopup(Activity activity, ViewGroup parentView, LinearLayout areaOrMetroLayout, Map<String, Object> params, View popView, FilterListener listener) {
        // Subway counterpart of showAreaLevelPopup with the same button and layout arrangement; it
        // also replaces the shared subwayAdapter field that the onSubway handlers read.
        popView.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (subwayLevelView == null) {
            subwayLevelView = LayoutInflater.from(activity).inflate(R.layout.poup_area_or_metro, areaOrMetroLayout, false);
        }
        subwayLevelView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ListView lv_level2 = subwayLevelView.findViewById(R.id.lv_level_two);
        final ListView lv_level3 = subwayLevelView.findViewById(R.id.lv_level_three);
        subwayLevelView.findViewById(R.id.cl_operate).setVisibility(View.GONE);
        // The station column starts hidden unless params already hold subway_ids; tapping a line
        // shows it.
        lv_level3.setVisibility(ImageUtils.isUsableText((String) params.get("subway_ids")) ? View.VISIBLE : View.GONE);
        // Lines come back unchecked, except the one that owns the first id in subway_ids.
        final List<Sub> floor2List = loadSubwayRoots(params);

        if (!ImageUtils.isListNotEmpty(floor2List)) {
            return;
        }
        final SubListAdapter levelTwoAdapter = new SubListAdapter(activity, floor2List);
        lv_level2.setAdapter(levelTwoAdapter);

        // Stations of the checked line, with those listed in subway_ids checked; distance is
        // removed from params when subway_ids is present.
        List<Sub> subwayList = loadSubwayChildren(params, floor2List);
        subwayAdapter = new SubwayLevelThreeAdapter(subwayList, activity);
        lv_level3.setAdapter(subwayAdapter);
        lv_level2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Holds the last subway_ids across line clicks; they are put back only when
            // getSubwayFid of them equals the tapped line's id.
            String subIds;

            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_level3.setVisibility(View.VISIBLE);
                setSingleChecked(floor2List, position);
                levelTwoAdapter.notifyDataSetChanged();

                // The removed value replaces the remembered ids, so switching lines clears
                // subway_ids until the owning line is tapped again.
                String subwayId = (String) params.remove("subway_ids");
                if (ImageUtils.isUsableText(subwayId)) {
                    subIds = subwayId;
                }
                if (getSubwayFid(subIds).equals(floor2List.get(position).getId())) {
                    params.put("subway_ids", subIds);
                }
                // subwayAdapter is the shared field, so the other handlers see the rebuilt station
                // list.
                subwayAdapter.setSubs(loadSubwayChildren(params, floor2List));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        lv_level3.setOnItemClickListener((parent, view, position, id) -> onSubwayItemClick(params, parent, view, position, id));
        popView.findViewById(R.id.filter_clean).setOnClickListener(v -> onSubwayClearClick(params, levelTwoAdapter, lv_level3, v));
        popView.findViewById(R.id.filter_sure).setOnClickListener(v -> onSubwaySureClick(params, activity, parentView, listener, v));
        subwayLevelView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> onSubwayCoverClick(activity,parentView,listener,params,v));
        if (subwayLevelView.getParent() != null) {
            ((ViewGroup) subwayLevelView.getParent()).removeView(subwayLevelView);
        }
        areaOrMetroLayout.addView(subwayLevelView);
    }

    /*---------------------------------- 排序 -----------------------------------*/
    private Map<String, Object> buildSortParams(Map<String, String> params,String appConfigKey, boolean refresh) {
        // Builds the result of a list-page sort popup: the list comes from a cached view's tag
        // when present, otherwise from the presets matched against params.
        Map<String, Object> sortParams = new HashMap<>();
        List<HouseSortFilterEntity> sortList;
        // The HOUSE_TAST_LIST_SORT_FILTER_JSON key reads sortView and reports under "order"; every
        // other key reads sortSectionView and reports under "type".
        if (appConfigKey.equals("HOUSE_TAST_LIST_SORT_FILTER_JSON")) {
            sortList = sortView != null && sortView.getTag() != null ?
                    (List<HouseSortFilterEntity>) sortView.getTag() : loadSortOptions(params,appConfigKey);
        } else {
            sortList = sortSectionView != null && sortSectionView.getTag() != null ?
                    (List<HouseSortFilterEntity>) sortSectionView.getTag() : loadSortOptions(params,appConfigKey);
        }
        boolean has_filter = false;
        // If several entries are selected, the last one wins; if none is, neither order nor type
        // is set and has_filter stays false. For example, picking sort_way "2" under another key
        // gives type "2" and has_filter true.
        for (HouseSortFilterEntity entity : sortList) {
            if (entity.isIs_selected()) {
                if (appConfigKey.equals("HOUSE_TAST_LIST_SORT_FILTER_JSON")) {
                    sortParams.put("order", entity.getSort_way());
                } else {
                    sortParams.put("type", entity.getSort_way());
                }
                has_filter = !"0".equals(entity.getSort_way());
            }
        }
        // source echoes appConfigKey, so the listener receives which key produced the result.
        sortParams.put("source",appConfigKey);
        sortParams.put("has_filter", has_filter);
        sortParams.put("refresh", refresh);
        return sortParams;
    }

    /**
     * 排序方式参数
     *
     * @param params 参数
     * @return 排序参数
     */
    private Map<String, Object> buildSortWayParams(Map<String, Object> params, boolean hasSelect) {
        // Same pattern as buildSortParams for showSortWayPopup: it always reads sortView and
        // reports the pick under sort_way, with sort_way "0" counting as no filter.
        Map<String, Object> sortWayParams = new HashMap<>();
        List<HouseSortFilterEntity> sortList = sortView != null && sortView.getTag() != null ?
                (List<HouseSortFilterEntity>) sortView.getTag() : loadSortWayOptions(params);
        boolean has_filter = false;
        for (HouseSortFilterEntity entity : sortList) {
            if (!entity.isIs_selected()) {
                continue;
            }
            sortWayParams.put("sort_way", entity.getSort_way());
            has_filter = !"0".equals(entity.getSort_way());
        }
        sortWayParams.put("has_filter", has_filter);
        sortWayParams.put("refresh", hasSelect);
        return sortWayParams;
    }


    public final List<HouseSortFilterEntity> loadSortWayOptions(Map<String, Object> params) {
        // The presets carry sort_way "0" to "3", and the first entry is selected by default.
        List<HouseSortFilterEntity> sortWayEntityList = JsonUtils.fromJsonList("[{\"is_selected\":true,\"content_name\":\"\u7efc\u5408\u6392\u5e8f\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"\u4ef7\u683c\u4ece\u4f4e\u5230\u9ad8\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"\u4ef7\u683c\u4ece\u9ad8\u5230\u4f4e\",\"sort_way\":\"2\"},{\"is_selected\":false,\"content_name\":\"\u8ddd\u79bb\u5f53\u524d\u4f4d\u7f6e\u6700\u8fd1\",\"sort_way\":\"3\"}]",
                HouseSortFilterEntity.class);
        // When params hold sort_way, the selection moves to the entry with an equal sort_way. With
        // no match, every entry ends unselected, and a non-String value never matches because
        // equals compares the String with it.
        if (null != params && params.size() != 0) {
            if (params.containsKey("sort_way")) {
                for (HouseSortFilterEntity entity : sortWayEntityList) {
                    if (entity.getSort_way().equals(params.get("sort_way"))) {
                        entity.setIs_selected(true);
                    } else {
                        entity.setIs_selected(false);
                    }
                }
            }
        }
        return sortWayEntityList;
    }
    public final List<HouseSortFilterEntity> loadSortOptions(Map<String, String> params, String appConfigKey) {
        List<HouseSortFilterEntity> sortList = null;
        if(appConfigKey.equals("HOUSE_TAST_LIST_SORT_FILTER_JSON")) {
            // The HOUSE_TAST_LIST_SORT_FILTER_JSON presets carry sort_way "0" to "4", and any
            // other key gets three entries with "0" to "2". Unlike in loadSortWayOptions, none is
            // preselected.
            sortList = JsonUtils.fromJsonList("[{\"is_selected\":false,\"content_name\":\"\u9ed8\u8ba4\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"\u4e0a\u67b6\u65f6\u95f4\u5012\u5e8f\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"\u4e0a\u67b6\u65f6\u95f4\u6b63\u5e8f\",\"sort_way\":\"2\"},{\"is_selected\":false,\"content_name\":\"\u8fdb\u5165\u4efb\u52a1\u5012\u5e8f\",\"sort_way\":\"3\"},{\"is_selected\":false,\"content_name\":\"\u8fdb\u5165\u4efb\u52a1\u6b63\u5e8f\",\"sort_way\":\"4\"}]",
                    HouseSortFilterEntity.class);
        } else {
            sortList = JsonUtils.fromJsonList("[{\"is_selected\":false,\"content_name\":\"\u5168\u90e8\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"\u5151\u636255\u5206\u5230\u8bbf\u5ba2\u5ba2\u5929\u6570\u4efb\u52a1\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"\u63d0\u73b0/\u5151\u6362\u5230\u8bbf\u5ba2\u4f59\u989d\u4efb\u52a1\",\"sort_way\":\"2\"}]",
                    HouseSortFilterEntity.class);
        }
        // Same matching rule as loadSortWayOptions: an equal sort_way selects its entry and
        // unselects the rest.
        if (params != null && params.size() != 0) {
            if (params.containsKey("sort_way")) {
                for (HouseSortFilterEntity entity : sortList) {
                    if (entity.getSort_way().equals(params.get("sort_way"))) {
                        entity.setIs_selected(true);
                    } else {
                        entity.setIs_selected(false);
                    }
                }
            }
        }
        return sortList;
    }

    /******************* 更多筛选 *************************/

    /**
     * @return 更多筛选参数
     */
    public Map<String, Object> buildMoreFilterParams(Map<String, Object> params, boolean hasSelect) {
        // Sections come from moreView's tag when one is present, otherwise from the presets filled
        // in from params; a null params gives the plain presets.
        Map<String, Object> moreParam = new HashMap<>();
        List<HouseListMoreFilterSectionEntity> resultList = moreView != null && moreView.getTag() != null
                ? (List<HouseListMoreFilterSectionEntity>) moreView.getTag() : loadMoreFilterSections(params);
        //更多选择的内容
        StringBuilder checkStr = new StringBuilder();

        boolean hasResult = false;
        boolean hasMoreResult = false;
        for (HouseListMoreFilterSectionEntity sectionEntity : resultList) {
            // choice_mode 1 is a single-value section: the field name of its first item maps to
            // the section's section_id, and the section counts as a filter when that id is
            // non-empty and not "0".
            int choiceMode = sectionEntity.getChoice_mode();
            if (choiceMode == 1) {
                moreParam.put(sectionEntity.getSection_data().get(0).getField_name(), sectionEntity.getSection_id());
                hasResult |= StringUtils2.hasText(sectionEntity.getSection_id()) && !"0".equals(sectionEntity.getSection_id());
                for (FilterContentEntity entity : sectionEntity.getSection_data()) {
                    if (entity.isIs_selected()) {
                        // Names of selected items build check_str, each followed by a comma; for
                        // example, "A" and "B" give "A,B,".
                        checkStr.append(entity.getContent_name());
                        checkStr.append(",");
                    }
                }
            } else {
                // Any other mode reports every item's current_status under that item's field name,
                // and counts as a filter when some item's current_status equals its
                // checked_status.
                for (FilterContentEntity entity : sectionEntity.getSection_data()) {
                    moreParam.put(entity.getField_name(), entity.getCurrent_status());
                    if (entity.isIs_selected()) {
                        checkStr.append(entity.getContent_name());
                        checkStr.append(",");
                    }
                    hasMoreResult |= entity.getChecked_status().equals(entity.getCurrent_status());
                }
            }
        }
        // has_filter is true if either kind of section found a filter; check_str is only added
        // when something was selected.
        moreParam.put("has_filter",hasMoreResult | hasResult);
        moreParam.put("refresh", hasSelect);
        if (checkStr.length() > 0) {
            moreParam.put("check_str", checkStr.toString());
        }
        return moreParam;
    }

    /*---------------------------------- 多选 -----------------------------------*/
    // 点击第一项（不限）时切换其选中状态，选中后清除同级其他项
    private void toggleNoLimitItem(List<?> items, int position) {
        // Only index 0 is handled. Its flag flips, and when it turns on every other item is
        // unchecked and removed from checkedSubs or checkedAreas; turning it off changes nothing
        // else.
        if (position == 0) {
            if (items.get(0) instanceof Sub) {
                Sub first = (Sub) items.get(0);
                first.setChecked(!first.getChecked());
                if (first.getChecked()) {
                    for (int i = 1; i < items.size(); i++) {
                        Sub sub = (Sub) items.get(i);
                        sub.setChecked(false);
                        if (checkedSubs.indexOf(sub) >= 0) {
                            checkedSubs.remove(sub);
                        }
                    }
                }
            } else if (items.get(0) instanceof Area) {
                Area first = (Area) items.get(0);
                first.setChecked(!first.getChecked());
                if (first.getChecked()) {
                    for (int i = 1; i < items.size(); i++) {
                        Area area = (Area) items.get(i);
                        area.setChecked(false);
                        if (checkedAreas.indexOf(area) >= 0) {
                            checkedAreas.remove(area);
                        }
                    }
                }
            }
        }
    }

    // 更新已选列表，超过5个时返回false
    private boolean updateCheckedList(List<?> items, int position, String name) {
        // Runs before the item's flag flips, so a currently checked item is on its way out and is
        // removed, while an unchecked one is arriving and is added with leftName set to the given
        // name.
        boolean isAreaItem = items.get(position) instanceof Area;
        boolean isSubItem = items.get(position) instanceof Sub;

        if (isAreaItem) {
            Area item = (Area) items.get(position);
            if (item.getChecked()) {
                checkedAreas.remove(item);
            } else {
                // A sixth addition is refused with false before anything changes. With five
                // stations stored, tapping a sixth leaves both the list and its flag as they were,
                // while tapping one of the five removes it.
                if (checkedAreas.size() >= 5) {
                    return false;
                }
                item.setLeftName(name);
                checkedAreas.add(item);
            }
        }
        if (isSubItem) {
            Sub subItem = (Sub) items.get(position);
            if (subItem.getChecked()) {
                checkedSubs.remove(subItem);
            } else {
                if (checkedSubs.size() >= 5) {
                    return false;
                }
                subItem.setLeftName(name);
                checkedSubs.add(subItem);
            }
        }
        // true also covers items that are neither Area nor Sub.
        return true;
    }

    /*---------------------------------- 区/商圈 -----------------------------------*/

    public List<Area> loadAreaOptions(final Map<String, Object> params, List<Area> floor2List) {
        // Builds a third-level area list with a synthetic entry, loading the children of the
        // checked second-level area; if several are checked, the last one wins.
        List<Area> resultList = new ArrayList<>();

        Area allHouseArea = new Area();
        Area checkedArea = null;
        for (Area area2 : floor2List) {
            if (area2.getChecked() == null || !area2.getChecked()) {
                continue;
            }
            resultList = GreenDaoManager.getInstance().obtainAreaSet("fid", area2.getId());


            // Under the "附近" entry, the synthetic item is named "不限", takes id "21004" and goes
            // last. Under any other entry, it is named "全" plus the area's name, takes the
            // parent's id and goes first.
            if ("附近".equals(area2.getName())) {
                allHouseArea.setName("不限");
                allHouseArea.setFid(area2.getId());
                allHouseArea.setId("21004");
                resultList.add(resultList.size(), allHouseArea);
            } else {
                allHouseArea.setName("全" + area2.getName());
                allHouseArea.setId(area2.getId());
                allHouseArea.setFid(area2.getId());
                resultList.add(0, allHouseArea);
            }
            checkedArea = area2;
        }

        // The list can only be empty here when no second-level area was checked, because the loop
        // always adds the synthetic entry; the children of "11000" are used then, with "不限"
        // appended.
        if (resultList.size() == 0) {
            resultList = GreenDaoManager.getInstance().obtainAreaSet("fid", "11000");
            allHouseArea.setName("不限");
            allHouseArea.setId("21004");
            resultList.add(resultList.size(), allHouseArea);
        }

        if (null != params) {
            String content_name = checkedArea != null ? checkedArea.getName() : "";
            // With area_ids, every matching id is checked without clearing other flags, and
            // distance is dropped so the two choices stay exclusive.
            if (params.containsKey("area_ids")) {
                String[] areaStr = ((String) params.get("area_ids")).split(",");
                if (areaStr.length > 0) {
                    for (Area area : resultList) {
                        for (String str : areaStr) {
                            if (str.equals(area.getId())) {
                                area.setChecked(true);
                            }
                        }
                    }
                    params.remove("distance");
                }
            } else if (params.containsKey("distance")
                    && "附近".equals(content_name)) {
                String distance = (String) params.get("distance");
                if (TextUtils.isEmpty(distance)) {
                    return resultList;
                }
                for (int i = 0; i < resultList.size(); i++) {
                    Area area = resultList.get(i);
                    // For "0", only index 0 is checked, and only when its fid is "11000"; "960"
                    // checks index 5.
                    if ("0".equals(distance)) {
                        boolean flag = i == 0 && resultList.get(0).getFid().equals("11000");
                        area.setChecked(flag);
                    } else if ("960".equals(distance)) {
                        area.setChecked(i == 5);
                    } else {
                        // Any other value is multiplied by 1000 and matched to the item named with
                        // that number plus "米"; for example, "2" checks "2000米". Non-numeric text
                        // makes parseFloat throw NumberFormatException.
                        float temp = Float.parseFloat(distance);
                        int a = (int) (temp * 1000);
                        area.setChecked(TextUtils.equals(a + "米", area.getName()));
                    }
                }
                // A distance choice cancels both area and subway ids.
                params.remove("area_ids");
                params.remove("subway_ids");
            }
        } else {
            // With no params at all, items whose name contains "智能范围" are checked and the rest
            // unchecked.
            for (Area area : resultList) {
                area.setChecked(area.getName().contains("智能范围"));
            }
        }
        return resultList;
    }

    /**
     * Loads the children of the checked second-level area (the last one if several) without any
     * synthetic entry; with none checked, the list is empty. Flags are reset and then set from
     * area_ids only, and distance is ignored.
     */
    public static List<Area> loadAreaChildren(Map<String, Object> params, List<Area> floor2List) {
        List<Area> floor3List = new ArrayList<>();

        for (Area area2 : floor2List) {
            if (area2.getChecked() == null || !area2.getChecked()) {
                continue;
            }
            floor3List = GreenDaoManager.getInstance().obtainAreaSet("fid", area2.getId());
        }


        if (null != params && params.containsKey("area_ids")) {
            String[] areaArr = ((String) params.get("area_ids")).split(",");

            if (areaArr.length > 0) {
                for (Area area3 : floor3List) {
                    area3.setChecked(false);
                    for (String str : areaArr) {
                        if (str.equals(area3.getId())) {
                            area3.setChecked(true);
                        }
                    }
                }
            }
        } else {
            for (Area area : floor3List) {
                area.setChecked(false);
            }
        }

        return floor3List;
    }

    /**
     * 根据选中的三级区域生成区域参数
     */
    public static Map<String, Object> buildAreaParams(List<Area> selectedAreas, List<Area> areas, Map<String, Object> params, boolean refresh) {
        // Clears selectedAreas and refills it with the checked items, skipping null or false flags
        // and fid "11000". For example, checked 2101 and 2103 give area_ids "2101,2103".
        StringBuilder areaIds = new StringBuilder();
        selectedAreas.clear();
        for (Area area : areas) {
            if (area.getChecked() != null && area.getChecked() && !"11000".equals(area.getFid())) {
                areaIds.append(area.getId()).append(",");
                selectedAreas.add(area);
            }
        }
        // A null params gets a new ArrayMap; otherwise the caller's map is written to and
        // returned.
        if (null == params) {
            params = new ArrayMap<>();
        }
        if (ImageUtils.isUsableText(areaIds.toString())) {
            // substring drops the trailing comma; with no checked items, area_ids is set to ""
            // rather than removed.
            params.put("area_ids", areaIds.toString().substring(0, areaIds.toString().length() - 1));
        } else {
            params.put("area_ids", "");
        }
        // has_filter holds when an id was collected, or when a non-empty distance other than "0"
        // is present.
        params.put("has_filter", ImageUtils.isUsableText(areaIds.toString())
                || (ImageUtils.isUsableText((String) params.get("distance")) && !"0".equals(params.get("distance"))));
        params.put("refresh", refresh);
        return params;
    }

    /**
     * 当前城市的区域一级列表，按参数回填选中状态（默认选中附近）
     */
    public List<Area> loadAreaListWithState(Map<String, Object> params) {
        // Level-one areas of the current city, with "附近" checked by default.
        List<Area> areaList = GreenDaoManager.getInstance().obtainAreaSet("fid", CityUtil.getCurrentCityId());
        for (Area area : areaList) {
            area.setChecked("附近".equals(area.getName()));
        }
        if (params != null && params.size() != 0) {
            // area_ids wins over distance and removes it. The first id is looked up, and the
            // entries equal to its fid or to the id itself are checked, which overwrites the
            // default check. An unknown id gives a blank Area that matches nothing.
            if (params.containsKey("area_ids")) {
                params.remove("distance");
                String areaIds = (String) params.get("area_ids");
                Area checkedArea;
                if (areaIds.contains(",")) {
                    checkedArea = GreenDaoManager.getInstance().obtainArea("id", areaIds.split(",")[0]);
                } else {
                    checkedArea = GreenDaoManager.getInstance().obtainArea("id", areaIds);
                }
                if (checkedArea == null) {
                    checkedArea = new Area();
                }
                for (Area area : areaList) {
                    area.setChecked(area.getId().equals(checkedArea.getFid()) || area.getId().equals(checkedArea.getId()));
                }
            } else if (params.containsKey("distance") && StringUtils2.hasText((String) params.get("distance"))) {
                params.remove("area_ids");
                params.remove("subway_ids");
            }
        }
        return areaList;
    }

    /**
     * 当前城市的区域一级列表（去掉第一项），按参数回填选中状态
     */
    public List<Area> getAreaOptionsSkipFirst(Map<String, Object> params) {
        // Same as loadAreaListWithState but drops the first entry and sets no default check, so
        // without area_ids the flags stay as loaded.
        List<Area> areaList = GreenDaoManager.getInstance().obtainAreaSet("fid", CityUtil.getCurrentCityId());
        // remove(0) needs a non-empty set and throws IndexOutOfBoundsException otherwise; getAreas
        // checks for that first.
        areaList.remove(0);
        if (params != null && params.size() != 0) {
            if (params.containsKey("area_ids")) {
                params.remove("distance");
                String areaIds = (String) params.get("area_ids");
                Area checkedArea;
                if (areaIds.contains(",")) {
                    checkedArea = GreenDaoManager.getInstance().obtainArea("id", areaIds.split(",")[0]);
                } else {
                    checkedArea = GreenDaoManager.getInstance().obtainArea("id", areaIds);
                }
                if (checkedArea == null) {
                    checkedArea = new Area();
                }
                for (Area area : areaList) {
                    area.setChecked(area.getId().equals(checkedArea.getFid()) || area.getId().equals(checkedArea.getId()));
                }
            } else if (params.containsKey("distance") && StringUtils2.hasText((String) params.get("distance"))) {
                params.remove("area_ids");
                params.remove("subway_ids");
            }
        }
        return areaList;
    }

    /**
     * Builds area_ids and area_names from two sources: the checked items of the passed list,
     * labelled with str, and then this.checkedAreas, labelled with each item's own leftName.
     */
    public Map<String, Object> buildAreaNameParams(List<Area> checkedAreas, Map<String, Object> params, boolean hasSelect, String str) {
        StringBuilder areaIds = new StringBuilder();
        StringBuilder areaNames = new StringBuilder();
        for (Area area : checkedAreas) {
            if (area.getChecked() == null || !area.getChecked() || "11000".equals(area.getFid())) {
                continue;
            }
            areaIds.append(area.getId()).append(",");
            // Names take the form str-name followed by "、", and the last separator is kept; for
            // example, str "X" with areas a and b gives "X-a、X-b、".
            areaNames.append(str).append("-").append(area.getName()).append("、");
        }
        // An item of this.checkedAreas adds its id and its name only when each is not already
        // contained in the text built so far, using a plain substring test.
        for (Area area : this.checkedAreas) {
            String id = area.getId();
            if (!areaIds.toString().contains(id)) {
                areaIds.append(id).append(",");
            }
            String name = area.getName();
            if (!areaNames.toString().contains(name)) {
                areaNames.append(area.getLeftName()).append("-").append(name).append("、");
            }
        }

        if (null == params) {
            params = new HashMap<>();
        }
        if (StringUtils2.hasText(areaIds.toString())) {
            params.put("area_ids", areaIds.toString().substring(0, areaIds.toString().length() - 1));
        } else {
            params.put("area_ids", "");
        }
        // area_names is filled only when some id was collected.
        if (StringUtils2.hasText(areaIds.toString())) {
            params.put("area_names", areaNames.toString());
        } else {
            params.put("area_names", "");
        }
        // Same has_filter rule as buildAreaParams: an id, or a non-empty distance other than "0".
        params.put("has_filter", StringUtils2.hasText(areaIds.toString())
                || (StringUtils2.hasText((String) params.get("distance")) && !"0".equals(params.get("distance"))));
        params.put("refresh", hasSelect);
        return params;
    }

    /**
     * Builds the station list for the checked line, with a synthetic "不限" entry at index 0 whose
     * id is the line's id; if several lines are checked, the last one wins.
     */
    public List<Sub> loadSubwayOptions(Map<String, Object> params, List<Sub> floor2List, boolean isResetDefaultSelection) {
        List<Sub> floor3List = new ArrayList<>();

        Sub allHouseSub = new Sub();

        // With the reset flag, each line's stations are fetched and unchecked before the main
        // load.
        if (isResetDefaultSelection) {
            for (Sub sub2 : floor2List) {
                List<Sub> subList = GreenDaoManager.getInstance().obtainSubSet("fid", sub2.getId());
                for (Sub sub : subList) {
                    sub.setChecked(false);
                }
            }
        }
        for (Sub sub2 : floor2List) {
            if (!sub2.getChecked()) {
                continue;
            }
            floor3List = GreenDaoManager.getInstance().obtainSubSet("fid", sub2.getId());
            allHouseSub.setName("不限");
            allHouseSub.setId(sub2.getId());
            allHouseSub.setFid(sub2.getId());
        }

        // Empty when no line is checked or the checked line has no stations; the stations of "100"
        // are used then, and the synthetic entry takes id "100".
        if (floor3List.size() == 0) {
            floor3List = GreenDaoManager.getInstance().obtainSubSet("fid", "100");
            allHouseSub.setName("不限");
            allHouseSub.setId("100");
            allHouseSub.setFid("100");
        }

        floor3List.add(0, allHouseSub);

        // Matching ids are checked without first clearing other flags, so the synthetic entry is
        // checked too when subway_ids contains the line id; distance is then dropped.
        if (null != params && params.containsKey("subway_ids")) {
            String[] areaArr = ((String) params.get("subway_ids")).split(",");
            for (Sub sub : floor3List) {
                for (String str : areaArr) {
                    if (sub.getId().equals(str)) {
                        sub.setChecked(true);
                    }
                }
            }
            params.remove("distance");
        }

        // The reset flag wins over subway_ids: every entry, the synthetic one included, ends
        // unchecked.
        if (isResetDefaultSelection) {
            for (Sub area : floor3List) {
                area.setChecked(false);
            }
        }

        return floor3List;
    }

    /**
     * Stations of the checked line with no synthetic entry. Flags are reset and then set only from
     * subway_ids, and with no line checked the list is empty.
     */
    public List<Sub> loadSubwayChildren(Map<String, Object> params, List<Sub> floor2List) {
        List<Sub> floor3List = new ArrayList<>();

        for (Sub area2 : floor2List) {
            if (!area2.getChecked()) {
                continue;
            }
            floor3List = GreenDaoManager.getInstance().obtainSubSet("fid", area2.getId());
        }

        if (null != params && params.containsKey("subway_ids")) {
            String[] areaArr = ((String) params.get("subway_ids")).split(",");
            for (Sub area3 : floor3List) {
                area3.setChecked(false);
                for (String str : areaArr) {
                    if (area3.getId().equals(str)) {
                        area3.setChecked(true);
                    }
                }
            }
            params.remove("distance");
        } else {
            for (Sub area : floor3List) {
                area.setChecked(false);
            }
        }

        return floor3List;
    }

    /**
     * 地铁线路一级
     *
     * @param params 筛选参数
     * @return 地铁线路集合
     */
    public List<Sub> loadSubwayRoots(Map<String, Object> params) {
        // Lines are the subway rows whose fid is "0", all unchecked first; an empty params returns
        // them that way.
        List<Sub> floor2List = GreenDaoManager.getInstance().obtainSubSet("fid", "0");
        for (Sub subway : floor2List) {
            subway.setChecked(false);
        }
        if (null != params) {
            if (params.size() == 0) {
                return floor2List;
            }
            // Only the first id in subway_ids is looked up, and the line equal to its fid or to
            // the id itself is checked. An unknown id gives a blank Sub that matches no line.
            if (params.containsKey("subway_ids")) {
                Sub subway;
                String id = (String) params.get("subway_ids");
                if (id.contains(",")) {
                    subway = GreenDaoManager.getInstance().obtainSub("id", id.split(",")[0]);
                } else {
                    subway = GreenDaoManager.getInstance().obtainSub("id", (String) params.get("subway_ids"));
                }
                if (subway == null) {
                    subway = new Sub();
                }
                for (Sub area2 : floor2List) {
                    if (area2.getId().equals(subway.getFid()) || area2.getId().equals(subway.getId())) {
                        area2.setChecked(true);
                    } else {
                        area2.setChecked(false);
                    }
                }
            }
        }
        return floor2List;
    }

    /**
     * 根据选中的地铁站生成地铁参数
     */
    public static Map<String, Object> buildSubwayParams(List<Sub> selectedSubs, List<Sub> subs, Map<String, Object> params, boolean refresh) {
        // Every checked id, including the synthetic "不限" entry's, goes into subway_ids, but
        // selectedSubs only receives checked entries with another name.
        StringBuilder subwayIds = new StringBuilder();
        selectedSubs.clear();
        for (Sub sub : subs) {
            if (sub.getChecked() != null && sub.getChecked()) {
                subwayIds.append(sub.getId()).append(",");
                if (!"不限".equals(sub.getName())) {
                    selectedSubs.add(sub);
                }
            }
        }
        if (null == params) {
            params = new HashMap<>();
        }
        // The trailing comma is stripped; with nothing checked, subway_ids is "" and has_filter is
        // false. Unlike in buildAreaParams, distance plays no part.
        if (ImageUtils.isUsableText(subwayIds.toString())) {
            params.put("subway_ids", subwayIds.substring(0, subwayIds.toString().length() - 1));
        } else {
            params.put("subway_ids", "");
        }
        params.put("has_filter", ImageUtils.isUsableText(subwayIds.toString()));
        params.put("refresh", refresh);
        return params;
    }

    /**
     * Works like buildAreaNameParams for stations and also builds check_str: a "不限" entry is shown
     * by its line name str, and any other entry by its own name.
     */
    public Map<String, Object> buildSubwayNameParams(List<Sub> checkedSubs,
                                                     Map<String, Object> params, boolean hasSelect, String str) {
        StringBuilder subwayIds = new StringBuilder();
        StringBuilder subwayNames = new StringBuilder();
        StringBuilder checkStr = new StringBuilder();
        for (Sub sub : checkedSubs) {
            if (sub.getChecked() != null && sub.getChecked()) {
                subwayIds.append(sub.getId()).append(",");
                // For example, with str "L" and both the synthetic entry with id "300" and station
                // A with id "301" checked, the result is subway_ids "300,301", subway_names
                // "L-不限、L-A、" and check_str "L,A,".
                subwayNames.append(str).append("-").append(sub.getName()).append("、");
                if ("不限".equals(sub.getName())) {
                    checkStr.append(str).append(",");
                } else {
                    checkStr.append(sub.getName()).append(",");
                }
            }
        }
        // Entries of this.checkedSubs not already contained in the text are appended with their
        // stored leftName, so picks made under other lines are kept.
        for (Sub sub : this.checkedSubs) {
            String id = sub.getId();
            if (!subwayIds.toString().contains(id)) {
                subwayIds.append(id).append(",");
            }
            String name = sub.getName();
            if (!subwayNames.toString().contains(name)) {
                subwayNames.append(sub.getLeftName()).append("-").append(name).append("、");
                if ("不限".equals(sub.getName())) {
                    checkStr.append(sub.getLeftName()).append(",");
                } else {
                    checkStr.append(name).append(",");
                }
            }
        }

        if (null == params) {
            params = new HashMap<>();
        }
        if (StringUtils2.hasText(subwayIds.toString())) {
            params.put("subway_ids", subwayIds.toString().substring(0, subwayIds.toString().length() - 1));
        } else {
            params.put("subway_ids", "");
        }
        if (StringUtils2.hasText(subwayNames.toString())) {
            params.put("subway_names", subwayNames.toString());
        } else {
            params.put("subway_names", "");
        }
        if (StringUtils2.hasText(checkStr.toString())) {
            params.put("check_str", checkStr.toString());
        } else {
            params.put("check_str", "");
        }
        // has_filter depends only on whether any id was collected.
        params.put("has_filter", StringUtils2.hasText(subwayIds.toString()));
        params.put("refresh", hasSelect);
        return params;
    }

    /*---------------------------------- 区/商圈弹框 -----------------------------------*/

    /**
     * 显示区/商圈弹框
     */
    /** The area popup under the name the list screens call (shared: booked-viewing, share and sale lists). */
    public void showAreaFilterPopup(Activity mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener) {
        // Opens the multi-select area view through showAreaOrderlyFilterPopup.
        showAreaOrderlyFilterPopup(mContext, filterContainer, params, mFilterListener);
    }

    /** The subway popup under the name the list screens call. */
    public void showSubwayPopup(Activity mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener) {
        // Opens the multi-select station picker through showSubwayFilterPopup.
        showSubwayFilterPopup(mContext, filterContainer, params, mFilterListener);
    }

    /**
     * Hands params and the listener to a cached AreaFilterView, which builds and reports the
     * result itself. The dismiss handler lets the view close through removeFilterPopup, so the
     * shown flags are cleared too.
     */
    public void showAreaOrderlyFilterPopup(Activity mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener) {
        if (!isAreaShown) {

            if (areaView == null) {
                areaView = new AreaFilterView(mContext);
            }
            AreaFilterView areaFilterView = (AreaFilterView) areaView;
            // The four area variants share areaView, so each sets single mode again. Settings that
            // only some variants apply, such as setNeedNear and the list height, stay on the
            // cached view until the field is dropped.
            areaFilterView.setSingle(false);
            areaFilterView.setParams(params);
            areaFilterView.setListener(mFilterListener);
            areaFilterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    removeFilterPopup(mContext, filterContainer);
                    return Unit.INSTANCE;
                }
            });
            Animation  animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != areaView.getParent()) {
                ((ViewGroup) areaView.getParent()).removeView(areaView);
            }
            filterContainer.addView(areaView);
            isAreaShown = true;
        }else {
            removeFilterPopup(mContext, filterContainer);
        }

    }


    /**
     * 显示区/商圈弹框  单选
     */
    public void showSingleAreaFilterPopup(Activity mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener) {

        if (!isAreaShown) {

            if (areaView == null) {

                areaView = new AreaFilterView(mContext);
            }
            AreaFilterView areaFilterView = (AreaFilterView) areaView;
            // Same as showAreaOrderlyFilterPopup, except the view is put in single-select mode.
            areaFilterView.setSingle(true);
            areaFilterView.setParams(params);
            areaFilterView.setListener(mFilterListener);
            areaFilterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    removeFilterPopup(mContext, filterContainer);
                    return Unit.INSTANCE;
                }
            });


            Animation  animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != areaView.getParent()) {
                ((ViewGroup) areaView.getParent()).removeView(areaView);
            }
            filterContainer.addView(areaView);
            isAreaShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }

    }


    /**
     * 显示附近弹框
     */
    public void showNearAreaFilterPopup(Activity mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener, boolean isSingleChoicePop) {
        if (!isAreaShown) {

            if (areaView == null) {
                areaView = new AreaFilterView(mContext);
            }
            AreaFilterView areaFilterView = (AreaFilterView) areaView;
            // The same flag drives both setNeedNear and setParamsAndRefresh.
            areaFilterView.setNeedNear(isSingleChoicePop);

            LinearLayout llRecyclerView = areaView.findViewById(R.id.llRecyclerView);
            ViewGroup.LayoutParams params1 = llRecyclerView.getLayoutParams();
            // Fixes the list area to 210dp on the shared view.
            params1.height = StringUtils2.dp2px(mContext, 210);
            llRecyclerView.setLayoutParams(params1);

            areaFilterView.setSingle(false);
            areaFilterView.setParamsAndRefresh(params, isSingleChoicePop);
            areaFilterView.setListener(mFilterListener);
            areaFilterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    removeFilterPopup(mContext, filterContainer);
                    return Unit.INSTANCE;
                }
            });
            Animation  animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != areaView.getParent()) {
                ((ViewGroup) areaView.getParent()).removeView(areaView);
            }
            filterContainer.addView(areaView);
            isAreaShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }

    }
    /**
     * Drops the cached area view, so the next area popup constructs a new one without the earlier
     * settings.
     */
    public void resetAreaView() {
        areaView = null;
    }

    /**
     * 显示区/商圈弹框（连续操作）
     */
    public void showAreaAllOperateFilterPopup(Activity mContext, boolean isSingleChoicePop, LinearLayout filterContainer, Map<String, Object> params, FilterListener mFilterListener) {
        // Variant whose single mode comes from the caller.
        if (!isAreaShown) {
            if (areaView == null) {
                areaView = new AreaFilterView(mContext);
            }
            AreaFilterView areaFilterView = (AreaFilterView) areaView;
            areaFilterView.setSingle(isSingleChoicePop);
            areaFilterView.setParams(params);
            areaFilterView.setListener(mFilterListener);
            areaFilterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    removeFilterPopup(mContext, filterContainer);
                    return Unit.INSTANCE;
                }
            });
            Animation  animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != areaView.getParent()) {
                ((ViewGroup) areaView.getParent()).removeView(areaView);
            }
            filterContainer.addView(areaView);
            isAreaShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }
    }

    /**
     * 显示区/商圈弹框（使用给定的区域数据）
     *
     * @param areaList         区域数据
     * @param checkedAreasList 已选区域
     * @param mContext         上下文
     * @param filterContainer  容器
     * @param mFilterListener  筛选回调监听
     */
    public void showAreaAllOperateFilterPopup1(List<Area> areaList, final List<Area> checkedAreasList, FragmentActivity mContext, LinearLayout filterContainer, FilterListener mFilterListener) {
        if (!isAreaShown) {
            if (areaView == null) {
                areaView = new AreaFilterView(mContext);
            }
            AreaFilterView areaFilterView = (AreaFilterView) areaView;

            LinearLayout llRecyclerView = areaView.findViewById(R.id.llRecyclerView);
            ViewGroup.LayoutParams params1 = llRecyclerView.getLayoutParams();
            // Shows area levels supplied by the caller instead of params; the list area is fixed
            // to 120dp, and setSourceService(true) is applied to the shared view.
            params1.height = StringUtils2.dp2px(mContext, 120);
            llRecyclerView.setLayoutParams(params1);

            areaFilterView.setSingle(false);
            areaFilterView.setSourceService(true);
            areaFilterView.setAreaLevels(areaList, checkedAreasList);
            areaFilterView.setListener(mFilterListener);
            areaFilterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    removeFilterPopup(mContext, filterContainer);
                    return Unit.INSTANCE;
                }
            });
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != areaView.getParent()) {
                ((ViewGroup) areaView.getParent()).removeView(areaView);
            }
            filterContainer.addView(areaView);
            isAreaShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }
    }

    /**
     * 清除地铁选项
     *
     * @param params     参数
     * @param checkedSub 地铁线路
     */
    public void clearSubwayCheck(Map<String, Object> params, List<Sub> checkedSub) {
        // Fetches the stations of every given line through GreenDaoManager, unchecks them and then
        // drops distance; params must be non-null.
        for (Sub area : checkedSub) {
            List<Sub> areaSet = GreenDaoManager.getInstance().obtainSubSet("fid", area.getId());
            for (Sub sub : areaSet) {
                sub.setChecked(false);
            }
        }
        params.remove("distance");
    }

    /**
     * 地铁弹框（多选）
     */
    public void showSubwayFilterPopup(final Activity mContext, final ViewGroup filterContainer,
                                      final Map<String, Object> params, final FilterListener mFilterListener) {
        // Multi-select station picker capped at five stations, built on the cached metroView and
        // toggled by isMetroShown.
        if (!isMetroShown) {
            if (metroView == null) {
                metroView = LayoutInflater.from(mContext).inflate(R.layout.poup_area_or_metro, filterContainer, false);
            }
            metroView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            final ListView lv_level2 = metroView.findViewById(R.id.lv_level_two);
            final ListView lv_level3 = metroView.findViewById(R.id.lv_level_three);
            lv_level3.setVisibility(StringUtils2.hasText((String) params.get("subway_ids")) ? View.VISIBLE : View.GONE);
            final List<Sub> floor2List = loadSubwayRoots(params);

            if (!StringUtils2.hasItems(floor2List)) {
                return;
            }
            final SubListAdapter levelTwoAdapter = new SubListAdapter(mContext, floor2List);
            lv_level2.setAdapter(levelTwoAdapter);

            // forceReload, set by requestSubwayReload, is passed once as the reset flag, so the
            // first build after a reload starts with nothing checked; then it is cleared.
            List<Sub> subwayList = loadSubwayOptions(params, floor2List, forceReload);
            forceReload = false;
            final SubwayLevelThreeAdapter levelThreeAdapter = new SubwayLevelThreeAdapter(subwayList, mContext);
            lv_level3.setAdapter(levelThreeAdapter);
            lv_level2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Ids held here are put back into subway_ids only when getSubwayFid of them equals
                // the tapped line's id.
                String subIds;

                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_level3.setVisibility(View.VISIBLE);
                    setSingleChecked(floor2List, position);
                    levelTwoAdapter.notifyDataSetChanged();
                    String subwayId = (String) params.remove("subway_ids");
                    //记住上次选中的地铁id
                    if (StringUtils2.hasText(subwayId)) {
                        subIds = subwayId;
                    }
                    if (getSubwayFid(subIds).equals(floor2List.get(position).getId())) {
                        params.put("subway_ids", subIds);
                    }
                    // false keeps the checks that subway_ids gives.
                    levelThreeAdapter.setSubs(loadSubwayOptions(params, floor2List, false));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            lv_level3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The order matters. toggleNoLimitItem handles index 0, updateCheckedList
                    // reads each other item's flag before it flips (index 0 has already flipped,
                    // so it is skipped), and updateSelectedItem then flips every item except index 0.
                    toggleNoLimitItem(levelThreeAdapter.getSubs(), position);
                    String checkedSubName = getCheckedSubName(levelTwoAdapter.getSubs());
                    // Index 0 bypasses the five-item limit. When updateCheckedList refuses, the
                    // handler returns before updateSelectedItem, so no flag changes.
                    if (position != 0 && !updateCheckedList(levelThreeAdapter.getSubs(), position, checkedSubName)) {
                        ToastUtil.show("最多选择5个");
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    updateSelectedItem(levelThreeAdapter.getSubs(), position);
                    levelThreeAdapter.notifyDataSetChanged();
                    // The result is merged into params with refresh=false, so the picks persist
                    // while the popup stays open.
                    params.putAll(buildSubwayNameParams(levelThreeAdapter.getSubs(), params, false, checkedSubName));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            metroView.findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Clearing empties checkedSubs and subway_ids. The reloaded lines are all
                    // unchecked, so loadSubwayOptions falls back to the "100" stations, and its
                    // reset flag leaves every entry unchecked before the column is hidden.
                    checkedSubs.clear();
                    params.remove("subway_ids");
                    levelTwoAdapter.setSubs(loadSubwayRoots(params));
                    levelThreeAdapter.setSubs(loadSubwayOptions(params, loadSubwayRoots(params), true));
                    lv_level3.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            metroView.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    removeFilterPopup(mContext, filterContainer);
                    // A confirmed subway choice empties checkedAreas, so earlier area picks are
                    // not carried along.
                    checkedAreas.clear();
                    String checkedSubName = getCheckedSubName(levelTwoAdapter.getSubs());
                    mFilterListener.onSubwayChanged(buildSubwayNameParams(levelThreeAdapter.getSubs(), params, true, checkedSubName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            metroView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The cover reports with refresh=false and keeps checkedAreas.
                    removeFilterPopup(mContext, filterContainer);
                    String checkedSubName = getCheckedSubName(levelTwoAdapter.getSubs());
                    mFilterListener.onSubwayChanged(buildSubwayNameParams(levelThreeAdapter.getSubs(), params, false, checkedSubName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != metroView.getParent()) {
                ((ViewGroup) metroView.getParent()).removeView(metroView);
            }
            // The background becomes a transparent ColorDrawable, whose alpha is then set to 128.
            metroView.setBackgroundColor(Color.TRANSPARENT);
            metroView.getBackground().setAlpha(128);
            filterContainer.addView(metroView);
            isMetroShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }
    }

    /**
     * 地铁弹框（选择时先清除其他线路的选中）
     */
    public void showSubwayFilterPopupClearing(final Activity mContext, final ViewGroup filterContainer,
                                              final Map<String, Object> params, final FilterListener mFilterListener) {
        // Same as showSubwayFilterPopup, except that a station tap first clears every earlier
        // pick.
        if (!isMetroShown) {
            if (metroView == null) {
                metroView = LayoutInflater.from(mContext).inflate(R.layout.poup_area_or_metro, filterContainer, false);
            }
            metroView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            final ListView lv_level2 = metroView.findViewById(R.id.lv_level_two);
            final ListView lv_level3 = metroView.findViewById(R.id.lv_level_three);
            lv_level3.setVisibility(StringUtils2.hasText((String) params.get("subway_ids")) ? View.VISIBLE : View.GONE);
            final List<Sub> floor2List = loadSubwayRoots(params);

            if (!StringUtils2.hasItems(floor2List)) {
                return;
            }
            final SubListAdapter levelTwoAdapter = new SubListAdapter(mContext, floor2List);
            lv_level2.setAdapter(levelTwoAdapter);

            List<Sub> subwayList = loadSubwayOptions(params, floor2List, forceReload);
            forceReload = false;
            final SubwayLevelThreeAdapter levelThreeAdapter = new SubwayLevelThreeAdapter(subwayList, mContext);
            lv_level3.setAdapter(levelThreeAdapter);
            lv_level2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                String subIds;

                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lv_level3.setVisibility(View.VISIBLE);
                    setSingleChecked(floor2List, position);
                    levelTwoAdapter.notifyDataSetChanged();
                    String subwayId = (String) params.remove("subway_ids");
                    //记住上次选中的地铁id
                    if (StringUtils2.hasText(subwayId)) {
                        subIds = subwayId;
                    }
                    if (getSubwayFid(subIds).equals(floor2List.get(position).getId())) {
                        params.put("subway_ids", subIds);
                    }
                    levelThreeAdapter.setSubs(loadSubwayOptions(params, floor2List, false));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            lv_level3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // checkedSubs is emptied and every line's stations unchecked through
                    // clearSubwayCheck, so updateCheckedList starts from size 0 and the five-item
                    // limit never refuses here.
                    checkedSubs.clear();
                    clearSubwayCheck(params, floor2List);
                    String checkedSubName = getCheckedSubName(levelTwoAdapter.getSubs());
                    // Index 0 is not special-cased: updateCheckedList may store that entry, but
                    // updateSelectedItem ignores position 0, so its flag stays as it was.
                    if (!updateCheckedList(levelThreeAdapter.getSubs(), position, checkedSubName)) {
                        ToastUtil.show("最多选择5个");
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    updateSelectedItem(levelThreeAdapter.getSubs(), position);
                    levelThreeAdapter.notifyDataSetChanged();
                    params.putAll(buildSubwayNameParams(levelThreeAdapter.getSubs(), params, false, checkedSubName));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            metroView.findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    checkedSubs.clear();
                    params.remove("subway_ids");
                    levelTwoAdapter.setSubs(loadSubwayRoots(params));
                    levelThreeAdapter.setSubs(loadSubwayOptions(params, loadSubwayRoots(params), true));
                    lv_level3.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            metroView.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    removeFilterPopup(mContext, filterContainer);
                    checkedAreas.clear();
                    String checkedSubName = getCheckedSubName(levelTwoAdapter.getSubs());
                    mFilterListener.onSubwayChanged(buildSubwayNameParams(levelThreeAdapter.getSubs(), params, true, checkedSubName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            metroView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    removeFilterPopup(mContext, filterContainer);
                    String checkedSubName = getCheckedSubName(levelTwoAdapter.getSubs());
                    mFilterListener.onSubwayChanged(buildSubwayNameParams(levelThreeAdapter.getSubs(), params, false, checkedSubName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != metroView.getParent()) {
                ((ViewGroup) metroView.getParent()).removeView(metroView);
            }
            metroView.setBackgroundColor(Color.TRANSPARENT);
            metroView.getBackground().setAlpha(128);
            filterContainer.addView(metroView);
            isMetroShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }
    }


    /**
     * Drops metroView and sets forceReload, so the next station picker inflates a new view and
     * builds its station list with every check reset.
     */
    public void requestSubwayReload() {
        metroView = null;
        forceReload = true;
    }



    /********************************** 更多筛选 ************************************/
    /**
     * 显示更多筛选弹框
     *
     * @param mContext        上下文
     * @param filterContainer 容器
     * @param params          筛选参数集合
     * @param mFilterListener 筛选回调监听
     */
    public void showMoreFilterPopup(@NonNull Context mContext, ViewGroup filterContainer, Map<String, Object> params, boolean isHouseType, FilterListener mFilterListener) {
        // Builds the more-filter panel, toggled by isMoreShown.
        if (!isMoreShown) {

            if (moreView == null) {
                moreView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_more_filter, filterContainer, false);
            }
            moreView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            List<HouseListMoreFilterSectionEntity> floor1List;
            // Sections come from moreView's tag; failing that, from the defaults when the
            // container carries the "more_section_clear" marker left by the clear button; and
            // otherwise from the defaults filled in from params.
            if (moreView.getTag() != null) {
                floor1List = (List<HouseListMoreFilterSectionEntity>) moreView.getTag();
            } else if ("more_section_clear".equals(filterContainer.getTag())) {
                floor1List = FilterPresets.buildDefaultFilters();
            } else {
                floor1List = loadMoreFilterSections(params);
            }

            final ListView lv_filter_section = moreView.findViewById(R.id.lv_filter_section);
            // House-type mode keeps only sections named "户型" and shrinks the list to 100dp;
            // otherwise the list is 350dp tall.
            if(isHouseType){
                List<HouseListMoreFilterSectionEntity> houseTypeList = new ArrayList<>();
                for (HouseListMoreFilterSectionEntity entity : floor1List) {
                    if(TextUtils.equals(entity.getSection_name(),"户型")){
                        houseTypeList.add(entity);
                    }
                }
                floor1List = houseTypeList;
                ViewGroup.LayoutParams lpRecyclerView = lv_filter_section.getLayoutParams();
                lpRecyclerView.height = StringUtils2.dp2px(mContext, 100);
                lv_filter_section.setLayoutParams(lpRecyclerView);
            }else {
                ViewGroup.LayoutParams lpRecyclerView = lv_filter_section.getLayoutParams();
                lpRecyclerView.height = StringUtils2.dp2px(mContext, 350);
                lv_filter_section.setLayoutParams(lpRecyclerView);
            }
            // moreView is cached, so on reopening its list still holds the previous adapter, whose
            // selected and expanded states are copied into the new one.
            MoreFilterSectionAdapter originAdapter = (MoreFilterSectionAdapter) lv_filter_section.getAdapter();
            MoreFilterSectionAdapter adapter = new MoreFilterSectionAdapter(mContext, floor1List, moreView);
            lv_filter_section.setAdapter(adapter);
            // 保留历史选中状态
            if (originAdapter != null) {
                adapter.restoreStates(originAdapter.getSelectedStates(), originAdapter.getExpandedStates());
            }
            adapter.setSections(floor1List);
            BltTextView tv_clear = moreView.findViewById(R.id.tv_clear);
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Clearing drops the tag, marks the container with "more_section_clear" and
                    // shows the default sections, still filtered in house-type mode.
                    if (moreView != null) {
                        moreView.setTag(null);
                    }
                    filterContainer.setTag("more_section_clear");
                    List<HouseListMoreFilterSectionEntity> floor1List = FilterPresets.buildDefaultFilters();
                    if(isHouseType){
                        List<HouseListMoreFilterSectionEntity> houseTypeList = new ArrayList<>();
                        for (HouseListMoreFilterSectionEntity entity : floor1List) {
                            if(TextUtils.equals(entity.getSection_name(),"户型")){
                                houseTypeList.add(entity);
                            }
                        }
                        adapter.setSections(houseTypeList);
                    }else {
                        adapter.setSections(floor1List);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            TextView btn_sure = moreView.findViewById(R.id.btn_sure);
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    removeFilterPopup(mContext, filterContainer);
                    // After a clear, the result is built from the presets instead of the old
                    // params, and the marker is removed; otherwise params fill the presets.
                    if ("more_section_clear".equals(filterContainer.getTag())) {
                        mFilterListener.onMoreChanged(buildMoreFilterParams(null, true));
                        filterContainer.setTag(null);
                    } else {
                        mFilterListener.onMoreChanged(buildMoreFilterParams(params, true));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            moreView.findViewById(R.id.house_more_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    removeFilterPopup(mContext, filterContainer);
                    // The cover reports with refresh=false and leaves any clear marker on the
                    // container, so the next opening starts from the defaults.
                    mFilterListener.onMoreChanged(buildMoreFilterParams(params, false));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != moreView.getParent()) {
                ((ViewGroup) moreView.getParent()).removeView(moreView);
            }
            filterContainer.addView(moreView);
            isMoreShown = true;
        }else {
            removeFilterPopup(mContext, filterContainer);
        }

    }
    /**
     * Opens the more-filter panel with every section shown.
     */
    public void showMoreFilterDefault(@NonNull Context mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener) {
        showMoreFilterPopup(mContext, filterContainer, params, false, mFilterListener);
    }

    /**
     * Drops the cached more view; the next opening inflates a new one with no previous adapter
     * whose states could be restored.
     */
    public void resetMoreView() {
        moreView = null;
    }
    /**
     * 加载 --更多筛选 集合
     *
     * @param params 筛选参数
     * @return 更多筛选集合
     */
    public final List<HouseListMoreFilterSectionEntity> loadMoreFilterSections(Map<String, Object> params) {
        // Fills the default sections from params, skipping the listed bookkeeping keys and any
        // value equal to "0".
        List<HouseListMoreFilterSectionEntity> sectionList = FilterPresets.buildDefaultFilters();
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                if (!"content_name".equals(key) && !"has_filter".equals(key)
                        && !"distance".equals(key) && !"is_index".equals(key)
                        && !"refresh".equals(key) && !"house_list_entrance".equals(key)
                        && !"0".equals(params.get(key))) {
                    for (HouseListMoreFilterSectionEntity entity : sectionList) {
                        // A choice_mode 1 section takes the value when its first item's field name
                        // equals the key; in a choice_mode 2 section, every item with that field
                        // name takes it as current_status. Matched values are cast to String.
                        if (entity.getChoice_mode() == 1 && entity.getSection_data().get(0)
                                .getField_name().equals(key)) {
                            entity.setSection_id((String) params.get(key));
                            entity.setSection_key(key);
                        } else if (entity.getChoice_mode() == 2) {
                            for (FilterContentEntity entity1 : entity.getSection_data()) {
                                if (entity1.getField_name().equals(key)) {
                                    entity1.setCurrent_status((String) params.get(key));
                                }
                            }
                        }
                    }
                }
            }
        }
        return sectionList;
    }

    /********************************** 租/售金额 ************************************/

    /**
     * 租/售具体价格输入回调
     *
     * @param et_star_price   起始价
     * @param et_end_price    结束价
     * @param params          筛选参数
     * @param refresh         是否刷新列表
     * @return 参数集合
     */
    public Map<String, Object> buildRentPriceParams(final EditText et_star_price,
                                                    final EditText et_end_price, Map<String, Object> params, boolean refresh) {
        // An empty minimum becomes "0".
        Map<String, Object> map = new HashMap<>();
        String minPrice = et_star_price.getText().toString();
        if (TextUtils.isEmpty(minPrice)) {
            minPrice = "0";
        }
        String maxPrice = et_end_price.getText().toString();
        // Only when a maximum was typed are both values parsed as long and swapped if reversed;
        // for example, 3000 and 2000 give start "2000" and end "3000". Non-numeric text makes
        // parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(maxPrice)) {
            long minVal = Long.parseLong(minPrice);
            long maxVal = Long.parseLong(maxPrice);
            if (minVal > maxVal) {
                minPrice = String.valueOf(maxVal);
                maxPrice = String.valueOf(minVal);
            }
        }
        map.put("start_price", minPrice);
        map.put("end_price", maxPrice);
        // has_filter is false only for the default minimum "0" with an empty maximum.
        map.put("has_filter", !"0".equals(minPrice) || !TextUtils.isEmpty(maxPrice));
        map.put("refresh", refresh);
        return map;
    }

    /**
     * 根据选中的租金区间生成参数
     *
     * @param params  筛选参数
     * @param refresh 是否刷新列表
     * @return 参数集合
     */
    public Map<String, Object> buildRentParams(Map<String, Object> params, boolean refresh) {
        // Reports the selected preset range: if several are selected, the last one wins, and with
        // none selected only refresh is set.
        Map<String, Object> rentParams = new HashMap<>();
        List<HouseRentFilterEntity> rentList = rentView != null && rentView.getTag() != null
                ? (List<HouseRentFilterEntity>) rentView.getTag() : loadRentOptions(params);
        for (HouseRentFilterEntity entity : rentList) {
            if (entity.isIs_selected()) {
                rentParams.put("start_price", entity.getStart_price());
                rentParams.put("end_price", entity.getEnd_price());
                rentParams.put("content_name", entity.getContent_name());
                rentParams.put("has_filter", !"不限".equals(entity.getContent_name()));
            }
        }
        rentParams.put("refresh", refresh);
        return rentParams;
    }

    /**
     * 加载 租/售金额集合
     *
     * @param params 筛选参数
     * @return 租/售金额集合
     */
    public final List<HouseRentFilterEntity> loadRentOptions(Map<String, Object> params) {
        // Seven preset ranges, with the first (0 to 99999) selected by default.
        List<HouseRentFilterEntity> rentList = JsonUtils.fromJsonList("[{\"is_selected\":true,\"content_name\":\"\u4e0d\u9650\",\"start_price\":\"0\",\"end_price\":\"99999\"},{\"is_selected\":false,\"content_name\":\"1500\u4ee5\u4e0b\",\"start_price\":\"0\",\"end_price\":\"1500\"},{\"is_selected\":false,\"content_name\":\"1500-2000\",\"start_price\":\"1500\",\"end_price\":\"2000\"},{\"is_selected\":false,\"content_name\":\"2000-3000\",\"start_price\":\"2000\",\"end_price\":\"3000\"},{\"is_selected\":false,\"content_name\":\"3000-4000\",\"start_price\":\"3000\",\"end_price\":\"4000\"},{\"is_selected\":false,\"content_name\":\"4000-5000\",\"start_price\":\"4000\",\"end_price\":\"5000\"},{\"is_selected\":false,\"content_name\":\"5000\u4ee5\u4e0a\",\"start_price\":\"5000\",\"end_price\":\"99999\"}]",
                HouseRentFilterEntity.class);
        if (params != null && params.size() != 0) {
            // Both prices must be present; the entry whose start and end equal them is selected
            // (for example, "2000" and "3000" select the fourth), and with no exact match none is
            // selected.
            if (params.containsKey("start_price") && params.containsKey("end_price")) {
                for (HouseRentFilterEntity entity : rentList) {
                    if (entity.getStart_price().equals(params.get("start_price"))
                            && entity.getEnd_price().equals(params.get("end_price"))) {
                        entity.setIs_selected(true);
                    } else {
                        entity.setIs_selected(false);
                    }
                }
            }
        }
        return rentList;
    }
    /**
     * Shows the preset list together with the price fields.
     */
    public void showRentPopupDefault(Context mContext, ViewGroup filterContainer, Map<String, Object> params, FilterListener mFilterListener) {
        showRentPopup(mContext, filterContainer, params, true, mFilterListener);
    }

    public void showRentPopup(final Context mContext, final ViewGroup filterContainer,
                              final Map<String, Object> params, final boolean isListVisibility,
                              final FilterListener mFilterListener) {
        // Rent panel with preset ranges and two price fields, toggled by isRentShown.
        if (!isRentShown) {

            if (rentView == null) {
                rentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_rent, filterContainer, false);
            }
            rentView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            Log.i("tagtag","togson:" + JsonUtils.getGson().toJson(params));
            // The tag holds the list saved by the last confirm, so a reopened panel shows its
            // earlier selection.
            final List<HouseRentFilterEntity> jsonList =
                    null != rentView && rentView.getTag() != null
                            ? (List<HouseRentFilterEntity>) rentView.getTag() : loadRentOptions(params);

            final EditText etRentMin = rentView.findViewById(R.id.etRentMin);
            final EditText etRentMax = rentView.findViewById(R.id.etRentMax);
            TextView tvClear = rentView.findViewById(R.id.tvClear);
            TextView tvConfirm = rentView.findViewById(R.id.tvConfirm);
            RecyclerView rvRentList = rentView.findViewById(R.id.rvRentList);
            HouseRentFilterAdapter rentFilterAdapter = new HouseRentFilterAdapter();

            // 输入监听和重置选中
            final HouseRentFilterAdapter.SelectionResetWatcher etRentMinWatcher = rentFilterAdapter.createSelectionResetWatcher();
            final HouseRentFilterAdapter.SelectionResetWatcher etRentMaxWatcher = rentFilterAdapter.createSelectionResetWatcher();
            // Both watchers come from the new adapter and are detached whenever the code itself
            // writes the fields.
            etRentMin.addTextChangedListener(etRentMinWatcher);
            etRentMax.addTextChangedListener(etRentMaxWatcher);

            // 展开时的选中
            final List<HouseRentFilterEntity> selected = new ArrayList<>();
            for (HouseRentFilterEntity item : jsonList) {
                if (item.isIs_selected()) {
                    selected.add(item);
                }
            }

            rentFilterAdapter.setNewData(jsonList);
            rentFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    for (HouseRentFilterEntity item : jsonList) {
                        if (item.isIs_selected()) {
                            selected.add(item);
                        }
                    }
                    HouseRentFilterEntity bean = jsonList.get(position);
                    // Index 0 flips itself, and turning it on unselects every range; turning it
                    // off leaves the ranges alone.
                    if (position == 0) {     // 不限
                        boolean mIsSelected = bean.isIs_selected(); // 不限 是否已选中
                        for (int i = 0; i < jsonList.size(); i++) {
                            if (i == 0) {
                                jsonList.get(i).setIs_selected(!mIsSelected);
                            } else {
                                if (!mIsSelected) {
                                    jsonList.get(i).setIs_selected(false);
                                }
                            }
                        }
                    } else {                  // 点击某一范围
                        // Selecting a range unselects index 0, and several ranges may be selected
                        // together.
                        if (!bean.isIs_selected()) {
                            jsonList.get(0).setIs_selected(false);
                        }
                        jsonList.get(position).setIs_selected(!bean.isIs_selected());
                    }
                    adapter.notifyDataSetChanged();

                    // 设置选中时移除监听
                    etRentMin.removeTextChangedListener(etRentMinWatcher);
                    // Detaching the watchers means the setText calls below are not treated as
                    // typing.
                    etRentMax.removeTextChangedListener(etRentMaxWatcher);
                    Log.i("tagtag","togsonSeSize:" + selected.size());
                    Log.i("tagtag","jsonList-" + JsonUtils.getGson().toJson(jsonList));
                    // On API 24 and above, the fields span all selected ranges: 1500-2000 and
                    // 3000-4000 give 1500 and 4000, and no selection gives "0" and "0". Below
                    // that, the selection is forced to the tapped entry and its own prices fill
                    // the fields.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Optional<Integer> le = jsonList.stream().filter(it -> it.isIs_selected()).map(it -> {
                            return Integer.parseInt(it.getEnd_price());
                        }).max(Integer::compare);
                        Optional<Integer> ges = jsonList.stream().filter(it -> it.isIs_selected()).map(it -> {
                            return Integer.parseInt(it.getStart_price());
                        }).min(Integer::compare);
                        Log.i("tagtag","togson22--:" + ges.orElse(0).toString() + "," + le.orElse(0).toString());
                        etRentMin.setText(ges.orElse(0).toString());
                        etRentMax.setText(le.orElse(0).toString());
                    } else {
                        for (int j = 0; j < jsonList.size(); j++) {
                            jsonList.get(j).setIs_selected(j == position);
                        }
                        etRentMin.setText(jsonList.get(position).getStart_price());
                        etRentMax.setText(jsonList.get(position).getEnd_price());
                    }

                    // 选中之后重新开启监听
                    etRentMin.addTextChangedListener(etRentMinWatcher);
                    etRentMax.addTextChangedListener(etRentMaxWatcher);
                }
            });
            rvRentList.setAdapter(rentFilterAdapter);
            // With the list hidden, only the price fields are used.
            rvRentList.setVisibility(isListVisibility ? View.VISIBLE : View.GONE);
            tvClear.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Clearing unselects everything, empties both fields and then reselects index
                    // 0.
                    for (HouseRentFilterEntity item : jsonList) {
                        item.setIs_selected(false);
                    }
                    etRentMax.setText(null);
                    etRentMin.setText(null);
                    jsonList.get(0).setIs_selected(true);
                    rentFilterAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The list is saved in the tag for the next opening, but the reported prices
                    // come from the two fields.
                    if (null != rentView) {
                        rentView.setTag(jsonList);
                    }
                    etRentMin.removeTextChangedListener(etRentMinWatcher);
                    etRentMax.removeTextChangedListener(etRentMaxWatcher);
                    mFilterListener.onRentChanged(buildRentPriceParams(etRentMin, etRentMax, params, true));
                    removeFilterPopup(mContext, filterContainer);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            rentView.findViewById(R.id.house_rent_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The cover reports the field values with refresh=false and does not save the
                    // list.
                    etRentMin.removeTextChangedListener(etRentMinWatcher);
                    etRentMax.removeTextChangedListener(etRentMaxWatcher);
                    mFilterListener.onRentChanged(buildRentPriceParams(etRentMin, etRentMax, params, false));
                    removeFilterPopup(mContext, filterContainer);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainer.setAnimation(animation);
            if (null != rentView && null != rentView.getParent()) {
                ((ViewGroup) rentView.getParent()).removeView(rentView);
            }
            filterContainer.addView(rentView);
            isRentShown = true;
        } else {
            removeFilterPopup(mContext, filterContainer);
        }
    }

    /*---------------------------------- 排序方式 -----------------------------------*/
    @SuppressLint("WrongConstant")
    public void showSortWayPopup(@NonNull final Activity mContext, final ViewGroup filterContainerTwo,
                                 Map<String, Object> params, boolean isSingleChoicePop, final FilterListener mFilterListener) {
        // Sort-way panel on sortView, toggled by isSortShown. showSortKeyPopup uses the same view
        // and tag, so whichever ran last supplies the list the other reopens with.
        if (!isSortShown) {
            if (sortView == null) {
                sortView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_sort_section, filterContainerTwo, false);
            }
            final List<HouseSortFilterEntity> jsonList = null != sortView && sortView.getTag() != null ?
                    (List<HouseSortFilterEntity>) sortView.getTag() : loadSortWayOptions(params);
            ListView lv_filter_rent = sortView.findViewById(R.id.lv_filter_rent);
            final SortListAdapter sortAdapter = new SortListAdapter(mContext, jsonList);

            sortAdapter.setSectionMode(true);
            sortAdapter.setSingleChoice(isSingleChoicePop);
            lv_filter_rent.setAdapter(sortAdapter);

            lv_filter_rent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap selects exactly one entry, saves the list in the tag, reports with
                    // refresh=true and closes.
                    for (int i = 0; i < jsonList.size(); i++) {
                        jsonList.get(i).setIs_selected(i == position);
                    }
                    sortAdapter.notifyDataSetChanged();
                    if (null != sortView) {
                        sortView.setTag(jsonList);
                    }
                    mFilterListener.onSortChanged(buildSortWayParams(params, true));
                    removeFilterPopup(mContext, filterContainerTwo);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            sortView.findViewById(R.id.house_rent_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The cover reports the current choice with refresh=false.
                    mFilterListener.onSortChanged(buildSortWayParams(params, false));
                    removeFilterPopup(mContext, filterContainerTwo);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_down_in_from_top);
            filterContainerTwo.setAnimation(animation);
            if (null != sortView.getParent()) {
                ((ViewGroup) sortView.getParent()).removeView(sortView);
            }
            filterContainerTwo.addView(sortView);
            isSortShown = true;
        }else {
            removeFilterPopup(mContext, filterContainerTwo);
        }
    }
    /**
     * 列表页排序 弹框
     */
    public void showSortKeyPopup(String appConfigKey,@NonNull FragmentActivity activity, ViewGroup parentView, Map<String, String> params, boolean isSingleChoice, FilterListener listener) {
        // Same flow as showSortFilterPopup, but on sortView with section mode off; buildSortParams
        // reads sortView's tag only for the HOUSE_TAST_LIST_SORT_FILTER_JSON key.
        if (!isSortShown) {
            if (sortView == null) {
                sortView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_sort_section, parentView, false);
            }
            List<HouseSortFilterEntity> list = sortView.getTag() != null ?
                    (List<HouseSortFilterEntity>) sortView.getTag() : loadSortOptions(params,appConfigKey);
            ListView lv = sortView.findViewById(R.id.lv_filter_rent);
            SortListAdapter sortListAdapter = new SortListAdapter(activity, list);
            sortListAdapter.setSectionMode(false);
            sortListAdapter.setSingleChoice(isSingleChoice);
            lv.setAdapter(sortListAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIs_selected(i == position);
                    }
                    sortListAdapter.notifyDataSetChanged();
                    if (null != sortView) {
                        sortView.setTag(list);
                    }
                    listener.onSortChanged(buildSortParams(params,appConfigKey, true));
                    removeFilterPopup(activity, parentView);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            sortView.findViewById(R.id.house_rent_cover).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    listener.onSortChanged(buildSortParams(params,appConfigKey, false));
                    removeFilterPopup(activity, parentView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top);
            parentView.setAnimation(animation);
            if (null != sortView.getParent()) {
                ((ViewGroup) sortView.getParent()).removeView(sortView);
            }
            parentView.addView(sortView);
            isSortShown = true;
        } else {
            removeFilterPopup(activity, parentView);
        }
    }

}
