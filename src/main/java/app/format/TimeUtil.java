/*
 * Static date and duration helpers: formatting epoch milliseconds with a pattern, checking elapsed
 * time against a window, splitting seconds into days and clock time, and testing whether a
 * timestamp falls on today's date.
 */
package app.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtil {
    /**
     * The argument is used as epoch milliseconds and formatted in the default time zone and
     * locale.
     */
    public static String formatDateTime(long sec) {
        return formatDateWithPattern(sec, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateWithPattern(long Millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date(Millis);
        return format.format(date);
    }

    /**
     * True when less than the window has passed since timeMills, and a future timestamp gives a
     * negative difference and so also true. For example, 10 minutes ago with 15 MINUTES gives
     * 600000 < 900000.
     */
    public static boolean isWithin(long timeMills, int timeDuration, TimeUnit timeUnit) {
        System.out.println("--------timeMills------" + (System.currentTimeMillis() - timeMills) + "----------timeUnit-----" + timeUnit.toMillis(timeDuration));
        return (System.currentTimeMillis() - timeMills) < timeUnit.toMillis(timeDuration);
    }

    /**
     * Takes seconds: 90061 splits into 1 day, 1 hour, 1 minute and 1 second and formats as
     * 01天01:01:01. Negative input skips every branch and lands in the seconds field.
     */
    public static String formatDuration(long duration) {
        int day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        if (duration >= 24 * 3600L) {
            day = (int) (duration / (24 * 3600L));
            duration -= day * 24 * 3600;
        }
        if (duration >= 3600L) {
            hour = duration / 3600L;
            duration -= hour * 3600L;
        }
        if (duration >= 60L) {
            min = duration / 60;
            duration -= min * 60L;
        }
        sec = duration;
        StringBuilder sFormatBuilder = new StringBuilder(11);
        Formatter sFormatter = new Formatter(sFormatBuilder);
        sFormatBuilder.setLength(0);
        String result = sFormatter.format("%1$02d天%2$02d:%3$02d:%4$02d", day, hour, min, sec).toString();
        sFormatter.close();
        return result;
    }

    public static boolean isToday(long lastReportTime) {
        // Both timestamps are read in the default time zone, and the locale does not change the
        // year, month and day fields being compared.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTimeInMillis(lastReportTime);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(System.currentTimeMillis());
        return year == cal.get(Calendar.YEAR) &&
                month == cal.get(Calendar.MONTH) &&
                day == cal.get(Calendar.DAY_OF_MONTH);
    }
}
