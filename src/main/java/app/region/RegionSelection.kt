/*
 * Loads the child Area and Sub lists for a parent fid from the GreenDao store on the IO
 * dispatcher, and keeps one list per fid. Each list is copied through a Gson round trip, so the
 * caller gets new objects rather than the ones the DAO returned. Each loaded item is marked
 * checked if an equal item is in the matching selection list, and that selection entry is replaced
 * by the loaded object, so the displayed list and the selection share instances. A fid already in
 * the cache returns its stored list, and its items are not marked again.
 */
package app.region

import com.google.gson.reflect.TypeToken
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub
import app.common.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RegionSelection(val selectedAreas: MutableList<Area>, val selectedSubs: MutableList<Sub>) {
    /**
     * One list per fid, kept until this object is dropped, because this class never removes
     * entries.
     */
    private val areaCache = LinkedHashMap<String, List<Area>>()
    private val subCache = LinkedHashMap<String, List<Sub>>()

    suspend fun loadAreas(fid: String): List<Area> {
        return areaCache[fid] ?: withContext(Dispatchers.IO) {
            val list: List<Area> = GreenDaoManager.getInstance().obtainAreaSet("fid", fid) ?: emptyList<Area>()
            val json: String = JsonUtils.getGson().toJson(list)
            // Writing to JSON and reading back gives new Area objects with the same fields, so
            // later isChecked changes do not touch the DAO's objects.
            JsonUtils.getGson().fromJson<List<Area>>(json, object : TypeToken<List<Area>>() {

            }.getType())
        }.apply {
            // Mark already selected entries and swap in the freshly loaded instance
            forEach {
                // indexOf matches by the element's equals, so an equal but different object in the
                // selection counts as selected.
                val index: Int = selectedAreas.indexOf(it)
                it.isChecked = index >= 0
                if (index >= 0) {
                    // Removing and then inserting at the same index keeps the selection order
                    // while swapping in the loaded instance.
                    selectedAreas.removeAt(index)
                    selectedAreas.add(index, it)
                }
            }
        }.also { areaCache.set(fid, it) }
    }

    /**
     * Works like loadAreas but for Sub, using its own cache and selectedSubs.
     */
    suspend fun loadSubs(fid: String): List<Sub> {
        return subCache[fid] ?: withContext(Dispatchers.IO) {
            val list: List<Sub> = GreenDaoManager.getInstance().obtainSubSet("fid", fid) ?: emptyList<Sub>()
            val json: String = JsonUtils.getGson().toJson(list)
            JsonUtils.getGson().fromJson<List<Sub>>(json, object : TypeToken<List<Sub>>() {

            }.getType())
        }.apply {
            // Mark already selected entries and swap in the freshly loaded instance
            forEach {
                val index: Int = selectedSubs.indexOf(it)
                it.isChecked = index >= 0
                if (index >= 0) {
                    selectedSubs.removeAt(index)
                    selectedSubs.add(index, it)
                }
            }
        }.also { subCache.set(fid, it) }
    }
}
