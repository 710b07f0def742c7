/*
 * Keeps a registry of interceptors keyed by action name and runs them when a Navigator is handled.
 * addInterceptor and the removal methods change the lists of a shared concurrent map, and
 * handleAction reads a snapshot of one list. Interceptors run in descending priority and share a
 * Bundle: each receives the bundle left by the one before it. The chain stops at the first
 * interceptor whose intercept returns true. Then every interceptor that ran gets the final bundle
 * and its onAfter, in the order they ran.
 */
package app.action

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.core.ContextHolder
import app.core.Logger
import app.event.ActionEvent
import app.event.ApiClient
import app.navigation.Navigator
import app.interceptor.ActionInterceptor
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ActionManager {

    /**
     * Keyed by the normalized action from Navigator. A list can be left empty after removals, and
     * the key stays until takeInterceptors removes it.
     */
    private val actionHandlers = ConcurrentHashMap<String, MutableList<ActionInterceptor?>?>()

    @Synchronized
    fun addInterceptor(action: String?, interceptor: ActionInterceptor?) {
        if (TextUtils.isEmpty(action)) return

        // Keys are normalized through Navigator so they match navigator.action used in
        // handleAction.
        val key = Navigator(action).action
        var list = actionHandlers[key]
        if (list == null) {
            list = Collections.synchronizedList(ArrayList())
        }
        // contains rejects a second registration of the same interceptor, so it runs at most once
        // per action.
        if (list != null && !list.contains(interceptor)) {
            list.add(interceptor)
            // Sorted on each insert so handleAction can just iterate. Null entries go first, and
            // the rest go in descending priority; for example, priorities 1, 5 and 3 end up in the
            // order 5, 3, 1.
            list.sortWith { o1, o2 ->
                when {
                    o1 == null -> -1
                    o2 == null -> 1
                    else -> o2.priority - o1.priority
                }
            }
            actionHandlers.put(key, list)
        }
    }


    @Synchronized
    fun handleAction(navigator: Navigator, context: Context?) {
        if (TextUtils.isEmpty(navigator.action)) return

        Logger.c("ActionManager", "handleAction->" + navigator.uri) {
            Thread.currentThread().stackTrace.forEach {
                Logger.d("ActionManager","$it")
            }
        }

        val interceptHandlers = ArrayList<ActionInterceptor>()
        // The list is copied, so registrations changed while the chain runs do not affect this
        // pass.
        val handlers = actionHandlers[navigator.action]?.let {
            CopyOnWriteArrayList(it)
        }
        // A single bundle is passed along the chain: it is handed to each interceptor and read
        // back afterwards, so an interceptor may replace it for the ones that follow.
        var bundle = Bundle()
        handlers?.let {
            for (actionInterceptor in handlers){
                if (actionInterceptor != null) {
                    actionInterceptor.bundle = bundle
                    ApiClient.d(ActionEvent(navigator.uri))
                    // If both context and ContextHolder.context are null, the !! throws
                    // NullPointerException.
                    val result = actionInterceptor.intercept(context ?: ContextHolder.context!!, navigator)
                    bundle = actionInterceptor.bundle
                    interceptHandlers.add(actionInterceptor)
                    if (result) {
                        break
                    }
                }
            }
        }
        // This runs only after the loop has ended, so onAfter in every interceptor sees the bundle
        // as the last-run interceptor left it, not as it was during its own intercept.
        interceptHandlers.forEach {
            it.bundle = bundle
            it.onAfter()
        }
    }

    fun hasHandlers(navigator: Navigator): Boolean {
        // This is true for a key whose list is empty, so it reports registration, not that any
        // interceptor will run.
        return actionHandlers[navigator.action] != null
    }

    @Synchronized
    fun removeInterceptor(action: String?, interceptor: ActionInterceptor?) {
        if (TextUtils.isEmpty(action)) return

        val key = Navigator(action).action
        val list: MutableList<ActionInterceptor?>? = actionHandlers[key]
        list?.let {
            it.remove(interceptor)
            actionHandlers[key] = list
        }
    }

    /**
     * 删除某个Action下的所有拦截器
     *
     * @param action Action
     */
    @Synchronized
    fun takeInterceptors(action: String?): List<ActionInterceptor?> {
        if (TextUtils.isEmpty(action)) {
            return ArrayList()
        }

        val key = Navigator(action).action
        return actionHandlers.remove(key)?: ArrayList()
    }

    @Synchronized
    fun removeInterceptorFromAll(interceptor: ActionInterceptor?) {
        // ConcurrentHashMap iterators are weakly consistent, so writing back into the map during
        // the loop does not throw.
        val keys: Iterator<String> = actionHandlers.keys.iterator()
        while (keys.hasNext()) {
            val key = keys.next()
            val list: MutableList<ActionInterceptor?>? = actionHandlers[key]
            list?.let {
                it.remove(interceptor)
                actionHandlers[key] = list
            }
        }
    }
}
