/*
 * Checks the PIN gate in front of the user videos. Before each test the custom authentication flag
 * and a PIN are saved, a logged-in user is put in the model and the my-video tab is opened, so the
 * fragment shows its PIN form instead of the grid. One test enters a wrong and then the right PIN
 * on the fragment itself; the other goes through SettingsPINActivity, started by the fragment's
 * reset button, where the right PIN finishes that activity and shows the grid, and its reset menu
 * item turns authentication off and logs the user out.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.settings.SettingsConfig;
import com.lannemex.mm.settings.SettingsPINActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class PinCheckTest extends AppTest {

    private MainActivity activity;

    @Before
    public void pinSetAndLoggedIn() {
        // Both settings and the user must be in place before startMain, since the fragment already
        // shows the PIN form right after the tab opens.
        SettingsConfig.saveCustomAuthenticationStatus(app, true);
        SettingsConfig.savePIN(app, "2468");
        MyVideoFragmentTest.loggedIn();
        activity = startMain(R.id.navigation_my_video);
    }

    private boolean shows(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theListShowsOnlyAfterTheRightPin() throws Exception {
        assertTrue(shows(R.id.myvideo_check_new_pin_ll));
        assertFalse(shows(R.id.grid_container));
        EditText pin = activity.findViewById(R.id.myvideo_pin_check_pin_et);
        pin.setText("1111");
        activity.findViewById(R.id.myvideo_pin_check_pin_save_button).performClick();
        // A wrong PIN gives a toast and leaves the PIN form on screen.
        assertEquals(app.getString(R.string.loc_wrong_pin), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(R.id.myvideo_check_new_pin_ll));

        pin.setText("2468");
        activity.findViewById(R.id.myvideo_pin_check_pin_save_button).performClick();
        RecyclerView grid = activity.findViewById(R.id.user_video_recycler_view);
        // The right PIN loads the three served videos into the grid and hides the form.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertTrue(shows(R.id.grid_container));
        assertFalse(shows(R.id.myvideo_check_new_pin_ll));
    }

    @Test
    public void onThePinScreenTheRightPinShowsTheListAndResetLogsOut() throws Exception {
        activity.findViewById(R.id.myvideo_pin_check_pin_reset_button).performClick();
        Intent intent = nextStarted();
        // Besides starting SettingsPINActivity, the reset button leaves its static PIN_MODE at 2.
        assertEquals(2, SettingsPINActivity.PIN_MODE);
        SettingsPINActivity check = Robolectric.buildActivity(SettingsPINActivity.class, intent).setup().get();
        ((EditText) check.findViewById(R.id.settings_pin_check_pin_et)).setText("2468");
        check.findViewById(R.id.settings_pin_check_pin_save_button).performClick();
        idle();
        assertTrue(check.isFinishing());
        assertTrue(shows(R.id.grid_container));
        waitFor(() -> AppModelLocator.getInstance().userVideoList.size() == 3);

        // A second instance is built from the same intent because the first has already finished.
        check = Robolectric.buildActivity(SettingsPINActivity.class, intent).setup().get();
        shadowOf(check).clickMenuItem(R.id.menu_action_pin_reset);
        idle();
        // Reset clears both the custom authentication and the new-PIN flags and logs out, so the
        // fragment falls back to the login form.
        assertFalse(SettingsConfig.hasEnabledCustomAuthentication(app));
        assertFalse(SettingsConfig.hasEnabledNewPIN(app));
        assertTrue(shows(R.id.login_layout));
        assertFalse(AppModelLocator.getInstance().user.isUserLogged);
    }
}
