/*
 * Receives the reminder broadcast built in ScheduleActivity and posts a notification whose text is
 * the video title. Tapping the notification opens MainActivity and dismisses it. Any exception
 * inside is caught and reported with a short toast.
 */
package com.lannemex.mm;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lannemex.mm.helper.Domain;

public class TimeAlarm extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            String title = context.getResources().getString(R.string.loc_watch_your_mm);

            //get data from bundle and set them in local variable
            Bundle bundle = intent.getExtras();
            // If the intent carries no extras, bundle is null and this call throws. The catch
            // below then shows the error toast instead of a notification.
            String message = bundle.getString("video_title");
            String url = bundle.getString("video_url");

            int reminderId = bundle.getInt("reminder_id");

            Intent mainIntent = new Intent(context, MainActivity.class);
            // Request code 0 with no extras on mainIntent means every reminder's notification
            // opens the same MainActivity screen, without the video.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, Domain.CHANNEL_ID)
                    .setSmallIcon(R.drawable.play)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentIntent(contentIntent);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Without notification permission, nothing is posted and no message is given. Using
            // the reminder id as the notification id keeps reminders for different minutes as
            // separate notifications.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationManager.notify(reminderId, mBuilder.build());
            }

        } catch (Exception e) {
            Toast.makeText(context, "There was an error with alarm, please try again!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
