/*
 * Checks that the grid adapter's title filter matches case-insensitively and that an empty query
 * restores the full list.
 */
package com.lannemex.mm;

import com.lannemex.mm.model.Video;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GridVideoAdapterTest extends AppTest {

    @Test
    public void theTitleFilterIgnoresCaseAndAnEmptyQueryBringsAllBack() throws Exception {
        List<Video> videos = new ArrayList<>();
        for (String title : new String[]{"My Dream Home", "My Health", "Garden"}) {
            Video video = new Video();
            video.title = title;
            videos.add(video);
        }
        // No click target is needed, since only filtering is tested.
        GridVideoAdapter adapter = new GridVideoAdapter(app, videos, null);

        // "my h" matches only "My Health", while "MY" also matches "My Dream Home". Android
        // filters on a worker thread and publishes on the main looper, hence waitFor after each
        // query.
        adapter.getFilter().filter("my h");
        waitFor(() -> adapter.getItemCount() == 1);
        adapter.getFilter().filter("MY");
        waitFor(() -> adapter.getItemCount() == 2);
        adapter.getFilter().filter("zzz");
        waitFor(() -> adapter.getItemCount() == 0);
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 3);
    }
}
