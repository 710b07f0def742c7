/*
 * Keeps a local SQLite table of cities and looks a city up by code, id or name. Callers run init
 * before lookups. init seeds the table from a bundled JSON asset only while the table has no rows,
 * so later calls cost one count query. Every column is stored as text, and each lookup returns the
 * first matching row.
 */
package location

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONArray

/**
 * City location table (city_location.db). init() creates it and, while it is empty, fills it from
 * the asset city_location.json (an array of CityLocation objects) when the app ships one.
 */
class CityLocationDao(context: Context) {
    /**
     * The application context keeps the database helper from holding an activity.
     */
    private val appContext = context.applicationContext ?: context
    private val helper = Helper(appContext)

    fun init() {
        val db = helper.writableDatabase
        // A table with any rows is never reseeded, even when the asset has changed.
        if (android.database.DatabaseUtils.queryNumEntries(db, TABLE) > 0) return
        // A missing or unreadable asset leaves the table empty, and the next init tries again.
        val json = runCatching { appContext.assets.open("city_location.json").bufferedReader().use { it.readText() } }
            .getOrNull() ?: return
        val array = JSONArray(json)
        db.beginTransaction()
        try {
            // All rows go in one transaction, so a malformed entry throws out of init and rolls
            // back every row, leaving the table empty. Missing text fields become empty strings
            // and missing coordinates become "0".
            for (i in 0 until array.length()) {
                val o = array.getJSONObject(i)
                insert(CityLocation(o.optString("cityId"), o.optString("cityCode"), o.optString("areaCode"),
                    o.optString("cityName"), o.optString("center_lon", "0"), o.optString("center_lat", "0")))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun insert(loc: CityLocation) {
        helper.writableDatabase.insert(TABLE, null, ContentValues().apply {
            put("city_id", loc.cityId); put("city_code", loc.cityCode); put("area_code", loc.areaCode)
            put("city_name", loc.cityName); put("center_lon", loc.center_lon); put("center_lat", loc.center_lat)
        })
    }

    fun findByCode(cityCode: String?): CityLocation? = find("city_code", cityCode)
    fun findByCityId(cityId: String?): CityLocation? = find("city_id", cityId)
    fun findByCityName(cityName: String?): CityLocation? = find("city_name", cityName)

    private fun find(column: String, value: String?): CityLocation? {
        // A null key matches nothing instead of querying for NULL.
        if (value == null) return null
        helper.readableDatabase.query(TABLE, null, "$column = ?", arrayOf(value), null, null, null, "1").use { c ->
            return if (c.moveToFirst()) c.toLocation() else null
        }
    }

    private fun Cursor.toLocation() = CityLocation(
        getString(getColumnIndexOrThrow("city_id")), getString(getColumnIndexOrThrow("city_code")),
        getString(getColumnIndexOrThrow("area_code")), getString(getColumnIndexOrThrow("city_name")),
        getString(getColumnIndexOrThrow("center_lon")), getString(getColumnIndexOrThrow("center_lat")),
    )

    private class Helper(context: Context) : SQLiteOpenHelper(context, "city_location.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (city_id TEXT, city_code TEXT, area_code TEXT, city_name TEXT, center_lon TEXT, center_lat TEXT)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        private const val TABLE = "city_location"
    }
}
