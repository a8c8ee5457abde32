/*
 * Smoke tests for view bindings and list adapters outside the main fragment flows. One test
 * inflates each generated binding and checks that a known view in it is bound; another asks
 * PageAdapter and VideoAdapter for their first row with no recycled view and reads the filled
 * fields; the last adds a video to the shared model list, attaches UserVideoListFragment without a
 * container, and checks that its click listener leads through the action dialog to the app's
 * player with the video's title and url.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannemex.mm.databinding.DrawerListviewItemBinding;
import com.lannemex.mm.databinding.FragmentDailyInspirationBinding;
import com.lannemex.mm.databinding.FragmentHomeBinding;
import com.lannemex.mm.databinding.FragmentMainBinding;
import com.lannemex.mm.databinding.FragmentMyVideoBinding;
import com.lannemex.mm.databinding.FragmentNavigationDrawerBinding;
import com.lannemex.mm.databinding.FragmentPreMadesVideoBinding;
import com.lannemex.mm.databinding.FragmentReminderBinding;
import com.lannemex.mm.databinding.FragmentReminderListBinding;
import com.lannemex.mm.databinding.VideoGridItemBinding;
import com.lannemex.mm.databinding.VideoListItemBinding;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.Page;
import com.lannemex.mm.model.Video;

import org.junit.Test;

import java.util.List;

public class OlderClassesTest extends AppTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // Inflating with AppTheme applied lets theme attributes in the layouts resolve as they
        // would inside the app's activities.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        assertNotNull(DrawerListviewItemBinding.inflate(inflater).titleImage);
        assertNotNull(FragmentDailyInspirationBinding.inflate(inflater).quoteText);
        assertNotNull(FragmentHomeBinding.inflate(inflater).homeImgIntro);
        assertNotNull(FragmentMainBinding.inflate(inflater).sectionLabel);
        assertNotNull(FragmentMyVideoBinding.inflate(inflater).userVideoRecyclerView);
        // The drawer binding is checked only through its root view.
        assertNotNull(FragmentNavigationDrawerBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentPreMadesVideoBinding.inflate(inflater).preMadeRecyclerView);
        assertNotNull(FragmentReminderBinding.inflate(inflater).reminderDate);
        assertNotNull(FragmentReminderListBinding.inflate(inflater).fab);
        assertNotNull(VideoGridItemBinding.inflate(inflater).listItemTitle);
        assertNotNull(VideoListItemBinding.inflate(inflater).listItemImage);
    }

    @Test
    public void theOlderListAdaptersFillTheirRows() {
        // The parent is passed to getView but the rows are not attached to it; a null convertView
        // makes each adapter inflate a fresh row.
        FrameLayout parent = new FrameLayout(app);
        Page page = new Page();
        page.tag = 5;
        page.pageTitle = "Reminder";
        View row = new PageAdapter(app, R.layout.drawer_listview_item, List.of(page)).getView(0, null, parent);
        assertEquals("Reminder", ((TextView) row.findViewById(R.id.list_item_chapter_title)).getText().toString());
        // Only the presence of a background on the icon is checked, not which drawable the adapter
        // chose for the page.
        assertNotNull(row.findViewById(R.id.title_Image).getBackground());

        Video video = new Video();
        video.title = "Evening Calm";
        // The thumb points at the mm.api server, but only the title text is asserted, so the image
        // load's outcome does not affect the test.
        video.thumb = System.getProperty("mm.api") + "/thumbs/evening.png";
        row = new VideoAdapter(app, R.layout.video_list_item, List.of(video)).getView(0, null, parent);
        assertEquals("Evening Calm", ((TextView) row.findViewById(R.id.list_item_title)).getText().toString());
    }

    @Test
    public void theUserVideoListPlaysTheTappedVideoInTheAppsPlayer() {
        Video video = new Video();
        video.title = "My Health";
        video.url = System.getProperty("mm.api") + "/videos/health.mp4";
        // Added before the fragment is attached so that position 0 of the shared list resolves to
        // this video.
        AppModelLocator.getInstance().userVideoList.add(video);
        MainActivity activity = startMain(R.id.navigation_home);
        UserVideoListFragment fragment = new UserVideoListFragment();
        // Added by tag with no container, the fragment has no view in the activity; commitNow
        // attaches it synchronously so its listener field is usable at once.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "videos").commitNow();

        // The listener is called with null parent and view, so it must find the video from the
        // position alone; choosing action 0 then starts VideoPlayerActivity.
        fragment.listItemClickListener.onItemClick(null, null, 0, 0);
        choose(0);
        Intent played = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("My Health", played.getStringExtra("title"));
        assertEquals(video.url, played.getStringExtra("url"));
    }
}
