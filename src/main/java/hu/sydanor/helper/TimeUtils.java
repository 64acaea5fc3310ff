/*
 * Turns the gap between a timestamp and now into a localized phrase from string resources, picking
 * a wording by fixed seconds, minutes, hours and days thresholds, then wrapping it in optional
 * prefix and suffix strings. The Date overload passes its milliseconds on, and the gap is taken as
 * an absolute value, so past and future times read the same.
 */
package hu.sydanor.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import hu.sydanor.R;

import java.util.Date;

public class TimeUtils {

    protected Context context;

    public TimeUtils(Context context) {
        this.context = context;
    }


    public String timeAgo(Date date) {
        return timeAgo(date.getTime());
    }

    @SuppressLint("StringFormatInvalid")
    public String timeAgo(long startDate) {
        long endDate = new Date().getTime();
        long diff = endDate - startDate;


        int daysInAMonth = 30;

        Resources r = context.getResources();
        String prefix = r.getString(R.string.time_ago_prefix);
        String suffix = r.getString(R.string.time_ago_suffix);

        // Long division makes secs whole seconds while mins and hours keep fractions; the int cast
        // applies to hours before dividing, so days counts whole 24-hour blocks and years whole
        // 365-day blocks. For 90 minutes: secs 5400, mins 90, hours 1.5, days 0, which reaches the
        // hour branch and rounds 1.5 to 2.
        double secs = Math.abs(diff) / 1000;
        double mins = secs / 60;
        double hours = mins / 60;
        int days = (int) hours / 24;
        double years = days / 365;


        String words;
        if (secs < 45) {
            words = r.getString(R.string.time_ago_seconds, Math.round(secs));
        } else if (secs < 90) {
            words = r.getString(R.string.time_ago_minute, 1);
        } else if (mins < 45) {
            // Here mins is at least 1.5; any value from 2 to under 3 gives the two-minute text,
            // and other values up to 10 are rounded into the below-10 text.
            if ((int) mins == 2 && mins <= 10)

            {
                words = r.getString(R.string.time_ago_two_minutes);
            } else if (mins <= 10)


                words = r.getString(R.string.time_ago_minutes_below_10, Math.round(mins));

            else {
                words = r.getString(R.string.time_ago_minutes, Math.round(mins));
            }
        } else if (mins < 90) {
            words = r.getString(R.string.time_ago_hour, 1);

        } else if (hours < 24) {

            if (hours > 10)
                words = r.getString(R.string.time_ago_hours, Math.round(hours));
            else if ((int) hours == 1 && hours <= 10) {
                words = r.getString(R.string.time_ago_hour, Math.round(hours));

            } else if ((int) hours == 2 && hours <= 10) {
                words = r.getString(R.string.time_ago_tow_hours);

            } else if ((int) hours <= 10) {

                words = r.getString(R.string.time_ago_even_hours, Math.round(hours));
            } else {

                words = r.getString(R.string.time_ago_hours, Math.round(hours));
            }

        } else if (hours < 42) {
            words = r.getString(R.string.time_ago_day, 1);
        } else if (days < daysInAMonth) {

            if (days < 10 && days == 2) {
                words = r.getString(R.string.time_two_days);
            } else if (days < 10 && days > 2) {

                words = r.getString(R.string.time_ten_days, Math.round(days));

            } else {

                words = r.getString(R.string.time_ago_days, Math.round(days));
            }
        } else if (days < 45) {
            words = r.getString(R.string.time_ago_month, 1);
        } else if (days >= 45 && days <= 60) {
            words = r.getString(R.string.time_two_months);
        } else if (days < 365) {
            // Whole months by int division, e.g. 100 days gives 3.
            words = r.getString(R.string.time_ago_months, Math.round(days / daysInAMonth));

        } else if (years < 1.5) {
            words = r.getString(R.string.time_ago_year, 1);
        } else {
            words = r.getString(R.string.time_ago_years, Math.round(years));
        }

        StringBuilder sb = new StringBuilder();
        // Spaces are added only around a non-empty prefix or suffix, and trim drops any left at
        // the ends.
        if (prefix != null && prefix.length() > 0) {
            sb.append(prefix).append(" ");
        }
        sb.append(words);
        if (suffix != null && suffix.length() > 0) {
            sb.append(" ").append(suffix);
        }
        return sb.toString().trim();
    }
}
