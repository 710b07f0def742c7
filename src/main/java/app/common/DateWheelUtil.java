/*
 * Date helpers plus a two-wheel bottom-sheet picker. buildDateOptions and buildTimeOptions turn a
 * picker type (1 to 7) into the entries of the first and second wheel. showDatePicker preselects
 * entries from the incoming value and, on confirm, joins the two selections with '-' and hands
 * them with the type to DateSelectListener. The other static methods format today or tomorrow and
 * count days between yyyy-MM-dd strings, parsing in the device's default time zone.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velnono.base.R;
import com.velnono.base.widget.BottomSheetDialogFx;
import com.contrarywind.view.WheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateWheelUtil {
    /** Today as yyyy-MM-dd (the booked-viewing list's date filter). */
    public static String todayDate() {
        // Formatted in the device's default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** Tomorrow as yyyy-MM-dd. */
    public static String tomorrowDate() {
        // Adds exactly 24 hours of milliseconds to now rather than a calendar day.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(System.currentTimeMillis() + 86400000L));
    }

    /**
     * Receives the joined result of showDatePicker together with the picker type it was opened
     * with.
     */
    public interface DateSelectListener {
        void onDateSelected(String date, int type);
    }

    @SuppressLint("SimpleDateFormat")
    public static String countDaysInclusive(@NonNull String start, @NonNull String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date dateStart = null;
        try {
            dateStart = sdf.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date dateEnd = null;
        try {
            dateEnd = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 将日期设置到Calendar对象，并将时间部分设置为0，保证只比较日期
        Calendar startCal = Calendar.getInstance();
        // Zeroing the time fields on both calendars keeps any time of day from shifting the
        // difference.
        startCal.setTime(dateStart);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(dateEnd);
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        int milisOfDay = 1000 * 3600 * 24;
        // The whole-day difference, at 86,400,000 ms per day, plus 1 gives the inclusive count.
        return String.valueOf((int) Math.round((endCal.getTimeInMillis() - startCal.getTimeInMillis()) / (double) milisOfDay)+1);
    }

    // 计算两个日期之间的天数
    public static int daysBetween(@NonNull String oldDate, @NonNull String newDate) {
        long days = 0;
        // 创建SimpleDateFormat对象并设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // 解析旧日期和新日期
            Date oldD = sdf.parse(oldDate);
            Date newD = sdf.parse(newDate);

            // 计算两个日期之间的差值（以毫秒为单位），并转为天数
            long diff = newD.getTime() - oldD.getTime(); // 获取两个日期相差的毫秒数
            // Rounded, so a 23- or 25-hour day (daylight saving) still counts as one day.
            days = Math.round(diff / (double) (1000 * 60 * 60 * 24)); // 将毫秒转换为天数
            days = Math.abs(days); // 确保结果是非负数
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int) days; // 返回相差的天数
    }

    /**
     * Parses and reformats with the same pattern, which normalizes the text; for example, an
     * unpadded month or day comes back zero-padded under yyyy-MM-dd. Input that does not parse
     * yields "".
     */
    public static String formatDate(String date, String format) {
        SimpleDateFormat simpleDateFormat;
        String formatString="";
        try {
            Date dateD;
            simpleDateFormat = new SimpleDateFormat(format);
            dateD = simpleDateFormat.parse(date);
            formatString= simpleDateFormat.format(dateD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatString;
    }

    /**
     * The first switch picks the first entry and its format per type: 1 today's weekday, 2 two
     * days before today, 3 and 6 two years back, 4 fifty years back, 5 this year, 7 fifty years
     * back without the 年 suffix. The loop then adds segSize - 1 entries, a day apart for types 1
     * and 2 and a year apart otherwise; type 3 with segSize 5 lists the years from two before to
     * two after the current one. Any other type gives an empty list.
     */
    public static List<String> buildDateOptions(int pickerType, int segSize, String firstDate) {
        List<String> segmentDate = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat formatter = null;
        switch (pickerType){
            case 1:
                calendar.add(Calendar.DATE, -0);
                formatter = new SimpleDateFormat("E", Locale.getDefault());
                segmentDate.add(formatter.format(calendar.getTime()));
                break;
            case 2:
                calendar.add(Calendar.DATE, -2);
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                segmentDate.add(formatter.format(calendar.getTime()));
                // With an empty firstDate, types 2 and 5 return this one-entry list.
                if(!StringUtils2.isNotEmpty(firstDate)){
                    return segmentDate;
                }
                break;
            case 3:
            case 6:
                calendar.add(Calendar.YEAR, -2);
                formatter = new SimpleDateFormat("yyyy年", Locale.getDefault());
                segmentDate.add(formatter.format(calendar.getTime()));
                break;
            case 4:
                calendar.add(Calendar.YEAR, -50);
                formatter = new SimpleDateFormat("yyyy年", Locale.getDefault());
                segmentDate.add(formatter.format(calendar.getTime()));
                break;
            case 5:
                formatter = new SimpleDateFormat("yyyy年", Locale.getDefault());
                segmentDate.add(formatter.format(calendar.getTime()));
                if(!StringUtils2.isNotEmpty(firstDate)){
                    return segmentDate;
                }
                break;
            case 7:
                calendar.add(Calendar.YEAR, -50);
                formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                segmentDate.add(formatter.format(calendar.getTime()));
                break;
        }

        for (int i = 1; i < segSize; i++) {
            switch (pickerType) {
                case 1:
                case 2:
                    calendar.add(Calendar.DATE, 1);
                    segmentDate.add(formatter.format(calendar.getTime()));
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    calendar.add(Calendar.YEAR, 1);
                    segmentDate.add(formatter.format(calendar.getTime()));
                    break;
            }
        }
        // Type 1 needs segSize of at least 2, since its first two entries are relabelled: the
        // first two characters of each weekday name are dropped (all of it if shorter) and
        // replaced by the today and tomorrow labels.
        if (pickerType == 1) {
            segmentDate.set(0, "今天" + segmentDate.get(0).substring(Math.min(2, segmentDate.get(0).length())));
            segmentDate.set(1, "明天" + segmentDate.get(1).substring(Math.min(2, segmentDate.get(1).length())));
        }
        return segmentDate;
    }

    /**
     * Second-wheel entries: three day-part labels for type 1; the twelve months as 01月 to 12月 for
     * types 3 to 6, and as 01 to 12 for type 7, but only when firstDate is non-empty. Type 2 and
     * any other type get an empty list.
     */
    public static List<String> buildTimeOptions(int pickerType, String firstDate) {
        List<String> segmentTime = new ArrayList<>();
        if (pickerType == 1) {
            segmentTime.add("上午");
            segmentTime.add("下午");
            segmentTime.add("晚上");
        }else if(pickerType==3||pickerType==4||pickerType==5||pickerType==6){
            if (StringUtils2.isNotEmpty(firstDate)){
                for (int i = 1; i <= 12; i++) {
                    // Pads single-digit months with a leading zero, so 3 becomes "03".
                    String s = i < 10 ?  "0" : "";
                    segmentTime.add(String.format("%s月", s + i));
                }
            }
        }else if(pickerType==7){
            if (!StringUtils2.isNotEmpty(firstDate)){
                return segmentTime;
            }
            for (int i = 1; i <= 12; i++) {
                String s = i < 10 ?  "0" : "";
                segmentTime.add(String.format("%s", s + i));
            }
        }
        return segmentTime;
    }

    /**
     * date must be non-null, since it is split before any check; a part that is empty or matches
     * no entry leaves that wheel without a preselection, because indexOf returns -1.
     */
    public static void showDatePicker(@NonNull Activity activity, final int pickerType, final int segSize, final DateSelectListener listener, String date) {
        // A one-element array, so the click lambda can replace the value while the variable stays
        // effectively final.
        String[] dateString = {date};
        List<String> segmentDate = buildDateOptions(pickerType,segSize,date);
        List<String> segmentTime = buildTimeOptions(pickerType,date);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        View view = LayoutInflater.from(activity).inflate(R.layout.more_wheel, root, false);
        BottomSheetDialogFx dialog = new BottomSheetDialogFx(activity);
        dialog.setContentView(view);
        TextView btnCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        WheelView wheelViewWrapper = (WheelView) view.findViewById(R.id.single_wheel_view);
        WheelView wheelViewWrapper1 = (WheelView) view.findViewById(R.id.single_wheel_view1);
        wheelViewWrapper.setOffset(2);
        wheelViewWrapper.setItems(segmentDate);
        wheelViewWrapper1.setOffset(2);
        wheelViewWrapper1.setItems(segmentTime);
        // The part of date before the first '-' (the whole date for type 2) preselects the first
        // wheel and the part after it preselects the second.
        String[] split = dateString[0].split("-");
        wheelViewWrapper.setSeletion(segmentDate.indexOf(pickerType == 2 ? dateString[0] : split[0]));
        wheelViewWrapper1.setSeletion(split.length > 1 ? segmentTime.indexOf(split[1]) : -1);
        // One listener serves both buttons, told apart by view id.
        View.OnClickListener onClickListener = v -> {
            int id = v.getId();
            if (id == R.id.tvConfirm) {
                int seletedIndex1 = wheelViewWrapper.getSeletedIndex();
                int seletedIndex2 = wheelViewWrapper1.getSeletedIndex();
                // Nothing is delivered unless both wheels have a selection; type 2 (whose second
                // list is always empty) needs only the first.
                if(seletedIndex1>=0 && (seletedIndex2>=0 || pickerType == 2))
                try {
                    // The result joins the two selected entries with '-', the same shape that is
                    // split above; type 2 delivers its selected date alone.
                    dateString[0] = pickerType == 2 ? segmentDate.get(seletedIndex1) : segmentDate.get(seletedIndex1)+'-'+ segmentTime.get(seletedIndex2);
                    dialog.dismiss();
                    listener.onDateSelected(dateString[0], pickerType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.tvCancel) {
                dialog.dismiss();
            }
            // Reports the click to analytics for both buttons, after the confirm or cancel
            // handling.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        btnCancel.setOnClickListener(onClickListener);
        btnConfirm.setOnClickListener(onClickListener);
        // Selection changes need no handling; the selected indices are read only on confirm.
        wheelViewWrapper.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });

        wheelViewWrapper1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        dialog.show();
    }

    // 获取当前日期
    public static String getToday() {
        // Same text as todayDate but with the default locale; adding 0 days leaves the time
        // unchanged.
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        // 设置当前时间
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 0);

        // 获取当天的Date对象
        Date previousDay = calendar.getTime();

        // 创建SimpleDateFormat对象并设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 将当天的Date对象转换为字符串
        return sdf.format(previousDay);
    }

    // 获取当前日期
    public static String getTodayFormatted(String pattern) {
        // Formats the current moment with the caller's pattern in the default locale and time
        // zone.
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        // 设置当前时间
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 0);

        // 获取当天的Date对象
        Date previousDay = calendar.getTime();

        // 创建SimpleDateFormat对象并设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        // 将当天的Date对象转换为字符串
        return sdf.format(previousDay);
    }

    // 获取明天
    public static String getTomorrow() {
        // Unlike tomorrowDate, steps one calendar day, so the result stays on the next date across
        // a daylight saving change.
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        // 设置当前时间
        calendar.setTime(date);
        // 加上一天
        calendar.add(Calendar.DATE, 1);

        // 获取明天的Date对象
        Date tomorrow = calendar.getTime();

        // 创建SimpleDateFormat对象并设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 将明天的Date对象转换为字符串
        return sdf.format(tomorrow);
    }
}
