/*
 * Drives the my-video tab of MainActivity under Robolectric: the login form, the credentials kept
 * in shared preferences, the user video grid with its search filter and item dialog, the options
 * menu and logout. Each test opens the activity on the my-video destination and tells the
 * fragment's state from which of the login layout and the grid container is visible. Steps that
 * depend on a server answer wait on a condition instead of asserting at once, since the answer
 * arrives after the click returns. The static loggedIn helper lets other test classes start from a
 * logged-in user model without a login round trip.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannemex.mm.helper.Domain;
import com.lannemex.mm.helper.PersistenceManager;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.User;
import com.lannemex.mm.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyVideoFragmentTest extends AppTest {

    /**
     * Set by each test before any helper runs; the helpers read views from it, so calling one
     * first would throw a NullPointerException.
     */
    private MainActivity activity;

    /**
     * Fills both fields, clicks login, then idles so the click's queued work runs; a server answer
     * may still be pending afterwards, which is why callers that need it wait on a condition.
     */
    protected void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.login_et_username)).setText(email);
        ((EditText) activity.findViewById(R.id.login_et_password)).setText(password);
        activity.findViewById(R.id.login_button_login).performClick();
        idle();
    }

    private boolean shows(int id) {
        // Only View.VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String kept(String key) {
        // Reads from the app's local-storage preferences file; after logout the test expects an
        // empty string here, not null.
        return PersistenceManager.getDataByKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, app, key);
    }

    @Test
    public void loginFillsTheGridThatTheSearchFilters() throws Exception {
        activity = startMain(R.id.navigation_my_video);
        assertTrue(shows(R.id.login_layout));
        assertFalse(shows(R.id.grid_container));

        // An empty email is refused before any request is made, so the toast can be checked
        // straight away.
        logIn("", "secret7");
        assertEquals(app.getString(R.string.loc_email_pass_required), ShadowToast.getTextOfLatestToast());
        logIn("dana@example.com", "wrong");
        // A wrong password is only known from the server's answer, so the toast text is awaited
        // rather than asserted at once.
        waitFor(() -> app.getString(R.string.loc_wrong_username_password).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(R.id.login_layout));

        logIn("dana@example.com", "secret7");
        RecyclerView grid = activity.findViewById(R.id.user_video_recycler_view);
        // The adapter may be attached only once the answer is in, so it is null-checked before its
        // count is read; this account is served three videos.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertTrue(shows(R.id.grid_container));
        assertFalse(shows(R.id.login_layout));
        assertEquals("Dana", AppModelLocator.getInstance().user.username);
        assertEquals("My Health", AppModelLocator.getInstance().userVideoList.get(1).title);
        // A successful login keeps both the email and the password, which lets a later start log
        // in without the form.
        assertEquals("dana@example.com", kept(PersistenceManager.EMAIl_KEY));
        assertEquals("secret7", kept(PersistenceManager.PASS_KEY));

        ((EditText) activity.findViewById(R.id.et_my_video_search)).setText("health");
        // Typing the search term leaves one of the three videos; cancelling the search brings all
        // three back.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.button_search_cancel).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        idle();
        // The first video's dialog offers four actions, and action 0 starts playback with a url
        // extra built from the mm.api base.
        tap(grid, 0);
        assertEquals(4, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        choose(0);
        assertEquals(System.getProperty("mm.api") + "/videos/dream-home.mp4", nextStarted().getStringExtra("url"));
    }

    @Test
    public void keptCredentialsLogInByThemselvesAndLogOutForgetsThem() throws Exception {
        // With credentials saved before the activity starts, the fragment logs in on its own, so
        // no form is filled here.
        PersistenceManager.saveDataWithKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, app, "eli@example.com", PersistenceManager.EMAIl_KEY);
        PersistenceManager.saveDataWithKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, app, "secret8", PersistenceManager.PASS_KEY);
        activity = startMain(R.id.navigation_my_video);
        waitFor(() -> AppModelLocator.getInstance().userVideoList.size() == 1);
        assertTrue(shows(R.id.grid_container));

        // Emptying the model list first means the size check after refresh only passes if the
        // refresh filled it again.
        AppModelLocator.getInstance().userVideoList.clear();
        shadowOf(activity).clickMenuItem(R.id.action_my_videos_refresh);
        waitFor(() -> AppModelLocator.getInstance().userVideoList.size() == 1);

        shadowOf(activity).clickMenuItem(R.id.action_my_video_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Logout asks for confirmation; only the positive button clears the state checked below:
        // login layout back, no grid rows, user marked logged out, empty list, and both kept keys
        // read as empty strings.
        shadowOf(activity).clickMenuItem(R.id.action_my_video_log_out);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.loc_logout_warning), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shows(R.id.login_layout));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.user_video_recycler_view)).getChildCount());
        assertFalse(AppModelLocator.getInstance().user.isUserLogged);
        assertTrue(AppModelLocator.getInstance().userVideoList.isEmpty());
        assertEquals("", kept(PersistenceManager.EMAIl_KEY));
        assertEquals("", kept(PersistenceManager.PASS_KEY));
    }

    @Test
    public void leavingBeforeTheKeptCredentialsLogInDoesNotCrash() throws Exception {
        PersistenceManager.saveDataWithKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, app, "eli@example.com", PersistenceManager.EMAIl_KEY);
        PersistenceManager.saveDataWithKeyFromSharePreference(Domain.FILE_NAME_LOCAL_STORAGE, app, "secret8", PersistenceManager.PASS_KEY);
        // The bottom navigation is switched directly and pending fragment transactions are run, so
        // the my-video fragment is attached and its automatic login started before the test
        // leaves.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_my_video);
        activity.getSupportFragmentManager().executePendingTransactions();
        leaveBeforeTheAnswer(activity);
    }

    @Test
    public void theLoginLinksOpenTheirPages() {
        activity = startMain(R.id.navigation_my_video);
        // Each link starts an activity for its page; the reset-password link is checked as an
        // ACTION_VIEW of the reset URI.
        activity.findViewById(R.id.login_button_click_here).performClick();
        assertEquals(Uri.parse(Domain.LEARN_MORE_ABOUT_YOUR_OWN_MOVIES), nextStarted().getData());
        activity.findViewById(R.id.reset_password_button).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(Domain.RESET_PASSWORD), page.getData());
    }

    /** A user whom the server knows, as after a login. */
    static void loggedIn() {
        // Replaces the singleton's user with a new one carrying a token and the logged flag; the
        // video lists are left as they are.
        User user = new User();
        user.token = "token-dana";
        user.isUserLogged = true;
        AppModelLocator.getInstance().user = user;
    }
}
