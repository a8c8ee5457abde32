/*
 * Array adapter for the saved reminders list. Each row, inflated from fragment_reminder or
 * recycled from convertView, shows the video title and the reminder time formatted by Helper from
 * its millisecond value.
 */
package com.lannemex.mm.ui.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannemex.mm.R;
import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.model.Video;

import java.util.List;

public class ReminderAdapter extends ArrayAdapter<Video> {

    private List<Video> videos;
    private LayoutInflater inflater;
    private Context context;

    public ReminderAdapter(Context context, int resource, List<Video> objects) {
        super(context, resource, objects);
        this.videos = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.fragment_reminder, null);
        }

        // Indexes the same list object that ReminderFragment uses for click handling, so row
        // positions match.
        Video video = videos.get(position);
        // A null entry skips binding, so a recycled row keeps the title and time it last showed.
        if (video != null) {
            TextView txtName = rowView.findViewById(R.id.reminder_title);
            txtName.setText(video.title);

            TextView txtTime = rowView.findViewById(R.id.reminder_date);
            txtTime.setText(Helper.getFormatTimeFromMilSec(video.reminder_mil_sec));
        }

        return rowView;
    }
}
