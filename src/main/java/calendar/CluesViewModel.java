package calendar;

import java.util.concurrent.TimeUnit;

/** Date arithmetic on calendar cells. */
final class CluesViewModel {
    private CluesViewModel() {}

    /** Whole days from b to a (negative when a is earlier); a null b counts as the same day. */
    static int compare(CalendarDate a, CalendarDate b) {
        if (b == null) return 0;
        return (int) TimeUnit.MILLISECONDS.toDays(a.getTimeInMillis() - b.getTimeInMillis());
    }
}
