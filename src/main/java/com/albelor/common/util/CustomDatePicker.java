/*
 * Shows a bottom dialog with day, hour and minute wheels, limited to the range between two
 * "yyyy-MM-dd HH:mm" bounds, and passes the chosen time in milliseconds to a handler. The
 * constructor parses the bounds, builds the day list and wires the listeners. show selects a day
 * and calls loadHours, which fills the hours and then calls loadMinutes. A change of day refills
 * hours and minutes, and a change of hour refills minutes, so the wheels offer only times inside
 * the range. The hour and minute wheels get data only once show runs.
 */
package com.albelor.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.albelor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog of three wheels, day, hour and minute, kept between a start and an end
 * ("yyyy-MM-dd HH:mm"); the time chosen goes to the handler in ms. Type 0 picks a start time,
 * type 1 an end time.
 */
public class CustomDatePicker {
    public interface ResultHandler {
        void handle(long timestamp);
    }

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Dialog dialog;
    private final ScrollPickerView dayPv;
    private final ScrollPickerView hourPv;
    private final ScrollPickerView minutePv;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final List<String> days = new ArrayList<>();

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate, int type) {
        // A bound string that does not parse fails at once as an IllegalArgumentException instead
        // of leaving an empty picker.
        try {
            start.setTime(timeFormat.parse(startDate));
            end.setTime(timeFormat.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        dialog = new Dialog(context, R.style.date_picker);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(type == 0 ? R.string.start_time : R.string.end_time);
        dayPv = dialog.findViewById(R.id.day_pv);
        hourPv = dialog.findViewById(R.id.hour_pv);
        minutePv = dialog.findViewById(R.id.minute_pv);
        // Steps from start's day one day at a time until the formatted day equals end's day.
        // Comparing day text ignores the hour and minute. For example, a start of day D at 22:30
        // and an end of day D+2 at 01:15 give D, D+1 and D+2.
        for (Calendar day = (Calendar) start.clone(); !dayFormat.format(day.getTime()).equals(dayFormat.format(end.getTime()));
             day.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(dayFormat.format(day.getTime()));
        }
        // The loop stops before end's day, so that day is added here. When both bounds fall on the
        // same day, the loop adds nothing and this is the only entry.
        days.add(dayFormat.format(end.getTime()));
        dayPv.setData(days);
        dayPv.setOnSelectListener(text -> loadHours());
        hourPv.setOnSelectListener(text -> loadMinutes());
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            dialog.dismiss();
            try {
                // Joins the three wheel texts back into yyyy-MM-dd HH:mm. The hours and minutes
                // are two-digit texts made by numbers, so the joined text fits timeFormat.
                handler.handle(timeFormat.parse(dayPv.selectedText() + " " + hourPv.selectedText() + ":"
                        + minutePv.selectedText()).getTime());
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Opens on the day "yyyy-MM-dd" (the first day when it is out of range). */
    public void show(String date) {
        // indexOf returns -1 for a day not in the list, and max turns that into 0, the first day.
        dayPv.setSelected(Math.max(0, days.indexOf(date)));
        loadHours();
        dialog.show();
    }

    private void loadHours() {
        String day = dayPv.selectedText();
        // Only the first day is cut at start's hour and only the last day at end's hour; a single
        // day gets both cuts. With start 22:30 and end 01:15 the next day, the first day shows
        // hours 22–23 and the last day shows 00–01.
        int from = day.equals(days.get(0)) ? start.get(Calendar.HOUR_OF_DAY) : 0;
        int to = day.equals(days.get(days.size() - 1)) ? end.get(Calendar.HOUR_OF_DAY) : 23;
        hourPv.setData(numbers(from, to));
        loadMinutes();
    }

    private void loadMinutes() {
        String hour = dayPv.selectedText() + " " + hourPv.selectedText();
        // Compares the chosen day and hour with each bound's day and hour, so minutes are limited
        // only within a bound's exact hour. In the example above, hour 22 of the first day offers
        // minutes 30–59, and hour 01 of the last day offers 00–15.
        boolean first = hour.equals(new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(start.getTime()));
        boolean last = hour.equals(new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(end.getTime()));
        minutePv.setData(numbers(first ? start.get(Calendar.MINUTE) : 0, last ? end.get(Calendar.MINUTE) : 59));
    }

    private static List<String> numbers(int from, int to) {
        List<String> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Zero-padded, so each value matches the two-digit HH or mm that timeFormat expects.
            numbers.add(String.format(Locale.CHINA, "%02d", i));
        }
        return numbers;
    }
}
