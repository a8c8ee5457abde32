/*
 * Drives VideoPlayerActivity with a title and a url in its launching intent and checks that it
 * shows the title in its action bar, gives its StyledPlayerView the player held by SinglePlayer,
 * loads the url there and starts playing, follows media-button broadcasts, and leaves SinglePlayer
 * with no player once destroyed. It extends AppTest for the app context and idle().
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brimetia.exosimplify.R;
import com.brimetia.exosimplify.SinglePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VideoPlayerActivityTest extends AppTest {

    @Test
    public void playsTheUrlInTheSharedPlayerThatMediaButtonsPauseAndPlay() {
        // The video address is built on the "mm.api" system property, so the player is pointed at
        // a path under that base.
        String url = System.getProperty("mm.api") + "/videos/morning.mp4";
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("title", "Morning Motivation").putExtra("url", url);
        // setup() takes the activity through create, start and resume before any assertion runs,
        // so playback is expected to be requested already.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();

        assertEquals("Morning Motivation", activity.getSupportActionBar().getTitle());
        ExoPlayer player = SinglePlayer.getInstance().player;
        assertSame(player, ((StyledPlayerView) activity.findViewById(R.id.styledPlayerView)).getPlayer());
        assertEquals(Uri.parse(url), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());

        mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.getPlayWhenReady());
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.getPlayWhenReady());

        // Destroying the activity is expected to release the shared player, leaving SinglePlayer's
        // player field null.
        controller.pause().stop().destroy();
        assertNull(SinglePlayer.getInstance().player);
    }

    private void mediaKey(int keyCode) {
        // Only a key-down event is sent, and that alone must toggle playWhenReady.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        // Runs the queued work so the broadcast is handled before the caller reads
        // getPlayWhenReady.
        idle();
    }
}
