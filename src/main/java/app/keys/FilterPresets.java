/*
 * Builds lists of rental-search filter sections by parsing fixed JSON strings into
 * HouseListMoreFilterSectionEntity objects, each holding a choice_mode, a section name and a list
 * of FilterContentEntity options. buildDefaultFilters returns the type, layout and feature
 * sections and trims the feature options by the current city id from CityUtil. buildFiltersForMode
 * picks its sections by FilterMode, and buildRoommateFilters returns the gender, move-in time and
 * room type sections. Every call parses its strings again, so callers get fresh objects they can
 * change without touching later results. The public string constants hold the same preset texts
 * plus price, sort and quick-filter option arrays, while the build methods parse their own inline
 * copies.
 */
package app.keys;

import com.velnono.base.entity.FilterContentEntity;
import com.velnono.base.entity.HouseListMoreFilterSectionEntity;
import com.velnono.base.utils.filterutil.CommonFilterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.CityUtil;
import app.common.CollectionUtil;
import app.common.JsonUtils;
import json.JsonHelper;

/**
 * 筛选项预设配置
 * 包含各类筛选项的本地 JSON 数据。
 */
public class FilterPresets {
    /**
     * Equals the choice_mode value 1 written into the type, layout, gender, move-in time and room
     * type JSON. The literals hold the number itself and do not read this field, so changing it
     * does not change any parsed section.
     */
    public static final int CHOICE_MODE_SINGLE = 1;
    /**
     * Equals choice_mode 2, which the feature, service guarantee and activity sections use; in
     * those sections each option carries its own field_name.
     */
    public static final int CHOICE_MODE_MULTI = 2;
    /**
     * Equals choice_mode 3, which only the rent section uses; its options carry a content_tag
     * range such as "1500-2000".
     */
    public static final int CHOICE_MODE_RANGE = 3;

    /**
     * 获取默认筛选项
     *
     * @return 组装好的筛选数据列表
     */
    public static List<HouseListMoreFilterSectionEntity> buildDefaultFilters() {
        // Sections are appended in a fixed order, so the returned list holds type at index 0,
        // layout at 1 and feature at 2.
        List<HouseListMoreFilterSectionEntity> list = new ArrayList<>();

        // 1. 类型 (整租、合租等)
        String typeStr = "{\"choice_mode\":1,\"section_name\":\"类型\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"hire_way\",\"content_name\":\"全部\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"公寓\",\"checked_status\":\"3\",\"current_status\":\"0\"}]}";
        // The type options share field_name hire_way and differ only by checked_status: 全部 is 0,
        // 整租 1, 合租 2 and 公寓 3.
        list.add(JsonUtils.fromJson(typeStr, HouseListMoreFilterSectionEntity.class));

        // 2. 户型 (1室...)
        String houseTypeStr = "{\"choice_mode\":1,\"section_name\":\"户型\",\"section_data\":[{\"field_name\":\"house_type_ids\",\"content_name\":\"1室\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"2室\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"3室\",\"checked_status\":\"3\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"3室+\",\"checked_status\":\"4\",\"current_status\":\"0\"}]}";
        // The layout options share field_name house_type_ids with checked_status 1 to 4, and 3室+
        // takes 4.
        list.add(JsonUtils.fromJson(houseTypeStr, HouseListMoreFilterSectionEntity.class));

        // 3. 特色 (近地铁、独卫等)
        String charPerStr = "{\"choice_mode\":2,\"section_data\":[{\"checked_status\":\"1\",\"content_name\":\"近地铁\",\"current_status\":\"0\",\"field_name\":\"walking_time\"},{\"checked_status\":\"1\",\"content_name\":\"独卫\",\"current_status\":\"0\",\"field_name\":\"ind_bathroom\"},{\"checked_status\":\"1\",\"content_name\":\"带阳台\",\"current_status\":\"0\",\"field_name\":\"has_yangtai\"},{\"checked_status\":\"1\",\"content_name\":\"电梯房\",\"current_status\":\"0\",\"field_name\":\"is_elevator\"},{\"checked_status\":\"1\",\"content_name\":\"独立厨房\",\"current_status\":\"0\",\"field_name\":\"is_duchu\"},{\"checked_status\":\"1\",\"content_name\":\"精装修\",\"current_status\":\"0\",\"field_name\":\"is_jingzhuang\"},{\"checked_status\":\"1\",\"content_name\":\"非一楼\",\"current_status\":\"0\",\"field_name\":\"is_groundfloor\"},{\"checked_status\":\"1\",\"content_name\":\"主卧\",\"current_status\":\"0\",\"field_name\":\"room_type\"},{\"checked_status\":\"2\",\"content_name\":\"朝南\",\"current_status\":\"0\",\"field_name\":\"room_direction\"},{\"checked_status\":\"1\",\"content_name\":\"转租\",\"current_status\":\"0\",\"field_name\":\"is_charter\"},{\"checked_status\":\"1\",\"content_name\":\"家电全配\",\"current_status\":\"0\",\"field_name\":\"is_appliance_complete\"},{\"checked_status\":\"5\",\"content_name\":\"业主房源\",\"current_status\":\"0\",\"field_name\":\"lan_co_type\"},{\"checked_status\":\"1\",\"content_name\":\"48小时上架\",\"current_status\":\"0\",\"field_name\":\"publish_two_day_house\"}],\"section_name\":\"特色\"}";
        // Unlike the first two sections, the feature section is kept in a local variable because
        // its option list is edited before it is added.
        HouseListMoreFilterSectionEntity charPerSection = JsonUtils.fromJson(charPerStr, HouseListMoreFilterSectionEntity.class);
        // 移除电梯房（非1272城市）
        if (!"1272".equals(CityUtil.getCurrentCityId())) {
            // The iterator is only taken when CollectionUtil.isNotEmpty accepts the option list,
            // so a section that has no section_data is added unchanged.
            if (CollectionUtil.isNotEmpty(charPerSection.getSection_data())) {
                // Removal goes through the iterator so the list can shrink while it is walked.
                // Calling remove on the list inside a for-each loop would typically throw
                // ConcurrentModificationException on standard JDK lists.
                Iterator<FilterContentEntity> it = charPerSection.getSection_data().iterator();
                while (it.hasNext()) {
                    // The match is on content_name, not field_name, so an option renamed in the
                    // JSON would no longer be removed. Writing the call as "电梯房".equals(...) also
                    // copes with a null name.
                    if ("电梯房".equals(it.next().getContent_name())) {
                        // The loop does not stop after the first match, so any duplicate 电梯房
                        // entries are all removed.
                        it.remove();
                    }
                }
            }
        }
        // 移除认证房东（非1城市）
        if (!"1".equals(CityUtil.getCurrentCityId())) {
            if (CollectionUtil.isNotEmpty(charPerSection.getSection_data())) {
                Iterator<FilterContentEntity> it = charPerSection.getSection_data().iterator();
                while (it.hasNext()) {
                    if ("认证房东".equals(it.next().getContent_name())) {
                        it.remove();
                    }
                }
            }
        }
        // The section is added only after both city checks, so the list never holds it before its
        // options are trimmed.
        list.add(charPerSection);

        // The list always holds three sections; only the number of options inside the feature
        // section varies with the city.
        return list;
    }

    /**
     * 根据不同场景（如通勤找房、公寓列表等）返回对应的筛选项配置。
     */
    public static List<HouseListMoreFilterSectionEntity> buildFiltersForMode(CommonFilterUtil.FilterMode mode) {
        // Sections are appended in display order: rent only for COMMUTE_FIND_HOUSE, type for every
        // mode except APARTMENT_LIST, then layout, service guarantee, activity and feature for all
        // modes. For example, COMMUTE_FIND_HOUSE yields six sections, APARTMENT_LIST four and any
        // other mode five. Because the checks use ==, a null mode matches neither constant and
        // also gets five.
        List<HouseListMoreFilterSectionEntity> filters = new ArrayList<>();
        // 处理不同场景的筛选项
        if (mode == CommonFilterUtil.FilterMode.COMMUTE_FIND_HOUSE) {
            // The rent options share field_name price, and content_tag holds "low-high" with
            // nothing after the dash for an open end, as in "0-" for 不限 and "5000-" for 5000以上.
            // Every option has checked_status 0, so the tag, not the status, tells the options
            // apart.
            String data2 = "{\"choice_mode\":3,\"section_name\":\"租金\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"price\",\"content_name\":\"不限\",\"content_tag\":\"0-\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"1500以下\",\"content_tag\":\"0-1500\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"1500-2000\",\"content_tag\":\"1500-2000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"2000-3000\",\"content_tag\":\"2000-3000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"3000-4000\",\"content_tag\":\"3000-4000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"4000-5000\",\"content_tag\":\"4000-5000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"5000以上\",\"content_tag\":\"5000-\",\"checked_status\":\"0\",\"current_status\":\"0\"}]}";
            // This method parses with JsonHelper.parse, while buildDefaultFilters uses
            // JsonUtils.fromJson for the same kind of text.
            HouseListMoreFilterSectionEntity priceSectionEntity = JsonHelper.parse(data2, HouseListMoreFilterSectionEntity.class);
            // The rent JSON has no start_price or end_price keys, so both are set to empty strings
            // here rather than left at whatever value the parser gives absent fields.
            priceSectionEntity.setStart_price("");
            priceSectionEntity.setEnd_price("");
            // The rent section is added first, so in commute mode it sits at index 0, ahead of
            // type.
            filters.add(priceSectionEntity);
        }
        // Apartment lists skip the hire_way section; every other mode gets it, commute mode
        // included.
        if (mode != CommonFilterUtil.FilterMode.APARTMENT_LIST) {
            // This holds the same text as HIRE_WAY_SECTION_JSON, but the method parses this inline
            // copy, so editing the constant alone does not change this list.
            String data = "{\"choice_mode\":1,\"section_name\":\"类型\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"hire_way\",\"content_name\":\"全部\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"公寓\",\"checked_status\":\"3\",\"current_status\":\"0\"}]}";
            HouseListMoreFilterSectionEntity typeSectionEntity = JsonHelper.parse(data, HouseListMoreFilterSectionEntity.class);
            filters.add(typeSectionEntity);
        }
        // This is the same layout preset as in buildDefaultFilters and HOUSE_TYPE_SECTION_JSON,
        // and it is added for every mode.
        String data3 = "{\"choice_mode\":1,\"section_name\":\"户型\",\"section_data\":[{\"field_name\":\"house_type_ids\",\"content_name\":\"1室\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"2室\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"3室\",\"checked_status\":\"3\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"3室+\",\"checked_status\":\"4\",\"current_status\":\"0\"}]}";
        HouseListMoreFilterSectionEntity housetypeSectionEntity = JsonHelper.parse(data3, HouseListMoreFilterSectionEntity.class);
        filters.add(housetypeSectionEntity);
        // A multi-select section whose options each use their own field_name, all with
        // checked_status 1. It holds the same text as SERVICE_GUARANTEE_SECTION_JSON.
        String data8 = "{\"choice_mode\":2,\"section_name\":\"服务保障\",\"section_data\":[{\"field_name\":\"look_free\",\"content_name\":\"免费带看\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_youxuan\",\"content_name\":\"品牌优选\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_jingpin\",\"content_name\":\"精品房型\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_refund_daily\",\"content_name\":\"按日退租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_week_refund\",\"content_name\":\"七日退款\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_seven_day_no_reason_refund\",\"content_name\":\"七天无理由\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_good_landlord\",\"content_name\":\"Top好房东\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";
        HouseListMoreFilterSectionEntity serviceSectionEntity = JsonHelper.parse(data8, HouseListMoreFilterSectionEntity.class);
        filters.add(serviceSectionEntity);
        // A single-option section for is_limit, with the same text as ACTIVITY_SECTION_JSON.
        String data4 = "{\"choice_mode\":2,\"section_name\":\"活动\",\"section_data\":[{\"field_name\":\"is_limit\",\"content_name\":\"限时优惠\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";
        HouseListMoreFilterSectionEntity activitySectionEntity = JsonHelper.parse(data4, HouseListMoreFilterSectionEntity.class);
        filters.add(activitySectionEntity);
        // The feature preset is added here in full: unlike buildDefaultFilters, no city check
        // removes 电梯房, so every mode gets all thirteen features.
        String data9 = "{\"choice_mode\":2,\"section_data\":[{\"checked_status\":\"1\",\"content_name\":\"近地铁\",\"current_status\":\"0\",\"field_name\":\"walking_time\"},{\"checked_status\":\"1\",\"content_name\":\"独卫\",\"current_status\":\"0\",\"field_name\":\"ind_bathroom\"},{\"checked_status\":\"1\",\"content_name\":\"带阳台\",\"current_status\":\"0\",\"field_name\":\"has_yangtai\"},{\"checked_status\":\"1\",\"content_name\":\"电梯房\",\"current_status\":\"0\",\"field_name\":\"is_elevator\"},{\"checked_status\":\"1\",\"content_name\":\"独立厨房\",\"current_status\":\"0\",\"field_name\":\"is_duchu\"},{\"checked_status\":\"1\",\"content_name\":\"精装修\",\"current_status\":\"0\",\"field_name\":\"is_jingzhuang\"},{\"checked_status\":\"1\",\"content_name\":\"非一楼\",\"current_status\":\"0\",\"field_name\":\"is_groundfloor\"},{\"checked_status\":\"1\",\"content_name\":\"主卧\",\"current_status\":\"0\",\"field_name\":\"room_type\"},{\"checked_status\":\"2\",\"content_name\":\"朝南\",\"current_status\":\"0\",\"field_name\":\"room_direction\"},{\"checked_status\":\"1\",\"content_name\":\"转租\",\"current_status\":\"0\",\"field_name\":\"is_charter\"},{\"checked_status\":\"1\",\"content_name\":\"家电全配\",\"current_status\":\"0\",\"field_name\":\"is_appliance_complete\"},{\"checked_status\":\"5\",\"content_name\":\"业主房源\",\"current_status\":\"0\",\"field_name\":\"lan_co_type\"},{\"checked_status\":\"1\",\"content_name\":\"48小时上架\",\"current_status\":\"0\",\"field_name\":\"publish_two_day_house\"}],\"section_name\":\"特色\"}";
        HouseListMoreFilterSectionEntity charperSectionEntity = JsonHelper.parse(data9, HouseListMoreFilterSectionEntity.class);
        filters.add(charperSectionEntity);
        // Each entry is a newly parsed object, so callers may change its options without affecting
        // the next call.
        return filters;
    }

    /**
     * 构建室友筛选项配置
     */
    public static List<HouseListMoreFilterSectionEntity> buildRoommateFilters() {
        // Builds three single-choice sections in a fixed order: gender, then move-in time, then
        // room type. The result depends on neither the city nor the mode.
        List<HouseListMoreFilterSectionEntity> filters = new ArrayList<>();
        // Both gender options use field_name roommate_req, with checked_status 2 for 女生入住 and 3
        // for 男生入住.
        String data6 = "{\"choice_mode\":1,\"section_name\":\"性别\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"roommate_req\",\"content_name\":\"女生入住\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"roommate_req\",\"content_name\":\"男生入住\",\"checked_status\":\"3\",\"current_status\":\"0\"}]}";
        HouseListMoreFilterSectionEntity genderSectionEntity = JsonHelper.parse(data6, HouseListMoreFilterSectionEntity.class);
        filters.add(genderSectionEntity);
        // Options keep their array order, so 一个月以后 (checked_status 2) is listed before 最近入住 (1).
        // Reordering the array changes the display order but not each option's value.
        String data7 = "{\"choice_mode\":1,\"section_name\":\"入住时间\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"is_recently_checkin\",\"content_name\":\"一个月以后\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"is_recently_checkin\",\"content_name\":\"最近入住\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";
        HouseListMoreFilterSectionEntity moveTimeSectionEntity = JsonHelper.parse(data7, HouseListMoreFilterSectionEntity.class);
        filters.add(moveTimeSectionEntity);
        // As with move-in time, the higher value comes first: under field_name topic_room_type, 床位
        // carries 2 and 单间 1.
        String data5 = "{\"choice_mode\":1,\"section_name\":\"房间类型\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"topic_room_type\",\"content_name\":\"床位\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"topic_room_type\",\"content_name\":\"单间\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";
        HouseListMoreFilterSectionEntity roomtypeSectionEntity = JsonHelper.parse(data5, HouseListMoreFilterSectionEntity.class);
        filters.add(roomtypeSectionEntity);
        // The three sections match GENDER_SECTION_JSON, MOVE_IN_TIME_SECTION_JSON and
        // ROOM_TYPE_SECTION_JSON, but this method parses its own inline copies.
        return filters;
    }

    // --- 以下是原始 JSON 数据 ---

    // 1. 价格
    public static final String PRICE_SECTION_JSON = "{\"choice_mode\":3,\"section_name\":\"租金\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"price\",\"content_name\":\"不限\",\"content_tag\":\"0-\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"1500以下\",\"content_tag\":\"0-1500\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"1500-2000\",\"content_tag\":\"1500-2000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"2000-3000\",\"content_tag\":\"2000-3000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"3000-4000\",\"content_tag\":\"3000-4000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"4000-5000\",\"content_tag\":\"4000-5000\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"price\",\"content_name\":\"5000以上\",\"content_tag\":\"5000-\",\"checked_status\":\"0\",\"current_status\":\"0\"}]}";

    // 2. 类型
    public static final String HIRE_WAY_SECTION_JSON = "{\"choice_mode\":1,\"section_name\":\"类型\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"hire_way\",\"content_name\":\"全部\",\"checked_status\":\"0\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"公寓\",\"checked_status\":\"3\",\"current_status\":\"0\"}]}";

    // 3. 户型
    public static final String HOUSE_TYPE_SECTION_JSON = "{\"choice_mode\":1,\"section_name\":\"户型\",\"section_data\":[{\"field_name\":\"house_type_ids\",\"content_name\":\"1室\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"2室\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"3室\",\"checked_status\":\"3\",\"current_status\":\"0\"},{\"field_name\":\"house_type_ids\",\"content_name\":\"3室+\",\"checked_status\":\"4\",\"current_status\":\"0\"}]}";

    // 4. 特色
    public static final String FEATURE_SECTION_JSON = "{\"choice_mode\":2,\"section_data\":[{\"checked_status\":\"1\",\"content_name\":\"近地铁\",\"current_status\":\"0\",\"field_name\":\"walking_time\"},{\"checked_status\":\"1\",\"content_name\":\"独卫\",\"current_status\":\"0\",\"field_name\":\"ind_bathroom\"},{\"checked_status\":\"1\",\"content_name\":\"带阳台\",\"current_status\":\"0\",\"field_name\":\"has_yangtai\"},{\"checked_status\":\"1\",\"content_name\":\"电梯房\",\"current_status\":\"0\",\"field_name\":\"is_elevator\"},{\"checked_status\":\"1\",\"content_name\":\"独立厨房\",\"current_status\":\"0\",\"field_name\":\"is_duchu\"},{\"checked_status\":\"1\",\"content_name\":\"精装修\",\"current_status\":\"0\",\"field_name\":\"is_jingzhuang\"},{\"checked_status\":\"1\",\"content_name\":\"非一楼\",\"current_status\":\"0\",\"field_name\":\"is_groundfloor\"},{\"checked_status\":\"1\",\"content_name\":\"主卧\",\"current_status\":\"0\",\"field_name\":\"room_type\"},{\"checked_status\":\"2\",\"content_name\":\"朝南\",\"current_status\":\"0\",\"field_name\":\"room_direction\"},{\"checked_status\":\"1\",\"content_name\":\"转租\",\"current_status\":\"0\",\"field_name\":\"is_charter\"},{\"checked_status\":\"1\",\"content_name\":\"家电全配\",\"current_status\":\"0\",\"field_name\":\"is_appliance_complete\"},{\"checked_status\":\"5\",\"content_name\":\"业主房源\",\"current_status\":\"0\",\"field_name\":\"lan_co_type\"},{\"checked_status\":\"1\",\"content_name\":\"48小时上架\",\"current_status\":\"0\",\"field_name\":\"publish_two_day_house\"}],\"section_name\":\"特色\"}";

    // 选项配置
    // 5. 价格选项
    public static final String PRICE_OPTIONS_JSON = "[{\"is_selected\":true,\"content_name\":\"不限\",\"start_price\":\"0\",\"end_price\":\"99999\"},{\"is_selected\":false,\"content_name\":\"1500以下\",\"start_price\":\"0\",\"end_price\":\"1500\"},{\"is_selected\":false,\"content_name\":\"1500-2000\",\"start_price\":\"1500\",\"end_price\":\"2000\"},{\"is_selected\":false,\"content_name\":\"2000-3000\",\"start_price\":\"2000\",\"end_price\":\"3000\"},{\"is_selected\":false,\"content_name\":\"3000-4000\",\"start_price\":\"3000\",\"end_price\":\"4000\"},{\"is_selected\":false,\"content_name\":\"4000-5000\",\"start_price\":\"4000\",\"end_price\":\"5000\"},{\"is_selected\":false,\"content_name\":\"5000以上\",\"start_price\":\"5000\",\"end_price\":\"99999\"}]";

    // 6. 排序选项
    public static final String SORT_OPTIONS_JSON = "[{\"is_selected\":true,\"content_name\":\"综合排序\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"价格从低到高\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"价格从高到低\",\"sort_way\":\"2\"},{\"is_selected\":false,\"content_name\":\"距离当前位置最近\",\"sort_way\":\"3\"}]";

    /**
     * Unlike SORT_OPTIONS_JSON, no entry here starts with is_selected true, so a list built from
     * it has no sort chosen up front. sort_way runs 0 to 4 in array order.
     */
    public static final String SORT_OPTIONS_DEFAULT_JSON = "[{\"is_selected\":false,\"content_name\":\"默认\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"上架时间倒序\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"上架时间正序\",\"sort_way\":\"2\"},{\"is_selected\":false,\"content_name\":\"进入任务倒序\",\"sort_way\":\"3\"},{\"is_selected\":false,\"content_name\":\"进入任务正序\",\"sort_way\":\"4\"}]";
    /**
     * Every entry here also has is_selected false, and sort_way runs 0 to 2 in array order, with
     * 全部 at 0.
     */
    public static final String SORT_OPTIONS_TASK_JSON = "[{\"is_selected\":false,\"content_name\":\"全部\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"兑换55分到访客客天数任务\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"提现/兑换到访客余额任务\",\"sort_way\":\"2\"}]";

    // 7. 快捷筛选
    public static final String AUTH_QUICK_FILTER_JSON = "[{\"field_name\":\"is_auth_state\",\"content_name\":\"平台认证\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_jingpin\",\"content_name\":\"精品房型\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_monthly_pay\",\"content_name\":\"租金月付\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"walking_time\",\"content_name\":\"近地铁\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"has_yangtai\",\"content_name\":\"带阳台\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";
    /**
     * Quick filters are bare option arrays rather than sections, so they carry no choice_mode or
     * section_name. Each option has its own field_name with checked_status 1.
     */
    public static final String QUICK_FILTER_JSON = "[{\"field_name\":\"only_one_price\",\"content_name\":\"全网底价\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_monthly_pay\",\"content_name\":\"租金月付\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"walking_time\",\"content_name\":\"近地铁\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"ind_bathroom\",\"content_name\":\"独卫\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_auth_state\",\"content_name\":\"平台认证\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";
    /**
     * Two options share field_name hire_way with different checked_status values, 合租 2 and 整租 1,
     * the same values the type section uses.
     */
    public static final String HIRE_QUICK_FILTER_JSON = "[{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"has_yangtai\",\"content_name\":\"带阳台\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_better_house\",\"content_name\":\"暂未认证\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";
    /**
     * The first three entries match HIRE_QUICK_FILTER_JSON; the fourth is is_jingzhuang (精装) in
     * place of is_better_house.
     */
    public static final String HIRE_APARTMENT_FILTER_JSON = "[{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"has_yangtai\",\"content_name\":\"带阳台\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_jingzhuang\",\"content_name\":\"精装\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";

    // 8. 活动
    public static final String ACTIVITY_SECTION_JSON = "{\"choice_mode\":2,\"section_name\":\"活动\",\"section_data\":[{\"field_name\":\"is_limit\",\"content_name\":\"限时优惠\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";

    // 9. 室友筛选配置
    public static final String GENDER_SECTION_JSON = "{\"choice_mode\":1,\"section_name\":\"性别\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"roommate_req\",\"content_name\":\"女生入住\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"roommate_req\",\"content_name\":\"男生入住\",\"checked_status\":\"3\",\"current_status\":\"0\"}]}";
    /**
     * Holds the same text as the move-in time section parsed in buildRoommateFilters.
     */
    public static final String MOVE_IN_TIME_SECTION_JSON = "{\"choice_mode\":1,\"section_name\":\"入住时间\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"is_recently_checkin\",\"content_name\":\"一个月以后\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"is_recently_checkin\",\"content_name\":\"最近入住\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";
    /**
     * Holds the same text as the room type section parsed in buildRoommateFilters.
     */
    public static final String ROOM_TYPE_SECTION_JSON = "{\"choice_mode\":1,\"section_name\":\"房间类型\",\"section_id\":\"0\",\"section_data\":[{\"field_name\":\"topic_room_type\",\"content_name\":\"床位\",\"checked_status\":\"2\",\"current_status\":\"0\"},{\"field_name\":\"topic_room_type\",\"content_name\":\"单间\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";

    // 10. 服务保障
    public static final String SERVICE_GUARANTEE_SECTION_JSON = "{\"choice_mode\":2,\"section_name\":\"服务保障\",\"section_data\":[{\"field_name\":\"look_free\",\"content_name\":\"免费带看\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_youxuan\",\"content_name\":\"品牌优选\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_jingpin\",\"content_name\":\"精品房型\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_refund_daily\",\"content_name\":\"按日退租\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_week_refund\",\"content_name\":\"七日退款\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_seven_day_no_reason_refund\",\"content_name\":\"七天无理由\",\"checked_status\":\"1\",\"current_status\":\"0\"},{\"field_name\":\"is_good_landlord\",\"content_name\":\"Top好房东\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";

}
