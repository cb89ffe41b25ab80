/*
 * Reformats server timestamps in the FULL pattern into shorter display patterns, and turns them
 * into epoch milliseconds or minute spans. Every path goes through parse, which builds a new
 * SimpleDateFormat on each call, so no formatter instance is shared between threads. format and
 * getYYMMDDHHMMSSLByString decide what empty or unparsable input becomes: "" or the input itself
 * for text, and 0 for milliseconds.
 */
package com.drametor.mucktransportapp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss". A text that does not parse is shown as it came.
 */
public class TimeUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * SimpleDateFormat holds mutable state, so a new instance per call keeps this usable from any
     * thread at the cost of an allocation.
     */
    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
    }

    /**
     * Null and empty input both give "". Unparsable input is returned unchanged, so callers always
     * get some text to show.
     */
    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * "2019-05-06 08:30:00" gives "2019-05-06 08:30".
     */
    public static String getYYMMDDHHMM(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "2019-05-06 08:30:00" gives "05-06 08:30".
     */
    public static String getMMDDHHMM(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * "2019-05-06 08:30:00" gives "05-06".
     */
    public static String getMMDD(String time) {
        return format(time, "MM-dd");
    }

    public static String getYYMMDDStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Milliseconds since the epoch, 0 for a text that does not parse.
     */
    public static long getYYMMDDHHMMSSLByString(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whole minutes between two times; an empty one stands for now.
     */
    public static long getDisTime(String from, String to) {
        // An empty argument reads the clock. Each side reads it separately, so two empty arguments
        // give 0 or a value very near it.
        long start = TextUtils.isEmpty(from) ? System.currentTimeMillis() : getYYMMDDHHMMSSLByString(from);
        long end = TextUtils.isEmpty(to) ? System.currentTimeMillis() : getYYMMDDHHMMSSLByString(to);
        // The difference is taken as an absolute value, so argument order does not matter. Integer
        // division drops partial minutes: 08:30:00 to 08:31:59 is 119000 ms, which gives 1.
        return Math.abs(start - end) / 60000;
    }
}
