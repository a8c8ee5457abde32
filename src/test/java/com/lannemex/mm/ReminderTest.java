/*
 * Covers reminders from scheduling to notification. ScheduleActivity sets an exact alarm for the
 * picked date and time and stores the reminder, TimeAlarm turns the fired alarm into a
 * notification that opens MainActivity, the reminder tab lists stored reminders and plays or
 * removes them, and AddReminderActivity lists videos to schedule. The schedule helper fills the
 * pickers and presses the on-off button; without exact-alarm rights or the notification permission
 * the activity asks through a dialog and schedules nothing. ReminderUtils is both the store read
 * back here and, in one test, the way a reminder is added directly.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lannemex.mm.helper.Domain;
import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.helper.ReminderUtils;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.Video;
import com.lannemex.mm.ui.reminder.AddReminderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class ReminderTest extends AppTest {

    private final String url = System.getProperty("mm.api") + "/videos/evening.mp4";
    /**
     * Shadow of the same AlarmManager the activities schedule on, taken before each test.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void allowExactAlarms() {
        // Exact alarms are allowed by default; the permission test turns this off for its first
        // attempt.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    private ScheduleActivity schedule(Calendar at) {
        // Carries the title and url extras under the keys the app passes, as from the pre-made
        // grid.
        Intent intent = new Intent(app, ScheduleActivity.class).putExtra("video_title", "Evening Calm").putExtra("video_url", url);
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        TimePicker time = activity.findViewById(R.id.timePicker);
        time.setHour(at.get(Calendar.HOUR_OF_DAY));
        time.setMinute(at.get(Calendar.MINUTE));
        activity.findViewById(R.id.onOffButton).performClick();
        idle();
        return activity;
    }

    private static Calendar tomorrowAt(int hour, int minute) {
        // Seconds and milliseconds are zeroed because the pickers only hold minutes while the
        // alarm time is compared to the millisecond; tomorrowAt(10, 30) is 10:30:00.000 the next
        // day.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    @Test
    public void theScheduledAlarmFiresTheNotificationThatOpensMainActivity() {
        startMain(R.id.navigation_home);
        Calendar at = tomorrowAt(10, 30);
        ScheduleActivity activity = schedule(at);

        assertEquals("Evening Calm", activity.getSupportActionBar().getTitle());
        assertEquals(app.getString(R.string.loc_reminder_created_successfully), ShadowToast.getTextOfLatestToast());
        // On success the activity toasts and finishes itself.
        assertTrue(activity.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals("Evening Calm", ReminderUtils.getVideos(app).get(0).title);

        // Firing hands the alarm's intent to its receiver; after idling, the first posted
        // notification carries the channel, the title string and the video title as text.
        alarms.fireAlarm(alarm);
        idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(Domain.CHANNEL_ID, notification.getChannelId());
        // The channel must actually exist, not just be named, or the notification would not be
        // shown on Android 8 and later.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals(app.getString(R.string.loc_watch_your_mm), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Evening Calm", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutExtrasTheAlarmGivesTheErrorToast() {
        // An intent with no extras yields a fixed English toast rather than a string resource.
        new TimeAlarm().onReceive(app, new Intent());
        assertEquals("There was an error with alarm, please try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutExactAlarmsOrNotificationsTheDialogsAskForThem() {
        // With exact alarms refused, the dialog's positive button opens the exact-alarm settings
        // screen.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        schedule(tomorrowAt(9, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.loc_alarm_permission_issue), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, nextStarted().getAction());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // With exact alarms allowed but notifications denied, the dialog leads to the app's
        // details settings instead.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        schedule(tomorrowAt(9, 0));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.loc_notification_permission_issue), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        // Neither attempt scheduled an alarm or stored a reminder.
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(0, ReminderUtils.getVideos(app).size());
    }

    @Test
    public void theListShowsFutureRemindersPlaysThemAndALongPressRemovesOne() {
        Calendar at = tomorrowAt(8, 15);
        // Scheduled before the tab opens, so the list reads it from storage; the empty-list hint
        // stays hidden while a reminder exists.
        schedule(at);
        MainActivity activity = startMain(R.id.navigation_reminder);
        ListView list = activity.findViewById(R.id.reminder_video_list);
        TextView hint = activity.findViewById(R.id.txt_add_new_reminder);
        assertEquals(View.GONE, hint.getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Evening Calm", ((TextView) row.findViewById(R.id.reminder_title)).getText().toString());
        // The expected date is formatted with the same Helper method, so the check does not depend
        // on the locale.
        assertEquals(Helper.getFormatTimeFromMilSec(at.getTimeInMillis()), ((TextView) row.findViewById(R.id.reminder_date)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent played = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(url, played.getStringExtra("url"));

        // A long press opens a dialog whose first item removes the reminder, which empties the
        // list, shows the hint again and cancels its alarm.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        choose(0);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void aReminderWithoutAPlayableUrlIsNotReady() {
        // Added straight through ReminderUtils with an empty url, the id 7 given both in the
        // extras and in the call; a click then gives the not-ready toast and starts nothing.
        Intent intent = new Intent(app, TimeAlarm.class).putExtra("video_title", "My Travels").putExtra("video_url", "")
                .putExtra("reminder_id", 7).putExtra("reminder_mil_sec", tomorrowAt(7, 0).getTimeInMillis());
        ReminderUtils.addAlarm(app, intent, 7, tomorrowAt(7, 0));
        MainActivity activity = startMain(R.id.navigation_reminder);
        ListView list = activity.findViewById(R.id.reminder_video_list);
        list.performItemClick(null, 0, 0);
        assertEquals(app.getString(R.string.loc_movie_not_ready_for_play), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void theButtonListsThePreMadeThenTheOwnVideosToSchedule() throws Exception {
        Video own = new Video();
        own.title = "My Dream Home";
        own.url = url;
        // The own video is in the model before the tab opens; the add list shows the three served
        // pre-made videos first and this one at index 3.
        AppModelLocator.getInstance().userVideoList.add(own);
        MainActivity activity = startMain(R.id.navigation_reminder);
        activity.findViewById(R.id.fab).performClick();
        Intent add = nextStarted();
        assertEquals(AddReminderActivity.class.getName(), add.getComponent().getClassName());

        AddReminderActivity adding = Robolectric.buildActivity(AddReminderActivity.class, add).setup().get();
        ListView list = adding.findViewById(R.id.add_reminder_list);
        // The adapter is attached only after the pre-made videos arrive, so the test waits for it.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Morning Motivation", ((Video) list.getAdapter().getItem(0)).title);
        assertEquals("My Dream Home", ((Video) list.getAdapter().getItem(3)).title);
        // Clicking position 3 schedules the own video, passing its title and url on.
        list.performItemClick(null, 3, 3);
        Intent scheduling = nextStarted();
        assertEquals(ScheduleActivity.class.getName(), scheduling.getComponent().getClassName());
        assertEquals("My Dream Home", scheduling.getStringExtra("video_title"));
        assertEquals(url, scheduling.getStringExtra("video_url"));
    }
}
