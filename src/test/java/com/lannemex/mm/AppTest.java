package com.lannemex.mm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannemex.mm.model.AppModelLocator;
import com.lannemex.mm.model.User;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * Runs the app as the device would under Robolectric, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // As on the device, so that Retrofit and OkHttp answer on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        ApiServer.start();
    }

    @Before
    public void startHost() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppModelLocator model = AppModelLocator.getInstance();
        model.user = new User();
        model.userVideoList = new ArrayList<>();
        model.preMadeVideoList = new ArrayList<>();
    }

    /** Runs the main looper until the condition holds, as answers come in on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device loses every network. */
    protected void offline() {
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setActiveNetworkInfo(null);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Picks an item of the dialog that shows. */
    protected static void choose(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    protected static MainActivity startMain(int itemId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        idle();
        return activity;
    }

    /** Leaves the shown screen while its request is out, then waits until the answer has come. */
    protected static void leaveBeforeTheAnswer(MainActivity activity) throws InterruptedException {
        View left = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).requireView();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, new Fragment()).commitNow();
        // The answer takes the busy bar's padding away.
        waitFor(() -> left.getPaddingTop() == 0);
    }
}
