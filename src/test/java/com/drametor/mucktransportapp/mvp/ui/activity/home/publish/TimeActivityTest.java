/*
 * Checks the time-range picker: the confirm button refuses a missing start, then a missing end,
 * then an end earlier than the start. It returns both values as strings only once all three checks
 * pass. Screens.time sets a text view to a given day, hour and minute. The same screen launched
 * with "type" true returns dates without times.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.publish;

import android.app.Activity;
import android.os.Bundle;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home job 40: the time range picker, with date and time for the publishing forms, dates only when asked. */
@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void rangeMustBeCompleteAndInOrder() {
        TimeActivity screen = Screens.launch(TimeActivity.class, null);
        // With nothing chosen, only the start is reported; the end check comes after it.
        click(screen.findViewById(R.id.tv_sure_time));
        assertEquals("请选择开始时间", toast());
        Screens.time(screen.tvStartTime, new GregorianCalendar(2031, Calendar.MARCH, 5), 9, 5);
        assertEquals("2031-03-05 09:05", screen.tvStartTime.getText().toString());
        click(screen.findViewById(R.id.tv_sure_time));
        assertEquals("请选择结束时间", toast());
        // The end is on the same day as the start but at 8:00 against 9:05, so the order check
        // fails and the screen stays open.
        Screens.time(screen.tvEndTime, new GregorianCalendar(2031, Calendar.MARCH, 5), 8, 0);
        click(screen.findViewById(R.id.tv_sure_time));
        assertEquals("结束时间不能早于开始时间", toast());
        assertFalse(screen.isFinishing());
        Screens.time(screen.tvEndTime, new GregorianCalendar(2031, Calendar.MARCH, 6), 17, 30);
        click(screen.findViewById(R.id.tv_sure_time));
        // The result intent holds "start" and "end" formatted as year-month-day hour:minute,
        // zero-padded, so 9, 5 becomes 09:05.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2031-03-05 09:05", shadowOf(screen).getResultIntent().getStringExtra("start"));
        assertEquals("2031-03-06 17:30", shadowOf(screen).getResultIntent().getStringExtra("end"));

        Bundle datesOnly = new Bundle();
        // With "type" true the hour and minute passed in are dropped and only year-month-day is
        // returned.
        datesOnly.putBoolean("type", true);
        screen = Screens.launch(TimeActivity.class, datesOnly);
        Screens.time(screen.tvStartTime, new GregorianCalendar(2031, Calendar.MARCH, 5), 0, 0);
        Screens.time(screen.tvEndTime, new GregorianCalendar(2031, Calendar.APRIL, 1), 0, 0);
        click(screen.findViewById(R.id.tv_sure_time));
        assertEquals("2031-03-05", shadowOf(screen).getResultIntent().getStringExtra("start"));
        assertEquals("2031-04-01", shadowOf(screen).getResultIntent().getStringExtra("end"));
    }
}
