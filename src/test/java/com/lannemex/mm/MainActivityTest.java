/*
 * Checks that the bottom navigation has five items with Home first, that each item shows its
 * fragment and sets the activity title to the item's title, and that the reminder channel exists.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannemex.mm.helper.Domain;
import com.lannemex.mm.ui.reminder.ReminderFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void eachItemShowsItsFragmentHomeFirstAndTheReminderChannelExists() {
        MainActivity activity = startMain(R.id.navigation_home);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // Exactly five items, Home first, are expected.
        assertEquals(5, nav.getMenu().size());
        assertEquals(R.id.navigation_home, nav.getMenu().getItem(0).getItemId());
        assertTrue(shown(activity) instanceof HomeFragment);

        // The visit ends on Home, so selecting Home again after other tabs is checked too.
        int[] items = {R.id.navigation_pre_made_video, R.id.navigation_my_video, R.id.navigation_daily_inspiration,
                R.id.navigation_reminder, R.id.navigation_home};
        Class<?>[] fragments = {PreMadesVideoFragment.class, MyVideoFragment.class, DailyInspirationFragment.class,
                ReminderFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            idle();
            assertTrue(fragments[i].isInstance(shown(activity)));
            assertEquals(nav.getMenu().findItem(items[i]).getTitle(), activity.getTitle());
        }

        // The channel is looked up after startMain, so this holds only when the test runs on API
        // 26 or later, where MainActivity creates it.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(Domain.CHANNEL_ID);
        assertEquals(Domain.CHANNEL_NAME, channel.getName());
        assertEquals(Domain.CHANNEL_DESCRIPTION, channel.getDescription());
    }

    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }
}
