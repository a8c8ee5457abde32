/*
 * RecyclerView adapter that shows videos as grid cards with a title and thumbnail, filters them by
 * title, and reports card taps to an ItemListener. videos keeps the full list given at
 * construction while filteredVideoList holds what is shown; both start as the same list, and the
 * filter's results replace filteredVideoList before a full refresh.
 */
package com.lannemex.mm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.mm.helper.Helper;
import com.lannemex.mm.model.Video;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GridVideoAdapter extends RecyclerView.Adapter<GridVideoAdapter.VideoCard> implements Filterable {

    /**
     * May be null, in which case taps on cards are ignored.
     */
    protected ItemListener mListener;
    private List<Video> filteredVideoList;
    private final List<Video> videos;
    // Context
    private Context context;


    public GridVideoAdapter(Context context, List<Video> videos, ItemListener listener) {
        this.videos = videos;
        this.filteredVideoList = videos;
        this.context = context;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public VideoCard onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_grid_item, viewGroup, false);
        return new VideoCard(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCard videoCard, int i) {
        // A null filtered list binds nothing and, through getItemCount, shows zero cards.
        if (filteredVideoList != null) {
            videoCard.setData(filteredVideoList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (filteredVideoList != null) {
            return filteredVideoList.size();
        }
        return 0;
    }


    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; as with any Android Filter, performFiltering runs on a
        // worker thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                Log.d(" search >>>>>>>>> ", charSequence.toString());
                // An empty query restores the full list object itself, not a copy.
                if (charSequence.length() == 0) {
                    filterResults.count = videos.size();
                    filterResults.values = videos;
                } else {
                    List<Video> resultData = new ArrayList<>();
                    // Matching is a case-insensitive substring test on the title, lowercased with
                    // the default locale: the query cat keeps a title such as Catch up.
                    String searchChr = charSequence.toString().toLowerCase();

                    for (Video item : videos) {
                        if (item.title.toLowerCase().contains(searchChr)) {
                            resultData.add(item);
                        }
                        // The results are set inside the loop, so when videos is empty they stay
                        // unset, values is null and the grid then shows nothing.
                        filterResults.count = resultData.size();
                        filterResults.values = resultData;
                    }
                }
                Log.d(" search filtered result >>>>>>>>> ", String.valueOf(filterResults.count));
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.d(" search result >>>>>>>>> ", String.valueOf(filterResults.count));
                // Replaces the shown list and redraws every card, since the change is not tracked
                // item by item.
                filteredVideoList = (List<Video>) filterResults.values;
                GridVideoAdapter.this.notifyDataSetChanged();
            }
        };
    }


    public interface ItemListener {
        void onItemClick(Video video);
    }

    //Video Card
    public class VideoCard extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView img;
        Video item;

        /**
         * The holder itself listens for clicks on the whole card view.
         */
        public VideoCard(View view) {
            super(view);
            view.setOnClickListener(this);
            title = view.findViewById(R.id.list_item_title);
            img = view.findViewById(R.id.list_item_image);
        }

        public void setData(Video data) {
            // The bound video is kept so onClick reports the one the card shows now.
            this.item = data;

            if (data != null) {
                title.setText(data.title);
                if (Helper.isValidURL(data.thumb)) {
                    // fit and centerCrop scale the image to the view's laid-out size, cropping any
                    // overflow.
                    Picasso.get().load(data.thumb).fit().centerCrop().into(img);
                } else {
                    // A recycled card must not keep the thumbnail of the video it showed before.
                    Picasso.get().cancelRequest(img);
                    img.setImageDrawable(null);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }
}
