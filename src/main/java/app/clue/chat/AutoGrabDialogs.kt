/*
 * Builds bottom-anchored, full-width pickers for auto-grab settings: a 1 to 12 count wheel, a
 * start/end time picker and a launcher for the price dialog. In the time picker, two text fields
 * share one hour wheel and one minute wheel. Whichever field is selected receives every wheel
 * change, and clicking a field selects it and moves the wheels to its text. Times travel as
 * display strings in the form "H时 M分", and every parse below depends on that exact format. Confirm
 * checks the strings before handing them to the caller.
 */
package app.clue.chat

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.common.ScreenUtils
import com.elvalio.baseui.toast.ToastUtil
import com.contrarywind.view.WheelView
import com.velnono.tourists.R
import com.velnono.tourists.dialog.AutoGrabAssistentPriceDialog
import com.velnono.tourists.entity.AutoGrabAssistantInfo
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.wheel.ListWheelAdapter

/**
 * count is 1-based while the wheel is 0-based: count 3 opens on index 2, and confirming index 2
 * reports 3 again.
 */
fun showCountPicker(context: FragmentActivity, count: Int, callInvoke: (Int) -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_auto_grab_assistant_count, null)

    val builder = AlertDialog.Builder(context)
    builder.setView(view)
    val bottomDialog: AlertDialog = builder.create()
    bottomDialog.setCanceledOnTouchOutside(true)
    val window = bottomDialog.window!!
    // The transparent background, zero decor padding, bottom gravity and screen-wide width
    // together make the dialog a full-width bottom sheet.
    window.setBackgroundDrawableResource(android.R.color.transparent)
    val decorView = window.decorView
    decorView.setPadding(0, 0, 0, 0)
    window.setGravity(Gravity.BOTTOM)
    val layoutParams = window.attributes
    layoutParams.width = ScreenUtils.getScreenWidth(context)
    window.attributes = layoutParams

    val wv = view.findViewById<WheelView>(R.id.wv)

    val items = ArrayList<String>()

    // Twelve entries, where index i shows i + 1, so the wheel covers counts 1 through 12.
    for(i in 0 until 12) {
        items.add("${i + 1}单")
    }
    wv.setAdapter(ListWheelAdapter(items))
    // 设置原始数据
    wv.setCurrentItem(count - 1)
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    tvCancel.setOnClickListener { v ->
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Converts the wheel index back to a 1-based count before calling back, then dismisses the
    // dialog.
    view.findViewById<TextView>(R.id.tv_sure).setOnClickListener { v ->
        callInvoke(wv.getCurrentItem() + 1);
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    bottomDialog.setContentView(view)
    bottomDialog.show()
}

/**
 * An empty startTime or endTime means no value yet. A non-empty one must already be in "H时 M分"
 * form, because it is split and parsed later.
 */
fun showTimeRangePicker(context: FragmentActivity, startTime: String, endTime: String, callInvoke: (String, String) -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_auto_grab_assistant_time, null)

    val builder = AlertDialog.Builder(context)
    builder.setView(view)
    val bottomDialog: AlertDialog = builder.create()
    bottomDialog.setCanceledOnTouchOutside(true)
    val window = bottomDialog.window!!
    window.setBackgroundDrawableResource(android.R.color.transparent)
    val decorView = window.decorView
    decorView.setPadding(0, 0, 0, 0)
    window.setGravity(Gravity.BOTTOM)
    val layoutParams = window.attributes
    layoutParams.width = ScreenUtils.getScreenWidth(context)
    window.attributes = layoutParams

    val startText = view.findViewById<BLTextView>(R.id.etRentMin);
    val endText = view.findViewById<BLTextView>(R.id.etRentMax);
    val hourWheel = view.findViewById<WheelView>(R.id.wvHour)
    val minuteWheel = view.findViewById<WheelView>(R.id.wvMinute)

    // The wheel index equals the hour or minute value. The text each entry shows matches one half
    // of a time string, so indexOf on a split string finds the wheel position.
    val hours = ArrayList<String>()
    for(i in 0 until 24) {
        hours.add("${i}时")
    }

    val minutes = ArrayList<String>()
    for(i in 0 until 60) {
        minutes.add("${i}分")
    }
    startText.setOnClickListener { onClick ->
        onSelectStartTimeClick(
            startText,
            endText,
            hourWheel,
            hours,
            minuteWheel,
            minutes,
            onClick
        )
    }
    endText.setOnClickListener { onClick ->
        onSelectEndTimeClick(
            startText,
            endText,
            hourWheel,
            hours,
            minuteWheel,
            minutes,
            onClick
        )
    }

    hourWheel.setAdapter(ListWheelAdapter(hours))
    minuteWheel.setAdapter(ListWheelAdapter(minutes))

    // Each wheel change rewrites whichever text field is currently selected, combining the new
    // value with the other wheel's current index.
    hourWheel.setOnItemSelectedListener {
        onHourSelected(
            startText,
            minuteWheel,
            endText,
            it
        )
    }
    minuteWheel.setOnItemSelectedListener {
        onMinuteSelected(
            startText,
            hourWheel,
            endText,
            it
        )
    }

    // With no start time given, the start field shows the wheels' initial positions, so it is
    // never empty when the dialog opens.
    if (startTime.length > 0) {
        startText.text = startTime
    } else {
        startText.text = "${hourWheel.getCurrentItem()}时 ${minuteWheel.getCurrentItem()}分"
    }
    if (endTime.length > 0) {
        endText.text = endTime
    }

    // Selects the start field and moves the wheels to its text. This must run after the listeners
    // and texts are set, so that the first wheel edits go to the start time.
    startText.performClick()

    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    tvCancel.setOnClickListener { v ->
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    view.findViewById<TextView>(R.id.tv_sure).setOnClickListener { v ->
        val startTimeStr = startText.text.toString()
        val endTimeStr = endText.text.toString()
        // The end field stays empty when no endTime was passed and the end field was never chosen
        // and scrolled.
        if (startTimeStr.length == 0 || endTimeStr.length == 0) {
            ToastUtil.show("请先填写开始时间或结束时间");
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return@setOnClickListener
        }
        // Builds today's date at the start hour and minute. Seconds and milliseconds keep the
        // values from the moment getInstance ran.
        var cal = Calendar.getInstance();

        // Strips both unit markers and splits on the space: "9时 5分" becomes "9 5", giving hour 9
        // and minute 5.
        val hhR = startTimeStr.replace("时", "");
        val mmR = hhR.replace("分", "");

        val sp = mmR.split(" ");

        cal.set(Calendar.HOUR_OF_DAY, sp[0].toInt());
        cal.set(Calendar.MINUTE, sp[1].toInt());

        val now = Calendar.getInstance().getTime();
        if (cal.getTime() < now) {
            ToastUtil.show("开始时间不能小于当前时间");
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return@setOnClickListener
        }

        // Both strings parse to times of day on the same base date, so compareTo orders them by
        // hour and minute alone. Equal start and end times pass the check.
        val sdf = SimpleDateFormat("HH时 mm分")
        val endDate: Date = sdf.parse(endTimeStr)
        val startDate: Date = sdf.parse(startTimeStr)

        val compared = endDate.compareTo(startDate);

        if (compared < 0) {
            ToastUtil.show("结束时间不能小于开始时间");
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return@setOnClickListener
        }

        // The strings are handed back only after the empty, past-start and end-before-start checks
        // all pass.
        callInvoke(startTimeStr, endTimeStr);
        bottomDialog.dismiss()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    bottomDialog.setContentView(view);
    bottomDialog.show();
}

/**
 * The value it is the selected hour index, which equals the hour. The field is rebuilt with the
 * minute wheel's current position.
 */
fun onHourSelected(startText: BLTextView, minuteWheel: WheelView, endText: BLTextView, it: Int) {
    if (startText.isSelected) {
        startText.text = "${it}时 ${minuteWheel.getCurrentItem()}分"
    } else {
        endText.text = "${it}时 ${minuteWheel.getCurrentItem()}分"
    }
}

/**
 * Selecting the end field redirects later wheel changes to it. The trimmed text is split on its
 * single space, and each half must match an entry of hours or minutes exactly for indexOf to find
 * it.
 */
private fun onSelectEndTimeClick(
    startText: BLTextView,
    endText: BLTextView,
    hourWheel: WheelView,
    hours: List<String>,
    minuteWheel: WheelView,
    minutes: List<String>,
    onClick: View?
) {
    startText.setSelected(false);
    endText.setSelected(true);

    val et = endText.text.toString().trim();
    if (et.length > 0) {

        val sp = et.split(" ");

        hourWheel.setCurrentItem(hours.indexOf(sp[0]))
        minuteWheel.setCurrentItem(minutes.indexOf(sp[1]))
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(onClick)
}

/**
 * Mirror of the end-field handler: selects the start field and moves both wheels to the hour and
 * minute in its text.
 */
private fun onSelectStartTimeClick(
    startText: BLTextView,
    endText: BLTextView,
    hourWheel: WheelView,
    hours: List<String>,
    minuteWheel: WheelView,
    minutes: List<String>,
    onClick: View?
) {
    startText.setSelected(true);
    endText.setSelected(false);

    val st = startText.text.toString().trim();
    if (st.length > 0) {

        val sp = st.split(" ");

        hourWheel.setCurrentItem(hours.indexOf(sp[0]))
        minuteWheel.setCurrentItem(minutes.indexOf(sp[1]))
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(onClick)
}

/**
 * The value it is the minute index, which equals the minute. It is paired with the hour wheel's
 * current position and written to the selected field.
 */
fun onMinuteSelected(startText: BLTextView, hourWheel: WheelView, endText: BLTextView, it: Int) {
    if (startText.isSelected) {
        startText.text = "${hourWheel.getCurrentItem()}时 ${it}分"
    } else {
        endText.text = "${hourWheel.getCurrentItem()}时 ${it}分"
    }
}

/**
 * Passes the item's current prices under the keys startPrice and endPrice. On confirm it writes
 * the new values onto the same item before calling action. context must be a FragmentActivity or
 * the cast throws.
 */
fun showPriceDialog(context: Context, item: AutoGrabAssistantInfo, action: () -> Unit) {
    var priceDialog = AutoGrabAssistentPriceDialog()
    priceDialog.onConfirmListener = { start, end ->
        item.startPrice = start
        item.endPrice = end

        action()
    }

    val bundle = Bundle()
    bundle.putString("startPrice", item.startPrice)
    bundle.putString("endPrice", item.endPrice)
    priceDialog.setArguments(bundle);

    priceDialog.isCancelable = true
    priceDialog.show((context as FragmentActivity).supportFragmentManager)
}
