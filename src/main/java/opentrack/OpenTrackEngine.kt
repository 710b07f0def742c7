/*
 * Runs all event storage and upload scheduling on one HandlerThread per app id. At start, events
 * held in the client cache move into pendingEvents and are inserted into an app-specific SQLite
 * database. MSG_START_WORK creates a SenderWorker, and MSG_CHECK_WORKER then runs every due worker
 * and re-posts itself after the shortest wait any worker needs. Settings come lazily from
 * OpenSdkConfig, or from a default OpenConfig when that has none.
 */
package opentrack

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.analytics.config.OpenSdkConfig
import openlog.OpenLogger
import kotlin.math.max

class OpenTrackEngine internal constructor(
    private val context: Context,
    private val openTracker: ApiClient,
    private val cache: ApiClient.Cache
) : Handler.Callback {
    /**
     * Events waiting to be written; copying and clearing take its own lock.
     */
    private val pendingEvents = ArrayList<BaseEvent>(32)
    private val workHandler: Handler
    /**
     * Every worker ever started, which the check loop walks; currentWorkers holds only the latest
     * batch, which flushes mark as scheduled.
     */
    private val workers = ArrayList<OpenWorker>()
    var started: Boolean = false
    private var currentWorkers: MutableList<OpenWorker> = ArrayList()
    /**
     * For app id "abc" this is "abc_dy_open_event.db".
     */
    private val dbName: Lazy<String>  = lazy {
        "${openTracker.appId}_dy_open_event.db"
    }

    /**
     *缓存数据库
     */
    private val dbHelper: Lazy<ContextUtil> = lazy {
        // Created on first use, on the handler thread during the first flush.
        ContextUtil(context, openTracker.appId, dbName.value, getConfig())
    }
    private val defaultConfig = lazy {
        // After first access the same config reference is always returned, so configSnapshot is
        // that object, not a copy.
        OpenSdkConfig.getInstance().config ?: OpenConfig()
    }

    fun getConfig():OpenConfig {
        return defaultConfig.value
    }

    val configSnapshot: OpenConfig
        get() = getConfig()

    init {
        val tag = "open_tracker_:${openTracker.appId}"
        val ht = HandlerThread(tag)
        ht.start()
        workHandler = Handler(ht.looper, this)
        // First message on the new thread: moves cached items into the database.
        workHandler.sendEmptyMessage(MSG_PROCESS_CACHE_DATA)
    }

    private fun scheduleCheck(currentWorker: List<OpenWorker>, reason: String?) {
        for (worker in currentWorker) {
            worker.scheduled = true
        }
        // Drops any pending check, including the delayed timer one, so one immediate check
        // replaces it and its reason reaches workers as requestFrom.
        workHandler.removeMessages(MSG_CHECK_WORKER)
        val msgCheckWork = workHandler.obtainMessage(MSG_CHECK_WORKER)
        msgCheckWork.obj = reason
        workHandler.sendMessage(msgCheckWork)
    }

    private fun flushEvents(requeue: Boolean) {
        if (pendingEvents.size == 0) {
            if (requeue) {
                scheduleCheck(currentWorkers, "flush")
            }
            return
        }
        var flushEvents: ArrayList<BaseEvent>? = null
        // Copies and clears under the lock, then inserts outside it, so producers aren't blocked
        // during database work.
        synchronized(pendingEvents) {
            flushEvents = ArrayList(pendingEvents)
            pendingEvents.clear()
        }
        if (flushEvents != null && flushEvents!!.isNotEmpty()) {
            val dbHelper: ContextUtil = dbHelper.value
            val db: SQLiteDatabase = dbHelper.getOpenHelper().writableDatabase
            // An exception skips only the event that raised it. Failed inserts
            // are only logged and are never put back into pendingEvents.
            try {
                var baseEvent: BaseEvent
                for (event in flushEvents!!) {
                    baseEvent = event
                    try {
                        val cv = ContentValues()
                        baseEvent.fillValues(cv)
                        // SQLiteDatabase.insert returns -1 on error, which is logged; the row id
                        // is kept on the event.
                        baseEvent.dbRowId = db.insert(baseEvent.tableName, null, cv)
                        if (baseEvent.dbRowId < 0) {
                            OpenLogger.error("OpenEventDBStore", "insert data failed");
                        }else {
                            EventMonitor.onEvent("on_save_db", baseEvent)
                        }
                    } catch (e: Throwable) {
                        OpenLogger.error("OpenEventDBStore","save  failed",e)
                    }
                }
            }catch (e:Throwable){
                OpenLogger.error("OpenEventDBStore","save  failed",e)
            }finally {
                dbHelper.closeDatabase(db);
            }
        }
        if (requeue) {
            scheduleCheck(currentWorkers, "flush")
        }
    }


    override fun handleMessage(msg: Message): Boolean {
        var next: Long
        when (msg.what) {
            MSG_PROCESS_CACHE_DATA -> {
                OpenLogger.info(TAG, "MSG_PROCESS_CACHE_DATA cache size=${cache.items.size}")
                // Locks pendingEvents, then cache.items; code taking both must use this order or
                // it can deadlock.
                synchronized(pendingEvents) {
                    synchronized(cache.items) {
                        pendingEvents.addAll(cache.items)
                        cache.items.clear()
                    }
                }
                flushEvents(false)
            }
            MSG_PROCESS_DATA -> {
                OpenLogger.info(TAG, "MSG_PROCESS_DATA")
                flushEvents(false)
            }
            MSG_START_WORK -> {
                OpenLogger.info(TAG, "start work")
                val workers = mutableListOf<OpenWorker>()
                workers.add(SenderWorker(this, "Sender"))
                currentWorkers = workers
                // Each start appends a new SenderWorker to workers, while currentWorkers is
                // replaced.
                this.workers.addAll(workers)
                workHandler.removeMessages(MSG_CHECK_WORKER)
                workHandler.sendEmptyMessage(MSG_CHECK_WORKER)
            }
            MSG_CHECK_WORKER -> {
                OpenLogger.info(TAG, "check work, work size=${workers.size}")
                val requestFrom = msg.obj as String? ?: ""
                // Used unchanged only when there are no workers.
                var delayMs = configSnapshot.checkIntervalMs
                if (workers.size > 0) {
                    next = Long.MAX_VALUE
                    for (worker in workers) {
                        if (worker.isDone()) {
                            continue
                        }
                        var nextRunAt = worker.nextRunAt()
                        if (nextRunAt <= System.currentTimeMillis()) {
                            // An exception counts as a failure: two failed runs leave failCount at
                            // 2, and one success resets it to 0.
                            synchronized(worker) {
                                var worked = false
                                OpenLogger.debug("BaseOpenWorker" , "${worker.name()} start")
                                try {
                                    worked = worker.work(requestFrom)
                                } catch (ex: Throwable) {
                                    OpenLogger.error("BaseOpenWorker", ex)
                                } finally {
                                    worker.lastRunMs = System.currentTimeMillis()
                                    if (worked) {
                                        worker.failCount = 0
                                    } else {
                                        worker.failCount++
                                    }
                                    OpenLogger.debug("BaseOpenWorker" , "${worker.name()} worked:$worked requestFrom:$requestFrom")
                                }
                            }
                            // Read again so the minimum uses the value after lastRunMs and
                            // failCount were updated.
                            nextRunAt = worker.nextRunAt()
                        }
                        if (nextRunAt < next) {
                            next = nextRunAt
                        }
                    }
                    // A past nextRunAt makes this negative; with -200 and minDelayMs 1000, the
                    // next check waits 1000 ms.
                    delayMs = next - System.currentTimeMillis()
                }
                val msgCheckWork = workHandler.obtainMessage(MSG_CHECK_WORKER)
                msgCheckWork.obj = "REQUEST_FROM_TIMER"
                // Each check posts the next, which keeps the timer chain going.
                workHandler.sendMessageDelayed(msgCheckWork, max(delayMs, configSnapshot.minDelayMs))
            }
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        return false
    }

    companion object {
        private const val TAG = "OpenTrackEngine"

        /**
         * 未批量发送前的cache数据
         */
        private const val MSG_PROCESS_CACHE_DATA = 4

        private const val MSG_PROCESS_DATA = 3
        private const val MSG_CHECK_WORKER = 2
        private const val MSG_START_WORK = 1
    }
}
