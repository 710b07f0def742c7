/*
 * Tracks whether a fragment is really visible by combining its own resumed, hidden and
 * user-visible-hint state with the visibility of its ancestors. Each lifecycle change leads to
 * updateVisibleState, and setVisibleState acts only on a real change. On a change it notifies
 * listeners, runs and clears the queued next-visible callbacks when turning visible, and then
 * passes the value to child fragments through onToggle. Children recompute parentVisible from the
 * ancestor chain, so visibility flows down the tree.
 */
package com.velnono.base.config

import android.view.View
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle2.components.support.RxFragment
import base.callbacks.OnToggleListener
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2
import java.util.UUID

/**
 * 可见性变化的fragment基类
 */
open class VisibleChangeListenerFragment : RxFragment(), OnToggleListener, ViewFinder {

    private val visibleListeners: MutableList<VisibleStateListener> = mutableListOf()
    private var visibleState: Boolean = false
    /**
     * Cached ancestor visibility, refreshed in onResume and onToggle. updateVisibleState requires
     * it, so a child of a hidden parent stays invisible.
     */
    var parentVisible: Boolean = false
    /**
     * 在下一次可见的时候执行的回调
     */
    private val nextVisibleCallbacks: MutableMap<String, () -> Unit> = mutableMapOf()
    private var viewFinder = ViewBinderImpl()

    fun addVisibleListener(listener: VisibleStateListener) {
        visibleListeners.add(listener)
    }

    /**
     * Each call adds an entry under the default random key, while passing an existing key replaces
     * that pending callback.
     */
    fun putNextVisibleCallback(key: String = UUID.randomUUID().toString(), callback: () -> Unit) {
        nextVisibleCallbacks[key] = callback
    }

    fun dispatchVisibleChange(visible: Boolean) {
        // childFragmentManager throws when the fragment is not attached, so it is read only while
        // the fragment is added and not detached.
        if (!isDetached) {
            if (isAdded) {
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is OnToggleListener) {
                        fragment.onToggle(visible)
                    }
                }
            }
        }
    }

    fun isParentVisible(): Boolean {
        // A VisibleChangeListenerFragment ancestor is judged by its visibleState, and any other
        // ancestor must be unhidden, resumed and have the user-visible hint. The first failing
        // ancestor gives false, and reaching the top gives true.
        var parent: Fragment? = parentFragment
        while (null != parent) {
            if (parent is VisibleChangeListenerFragment) {
                if (!parent.visibleState) {
                    return false
                }
            } else {
                if (!parent.isHidden && parent.isResumed && parent.userVisibleHint) {
                } else {
                    return false
                }
            }
            parent = parent.parentFragment
        }
        return true
    }

    fun removeVisibleListener(listener: VisibleStateListener) {
        visibleListeners.remove(listener)
    }

    fun setVisibleState(value: Boolean) {
        // A repeated value returns early, so listeners and children are not notified again.
        if (visibleState == value) return
        visibleState = value
        visibleListeners.forEach {
            it.onVisibleStateChanged(this, value)
        }

        if (visibleState) {
            nextVisibleCallbacks.forEach {
                it.value.invoke()
            }
            // Each queued callback runs once and is then dropped.
            nextVisibleCallbacks.clear()
        }
        // Children hear of the change after this fragment's own listeners.
        dispatchVisibleChange(value)
    }

    override fun onToggle(visible: Boolean) {
        if (!visible) {
            // On a hide the flag goes false without walking the ancestor chain.
            parentVisible = false
            updateVisibleState()
        } else {
            parentVisible = isParentVisible()
            updateVisibleState()
        }
    }

    override fun onDestroy() {
        visibleListeners.clear()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibleState()
    }

    override fun onPause() {
        // The fragment is marked invisible before super.onPause runs.
        setVisibleState(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        parentVisible = isParentVisible()
        updateVisibleState()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibleState()
    }

    fun updateVisibleState() {
        // All four must hold. Example: resumed, unhidden, hint true, but parent hidden gives
        // false.
        setVisibleState(isResumed && !isHidden && userVisibleHint && parentVisible)
    }

    fun clearNextVisibleCallbacks() {
        nextVisibleCallbacks.clear()
    }

    fun isVisibleState(): Boolean {
        return visibleState
    }

    interface VisibleStateListener {
        fun onVisibleStateChanged(fragment: VisibleChangeListenerFragment, visible: Boolean)
    }

    final override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
        return viewFinder.findView(owner ,id )
    }
}
