/*
 * Binds MonthRange items to YearView rows in a RecyclerView. h builds each row reflectively from
 * the class that config reports and wraps it in a YearViewHolder, which calls setup with the same
 * config. g passes each row the item's end month and year, and then the adapter's year and month.
 * setConfig must run before the first row is created, and setYearMonth before rows are bound,
 * because h and g read these fields.
 */
package calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseRecyclerAdapter;
import com.haibin.calendarview.YearView;
import com.haibin.calendarview.CalendarViewDelegate;

import java.lang.reflect.Constructor;

public final class YearAdapter extends BaseRecyclerAdapter<MonthRange> {
    public int year,month;
    public CalendarViewDelegate config;
    @Override
    public RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
        YearView view=null;
        try {
            // The view is built reflectively. The type config.getYearViewClass() returns must be a
            // YearView with a public constructor taking only a Context.
            Constructor<?> constructor=config.getYearViewClass().getConstructor(Context.class);
            view=(YearView) constructor.newInstance(e);
            view.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Unable to create year view", e);
        }
        return new YearViewHolder(view,config);
    }

    @Override
    public void g(RecyclerView.ViewHolder holder, MonthRange item, int position) {
        YearView view=((YearViewHolder)holder).view;
        view.c(item.getEndMonth(),item.getEndYear());
        view.e(year,month);
    }
    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView view;

        public YearViewHolder(View itemView, CalendarViewDelegate config) {
            super(itemView);
            view = (YearView) itemView;
            view.setup(config);
        }
    }

    public final void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public YearAdapter(Context context) {
        super(context);
    }

    public final void setConfig(CalendarViewDelegate config) {
        this.config = config;
    }
}
