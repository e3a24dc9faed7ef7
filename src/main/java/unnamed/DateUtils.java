package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date strings in the local time zone. Day markers kept in preferences ("last sign-in day" and the
 * like) are DAY_PATTERN strings compared for equality; time stamps from now() carry the time of
 * day as well and are compared with diff/diffDays.
 */
public class DateUtils {

    /** One calendar day, e.g. "2024-03-09". */
    public static final String DAY_PATTERN = "yyyy-MM-dd";
    /** A day for display, e.g. "2024年03月09日". */
    public static final String DISPLAY_PATTERN = "yyyy年MM月dd日";
    /** Time of day, e.g. "14:05". */
    public static final String TIME_FORMAT = "HH:mm";

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The current time in the given pattern. */
    public static String format(String pattern) {
        return format(new Date(), pattern);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDay(Date date) {
        return format(date, DAY_PATTERN);
    }

    public static Date today() {
        return new Date();
    }

    /** The current date and time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return format(DATE_TIME_PATTERN);
    }

    /**
     * (a - b) in whole units of unitMillis, truncated; for example unitMillis 3600000 gives hours.
     * Both strings are "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; if either fails to parse the result
     * is 0.
     */
    public static long diff(String a, String b, long unitMillis) {
        Date da = parse(a);
        Date db = parse(b);
        if (da == null || db == null || unitMillis <= 0) {
            return 0;
        }
        return (da.getTime() - db.getTime()) / unitMillis;
    }

    /**
     * Calendar days from b to a, ignoring the time of day: yesterday against today gives 1. Both
     * strings are "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; if either fails to parse the result is 0.
     */
    public static int diffDays(String a, String b) {
        Date da = parse(a);
        Date db = parse(b);
        if (da == null || db == null) {
            return 0;
        }
        long startA = getDayBoundary(da, true).getTime();
        long startB = getDayBoundary(db, true).getTime();
        // Rounded so that a day of 23 or 25 hours (daylight saving) still counts as one.
        return (int) Math.round((startA - startB) / (double) DAY_MILLIS);
    }

    /** The first (start true) or last millisecond of the day that holds the given date. */
    public static Date getDayBoundary(Date date, boolean start) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (start) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        } else {
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
            c.set(Calendar.MILLISECOND, 999);
        }
        return c.getTime();
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * Today and the given number of days before it, as DAY_PATTERN strings, oldest first:
     * getRecentDates(6) gives the seven days of the last week ending today.
     */
    public static List<String> getRecentDates(int days) {
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        for (int i = 0; i <= days; i++) {
            dates.add(format(c.getTime(), DAY_PATTERN));
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }

    private static Date parse(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(s);
        } catch (ParseException e) {
            // falls through to the day-only form
        }
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
