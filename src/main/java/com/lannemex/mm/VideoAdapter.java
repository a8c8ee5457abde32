/*
 * Builds video list rows that show each video's title and a thumbnail, which Picasso loads from
 * the video's thumb value. Recycled rows are reused instead of being inflated again.
 */
package com.lannemex.mm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannemex.mm.model.Video;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends ArrayAdapter<Video> {
    private List<Video> videos;
    private LayoutInflater inflater;
    private Context context;

    public VideoAdapter(Context context, int textViewResourceId, List<Video> videos) {
        super(context, textViewResourceId, videos);
        this.videos = videos;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // A new row is inflated only when no recycled view is passed in.
        if(view == null) {
            view = inflater.inflate(R.layout.video_list_item, null);
        }

        Video video = this.videos.get(position);

        // For a null entry the row is returned as it was.
        if(video != null) {

            TextView title = view.findViewById(R.id.list_item_title);
            title.setText(video.title);

            final ImageView img = view.findViewById(R.id.list_item_image);
            // The load runs in the background and fills img when it completes.
            Picasso.get().load(video.thumb).into(img);
        }

        return view;
    }

}
