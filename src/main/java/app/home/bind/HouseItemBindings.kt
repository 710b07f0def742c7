package app.home.bind

import android.view.View
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.widget.LabelsRow
import com.velnono.homemodule.R

/**
 * Image
 */
fun View.findHouseImage(): RoundedImageView? = findViewById(R.id.iv_house_image)

/**
 * Labels
 */
fun View.findHouseLabels(): LabelsRow? = findViewById(R.id.ll_house_labels)

/**
 * Price/Unit
 */
fun View.findPriceUnit(): TextView? = findViewById(R.id.tvPriceUnit)

/**
 * Commission Percent
 */
fun View.findCommissionRate(): TextView? = findViewById(R.id.tv_commission_rate)

/**
 * desc
 */
fun View.findDesc(): TextView? = findViewById(R.id.tv_desc)

/**
 * Price
 */
fun View.findHousePrice(): TextView? = findViewById(R.id.tv_house_price)

/**
 * SubwayDesc
 */
fun View.findSubwayDesc(): TextView? = findViewById(R.id.tv_subway_desc)

/**
 * Title
 */
fun View.findTitle(): TextView? = findViewById(R.id.tv_title)
