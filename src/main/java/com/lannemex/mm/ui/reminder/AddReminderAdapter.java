/*
 * Array adapter that renders each video as a row showing only its title. It inflates the
 * add_reminder_adapter layout when no recycled row is given and reuses convertView otherwise.
 */
package com.lannemex.mm.ui.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannemex.mm.R;
import com.lannemex.mm.model.Video;

import java.util.List;

public class AddReminderAdapter extends ArrayAdapter<Video> {

    private List<Video> videos;
    private LayoutInflater inflater;
    private Context context;

    public AddReminderAdapter(Context context, int resource, List<Video> objects) {
        super(context, resource, objects);
        this.videos = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        // Inflating only when convertView is null lets the list recycle scrolled-off rows instead
        // of creating one per item.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.add_reminder_adapter, null);
        }

        Video video = videos.get(position);
        // A null entry skips binding, so a recycled row keeps the title it last showed.
        if (video != null) {
            TextView txtName = rowView.findViewById(R.id.video_title);
            txtName.setText(video.title);

        }
        return rowView;
    }

}
