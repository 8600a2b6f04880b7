package com.albelor.ui.im;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Message times as the conversation list shows them.
 */
public class TimeUtil {

    /**
     * A time in seconds: "HH:mm" today, "MM-dd" this year, else "yyyy-MM-dd"; "" for none.
     */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Date date = new Date(timeStamp * 1000);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (day.equals(today)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return day.substring(0, 4).equals(today.substring(0, 4)) ? day.substring(5) : day;
    }
}
