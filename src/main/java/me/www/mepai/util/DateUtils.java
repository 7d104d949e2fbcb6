package me.www.mepai.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Times from the server come as "yyyy-MM-dd HH:mm:ss" (or shorter) text or as epoch
 * seconds or milliseconds in decimal text; parse() takes all of these.
 */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy:MM:dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    /** The text as a time in milliseconds, or 0 when it can't be read. */
    private static long parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        text = text.trim();
        if (text.matches("\\d+")) {
            long value = Long.parseLong(text);
            // ten digits or fewer are seconds
            return value < 100000000000L ? value * 1000 : value;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static Date stringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static long dateToLong(String text, String pattern) {
        Date date = stringToDate(text, pattern);
        return date == null ? 0 : date.getTime();
    }

    /** The date in the pattern, or "" for no date. */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A server time in the pattern, or "" when it can't be read. */
    public static String formatDate(String time, String pattern) {
        long millis = parse(time);
        return millis == 0 ? "" : formatDate(new Date(millis), pattern);
    }

    /** A server time as its day, e.g. "2017-08-11". */
    public static String formatDate(String time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    /** A photo's taking time (EXIF "yyyy:MM:dd HH:mm:ss" or server text) as "yyyy-MM-dd HH:mm". */
    public static String formatDateString(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /** How long ago the time was: 刚刚, N分钟前, N小时前, N天前, then its day. */
    public static String formatRelativeDate(String time) {
        long millis = parse(time);
        if (millis == 0) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return formatDate(new Date(millis), "yyyy-MM-dd");
    }

    /** Whole days from the time until now. */
    public static long daysFromStringDate(String time) {
        long millis = parse(time);
        return millis == 0 ? 0 : (System.currentTimeMillis() - millis) / (24 * 3600 * 1000L);
    }

    /** Whether now lies between start and end (all server times). */
    public static boolean checkOverTime(String start, String end, String now) {
        long current = parse(now);
        return current >= parse(start) && current <= parse(end);
    }

    /** Time left from now until end, e.g. "2天3小时", "5小时20分钟", "8分钟"; "" once end has passed. */
    public static String dateDifference(String now, String end) {
        long minutes = (parse(end) - parse(now)) / 60000;
        if (minutes <= 0) {
            return "";
        }
        long days = minutes / (24 * 60), hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        return hours > 0 ? hours + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /** The year, the month and the title "yyyy年M月" of a server time. */
    public static String[] getMonthByDateString(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parse(time));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        return new String[]{year, month, year + "年" + month + "月"};
    }
}
