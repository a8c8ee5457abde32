/*
 * Checks that the intro image starts VideoPlayerActivity with the URL from the API, that the
 * learn-more button opens its page, and that an answer arriving after Home is left is handled.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.lannemex.mm.helper.Domain;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {

    @Test
    public void introImagePlaysTheIntroVideoAndLearnMoreOpensThePage() throws Exception {
        MainActivity activity = startMain(R.id.navigation_home);

        activity.findViewById(R.id.home_img_intro).performClick();
        // The intro answer comes on another thread, so the test waits until an activity has been
        // started.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent played = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        // The expected URL is built from the mm.api system property.
        assertEquals(System.getProperty("mm.api") + "/videos/intro_android.mp4", played.getStringExtra("url"));

        activity.findViewById(R.id.home_button_learn_more).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(Domain.LEARN_MORE_ABOUT_YOUR_OWN_MOVIES), page.getData());

        activity.findViewById(R.id.home_img_intro).performClick();
        // Taps again and leaves Home before the answer comes; the test passes only if the late
        // answer is handled without throwing.
        leaveBeforeTheAnswer(activity);
    }
}
