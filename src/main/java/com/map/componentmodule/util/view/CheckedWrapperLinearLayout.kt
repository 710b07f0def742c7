/*
 * A LinearLayout that is itself Checkable and copies its checked state onto Checkable direct
 * children. Every addView and addViewInLayout overload records such children in a set. setChecked
 * stores the flag, refreshes the drawable state so backgrounds can react to state_checked, and
 * then pushes the same value to each recorded child.
 */
package com.map.componentmodule.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import com.noober.background.BackgroundFactory
import kotlin.jvm.JvmOverloads
import androidx.collection.ArraySet

class CheckedWrapperLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * This is a set because the add overloads can delegate to one another, so the same child may
     * be recorded more than once.
     */
    private val checkables = ArraySet<Checkable>()
    private var checked = false
    private val checkedState: IntArray = intArrayOf(android.R.attr.state_checked)

    init {
        // Attribute-driven backgrounds are applied here only in the layout editor preview.
        if (isInEditMode) {
            BackgroundFactory.setViewBackground(context, attrs, this)
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        if (child is Checkable) {
            checkables.add(child)
        }
    }

    /**
     * Records the child before calling super, unlike the addView overrides. The set is the same
     * either way.
     */
    override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?): Boolean {
        if (child is Checkable) {
            checkables.add(child)
        }
        return super.addViewInLayout(child, index, params)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked to
        // the returned array.
        val eS = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(eS, checkedState)
        }
        return eS
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Returning early on an unchanged value skips the drawable refresh and the child updates.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            for (child in checkables) {
                child.isChecked = checked
            }
        }
    }

    override fun toggle() {
        // Goes through setChecked, so children follow the toggle.
        isChecked = !isChecked
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
        if (child is Checkable) {
            checkables.add(child)
        }
    }

    override fun addViewInLayout(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        if (child is Checkable) {
            checkables.add(child)
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child is Checkable) {
            checkables.add(child)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child is Checkable) {
            checkables.add(child)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        if (child is Checkable) {
            checkables.add(child)
        }
    }
}
