/*
 * Schedules reminders through ReminderUtils.addAlarm with TimeAlarm intents carrying a title, url,
 * id and time, then reads them back through getVideos to check that a reminder already past is not
 * returned and that removeAlarmId drops only the matching id.
 */
package com.lannemex.mm.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.lannemex.mm.TimeAlarm;
import com.lannemex.mm.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Negative hours give a time already past; the id goes both into the extras and into
     * addAlarm's own argument.
     */
    private void add(int id, int hoursFromNow) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        Intent intent = new Intent(context, TimeAlarm.class).putExtra("video_title", "Video " + id).putExtra("video_url", "")
                .putExtra("reminder_id", id).putExtra("reminder_mil_sec", at.getTimeInMillis());
        ReminderUtils.addAlarm(context, intent, id, at);
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (Video video : ReminderUtils.getVideos(context)) {
            ids.add(video.reminder_id);
        }
        return ids;
    }

    @Test
    public void pastRemindersAreLeftOutAndRemovalTakesTheGivenIdOnly() {
        add(1, 2);
        add(2, -2);
        add(3, 5);
        // Reminder 2 was set two hours back, so only 1 and 3 come back, in the order they were
        // added.
        assertEquals(List.of(1, 3), ids());
        ReminderUtils.removeAlarmId(context, 3);
        assertEquals(List.of(1), ids());
        // Removing an id that was never added leaves the list unchanged.
        ReminderUtils.removeAlarmId(context, 42);
        assertEquals(List.of(1), ids());
    }
}
