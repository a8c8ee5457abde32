/*
 * Drives the daily inspiration tab through MainActivity and checks what the screen shows: today's
 * quote with its date, owner and link, swiping to the previous day and back, a day with no quote,
 * a future date refused, and the message shown with no connection.
 */
package com.lannemex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DailyInspirationFragmentTest extends AppTest {

    private MainActivity activity;

    @Test
    public void todaysQuoteSwipesThePickerThePlaceholderAndTheLink() throws Exception {
        activity = startMain(R.id.navigation_daily_inspiration);
        // The quote arrives from a request answered on another thread, so the test waits for it
        // before checking the other fields.
        waitFor(() -> text(R.id.quote_text).equals("Luck is what happens when preparation meets opportunity."));
        assertEquals(day(0), text(R.id.date_text));
        assertEquals("Seneca", text(R.id.owner_text));
        assertEquals("More from Seneca", text(R.id.link_text));
        // Masking with the horizontal mask drops the vertical gravity bits, so only right
        // alignment is compared.
        assertEquals(Gravity.RIGHT, ((TextView) activity.findViewById(R.id.quote_text)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        activity.findViewById(R.id.link_text).performClick();
        assertEquals(Uri.parse("https://quotes.example/seneca"), nextStarted().getData());

        // Moving right by 300 with 10 vertical is a horizontal swipe that goes back one day.
        swipe(100, 400);
        waitFor(() -> text(R.id.owner_text).equals("Lao Tzu"));
        assertEquals(day(-1), text(R.id.date_text));
        activity.findViewById(R.id.link_text).performClick();
        // A click on that day's link starts no activity.
        assertNull(nextStarted());

        swipe(400, 100);
        waitFor(() -> text(R.id.owner_text).equals("Seneca"));
        // A second left swipe, from today, has to leave the date on today.
        swipe(400, 100);
        idle();
        assertEquals(day(0), text(R.id.date_text));

        // Two days back has no quote, so the screen shows the placeholder with an empty link and
        // owner.
        pickDate(-2);
        waitFor(() -> text(R.id.date_text).equals(day(-2)));
        assertEquals(activity.getString(R.string.loc_quotes_not_available), text(R.id.quote_text));
        assertEquals("", text(R.id.link_text));
        assertEquals("", text(R.id.owner_text));

        // Tomorrow is refused with a toast, and the shown date stays where it was.
        pickDate(1);
        assertEquals(activity.getString(R.string.loc_quotes_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(day(-2), text(R.id.date_text));
    }

    @Test
    public void withoutAConnectionTheToastShows() {
        offline();
        startMain(R.id.navigation_daily_inspiration);
        // No wait is used, so the toast must already be there once the tab has been selected.
        assertEquals(app.getString(R.string.loc_internt_con_error), ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // US English with the full month name and a two-digit day, whatever the device locale.
        return new SimpleDateFormat("MMMM dd", Locale.US).format(calendar.getTime());
    }

    private void swipe(float fromX, float toX) {
        View quote = activity.findViewById(R.id.quote_content);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 50 and comes up at y 60 after 100 ms, so the vertical move of
        // 10 never outweighs the horizontal one.
        quote.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        quote.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 60, 0));
    }

    /**
     * Opens the picker from the menu, sets it to today plus the offset, and confirms with the
     * positive button.
     */
    private void pickDate(int offset) {
        shadowOf(activity).clickMenuItem(R.id.action_previous_quotes);
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
