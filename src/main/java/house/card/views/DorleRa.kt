/*
 * Provides typed, nullable lookups for the views of a house listing card. Each extension searches
 * the receiver and its descendants by id and returns null when no view has that id. The declared
 * return type is a cast on the found view, so a view of a different type under the same id makes
 * the call throw ClassCastException instead of returning null.
 */
package house.card.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView

/**
 * These ids resolve from com.velnono.trace.R rather than the home module's R, so they must exist in
 * that module's layouts.
 */
fun View.findBarrier(): Barrier? = findViewById(R.id.barrier)
fun View.findClClear(): ConstraintLayout? = findViewById(R.id.clClear)
fun View.findFlDel(): BLFrameLayout? = findViewById(R.id.flDel)
fun View.findFlRemoveMask(): BLFrameLayout? = findViewById(R.id.fl_remove_mask)
/**
 * The call icon is looked up as a BLImageView, unlike ivDel and ivHousePhoto, which are plain
 * ImageViews.
 */
fun View.findIvCall(): BLImageView? = findViewById(R.id.ivCall)
fun View.findIvDel(): ImageView? = findViewById(R.id.ivDel)
fun View.findIvHousePhoto(): ImageView? = findViewById(R.id.ivHousePhoto)
fun View.findLlClear(): LinearLayout? = findViewById(R.id.llClear)
fun View.findLlMark(): LinearLayout? = findViewById(R.id.llMark)
fun View.findSpaceBottom(): Space? = findViewById(R.id.space_bottom)
fun View.findTvMark(): TextView? = findViewById(R.id.tvMark)
fun View.findTvMaskText(): MediumBoldTextView? = findViewById(R.id.tvMaskText)
fun View.findTvHouseSinglePrice(): TextView? = findViewById(R.id.tv_house_single_price)
fun View.findTvHouseTotalPrice(): MediumBoldTextView? = findViewById(R.id.tv_house_total_price)
fun View.findTvRoomInfo(): TextView? = findViewById(R.id.tv_room_info)
fun View.findTvSubdistrictName(): TextView? = findViewById(R.id.tv_subdistrict_name)
fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tv_title)
