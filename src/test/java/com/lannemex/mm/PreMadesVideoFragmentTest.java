/*
 * Tests the pre-made video tab: the grid of videos served from mm.api, its column count by
 * orientation, the shared model list it fills and refreshes, and the dialog a tap opens with four
 * actions for watching, scheduling a reminder, downloading and sharing. The open helper starts the
 * tab and waits for the three served videos before each test works on the grid. Tapping the third
 * video gives the not-ready toast.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.mm.model.AppModelLocator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class PreMadesVideoFragmentTest extends AppTest {

    private MainActivity activity;
    private RecyclerView grid;
    /**
     * Base of the server from the mm.api system property, used to build every expected video url.
     */
    private final String base = System.getProperty("mm.api");

    private void open() throws Exception {
        activity = startMain(R.id.navigation_pre_made_video);
        grid = activity.findViewById(R.id.pre_made_recycler_view);
        // Waits until the adapter exists and holds all three videos, then idles so rows are bound
        // before any tap or view-holder lookup.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        idle();
    }

    @Test
    public void gridOfTheServersVideosInTwoColumnsKeptAndRefreshed() throws Exception {
        open();
        // Two columns in the default portrait configuration; the landscape test expects three.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Morning Motivation", AppModelLocator.getInstance().preMadeVideoList.get(0).title);
        ImageView thumb = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_image);
        // The thumbnail arrives after the row is bound, so the test waits for a drawable.
        waitFor(() -> thumb.getDrawable() != null);

        // Swapping in a new empty list means the refresh must fill the shared list again to reach
        // three.
        AppModelLocator.getInstance().preMadeVideoList = new ArrayList<>();
        shadowOf(activity).clickMenuItem(R.id.action_premades_refresh);
        waitFor(() -> AppModelLocator.getInstance().preMadeVideoList.size() == 3);

        tap(grid, 0);
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // The joined texts fix the order the choose indices rely on: 0 watch, 1 reminder, 2
        // download, 3 share.
        assertEquals("Watch Now, Add to Reminder, Download to Watch Offline, Share with Friend", String.join(", ", items));
        choose(0);
        Intent played = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("Morning Motivation", played.getStringExtra("title"));
        assertEquals(base + "/videos/morning.mp4", played.getStringExtra("url"));

        tap(grid, 1);
        // The reminder action opens ScheduleActivity with the tapped video's title.
        choose(1);
        Intent scheduling = nextStarted();
        assertEquals(ScheduleActivity.class.getName(), scheduling.getComponent().getClassName());
        assertEquals("Evening Calm", scheduling.getStringExtra("video_title"));

        tap(grid, 2);
        assertEquals(activity.getString(R.string.loc_movie_not_ready_for_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeColumnsInLandscape() throws Exception {
        // Qualifiers are set before open so the activity is created in landscape.
        RuntimeEnvironment.setQualifiers("land");
        open();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void downloadRequestsTheVideoIntoDownloads() throws Exception {
        open();
        tap(grid, 1);
        // The download action enqueues one DownloadManager request for the video url, saved in a
        // subfolder of the public Downloads directory as the title plus .mp4, here "Evening
        // Calm.mp4".
        choose(2);
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(base + "/videos/evening.mp4"), request.getUri());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LanneMex/Evening Calm.mp4");
        assertEquals(file.getPath(), request.getDestination().getPath());
    }

    @Test
    public void downloadWithoutAConnectionGivesTheToast() throws Exception {
        open();
        // Going offline after open lets the list load first; the download then enqueues nothing
        // and shows the connection toast.
        offline();
        tap(grid, 1);
        choose(2);
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager.class)).getRequestCount());
        assertEquals(activity.getString(R.string.loc_internt_con_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersAChooserForTheUrlWithTheTitle() throws Exception {
        open();
        tap(grid, 0);
        // Share wraps an ACTION_SEND of plain text, with the url as text and the title as subject,
        // in a chooser.
        choose(3);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(base + "/videos/morning.mp4", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Morning Motivation", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
