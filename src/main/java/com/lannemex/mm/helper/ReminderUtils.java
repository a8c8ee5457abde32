/*
 * Schedules exact broadcast alarms for video reminders and keeps a JSON list of reminder records
 * in the Domain.FILE_NAME_LOCAL_STORAGE preferences, under the package name plus a suffix.
 * addAlarm schedules the alarm and then records it from the intent's extras. cancelAlarm cancels
 * both the alarm and its PendingIntent and then drops the record. cancelAllAlarms walks the stored
 * records. The reminder id is the PendingIntent request code, so the same intent and id always
 * refer to the same alarm. getVideos drops past reminders when it reads, so each later save also
 * prunes them.
 */
package com.lannemex.mm.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.lannemex.mm.model.Video;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderUtils {

    /**
     * Appended to the package name to form the preferences key for the reminder list.
     */
    private static final String sTagAlarms = ":alarms11";

    public static void addAlarm(Context context, Intent intent, int reminderId, Calendar cal) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(context, reminderId, intent,
                PendingIntent.FLAG_IMMUTABLE);

        //set *EXACT* alarms with most accuracy even working for background Apps (if user granted)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and up without exact-alarm permission, no alarm is set, but the record
            // is still saved below.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
            }
        }else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
        }


        // The record comes from the intent's reminder_id, reminder_mil_sec, video_title and
        // video_url extras, not from reminderId or cal, so callers must put matching extras.
        saveAlarmId(context, intent);
    }

    public static void cancelAlarm(Context context, Intent intent, int reminderId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(context, reminderId, intent,
                PendingIntent.FLAG_IMMUTABLE);

        alarmManager.cancel(pi);
        // Cancelling the PendingIntent itself makes hasAlarm return false afterwards.
        pi.cancel();

        removeAlarmId(context, reminderId);
    }

    public static void cancelAllAlarms(Context context, Intent intent){
        // getVideos returns only reminders not yet due, so alarms for past reminders are not
        // cancelled here.
        List<Video> videos = getVideos(context);

        for (int i = 0; i < videos.size(); i++) {
            int reminder_id = videos.get(i).reminder_id;
            cancelAlarm(context, intent, reminder_id);
        }
    }


    public static boolean hasAlarm(Context context, Intent intent, int reminderId) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so true means one is
        // still registered for this id and an equivalent intent.
        return PendingIntent.getBroadcast(
                context,
                reminderId,
                intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
    }

    private static void saveAlarmId(Context context, Intent intent) {

        Video video = new Video();
        video.reminder_id = intent.getIntExtra("reminder_id", 0);
        video.reminder_mil_sec = intent.getLongExtra("reminder_mil_sec", 0);
        video.title = intent.getStringExtra("video_title");
        video.url = intent.getStringExtra("video_url");

        List<Video> videos = getVideos(context);

        if (videos.contains(video))
            return;

        videos.add(video);
        saveVideosInPreferences(context, videos);
    }

    public static void removeAlarmId(Context context, int reminderId) {
        List<Video> videos = getVideos(context);

        // Only the first record with the id is removed. The break also avoids index shifting
        // during removal.
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).reminder_id == reminderId) {
                videos.remove(i);
                break;
            }
        }

        // The list is rewritten from getVideos, so this save also drops every past reminder.
        saveVideosInPreferences(context, videos);
    }


    public static List<Video> getVideos(Context context) {
        List<Video> videos = new ArrayList<>();
        try {
            long currentTime = (new Date()).getTime();
            SharedPreferences prefs = PersistenceManager.getSharedPref(context, Domain.FILE_NAME_LOCAL_STORAGE);
            // When nothing is stored, the default "[]" yields an empty list.
            JSONArray a = new JSONArray(prefs.getString(context.getPackageName()+sTagAlarms, "[]"));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o =  a.getJSONObject(i);
                // reminders already in the past are skipped
                if (o.getLong("reminder_mil_sec") < currentTime)
                    continue;
                Video video = new Video();
                video.reminder_id = o.getInt("reminder_id");
                video.reminder_mil_sec = o.getLong("reminder_mil_sec");
                video.title = o.getString("title");
                video.url = o.getString("url");
                videos.add(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }

    private static void saveVideosInPreferences(Context context, List<Video> videos) {
        JSONArray a = new JSONArray();

        try {
            for (Video video : videos) {
                JSONObject o = new JSONObject();
                o.put("reminder_id", video.reminder_id);
                o.put("reminder_mil_sec", video.reminder_mil_sec);
                o.put("title", video.title);
                o.put("url", video.url);
                a.put(o);
            }
        } catch (JSONException e) {
            // Entries put before the failure stay in the array and are still saved.
            Log.e("json exception: " , e.toString());
        }

        SharedPreferences.Editor editor = PersistenceManager.getSharedPref(context, Domain.FILE_NAME_LOCAL_STORAGE).edit();
        editor.putString(context.getPackageName()+sTagAlarms, a.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
