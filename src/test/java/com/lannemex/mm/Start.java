package com.lannemex.mm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/**
 * Starts the app the way Robolectric, its host here, runs it (README: "Start the app"): the
 * stand-in API server and the content providers as AppTest sets them up, then MainActivity as the
 * launcher would; prints what each screen of the bottom navigation shows. Not part of the tests.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain(R.id.navigation_home);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            for (int wait = 0; wait < 40; wait++) {
                Thread.sleep(25);
                idle();
            }
            System.out.println("== " + activity.getTitle());
            print(activity.findViewById(R.id.nav_host_fragment_activity_main), "  ");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
