/*
 * Static helpers for URL and email checks, time comparison, network checks, toasts, opening a
 * browser and formatting epoch milliseconds. They hold no state, and the instance constructors
 * only keep a context that no shown method reads. The two isCurrentTimeIsGreaterThanGivenTime
 * overloads share one rule: equal times count as greater.
 */
package com.lannemex.mm.helper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;

public class Helper {
private Context context;

    public Helper(){}

    public Helper(Context context) {

        this.context = context;
    }

    /**
     * The result is URLUtil.isValidUrl's answer, unchanged.
     */
    public static boolean isValidURL(String check){
        if (URLUtil.isValidUrl(check)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when cal2 is at or before cal, for example 1000 and 1000 give true. A null on
     * either side gives false.
     */
    public static boolean isCurrentTimeIsGreaterThanGivenTime(Calendar cal, Calendar cal2) {

        if (cal == null || cal2 == null) {
            return false;
        }

        long time1 = cal.getTimeInMillis();

        long time2 = cal2.getTimeInMillis();

        if (time2 <= time1)
            return true;

        return false;
    }

    /**
     * Helper method to check if the device has an active Internet connection.
     * Check both cellular data connection and Wi-Fi.
     *
     * @param context
     * @return true if the device can connection to the Internet;
     * false otherwise
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi is checked first, then mobile, then whatever network is active. The first
        // connected one returns true, and false comes only when all three are missing or
        // disconnected.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

    public static void showToast(String msg, Context context){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public static boolean isValidEmail(String target) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static void openBrowser(Context context, String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Both branches use the device's default time zone, but the formats differ. API 26 and up
     * gives year-month-day and a LocalTime that shows seconds only when they are non-zero. Older
     * versions give month-day-year and hour:minute.
     */
    public static String getFormatTimeFromMilSec(long milSec){

        String formatDate = "";

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ZonedDateTime dateTime = Instant.ofEpochMilli(milSec).atZone(ZoneId.systemDefault());
            LocalDate date = dateTime.toLocalDate();
            LocalTime time = dateTime.toLocalTime();

            formatDate = date + " " + time;

        }else {
            Date date = new Date();
            date.setTime(milSec);
            formatDate = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(date);
        }

        return formatDate;
    }

    /**
     * Equal values give true, for example currentTime 5000 and givenTime 5000.
     */
    public static boolean isCurrentTimeIsGreaterThanGivenTime(long currentTime, long givenTime) {

        return givenTime <= currentTime;
    }
}
