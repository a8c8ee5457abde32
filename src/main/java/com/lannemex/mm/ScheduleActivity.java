/*
 * Lets the user pick a future date and time for a video reminder and hands it to
 * ReminderUtils.addAlarm. The video title and URL arrive as intent extras, the title becomes the
 * action bar title, and both are passed on in the intent aimed at TimeAlarm. A button click first
 * checks exact-alarm access on Android 12 and up, then notification permission. Only when both
 * pass does it build the trigger time, hand over the alarm and close the screen.
 */
package com.lannemex.mm;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lannemex.mm.helper.ReminderUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class ScheduleActivity extends AppCompatActivity {

    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * Captured when the activity is created. Each click clones it, so the picked fields overwrite
     * a copy while the time zone and any fields not set below come from here.
     */
    private final Calendar calNow = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();
        String video_title = i.getStringExtra("video_title");
        String video_url = i.getStringExtra("video_url");

        getSupportActionBar().setTitle(video_title);
        datePicker = findViewById(R.id.datePicker);
        // Blocks picking any day before today, using the current moment in milliseconds as the
        // bound.
        datePicker.setMinDate(new Date().getTime());
        timePicker = findViewById(R.id.timePicker);

        // create reminder button
        final Button onOffButton = findViewById(R.id.onOffButton);
        onOffButton.setOnClickListener(v -> {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // canScheduleExactAlarms exists only from API 31, so the version test must come first.
            // On older versions the flow goes straight to the notification check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                new AlertDialog.Builder(ScheduleActivity.this)
                        .setTitle(getString(R.string.loc_warning))
                        .setMessage(getString(R.string.loc_alarm_permission_issue))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                            // Opens the system screen where exact-alarm access is granted. No
                            // reminder is created in this branch, so the user must press the
                            // button again afterwards.
                            Intent promptAlarmPermissions = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                            promptAlarmPermissions.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(promptAlarmPermissions);
                        })
                        .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss()).show();

            } else if (ActivityCompat.checkSelfPermission(
                    getApplicationContext(),
                    Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                new AlertDialog.Builder(ScheduleActivity.this)
                        .setTitle(getString(R.string.loc_warning))
                        .setMessage(getString(R.string.loc_notification_permission_issue))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                            Intent promptNotificationPermissions = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            promptNotificationPermissions.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The app-details settings page needs a package: URI naming this app
                            // to know which app to show.
                            promptNotificationPermissions.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(promptNotificationPermissions);
                        })
                        .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss()).show();

            } else {
                int year = datePicker.getYear();
                // DatePicker months are zero-based like Calendar.MONTH, so the value is set
                // without adjustment: March gives 2.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();

                Calendar calSet = (Calendar) calNow.clone();

                calSet.set(Calendar.YEAR, year);
                calSet.set(Calendar.MONTH, month);
                calSet.set(Calendar.DAY_OF_MONTH, day);
                calSet.set(Calendar.HOUR_OF_DAY, hour);
                calSet.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are zeroed so the alarm fires at the start of the
                // chosen minute. Otherwise the copy keeps the seconds of calNow, and a 10:30 pick
                // could fire at 10:30:42.
                calSet.set(Calendar.SECOND, 0);
                calSet.set(Calendar.MILLISECOND, 0);

                long timestamp = calSet.getTimeInMillis();
                // Keeps only the low 32 bits of the millisecond time, so the id depends only on
                // the chosen minute. Picking the same minute twice yields the same id, which
                // TimeAlarm also uses as the notification id.
                int reminderId = (int) timestamp;

                Intent intent = new Intent(getApplicationContext(), TimeAlarm.class);
                intent.putExtra("video_title", video_title);
                intent.putExtra("video_url", video_url);
                intent.putExtra("reminder_id", reminderId);
                intent.putExtra("reminder_mil_sec", timestamp);
                ReminderUtils.addAlarm(getApplicationContext(), intent, reminderId, calSet);

                Toast.makeText(getApplicationContext(), getString(R.string.loc_reminder_created_successfully), Toast.LENGTH_LONG).show();

                goBack();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in onCreate, closes the screen.
        goBack();
        return super.onOptionsItemSelected(item);
    }

    private void goBack() {
        finish();
    }
}
