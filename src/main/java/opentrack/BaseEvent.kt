/*
 * Base class for tracked events that are stored as SQLite rows, read back from a cursor and turned
 * into JSON. Subclasses extend columns, fillValues, readFromCursor and fillJson, and must call
 * super (CallSuper), so the base columns always come first. Every construction and every clone
 * takes a new local id from one shared counter.
 */
package opentrack

import android.content.ContentValues
import android.database.Cursor
import android.os.SystemClock
import androidx.annotation.CallSuper
import openlog.OpenLogger
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONException
import org.json.JSONObject

internal abstract class BaseEvent : Cloneable {

    /**
     * auto id
     */
    internal var id: Long = 0

    /**
     * appId
     */
    var appId: String? = null

    /**
     * 对应数据库里面的 _id 字段
     */
    @JvmField
    var dbRowId = 0L

    var localTimeMs = 0L


    @CallSuper
    @Throws(JSONException::class)
    internal abstract fun toJson(): JSONObject
    /**
     * Base init runs before subclass initializers, so every event has a creation time and an id
     * before its own fields are set.
     */
    init {
        localTimeMs = System.currentTimeMillis()
        assignId()
    }

    public override fun clone(): Any {
        return try {
            val result = super.clone() as BaseEvent
            // 确保克隆后的新事件使用新 ID
            result.id = idSource.value.incrementAndGet()
            result
        } catch (exc: Throwable) {
            OpenLogger.error("BaseEvent", "Clone data failed", exc)
            // On failure this returns a plain Any, not a BaseEvent.
            Any()
        }
    }

    fun assignId() {
        this.id = idSource.value.incrementAndGet()
    }

    @CallSuper
    @Throws(JSONException::class)
    open fun fillJson(data: JSONObject): JSONObject {
        data.put("_local_event_id", id)
        data.put("local_time_ms", localTimeMs)
        data.put("_app_id", appId)
        data.put("priority", 0)
        return data
    }

    @CallSuper
    internal open fun readFromCursor(cursor: Cursor): Int {
        var col = 0
        dbRowId = cursor.getLong(col++)
        localTimeMs = cursor.getLong(col++)
        appId = cursor.getString(col++)
        val eventIdStr = cursor.getString(col++)
        if (eventIdStr != null && eventIdStr.isNotEmpty()) {
            try {
                id = eventIdStr.toLong()
            } catch (e: Throwable) {
            }
        }
        return col
    }

    @get:CallSuper
    internal abstract val tableName: String

    /**
     * 数据库表列
     */
    @get:CallSuper
    internal open val columns: List<String>
        get() {
            // Flat list of name and type pairs; buildCreateTableSql reads col+1, so an odd length
            // throws.
            val columnList = listOf(
                "_id", "integer primary key autoincrement",
                "local_time_ms", "integer",
                "_app_id", "varchar",
                "_local_event_id", "varchar"
            )
            return columnList
        }

    @CallSuper
    internal open fun fillValues(cv: ContentValues) {
        // _id is left out so SQLite assigns it through autoincrement.
        cv.put("local_time_ms", localTimeMs)
        cv.put("_app_id", appId)
        cv.put("_local_event_id", id.toString())
    }

    /**
     * If fillJson throws, the object it already partly filled is returned.
     */
    fun toJsonSafe(): JSONObject {
        var data = JSONObject()
        try {
            data = fillJson(data)
        } catch (e: Throwable) {
            OpenLogger.error("BaseEvent", "write pack failed", e)
        }
        return data
    }

    internal fun buildCreateTableSql(): String {
        val columns = columns
        val fields = StringBuilder(128)
        fields.append("create table if not exists ")
        fields.append(tableName)
        fields.append("(")
        var col = 0
        while (col < columns.size) {
            fields.append(columns[col])
            fields.append(" ").append(columns[col + 1]).append(",")
            col += 2
        }
        // Drops the last comma: for table T with only _id, the result is "create table if not
        // exists T(_id integer primary key autoincrement)".
        fields.delete(fields.length - 1, fields.length)
        fields.append(")")
        return fields.toString()
    }

    companion object {
        private val idSource: Lazy<AtomicLong> = lazy {
            // Elapsed seconds times 100 plus a random 0 to 98, times 100000. For example,
            // 12,345,678 ms gives 12345 s; with random 7 that is 1,234,507 × 100000 =
            // 123,450,700,000, and ids count up from there.
            val startId: Long = (SystemClock.elapsedRealtime() / 1000 * 100 + SecureRandom().nextInt(99)) * 100000
            AtomicLong(startId)
        }
    }
}
