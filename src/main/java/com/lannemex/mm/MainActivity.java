/*
 * Launcher activity: the bottom navigation decides which fragment fills the container. Each
 * selection sets the title to the item's title and replaces the container with a new fragment from
 * fragmentFor. On a first start Home is selected in code, which runs the same listener. The
 * notification channel is created before any of this, so reminders posted later have a channel to
 * use.
 */
package com.lannemex.mm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannemex.mm.helper.Domain;
import com.lannemex.mm.ui.reminder.ReminderFragment;

/**
 * Launcher: a bottom navigation whose items show their fragment in the container above it, Home
 * first. Also makes the notification channel that reminders are posted to.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        createNotificationChannel();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Returning true marks the item as selected, and every selection builds a new fragment, so
        // reselecting a tab starts that tab afresh.
        navView.setOnItemSelectedListener(item -> {
            setTitle(item.getTitle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment_activity_main, fragmentFor(item.getItemId()))
                    .commit();
            return true;
        });
        // The check runs only on a fresh start; after recreation the fragment manager restores the
        // shown fragment, and selecting Home here would replace it.
        if (savedInstanceState == null) {
            navView.setSelectedItemId(R.id.navigation_home);
        }
    }

    /**
     * Any id not matched, the Home item included, falls through to a new HomeFragment.
     */
    private Fragment fragmentFor(int itemId) {
        if (itemId == R.id.navigation_pre_made_video) {
            return new PreMadesVideoFragment();
        } else if (itemId == R.id.navigation_my_video) {
            return new MyVideoFragment();
        } else if (itemId == R.id.navigation_daily_inspiration) {
            return new DailyInspirationFragment();
        } else if (itemId == R.id.navigation_reminder) {
            return new ReminderFragment();
        }
        return new HomeFragment();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (O) onward; on older systems nothing is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Domain.CHANNEL_ID, Domain.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Domain.CHANNEL_DESCRIPTION);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
