/*
 * Builds the two-level area pickers for a filter panel from the local area table and turns the
 * user's picks back into search parameters. getSecondLevelCities or getFilteredAreas load the
 * level-two areas for a city, clear their checked flags, then check one based on the incoming
 * params, removing conflicting keys from that same map. buildAreaList then takes the checked
 * level-two area, loads its children, adds a synthetic entry, and checks children from "distance"
 * or "area_ids". buildCheckParams writes the new selection back and adds a display string under
 * "check_str". The checked flag on Area objects is the state these steps pass between them, and
 * getDistanceLabel and getDistanceValue share the indexes 0 to 5.
 */
package app.area.filter

import android.text.TextUtils
import android.util.Log

import app.common.CityUtil
import app.common.JsonUtils

import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager

import kotlin.math.roundToInt

object AreaFilter {
    /**
     * Returns the level-two areas of the current city with every checked flag cleared, so nothing
     * is preselected.
     */
    fun getCityAreas(): MutableList<Area> {
        val cityId = getCityId2()
        val fullThreeAreas = GreenDaoManager.getInstance()
            .obtainAreaSet("fid", cityId)
        for (area in fullThreeAreas) {
            area.checked = false
        }

        return fullThreeAreas
    }
    /**
     * 获取二级城市列表（细化后的数据）
     */
    fun getSecondLevelCities(params: MutableMap<String, Any>?): MutableList<Area> {
        // Any "city_id" value that is not a String makes this cast throw; null or blank falls back
        // to the current city.
        val cityId = params?.get("city_id") as String?
        val resolvedCityId = if (cityId.isNullOrBlank()) {
            getCityId2()
        } else cityId

        val fullThreeAreas = GreenDaoManager.getInstance()
            .obtainAreaSet("fid", resolvedCityId)
        Log.i("tagtag", "二级城市信息："+ JsonUtils.getGson().toJson(fullThreeAreas))
        for (area in fullThreeAreas) {
            area.checked = false
        }

        // A null or empty map checks the first area. A non-empty map with neither "area_ids" nor
        // "distance" leaves every area unchecked.
        if (params.isNullOrEmpty()) {
            if (fullThreeAreas.isNotEmpty()) {
                fullThreeAreas[0].checked = true
            }
        } else {
            val areaIds = params.get("area_ids") as String?
            val distance = params.get("distance") as String?
            if (!areaIds.isNullOrEmpty()) {
                // An area selection wins, so this removes "distance" and "subway_ids" from the
                // caller's own map.
                params.remove("distance")
                params.remove("subway_ids")
                val areaList = areaIds.split(",")
                // Only the first id decides which level-two area is checked. For "a,b", only "a"
                // is looked up.
                val areaId = areaList[0]
                val firstArea = GreenDaoManager.getInstance()
                    .obtainArea("id", areaId) ?: Area()

                var isCheckAreaIds = false
                for (area in fullThreeAreas) {
                    // The level-two area is checked if it is the picked area's parent, or the
                    // picked area itself when a level-two id was sent.
                    val equals = area.id == firstArea.fid || area.id == firstArea.id
                    if (equals) {
                        isCheckAreaIds = true
                    }
                    area.checked = equals
                }
                // When the id matched nothing, the first area is checked so a selection always
                // exists.
                if (!isCheckAreaIds && fullThreeAreas.isNotEmpty()) {
                    fullThreeAreas[0].checked = true
                }
            } else if (!distance.isNullOrEmpty()) {
                // A distance filter excludes area and subway filters, so their keys are dropped
                // from the caller's map.
                params.remove("area_ids")
                params.remove("subway_ids")
                if (fullThreeAreas.isNotEmpty()) {
                    fullThreeAreas[0].checked = true
                }
            }
        }
        return fullThreeAreas
    }

    /**
     * 获取筛选后的二级城市列表（细化后的数据）
     */
    fun getFilteredAreas(params: MutableMap<String, Any>?,isNeedNear:Boolean): MutableList<Area> {
        val cityId = params?.get("city_id") as String?
        val resolvedCityId = if (cityId.isNullOrBlank()) {
            getCityId2()
        } else {
            cityId
        }

        val fullThreeAreas = GreenDaoManager.getInstance()
            .obtainAreaSet("fid", resolvedCityId).also {
                if(!isNeedNear){
                    // Only the first entry named "附近" is removed from the fetched list, and this
                    // happens before any flag is set.
                    it.find { it.name.equals("附近") }?.run {
                        it.remove(this)
                    }
                }
            }
        Log.i("tagtag", "二级城市信息：" + JsonUtils.getGson().toJson(fullThreeAreas))
        for (area in fullThreeAreas) {
            area.checked = false
        }

        when {
            params.isNullOrEmpty() -> {
                if (fullThreeAreas.isNotEmpty()) {
                    fullThreeAreas[0].checked = true
                }
            }

            else -> {
                val areaIds = params.get("area_ids") as String?
                val distance = params.get("distance") as String?
                if (!areaIds.isNullOrEmpty()) {
                    params.remove("distance")
                    params.remove("subway_ids")
                    val areaList = areaIds.split(",")
                    val areaId = areaList[0]
                    val firstArea = GreenDaoManager.getInstance()
                        .obtainArea("id", areaId) ?: Area()

                    var isCheckAreaIds = false
                    for (area in fullThreeAreas) {
                        val equals = area.id == firstArea.fid || area.id == firstArea.id
                        if (equals) {
                            isCheckAreaIds = true
                        }
                        area.checked = equals
                    }
                    if (!isCheckAreaIds && fullThreeAreas.isNotEmpty()) {
                        fullThreeAreas[0].checked = true
                    }
                } else if (!distance.isNullOrEmpty()) {
                    params.remove("area_ids")
                    params.remove("subway_ids")
                    if (fullThreeAreas.isNotEmpty()) {
                        fullThreeAreas[0].checked = true
                    }
                }
            }
        }
        return fullThreeAreas
    }

    /**
     * Joins ids with commas and strips the trailing one: ["a","b"] gives "a,b", and an empty list
     * gives an empty string.
     */
    fun joinAreaIds(areaIdsList: List<String>): Any {
        val builder = StringBuilder()
        for (id in areaIdsList) {
            builder.append(id).append(',')
        }
        return if (builder.isNotEmpty()) {
            builder.substring(0, builder.length - 1)
        } else {
            builder.toString()
        }
    }

    /**
     * Returns a new list holding the areas whose fid equals fId, in input order.
     */
    fun filterByFid(fId: String, fullThreeAreas: List<Area>): MutableList<Area> {
        val areaList = ArrayList<Area>()
        for (area in fullThreeAreas) {
            if (area.fid.equals(fId)) {
                areaList.add(area)
            }
        }
        return areaList
    }

    /**
     * 构建选中二级区域下的三级区域列表
     */
    fun buildAreaList(
        params: Map<String, Any?>,
        levelTwoAreas: List<Area>
    ): List<Area> {
        // Needs a checked level-two area, normally set by getSecondLevelCities or
        // getFilteredAreas; otherwise the result is empty.
        val checkedLevelTwoArea = findCheckedArea(levelTwoAreas) ?: return emptyList()

        var threeAreas = GreenDaoManager.getInstance()
            .obtainAreaSet("fid", checkedLevelTwoArea.id)

        // With no children, the areas under fid "11000" are loaded instead.
        if (threeAreas.isEmpty()) {
            threeAreas = GreenDaoManager.getInstance()
                .obtainAreaSet("fid", "11000")
        }

        for (area in threeAreas) {
            area.checked = false
        }

        // Under "附近", the "不限" entry goes at the end of the list. Under any other area, the
        // "全"-prefixed entry goes first.
        if (isNearby(checkedLevelTwoArea)) {
            threeAreas.add(createUnlimitedArea(checkedLevelTwoArea))
        } else {
            threeAreas.add(0, createAllArea(checkedLevelTwoArea))
        }

        val areaIds = params["area_ids"] as String?
        val distance = params["distance"] as String?
        if (isNearby(checkedLevelTwoArea) && (distance != null && !distance.isBlank())) {
            for (i in 0 until threeAreas.size) {
                val area = threeAreas[i]
                if (distance == "0") {
                    // Distance "0" checks only index 0, and only when that entry's fid is "11000".
                    area.checked = i == 0 && threeAreas[0].fid == "11000"
                } else if (distance == "960") {
                    // "960" is getDistanceValue(5), so index 5, the slot of the "不限" label, is
                    // checked.
                    area.checked = i == 5
                } else {
                    // The distance is in kilometres. "0.5" becomes 500.0, then "500米", matching
                    // getDistanceLabel(1). A non-numeric string throws here.
                    val radius = distance.toFloat() * 1000
                    val radiusText = "${radius.roundToInt()}米"
                    area.checked = TextUtils.equals(radiusText, area.name)
                }
            }
        } else if ("附近" != checkedLevelTwoArea.name && areaIds != null && !areaIds.isBlank()) {
            val areaIDList = areaIds.split(",")

            // Flags were cleared above, so only the listed ids end up checked. The prepended "全"
            // entry is checked when the level-two id itself is listed.
            for (area in threeAreas) {
                if (areaIDList.contains(area.id)) {
                    area.checked = true
                }
            }
        }
        return threeAreas
    }

    /**
     * Nearby mode is chosen only by the exact name "附近", not by id.
     */
    fun isNearby(checkedLevelTwoArea: Area): Boolean {
        return "附近" == checkedLevelTwoArea.name
    }

    /**
     * Returns the first checked area, or null if there is none.
     */
    fun findCheckedArea(areas: List<Area>): Area? {
        for (area in areas) {
            if (area.checked) {
                return area
            }
        }
        return null
    }

    // 生成“全”加二级区域名的选项，id 与 fid 均为该二级区域的 id
    private fun createAllArea(checkedLevelTwoArea: Area): Area {
        return Area().apply {
            name = "全${checkedLevelTwoArea.name}"
            id = checkedLevelTwoArea.id
            fid = checkedLevelTwoArea.id
        }
    }

    /**
     * Builds the "不限" option with a fixed id and the parent's id as fid; a null parent leaves fid
     * null.
     */
    private fun createUnlimitedArea(checkedLevelTwoArea: Area?): Area {
        return Area().apply {
            name = "不限"
            fid = checkedLevelTwoArea?.id
            id = "21004"
        }
    }

    private fun getCityId2(): String {
        return CityUtil.getCityId()
    }
    /**
     * 更新选中状态并构建最终的参数对象
     */
    fun buildCheckParams(
        originalParams: MutableMap<String, Any>?,
        currentFilterParams: MutableMap<String, Any>
    ): MutableMap<String, Any> {
        // With a non-null map, the caller's originalParams is changed in place and returned.
        val searchParams = originalParams?: mutableMapOf()

        val paramDistance = currentFilterParams["distance"] as String?
        val paramAreaIds = currentFilterParams["area_ids"] as String?
        val distanceName = currentFilterParams["distance_name"] as String?
        val builder = StringBuilder()


        // Any distance or area choice replaces a subway filter.
        if (!paramDistance.isNullOrEmpty() || !paramAreaIds.isNullOrEmpty()) {
            searchParams.remove("subway_ids")
            searchParams.remove("subway_names")
        }

        // 更新附近、距离筛选条件
        if (!paramDistance.isNullOrEmpty()) {
            // Setting a distance clears the area keys first. If "area_ids" is also present, the
            // next block adds it back, so both can end up set.
            searchParams["distance"] = paramDistance

            if (!distanceName.isNullOrEmpty()) {
                // The label comes first in "check_str": distance_name "1000米" alone gives
                // "1000米,".
                builder.append(distanceName).append(",")
            }
            // 处理板块筛选条件
            searchParams.remove("area_names")

            searchParams.remove("area_ids")
        }

        if (!paramAreaIds.isNullOrEmpty()) {
            searchParams["area_ids"] = paramAreaIds
            val strings = paramAreaIds.split(",")
            val builder2 = StringBuilder()
            for (id in strings) {
                // Each id is looked up on its own. Unknown ids or blank names are skipped, so
                // names may be fewer than ids.
                val area = GreenDaoManager.getInstance()
                    .obtainArea("id", id)
                val areaName: String? = area?.name
                if (!areaName.isNullOrEmpty()) {
                    builder2.append(areaName).append(",")
                    builder.append(areaName).append(",")
                }
            }
            // Names keep a trailing comma: ids "a,b" named X and Y give "X,Y,". When no names
            // resolve, the key is removed.
            if (builder2.isNotEmpty() && builder2.length > 1) {
                searchParams["area_names"] = builder2.toString()
            } else {
                searchParams.remove("area_names")
            }
        } else {
            searchParams.remove("area_names")
        }

        // Written on every call, even as an empty string when nothing was chosen.
        searchParams["check_str"] = builder.toString()

        return searchParams
    }

    /**
     * Labels for the distance picker; index n pairs with getDistanceValue(n), and any other index
     * gives an empty string.
     */
    fun getDistanceLabel(index: Int) = when (index) {
        0 -> "附近"
        1 -> "500米"
        2 -> "1000米"
        3 -> "2000米"
        4 -> "5000米"
        5 -> "不限"
        else -> ""
    }

    /**
     * Kilometre strings read by buildAreaList. "0" and "960" are matched there by value, not
     * parsed.
     */
    fun getDistanceValue(index: Int) = when (index) {
        0 -> "0"
        1 -> "0.5"
        2 -> "1"
        3 -> "2"
        4 -> "5"
        5 -> "960"
        else -> ""
    }
}
