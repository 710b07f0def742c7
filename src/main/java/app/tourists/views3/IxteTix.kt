/*
 * Exposes widgets of a tourists-module layout as typed View extension properties, each calling
 * findViewById on the receiver with an id from com.velnono.tourists.R and repeating the search on
 * every access. Most ids are snake_case while the property names are camelCase, so search by the
 * id when tracing layouts.
 */
package app.tourists.views3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Shares its name with toolBar in app.homemodule.views but reads id tool_bar; the import decides
 * which one a file gets.
 */
inline val View.toolBar: BltToolbar get() = findViewById(R.id.tool_bar)

inline val View.ivHeader: ImageView get() = findViewById(R.id.iv_header)

inline val View.tvSubdistrictName: TextView get() = findViewById(R.id.tv_subdistrict_name)

inline val View.tvCreateTime: TextView get() = findViewById(R.id.tv_create_time)

inline val View.tvPhoneNum: TextView get() = findViewById(R.id.tv_phone_num)

/**
 * Unlike its neighbours, this id is camelCase.
 */
inline val View.bltTvContact: BltTextView get() = findViewById(R.id.bltTvContact)

inline val View.tvArea: BltTextView get() = findViewById(R.id.tv_area)

inline val View.headerDivider: View get() = findViewById(R.id.header_divider)

inline val View.tvRentBudget: BltTextView get() = findViewById(R.id.tv_rent_budget)

inline val View.tvRemark: TextView get() = findViewById(R.id.tv_remark)

inline val View.tvCallRecord: TextView get() = findViewById(R.id.tv_call_record)

inline val View.llTouristsDetail: LinearLayout get() = findViewById(R.id.ll_tourists_detail)

inline val View.clTouristDetail: ConstraintLayout get() = findViewById(R.id.cl_tourist_detail)

inline val View.ivBackup: ImageView get() = findViewById(R.id.iv_backup)

inline val View.flBottom: FrameLayout get() = findViewById(R.id.fl_bottom)
