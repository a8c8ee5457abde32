/*
 * Lists the user's saved reminders and lets the user play, remove or add them. Views and listeners
 * are wired in onViewCreated, while onResume calls load. This rebuilds the list from ReminderUtils
 * each time the fragment returns, including after AddReminderActivity finishes. The videos field
 * holds the list behind the current adapter. Tapping a row plays its URL in VideoPlayerActivity; a
 * long press asks for confirmation, cancels the alarm through ReminderUtils and reloads.
 */
package com.lannemex.mm.ui.reminder;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannemex.mm.BaseFragment;
import com.lannemex.mm.R;
import com.lannemex.mm.TimeAlarm;
import com.lannemex.mm.VideoPlayerActivity;
import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.helper.ReminderUtils;
import com.lannemex.mm.model.Video;

import java.util.List;
import java.util.Locale;

public class ReminderFragment extends BaseFragment {

    private TextView txtAddNewReminder;
    private ListView listView;
    private List<Video> videos;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_reminder_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        txtAddNewReminder = view.findViewById(R.id.txt_add_new_reminder);
        listView = view.findViewById(R.id.reminder_video_list);
        listView.setOnItemClickListener(listItemClickListener);
        listView.setOnItemLongClickListener(listItemLongClickListener);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(view1 -> {
            addReminderActivity();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not in onViewCreated, picks up reminders added or removed while another
        // activity was on top.
        load();
    }

    private void addReminderActivity() {
        Intent intent = new Intent(getContext(), AddReminderActivity.class);
        startActivity(intent);
    }

    private void load() {
        // Replaces the field with a fresh list on each call, so the click listeners always read
        // the list backing the adapter just set.
        videos = ReminderUtils.getVideos(requireActivity());

        ReminderAdapter adapter = new ReminderAdapter(requireActivity(), R.layout.fragment_reminder, videos);
        listView.setAdapter(adapter);

        // Hide first, then show only when empty: with 0 reminders the add-new prompt appears, and
        // with 1 or more it stays hidden.
        txtAddNewReminder.setVisibility(View.GONE);

        if (videos.size() == 0) {
            txtAddNewReminder.setVisibility(View.VISIBLE);
        }
    }

    private final AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Video video = videos.get(position);

            if (video == null) return;

            // Only a URL that Helper accepts is played; otherwise a toast says the movie is not
            // ready.
            if (Helper.isValidURL(video.url)) {

                Intent intent = new Intent(requireActivity(), VideoPlayerActivity.class);
                intent.putExtra("title", video.title);
                intent.putExtra("url", video.url);
                requireActivity().startActivity(intent);

            } else {
                Toast.makeText(requireActivity(), getString(R.string.loc_movie_not_ready_for_play), Toast.LENGTH_LONG).show();
            }
        }
    };

    private final AdapterView.OnItemLongClickListener listItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

            Video video = videos.get(position);
            CharSequence[] items;
            // Dialog answers are hard-coded: German labels when the device language is "de",
            // English otherwise; position 0 is always the confirming answer.
            CharSequence[] en = {"Yes", "No"};
            CharSequence[] de = {"Ja", "Nein"};

            String language = Locale.getDefault().getLanguage();
            if (language.equals("de")) {
                items = de;
            } else {
                items = en;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(getResources().getString(R.string.loc_are_you_sure_remove_it));
            builder.setItems(items, (dialog, which) -> {
                if (which == 0) {

                    // Builds a TimeAlarm intent from the reminder's fields and passes it with
                    // reminder_id to ReminderUtils.cancelAlarm; load then rereads the reminders
                    // from ReminderUtils.
                    Intent intent = new Intent(getContext(), TimeAlarm.class);
                    intent.putExtra("video_title", video.title);
                    intent.putExtra("video_url", video.url);
                    intent.putExtra("reminder_id", video.reminder_id);
                    intent.putExtra("reminder_mil_sec", video.reminder_mil_sec);

                    ReminderUtils.cancelAlarm(requireContext(), intent, video.reminder_id);
                    load();
                }
                dialog.dismiss();
            }).show();

            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            return true;
        }
    };


}
