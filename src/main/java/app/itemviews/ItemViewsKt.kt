/*
 * Exposes the item-row views (icon, divider, house number, content text and type text) as nullable
 * extension properties on Activity, Fragment and ViewFinder2. Each one looks its view up by
 * resource id through ViewFinder2.findViewById, and passes the finder itself as the first
 * argument. The Activity and Fragment versions first cast the receiver to ViewFinder2, so the host
 * must implement that interface. No state is kept, and every read calls findViewById again.
 */
package app.itemviews

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

// 宿主 Activity/Fragment 需实现 ViewFinder2
val Activity.iv_item_icon: ImageView?
    get() {
        // This is a hard cast: an Activity that does not implement ViewFinder2 throws
        // ClassCastException here instead of returning null.
        val finder = this as ViewFinder2
        // The nullable cast passes a null lookup through as null, but a view of another type under
        // this id throws.
        return finder.findViewById(finder, R.id.iv_item_icon) as ImageView?
    }

val Fragment.iv_item_icon: ImageView?
    get() {
        val finder = this as ViewFinder2
        // The Fragment variant repeats the Activity logic, so the same hard-cast requirement
        // applies to the Fragment class.
        return finder.findViewById(finder, R.id.iv_item_icon) as ImageView?
    }

/**
 * The divider is typed as a plain View, so no cast follows the lookup.
 */
val Activity.search_item_divider: View?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.search_item_divider)
    }

val Fragment.search_item_divider: View?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.search_item_divider)
    }

val Activity.tv_house_number: TextView?
    get() {
        val finder = this as ViewFinder2
        // The view found under R.id.tv_house_number must be a TextView or its subclass, or this
        // cast throws.
        return finder.findViewById(finder, R.id.tv_house_number) as TextView?
    }

val Fragment.tv_house_number: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.tv_house_number) as TextView?
    }

val Activity.tv_item_content: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.tv_item_content) as TextView?
    }

val Fragment.tv_item_content: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.tv_item_content) as TextView?
    }

val Activity.tv_item_type: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.tv_item_type) as TextView?
    }

val Fragment.tv_item_type: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.tv_item_type) as TextView?
    }

// ViewFinder2 扩展属性
val ViewFinder2.iv_item_icon: ImageView?
    get() = findViewById(this, R.id.iv_item_icon) as ImageView?

val ViewFinder2.search_item_divider: View?
    get() = findViewById(this, R.id.search_item_divider)

/**
 * The receiver is already a ViewFinder2, so these versions skip the cast that the Activity and
 * Fragment forms need.
 */
val ViewFinder2.tv_house_number: TextView?
    get() = findViewById(this, R.id.tv_house_number) as TextView?

val ViewFinder2.tv_item_content: TextView?
    get() = findViewById(this, R.id.tv_item_content) as TextView?

val ViewFinder2.tv_item_type: TextView?
    get() = findViewById(this, R.id.tv_item_type) as TextView?
