package com.hongyu.zorelib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Replacement of the zorelib base library (not served): date formatting.
 */
public class DateUtil {
    public static String TimeStamp2Date(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
