/*
 * Handles taps on videos in a grid: a tap opens a four-choice dialog to play, schedule a reminder,
 * download or share the video. Playing and scheduling start VideoPlayerActivity and
 * ScheduleActivity with the title and URL as extras. Downloading checks the network and, before
 * Android 10, the storage permission, then queues the file with the system DownloadManager.
 * Sharing sends the URL through a chooser, and a video with no URL only shows a toast.
 */
package com.lannemex.mm;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.model.Video;

import java.util.Locale;

public class VideoListFragment extends BaseFragment implements GridVideoAdapter.ItemListener {

    private DownloadManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return null;
    }

    @Override
    public void onItemClick(Video video) {
        if (video == null) return;

        // A null or empty URL means the video cannot be played yet, so no menu is offered.
        if (video.url != null && !video.url.equals("")) {

            CharSequence[] english_items = {"Watch Now", "Add to Reminder", "Download to Watch Offline", "Share with Friend"};
            CharSequence[] german_items = {"Jetzt ansehen", "Erinnerung hinzufügen", "Downloaden zum Offline-Betrachten", "Mit Freunden teilen"};
            // Labels follow the device language: "de" selects German and anything else English.
            // Both arrays must keep the same order, because the click handler maps positions 0 to
            // 3 to actions.
            CharSequence[] items = Locale.getDefault().getLanguage().equals("de") ? german_items : english_items;

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(getResources().getString(R.string.loc_choose));
            builder.setItems(items, (dialog, which) -> {
                if (which == 0) {
                    Intent i = new Intent(requireActivity(), VideoPlayerActivity.class);
                    i.putExtra("title", video.title);
                    i.putExtra("url", video.url);
                    requireActivity().startActivity(i);
                } else if (which == 1) {
                    scheduleActivity(video.title, video.url);
                } else if (which == 2) {
                    // Without a connection only the error toast is shown and nothing is queued.
                    if (Helper.hasConnection(requireActivity())) {
                        downloadVideo(video.url, video.title);
                    } else {
                        showErrorMessage();
                    }
                } else if (which == 3) {
                    share(video.title, video.url);
                }
            }).show();
        } else {
            Toast.makeText(requireActivity(), getString(R.string.loc_movie_not_ready_for_play), Toast.LENGTH_LONG).show();
        }

    }

    public void share(String title, String url) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // Sends the URL as the message body and the title as the subject, and lets the user pick
        // the target app.
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, url);
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        startActivity(Intent.createChooser(i, "Share video using"));
    }

    public void downloadVideo(final String video_url, String title) {
        Log.e(">>>> video url: ", video_url);
        Log.e(">>>> video title: ", title);
        if (video_url.equals("")) return;

        // Before Android 10, writing to the public Downloads folder needs WRITE_EXTERNAL_STORAGE.
        // When it is missing, this method only asks for it with request code 109 and queues
        // nothing. From Android 10 on, no check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 109);
            } else {
                download(video_url, title);
            }
        } else {
            download(video_url, title);
        }

    }

    private void download(String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("Creation Kit");
        // Shown in the download notification with an ellipsis appended, so "Intro" becomes
        // "Intro...".
        request.setTitle(title + "...");

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved as Downloads/LanneMex/<title>.mp4, so the title becomes the file
        // name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "LanneMex/" + title + ".mp4");

        // get download service and enqueue file
        if (manager == null)
            manager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The DownloadManager is looked up once and kept in the field. enqueue hands the request
        // to the system, which performs the download and shows the completion notification.
        manager.enqueue(request);
    }

    public void showErrorMessage() {
        // requireActivity throws when the fragment is not attached, so the call is wrapped and a
        // failure only prints the stack trace.
        try {
            Toast toast = Toast.makeText(requireActivity(), getString(R.string.loc_internt_con_error), Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleActivity(String title, String url) {
        // The extra keys video_title and video_url must match the ones ScheduleActivity reads.
        Intent i = new Intent(requireActivity(), ScheduleActivity.class);
        i.putExtra("video_title", title);
        i.putExtra("video_url", url);
        requireActivity().startActivity(i);
    }

}
