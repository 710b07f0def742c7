/*
 * Typed lookups of fifteen views by id in the home module's resources, each getter calling
 * findViewById on the receiver. Nothing is cached, so every read walks the view hierarchy again;
 * keep the result in a local when it is used repeatedly. A getter returns null when the receiver's
 * tree lacks the id, so callers need safe calls or null checks.
 */
package searchviews

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

inline val View.banner : Banner?
    get() = findViewById(R.id.banner)

inline val View.btnSearch : BLTextView?
    get() = findViewById(R.id.btnSearch)

inline val View.etHouseSearch : EditText?
    get() = findViewById(R.id.et_house_search)

inline val View.historySearchLayout : BLConstraintLayout?
    get() = findViewById(R.id.history_search_layout)

/**
 * Reads its own id, ivDel, separate from the iv_delete_history view looked up below.
 */
inline val View.ivDel : ImageView?
    get() = findViewById(R.id.ivDel)

inline val View.ivDeleteHistory : ImageView?
    get() = findViewById(R.id.iv_delete_history)

inline val View.llAd : ConstraintLayout?
    get() = findViewById(R.id.llAd)

inline val View.lvAssociatedList : ListView?
    get() = findViewById(R.id.lv_associated_list)

inline val View.rvHistory : RecyclerView?
    get() = findViewById(R.id.rvHistory)

inline val View.searchBoxLayout : BLLinearLayout?
    get() = findViewById(R.id.search_box_layout)

inline val View.searchTitleLl : ConstraintLayout?
    get() = findViewById(R.id.search_title_ll)

inline val View.sv : NestedScrollView?
    get() = findViewById(R.id.sv)

/**
 * The declared type is ImageView, and that type alone decides which members callers can use
 * without a cast.
 */
inline val View.toHomePageLl : ImageView?
    get() = findViewById(R.id.to_home_page_ll)

inline val View.tvAdTitle : MediumBoldTextView?
    get() = findViewById(R.id.tvAdTitle)

inline val View.tvHistoryTitle : MediumBoldTextView?
    get() = findViewById(R.id.tvHistoryTitle)
