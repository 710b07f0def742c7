/*
 * Typed findViewById getters for fifteen views in the tourists module's resources. Each access is
 * a fresh lookup on the receiver and returns null when the id is absent, so callers use safe calls
 * or keep the result.
 */
package talledex

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

inline val View.draweeViewAvatar : SimpleDraweeView?
    get() = findViewById(R.id.draweeView_avatar)

inline val View.ivCommissionLogo : ImageView?
    get() = findViewById(R.id.iv_commission_logo)

/**
 * Typed as SwipeRefreshLayout, so callers can set the refresh listener and refreshing flag without
 * a cast.
 */
inline val View.refreshLayout : SwipeRefreshLayout?
    get() = findViewById(R.id.refresh_layout)

inline val View.rvHouses : RecyclerView?
    get() = findViewById(R.id.rv_houses)

/**
 * Declared as plain View, unlike spaceLoading, so Space-specific members need a cast here.
 */
inline val View.spaceCenter : View?
    get() = findViewById(R.id.space_center)

inline val View.spaceLoading : Space?
    get() = findViewById(R.id.space_loading)

inline val View.toolbar : BltToolbar?
    get() = findViewById(R.id.toolbar)

inline val View.tvAddress : MediumBoldTextView?
    get() = findViewById(R.id.tv_address)

inline val View.tvArea : TextView?
    get() = findViewById(R.id.tv_area)

inline val View.tvBudget : TextView?
    get() = findViewById(R.id.tv_budget)

inline val View.tvCode : TextView?
    get() = findViewById(R.id.tv_code)

inline val View.tvConsultTime : TextView?
    get() = findViewById(R.id.tv_consult_time)

inline val View.tvDisCount : TextView?
    get() = findViewById(R.id.tv_dis_count)

inline val View.tvSettle : BltTextView?
    get() = findViewById(R.id.tv_settle)

inline val View.tvSpecial : TextView?
    get() = findViewById(R.id.tv_special)
