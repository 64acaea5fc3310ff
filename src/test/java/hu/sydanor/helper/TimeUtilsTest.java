/*
 * Checks the wording TimeUtils.timeAgo chooses for a moment given in epoch milliseconds. ago
 * builds a moment that many seconds back, and words joins the expected phrase with the shared
 * suffix. Each assertion picks one range, including values inside a range such as 100 minutes,
 * which still reads as an hour. The last test checks that a moment in the future gets the same
 * wording as one equally far in the past.
 */
package hu.sydanor.helper;

import android.content.Context;

import hu.sydanor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
    /**
     * Lengths in seconds; ago turns them into milliseconds.
     */
    private static final long MINUTE = 60, HOUR = 3600, DAY = 86400;
    private final Context context = RuntimeEnvironment.getApplication();

    /** The phrase for a moment the given seconds (and half of one) ago. */
    private String ago(long seconds) {
        // The extra 500 ms puts the moment mid-second: ago(30) is now minus 30500 ms, so a few
        // milliseconds of test time cannot move it to 31 seconds.
        return new TimeUtils(context).timeAgo(System.currentTimeMillis() - seconds * 1000 - 500);
    }

    private String words(int id, Object... number) {
        // Phrases with a number take it as a format argument, for example 5 for five minutes.
        return context.getString(id, number) + " " + context.getString(R.string.time_ago_suffix);
    }

    @Test
    public void eachRangeTakesItsOwnWording() {
        assertEquals(words(R.string.time_ago_seconds, 30), ago(30));
        assertEquals(words(R.string.time_ago_minute), ago(MINUTE));
        assertEquals(words(R.string.time_ago_two_minutes), ago(2 * MINUTE));
        assertEquals(words(R.string.time_ago_minutes_below_10, 5), ago(5 * MINUTE));
        assertEquals(words(R.string.time_ago_minutes, 30), ago(30 * MINUTE));
        assertEquals(words(R.string.time_ago_hour), ago(HOUR));
        // 100 minutes is still under two hours, so it reads as an hour.
        assertEquals(words(R.string.time_ago_hour), ago(100 * MINUTE));
        assertEquals(words(R.string.time_ago_tow_hours), ago(2 * HOUR));
        assertEquals(words(R.string.time_ago_even_hours, 5), ago(5 * HOUR));
        assertEquals(words(R.string.time_ago_hours, 12), ago(12 * HOUR));
        // 30 hours reads as a day.
        assertEquals(words(R.string.time_ago_day), ago(30 * HOUR));
        assertEquals(words(R.string.time_two_days), ago(2 * DAY));
        assertEquals(words(R.string.time_ten_days, 5), ago(5 * DAY));
        assertEquals(words(R.string.time_ago_days, 20), ago(20 * DAY));
        // 40 days reads as a month, 50 days as two months.
        assertEquals(words(R.string.time_ago_month), ago(40 * DAY));
        assertEquals(words(R.string.time_two_months), ago(50 * DAY));
        assertEquals(words(R.string.time_ago_months, 6), ago(200 * DAY));
        assertEquals(words(R.string.time_ago_year), ago(400 * DAY));
        assertEquals(words(R.string.time_ago_years, 2), ago(1000 * DAY));
    }

    @Test
    public void aFutureMomentReadsLikeAPastOne() {
        // Five hours and 500 ms ahead gives the same words as ago(5 * HOUR).
        assertEquals(ago(5 * HOUR), new TimeUtils(context).timeAgo(System.currentTimeMillis() + 5 * HOUR * 1000 + 500));
    }
}
