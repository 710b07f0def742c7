/*
 * Gives callers typed access to the views of one layout through extension properties on View. Each
 * property resolves an id from com.velnono.homemodule.R with findViewById at every read, and
 * nothing is stored between reads. A property read before inflation, or on a view outside the
 * layout's tree, yields null rather than throwing. Callers therefore need a null check on each
 * read.
 */
package app.ui.houseinfo

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group

import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.homemodule.R
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView

val View.barrier: Barrier? get() = findViewById(R.id.barrier)

val View.flHouseInfo: BLFrameLayout? get() = findViewById(R.id.flHouseInfo)

val View.flQrcode: BLFrameLayout? get() = findViewById(R.id.flQrcode)

/**
 * Setting visibility on a ConstraintLayout Group applies it to every view the Group references.
 * This can override visibility set directly on those views.
 */
val View.groupGrab: Group? get() = findViewById(R.id.groupGrab)

val View.groupHouseInfo: Group? get() = findViewById(R.id.groupHouseInfo)

val View.ivButton: ImageView? get() = findViewById(R.id.ivButton)

val View.ivButtonTop: ImageView? get() = findViewById(R.id.ivButtonTop)

val View.ivCover: SimpleDraweeView? get() = findViewById(R.id.ivCover)

val View.ivQrcode: ImageView? get() = findViewById(R.id.ivQrcode)

val View.llContent: BLLinearLayout? get() = findViewById(R.id.llContent)

val View.llSaveQrcode: BLLinearLayout? get() = findViewById(R.id.llSaveQrcode)

val View.llSetHouseInfo: BLLinearLayout? get() = findViewById(R.id.llSetHouseInfo)

/**
 * The lookup does not verify this subclass. If the layout declares a different class under this
 * id, the failure appears where the value is used, not at findViewById.
 */
val View.rvData: NoScrollRecyclerView? get() = findViewById(R.id.rvData)

val View.toolbar: BltToolbar? get() = findViewById(R.id.toolbar)

val View.topFlag: Space? get() = findViewById(R.id.topFlag)

val View.tvBottomTips: BLTextView? get() = findViewById(R.id.tvBottomTips)

val View.tvDisplayDate: TextView? get() = findViewById(R.id.tvDisplayDate)

val View.tvHouseDisplaying: MediumBoldTextView? get() = findViewById(R.id.tvHouseDisplaying)

val View.tvLabel: BLTextView? get() = findViewById(R.id.tvLabel)

val View.tvMonthRent: TextView? get() = findViewById(R.id.tvMonthRent)

val View.tvSubdistrictName: TextView? get() = findViewById(R.id.tvSubdistrictName)

val View.tvTitle: TextView? get() = findViewById(R.id.tvTitle)

val View.tvTitle2: MediumBoldTextView? get() = findViewById(R.id.tvTitle2)

val View.viewBorder1: BLView? get() = findViewById(R.id.viewBorder1)

val View.viewBorder2: BLView? get() = findViewById(R.id.viewBorder2)

val View.viewBorder3: BLView? get() = findViewById(R.id.viewBorder3)
