/*
 * Turns a list of Page entries into drawer rows, each showing the page title and an icon chosen by
 * the page's numeric tag. Rows are recycled: a convertView that is passed in is reused, and only
 * its text and icon background are rewritten.
 */
package com.lannemex.mm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannemex.mm.model.Page;

import java.util.List;

public class PageAdapter extends ArrayAdapter<Page> {
    /**
     * The same list that is handed to ArrayAdapter, so a position looked up here matches the
     * adapter's count.
     */
    private List<Page> pages;
    private LayoutInflater inflater;

    public PageAdapter(Context context, int textViewResourceId, List<Page> chapters) {
        super(context, textViewResourceId, chapters);
        pages = chapters;
        inflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // A row is inflated only when none is recycled. A reused row keeps its old title and icon
        // until they are overwritten below.
        if(view == null) {
            view = inflater.inflate(R.layout.drawer_listview_item, null);
        }

        Page page = pages.get(position);

        // For a null entry the row is returned unchanged and keeps whatever it showed before.
        if(page != null) {

            TextView chapterTitle = view.findViewById(R.id.list_item_chapter_title);
            ImageView titleImage = view.findViewById(R.id.title_Image);

            Drawable image = null;

            // Tags 0 to 5 each pick one tab-bar icon. For example, tag 2 gives the inspiration
            // icon.
            if (page.tag == 0) {
                image = parent.getResources().getDrawable(R.drawable.tab_bar_icon_home);
            }

            if (page.tag == 1) {
                image = parent.getResources().getDrawable(R.drawable.tab_bar_icon_quiz);
            }

            if (page.tag == 2) {
                image = parent.getResources().getDrawable(R.drawable.tab_bar_icon_inspiration);
            }

            if (page.tag == 3) {
                image = parent.getResources().getDrawable(R.drawable.tab_bar_icon_watch_movies);
            }

            if (page.tag == 4) {
                image = parent.getResources().getDrawable(R.drawable.tab_bar_icon_my_movies);
            }

            if (page.tag == 5) {
                image = parent.getResources().getDrawable(R.drawable.tab_bar_icon_reminder);
            }

            // Any other tag leaves image null, so the icon view keeps the background it already
            // had, which may come from a recycled row.
            if (image != null)
                titleImage.setBackgroundDrawable(image);
            chapterTitle.setText(page.pageTitle);
        }
        return view;
    }
}
