/*
 * Turns a house filter entity into a Bundle of request parameters and two display strings, one for
 * location and one for attributes. The constructor does all of the work by calling the add methods
 * in a fixed order, and that order sets the order of the text pieces. The has methods read the
 * entity directly, not the Bundle or the text. Equality and hashing use only the two texts.
 * Cloning copies the entity but shares the Bundle, the two StringBuilders and the context with the
 * original.
 */
package app.homemodule.ui;

import android.content.Context;
import android.os.Bundle;

import com.velnono.base.greendao.Area;
import com.velnono.base.greendao.GreenDaoManager;
import com.velnono.base.greendao.Sub;
import com.velnono.homemodule.bean.HouseFilterEntity;

import app.common.StringUtils2;
import app.common.JsonUtils;

public class HouseFilter2 implements Cloneable {
    /**
     * Used only as a non-null gate: area and subway names are looked up only when it is set.
     */
    public Context context;
    public HouseFilterEntity filter;
    /**
     * Request parameters; many keys are always written with "1" or "0" so the receiver sees every
     * flag.
     */
    public Bundle params;
    public StringBuilder locationText;
    public StringBuilder attributeText;


    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone is shallow, so the copy shares params, locationText and attributeText with
        // the original; only filter is replaced by its own clone.
        HouseFilter2 houseFilter2 = (HouseFilter2) super.clone();
        houseFilter2.filter = (HouseFilterEntity) this.filter.clone();
        return houseFilter2;
    }

    /**
     * All parameters and texts are built here, so later changes to filter are not reflected in
     * params or the texts.
     */
    public HouseFilter2(Context context, HouseFilterEntity filter){
        attributeText = new StringBuilder();
        locationText = new StringBuilder();
        params = new Bundle();
        this.context = context;
        this.filter = filter;
        // 配置筛选区域。
        addDistanceTags();
        addAreaParams();
        addSubwayParams();
        // 配置筛选价格。
        addPriceTags();

        // 配置筛选属性。
        addAttributeTags();

        addSearchTags();

    }


    /**
     * 添加距离标签
     */
    public final void addDistanceTags(){
        // Any non-empty distance is stored in params, but only the listed values add location
        // text.
        if(StringUtils2.isNotEmpty(filter.getDistance())){
            params.putString("distance",filter.getDistance());
            switch (filter.getDistance()){
                case "0":
                    locationText.append("附近智能范围").append(" ");
                    break;
                case "0.5":
                    locationText.append("附近500米").append(" ");
                    break;
                case "1":
                    locationText.append("附近1公里").append(" ");
                    break;
                case "2":
                    locationText.append("附近2公里").append(" ");
                    break;
                case "5":
                    locationText.append("附近5公里").append(" ");
                    break;

                case "960":
                    locationText.append("附近房源").append(" ");
                    break;

            }
        }
    }

    public final void addAreaParams(){

        // area_ids is a comma-separated id list; each id is looked up and its name appended, so
        // "3,7" makes two lookups, and ids with no match add no text.
        if(StringUtils2.isNotEmpty(filter.getArea_ids()) && context!=null){
            params.putString("area_ids",filter.getArea_ids());
            for(String item : filter.getArea_ids().split(",")){
                Area dist=GreenDaoManager.getInstance().obtainArea("id",item);
                if(dist!=null){
                    locationText.append(dist.getName()).append(" ");
                }
            }
        }

    }

    public final void addSubwayParams(){

        // Same scheme as addAreaParams, applied to subway ids.
        if(StringUtils2.isNotEmpty(filter.getSubway_ids()) && context!=null){
            params.putString("subway_ids",filter.getSubway_ids());
            for(String item : filter.getSubway_ids().split(",")){
                Sub area=GreenDaoManager.getInstance().obtainSub("id",item);

                if(area!=null){
                    locationText.append(area.getName()).append(" ");
                }
            }

        }

    }





    /**
     * 添加价格标签 根据用户设定的区间设置
     */
    public final void addPriceTags(){
        // 有结束价格。
        if (StringUtils2.isNotEmpty(filter.getEnd_price())) {

            // 最小是0， 则用0到最大的价格拼接标签内容。
            if ("0".equals(filter.getStart_price())) {
                // With start "0" and end "3000", params hold start 0 and end 3000 and the text
                // becomes "3000以下 - ".
                params.putString("start_price","0");
                attributeText.append(String.format("%s以下 - ", filter.getEnd_price()));
            }
            else {
                // 最小价格是不是0，则用最小和最大的价格拼接标签内容。
                params.putString("start_price",filter.getStart_price());
                // With start "1000" and end "3000", the text becomes "1000至3000 - ".
                attributeText.append(String.format("%s至%s - ", filter.getStart_price(), filter.getEnd_price()));
            }
            params.putString("end_price",filter.getEnd_price());
        }
        else {
            // 只有开始价格。
            // 开始价格不为0，用开始价格拼接标签内容。
            if (!"0".equals(filter.getStart_price())) {
                params.putString("start_price",filter.getStart_price());
                // With no end price and start "2000", the text becomes "2000以上 - " and end_price
                // is stored as an empty string.
                attributeText.append(String.format("%s以上 - ", filter.getStart_price()));
            }
            else
                params.putString("start_price","0");

            // 没有结束价格，将结束价格设置为空字符串。
            params.putString("end_price","");

        }
    }


    /**
     * 添加其他属性标签
     */
    public final void addAttributeTags(){


        // 拼接出租方式。

        if (StringUtils2.isNotEmpty(filter.getHire_way())){
            // The hire way is always stored, but only values 1 to 3 add text.
            params.putString("hire_way",filter.getHire_way());
            switch (filter.getHire_way()) {
                case "1":
                    attributeText.append("整套 - "); break;
                case "2":
                    attributeText.append("单间 - "); break;
                case "3":
                    attributeText.append("品牌公寓 - "); break;
                default:
                    break;
            }
        }

        // 拼接是否是月付。
        if ("1".equals(filter.is_monthly_pay())) {
            params.putString("is_monthly_pay","1");
            attributeText.append("月付 - ");
        }
        else
            params.putString("is_monthly_pay","0");

        if ("1".equals(filter.getNew_shelves())) {
            params.putString("new_shelves","1");
            attributeText.append("新上架 - ");
        }
        else
            params.putString("new_shelves","0");

        // 拼接地铁属性。
        if ("1".equals(filter.getWalking_time())) {
            params.putString("walking_time","1");
            attributeText.append("近地铁 - ");
        }
        else{

            params.putString("walking_time","0");

        }
        // 拼接是否是转租。
        if ("1".equals(filter.is_charter())) {
            params.putString("is_charter","1");
            attributeText.append("转租 - ");
        }
        else
            params.putString("is_charter","0");


        // 拼接换房间属性
        if ("1".equals(filter.getRoom_type())) {
            params.putString("room_type","1");
            attributeText.append("主卧 - ");
        }
        else
            params.putString("room_type","0");
        // 拼接朝向属性。
        if ("2".equals(filter.getRoom_direction())) {
            params.putString("room_direction","2");
            attributeText.append("朝南 - ");
        }
        else
            params.putString("room_direction","0");
        // 拼接独卫属性
        if ("1".equals(filter.getInd_bathroom())) {
            params.putString("ind_bathroom","1");
            attributeText.append("独卫 - ");
        }
        else
            params.putString("ind_bathroom","0");
        // 拼接带阳台属性
        if ("1".equals(filter.getHas_yangtai())) {
            params.putString("has_yangtai","1");
            attributeText.append("带阳台 - ");
        }
        else
            params.putString("has_yangtai","0");
        // 拼接精装属性
        if ("1".equals(filter.is_jingzhuang())) {
            params.putString("is_jingzhuang","1");
            attributeText.append("精装 - ");
        }
        else
            params.putString("is_jingzhuang","0");

        // 拼接独厨属性
        if ("1".equals(filter.is_duchu())) {
            params.putString("is_duchu","1");
            attributeText.append("独厨 - ");
        }
        else
            params.putString("is_duchu","0");

        // 拼接智能电表属性
        if ("1".equals(filter.is_meter())) {
            params.putString("is_meter","1");
            attributeText.append("智能电表 - ");
        }
        else
            params.putString("is_meter","0");

        // 拼接家电全配属性
        if ("1".equals(filter.is_appliance_complete())) {
            params.putString("is_appliance_complete","1");
            attributeText.append("家电全配 - ");
        }
        else
            params.putString("is_appliance_complete","0");

        // 电梯房
        if ("1".equals(filter.is_elevator())) {
            params.putString("is_elevator","1");
            attributeText.append("电梯房 - ");
        }
        else
            params.putString("is_elevator","0");

        // 非一楼。
        if ("1".equals(filter.is_groundfloor())) {
            params.putString("is_groundfloor","1");
            attributeText.append("非一楼 - ");
        }
        else
            params.putString("is_groundfloor","0");

        // 非隔断。
        if ("1".equals(filter.is_yuanfang())) {
            params.putString("is_yuanfang","1");
            attributeText.append("非隔断 - ");
        }
        else
            params.putString("is_yuanfang","0");

        // 一口价。
        if ("1".equals(filter.getOnly_one_price())) {
            params.putString("only_one_price","1");
            attributeText.append("一口价 - ");
        }
        else
            params.putString("only_one_price","0");
        if ("1".equals(filter.is_limit())) {
            params.putString("is_limit","1");
            attributeText.append("限时优惠 - ");
        }
        else
            params.putString("is_limit","0");

        // 有视频。
        if ("1".equals(filter.getHas_video())) {
            params.putString("has_video","1");
            attributeText.append("有视频 - ");
        }
        else
            params.putString("has_video","0");

        // 保洁服务。
        if ("1".equals(filter.getHas_cleaning())) {
            params.putString("has_cleaning","1");
            attributeText.append("保洁服务 - ");
        }
        else
            params.putString("has_cleaning","0");
        // 维修服务。
        if ("1".equals(filter.getRepair_service())) {
            params.putString("repair_service","1");
            attributeText.append("维修服务 - ");
        }
        else
            params.putString("repair_service","0");

        if ("1".equals(filter.getKeep_pet())) {
            params.putString("keep_pet","1");
            attributeText.append("可养宠物 - ");
        }
        else
            params.putString("keep_pet","0");

        if ("1".equals(filter.getCompound())) {
            params.putString("compound","1");
            attributeText.append("复式 - ");
        }
        else
            params.putString("compound","0");
        if ("1".equals(filter.getHouse_reform())) {
            params.putString("house_reform","1");
            attributeText.append("别墅改造 - ");
        }
        else
            params.putString("house_reform","0");
        // House type goes into params under house_type_ids. Its text is appended last and without
        // the " - " separator the other attribute pieces carry. Any non-empty value other than 1
        // to 4 shows the catch-all label.
        if (StringUtils2.isNotEmpty(filter.getHouse_type())) {
            params.putString("house_type_ids",filter.getHouse_type());

            switch (filter.getHouse_type()) {
                case "1": attributeText.append("一室户");break;
                case "2": attributeText.append("两室户");break;
                case "3": attributeText.append("三室户");break;
                case "4": attributeText.append("三户以上");break;
                default: attributeText.append("全部户型");break;
            }
        }
    }




    public final void addSearchTags(){

        // A chosen search object takes precedence and is stored as JSON under searchStr; the plain
        // search string and subdistrict are used only when there is no search object.
        if(filter.getHouseSearch()!=null){

            params.putString("searchStr", JsonUtils.getGson().toJson(filter.getHouseSearch()));
            locationText.append(filter.getHouseSearch().getTitle()).append(" ");
        }
        else if(StringUtils2.isNotEmpty(filter.getSearchStr())){//没有用下拉框选择
            params.putString("searchStr", filter.getSearchStr());
            // The subdistrict id is sent only with a typed search string, never with a search
            // object.
            if(StringUtils2.isNotEmpty(filter.getSubdistrict_id())){
                params.putString("subdistrict_id",filter.getSubdistrict_id());
            }
            locationText.append(filter.getSearchStr()).append(" ");
        }
    }

    /**
     * Combines the has checks below; each one reads the entity's current values.
     */
    public boolean hasAnyFilter(){
        return hasLocationFilter()
                || hasSubwayFilter()
                || hasPriceFilter()
                || hasAttributeFilter()
                || hasSearchFilter();
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof HouseFilter2){
            // Filters that produce the same two texts are equal even if their params differ;
            // otherwise equality falls back to identity.
            if(this.getLocationText().equals(((HouseFilter2)obj).getLocationText())
                && this.getAttributeText().equals(((HouseFilter2)obj).getAttributeText()))
                return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode(){
        // Built from the same two texts that equals compares, so filters that are equal by text
        // always share a hash.
        return 31 * getLocationText().hashCode() + getAttributeText().hashCode();
    }

    public final boolean hasLocationFilter(){
        String distance = filter.getDistance();
        String area = filter.getArea_ids();
        if(StringUtils2.isNotEmpty(distance))
        {
            // A distance takes precedence over area ids: "0" means no location filter even when
            // area ids are set, and with no distance the check falls back to area ids.
            return !"0".equals(distance);
        }else{
            return StringUtils2.isNotEmpty(area);
        }
    }

    public final boolean hasSubwayFilter(){
        return StringUtils2.isNotEmpty(filter.getSubway_ids());
    }

    public final boolean hasPriceFilter()
    {
        String start_price = filter.getStart_price();
        String end_price = filter.getEnd_price();
        // Only start "0" with an empty end counts as no price filter. ("0", "") gives false, ("0",
        // "3000") gives true, and any other start gives true.
        return "0".equals(start_price)? "".equals(end_price)? false : true : true;
    }

    public final boolean hasAttributeFilter()
    {
        // Passes the raw entity values to StringUtils2.isAnyNotEmpty; the list includes sort way,
        // open fee and auth state, which addAttributeTags does not turn into text.
        return StringUtils2.isAnyNotEmpty(new String[]{
                filter.getHire_way(),
                filter.is_charter(),
                filter.is_monthly_pay(),
                filter.getRoom_direction(),
                filter.getWalking_time(),
                filter.getInd_bathroom(),
                filter.getSort_way(),
                filter.getHouse_type(),
                filter.getNew_shelves(),
                filter.getRoom_type(),
                filter.getHas_yangtai(),
                filter.is_jingzhuang(),
                filter.is_duchu(),
                filter.is_meter(),
                filter.is_appliance_complete(),
                filter.is_elevator(),
                filter.is_groundfloor(),
                filter.getOnly_one_price(),
                filter.getHas_video(),
                filter.getHas_cleaning(),
                filter.is_open_fee(),
                filter.getAuthState(),
                filter.getKeep_pet(),
                filter.getCompound(),
                filter.getHouse_reform(),
                filter.is_limit(),

        });
    }


    public final boolean hasSearchFilter(){
        // Looks only at the plain search string; a search object set without it is not detected
        // here.
        return StringUtils2.isNotEmpty(filter.getSearchStr());
    }

    public Bundle getParams() {
        // Returns the live Bundle, so changes made by the caller are also seen by clones of this
        // filter.
        return params;
    }

    public String getAttributeText() {
        return attributeText.toString();
    }


    public String getLocationText() {
        return locationText.toString();
    }

}
