package com.velnono.tourists.ui.clues

import android.os.Bundle
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.helper.PrefsHelper
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.dialog.CouponLotteryDialog
import com.velnono.tourists.dialog.CouponLotterySuccessDialog
import compose.clues.ClueComposables
import router.NavigationHelper

@Composable
fun AdvancePaymentOr55Points(searchCallback: (dateType: String) -> Unit) {

    // False selects the "1" search. rememberSaveable keeps the choice across configuration
    // changes, but nothing calls searchCallback on first show.
    val showState = rememberSaveable { mutableStateOf(false) }

    // 获取当前的 Compose Context，用于 NavigationHelper.openWithContext
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Row(
            modifier = Modifier.height(30.dp)
        ) {
            // The callback runs before the state flips. Either order gives the same recomposition.
            Button(
                onClick =
                {
                    searchCallback("")
                    showState.value = true
                },
                modifier = Modifier.width(82.dp),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 10.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    booleanToColor(true == showState.value)
                )
            ) {
                Text(text = "先付费版"
                    , fontSize = 11.sp,
                    color = booleanToTextColor(true == showState.value))
            }
            // Background and text use the two helpers swapped relative to the first button, so the
            // pair always shows opposite states. Its right-only rounded corners join the first
            // button's left-only corners into one segmented control.
            Button(
                onClick =
                {
                    searchCallback("1")
                    showState.value = false
                },
                modifier = Modifier.width(76.dp),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    booleanToTextColor(true == showState.value)
                )
            ) {
                Text(text = "55分版"
                    ,fontSize = 11.sp,
                    color = booleanToColor(true == showState.value))
            }
        }
        // 按缓存开关 show55 显示房源调查入口
        if (PrefsHelper.getCacheInfo("show55", false)) {
            // The context is read during composition because LocalContext.current is
            // composable-only and cannot be read inside this onClick lambda.
            Button(
                onClick = {
                    // 使用提取的上下文调用 NavigationHelper
                    NavigationHelper.openWithContext(context, "/OARHouseModule/SheetHouseSurveyPage")
                },
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(Color.Transparent),
                content = ClueComposables.lambda_1
            )
        }
    }
}

@Composable
fun Triangle(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier) {
        // 绘制三角形路径
        val path = Path()
        // Apex at top centre, base along the bottom edge. For a 20×10 canvas the points are
        // (10,0), (0,10), (20,10).
        path.moveTo(size.width / 2f, 0f)
        path.lineTo(0f, size.height)
        path.lineTo(size.width, size.height)
        path.close()
        drawPath(path, color)
    }
}
fun showCouponLotteryDialog(
    coupon_lottery_time: String?,
    data: String?,
    activity: FragmentActivity,
) {
    // Null, empty and "0" all mean no draws left and fall through to the toast. Any other string,
    // even a non-numeric one, opens the dialog.
    if (!coupon_lottery_time.isNullOrEmpty() && coupon_lottery_time != "0") {
        // 创建抽奖对话框
        val lotteryDialog = CouponLotteryDialog().apply {
            arguments = Bundle().apply {
                // Passed as-is, so a null data is stored as a null argument.
                putString("data", data)
            }
            setOnSuccessListener(object : CouponLotteryDialog.OnSuccessListener {
                override fun onLotterySuccess(amount: String) {
                    // 中奖成功，显示中奖对话框
                    val successDialog = CouponLotterySuccessDialog().apply {
                        arguments = Bundle().apply {
                            putString("amount", amount)
                        }
                    }
                    // Uses the same activity's fragment manager, with a tag distinct from the
                    // lottery dialog's.
                    successDialog.show(
                        activity.supportFragmentManager,
                        "coupon_lottery_success"
                    )
                }
            })
        }

        // 显示抽奖对话框
        lotteryDialog.show(
            activity.supportFragmentManager,
            "coupon_lottery"
        )
    } else {
        ToastUtil.n("无抽奖次数")
    }
}
