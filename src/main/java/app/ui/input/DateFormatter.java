/*
 * Formats the current moment: format renders now with a caller-given SimpleDateFormat pattern, and
 * getWeekdayName picks one of seven labels from the calendar's day of week.
 */
package app.ui.input;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import app.util.Strings;

/**
 * 时间格式化助手
 */
public final class DateFormatter {

    public static final DateFormatter instance = new DateFormatter();

    /**
     * 按pattern格式化
     */
    @SuppressLint("SimpleDateFormat")
    public static String format(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, Strings.lookup(""));
        // A new SimpleDateFormat is built on each call with the default locale and time zone, and
        // an invalid pattern makes its constructor throw.
        String format = new SimpleDateFormat(pattern).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, Strings.lookup(""));
        return format;
    }

    /**
     * 获取星期
     */
    public static String getWeekdayName() {
        // Order must stay Sunday first, because the index below is DAY_OF_WEEK minus one; for
        // example, Wednesday gives 4 - 1 = 3, the fourth entry.
        String[] weekdays = {
                Strings.lookup(""),
                Strings.lookup(""),
                Strings.lookup(""),
                Strings.lookup(""),
                Strings.lookup(""),
                Strings.lookup(""),
                Strings.lookup("")
        };

        // Calendar.SUNDAY=1 ... SATURDAY=7
        int dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // dayIndex 0 对应周日(星期日)，1..6 对应周一..周六
        return weekdays[dayIndex >= 0 ? dayIndex : 0];
    }
}
