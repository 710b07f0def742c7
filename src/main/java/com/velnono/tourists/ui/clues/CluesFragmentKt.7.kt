package com.velnono.tourists.ui.clues

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.elvalio.baseui.dialog.BltMessageDialog

import router.Router
import titlebar.TitleBar

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subtracts amount from originalAmount, treating null as zero, and rounds half-up to two places.
 * Example: "100.50" minus "0.5" gives 100.00, which stripTrailingZeros and toPlainString turn into
 * "100" rather than "1E+2".
 */
fun subtractAmount(originalAmount: String?, amount: String): String {
    // The minus sign is prefixed to the text, so an amount that is already signed or not numeric
    // makes BigDecimal throw NumberFormatException.
    return BigDecimal(originalAmount ?: "0")
        .add(BigDecimal("-$amount"))
        .setScale(2, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
}

@Composable
fun TipsDialog(title: String, tips: List<String>, face: String, onClickYes: () -> Unit, onClickNo: () -> Unit) {
    // The box height is fixed at 480dp and the tips list takes weight 1f of the column, so the
    // list scrolls and the two buttons below stay on screen.
    Box(modifier = Modifier
        .background(color = Color.White, shape = RoundedCornerShape(6.dp))
        .fillMaxWidth()
        .height(480.dp)) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)) {
            Text(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp, bottom = 5.dp), text = title, fontSize = 17.sp, color = Color(0xFF333333), fontWeight = FontWeight.W500)
            // tips
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 15.dp), content = {
                items(tips) { item ->
                    Text(text = item, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                        color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.W300)
                }
                // 面 单列
                item {
                    // The face text is the last list item, so it scrolls with the tips instead of
                    // staying pinned.
                    Text(
                        text = face, modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 30.dp),
                        color = Color(0xFF666666), fontSize = 16.sp
                    )
                }
            })
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .wrapContentSize(Alignment.BottomCenter)
            ) {
                // Clip comes before clickable so the touch ripple is cut to the rounded corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onClickYes)
                        .background(Color(0xFFFF3333))
                        .fillMaxWidth()
                        .height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "我已阅读并同意",
                        color = Color.White,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
                // Styled the same as the confirm button; only the text and callback differ.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onClickNo)
                        .background(Color(0xFFFF3333))
                        .fillMaxWidth()
                        .height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "不同意带看公约",
                        color = Color.White,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

fun showEditUserInfoDialog(activity: FragmentActivity, message: String) {
    val dialog = BltMessageDialog()
    dialog.setTitle("提示")
    dialog.setMessage(message)
    dialog.setButtonCount(2)
    dialog.setConfirmText("去编辑")
    dialog.show(activity.supportFragmentManager)
    // Every button dismisses the dialog; only index 0 also opens the edit page.
    dialog.setOnButtonClickListener { _, which ->
        if (which == 0) {
            dialog.dismiss()
            val bundle = Bundle()
            // The edit page receives "from" set to "clue" in its bundle.
            bundle.putString("from", "clue")
            Router.getInstance().navigate(activity, "/OARUserInfoModule/userInfoEditPage", bundle)
        }
        dialog.dismiss()
    }
}

@Preview
@Composable
fun TipsDialogPreview() {
    val tpis = listOf(
        "房水淀粉师傅收到",
        "房师傅说房水",
        "房水淀粉水淀粉"
    )
    TipsDialog("带看公约务必遵守", tpis, "房的师傅房是但是", {}) {

    }
}

@Preview
@Composable
fun TitleBarPreview() {
    TitleBar("到访客", {}, "我的")
}

// Walks the ContextWrapper chain until an Activity is found.
fun Context.findActivity(): Activity? {
    var current: Context = this
    while (true) {
        val isActivity = current is Activity
        // Stops at the first Activity, or returns null once a context is not a ContextWrapper.
        if (isActivity || current !is ContextWrapper) {
            return if (isActivity) current as Activity else null
        }
        current = current.baseContext
    }
}
