/*
 * Typed lookups for a listing detail screen: toolbar and title, a photo pager with its index
 * label, a scroll container, photo and info lists, collect and call controls, and a map area with
 * three line views, three labels and a transit info block. Each resolves an ID from the home
 * module's R through findViewById on the receiver. A missing ID gives null. A view of another
 * class under that ID throws ClassCastException at the return.
 */
package q80

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/**
 * This has the same name as the search screen's findToolbar but takes its ID from the home
 * module's R, so the import decides which ID a caller searches for.
 */
fun View.findToolbar(): BltToolbar?{
    return findViewById(R.id.toolbar)
}

fun View.findTvTitle(): MediumBoldTextView?{
    return findViewById(R.id.tvTitle)
}

fun View.findVpPhotos(): ViewPager2?{
    return findViewById(R.id.vpPhotos)
}

fun View.findTvPhotoIndex(): BLTextView?{
    return findViewById(R.id.tvPhotoIndex)
}

fun View.findNsvContainer(): NestedScrollView?{
    return findViewById(R.id.nsvContainer)
}

/**
 * rvPhotos, rvHouseInfo and rvInfo are typed as NoScrollRecyclerView, so a plain RecyclerView
 * under any of these IDs fails the cast here.
 */
fun View.findRvPhotos(): NoScrollRecyclerView?{
    return findViewById(R.id.rvPhotos)
}

fun View.findRvHouseInfo(): NoScrollRecyclerView?{
    return findViewById(R.id.rvHouseInfo)
}

fun View.findRvInfo(): NoScrollRecyclerView?{
    return findViewById(R.id.rvInfo)
}

fun View.findTvCollect(): TextView?{
    return findViewById(R.id.tvCollect)
}

fun View.findBtnCall(): BLFrameLayout?{
    return findViewById(R.id.btnCall)
}

fun View.findLlBottom(): LinearLayout?{
    return findViewById(R.id.llBottom)
}

/**
 * The result is typed as a BLLinearLayout, so a plain LinearLayout under llCardContent throws
 * here, unlike llBottom above.
 */
fun View.findLlCardContent(): BLLinearLayout?{
    return findViewById(R.id.llCardContent)
}

fun View.findIvMap(): SimpleDraweeView?{
    return findViewById(R.id.iv_map)
}

fun View.findLineMapSurround(): View?{
    return findViewById(R.id.line_map_surround)
}

fun View.findLineMapTrans(): View?{
    return findViewById(R.id.line_map_trans)
}

fun View.findLineMapLocation(): View?{
    return findViewById(R.id.line_map_location)
}

/**
 * BltTextView here is the com.velnono.base.widget class.
 */
fun View.findTvMapSurround(): BltTextView?{
    return findViewById(R.id.tv_map_surround)
}

/**
 * This shares the BltTextView type noted on findTvMapSurround, so all three map labels must be
 * that class.
 */
fun View.findTvMapTrans(): BltTextView?{
    return findViewById(R.id.tv_map_trans)
}

fun View.findTvMapLocation(): BltTextView?{
    return findViewById(R.id.tv_map_location)
}

fun View.findClLocaTransInfo(): BLConstraintLayout?{
    return findViewById(R.id.cl_loca_trans_info)
}

fun View.findTvCollecting(): TextView?{
    return findViewById(R.id.tv_collecting)
}

/**
 * Unlike the NoScrollRecyclerView lookups above, this accepts any RecyclerView subclass.
 */
fun View.findRvLineList(): RecyclerView?{
    return findViewById(R.id.rv_line_list)
}

fun View.findTvVillageName(): MediumBoldTextView?{
    return findViewById(R.id.tv_village_name)
}
