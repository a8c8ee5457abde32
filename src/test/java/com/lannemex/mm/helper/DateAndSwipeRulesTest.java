/*
 * Checks two helpers under Robolectric: Helper's time test, where a given time counts as reached
 * when it equals or precedes the current time, for Calendar and millisecond arguments, and
 * OnTouchSwipeListener, which must call onSwipeRight or onSwipeLeft only for long, mostly
 * horizontal moves.
 */
package com.lannemex.mm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateAndSwipeRulesTest {

    @Test
    public void aDateCountsAsReachedUpToAndIncludingNow() {
        Calendar now = Calendar.getInstance();
        Calendar same = (Calendar) now.clone();
        Calendar later = (Calendar) now.clone();
        later.add(Calendar.MILLISECOND, 1);
        assertTrue(Helper.isCurrentTimeIsGreaterThanGivenTime(now, same));
        assertFalse(Helper.isCurrentTimeIsGreaterThanGivenTime(now, later));
        // A null given time counts as not reached.
        assertFalse(Helper.isCurrentTimeIsGreaterThanGivenTime(now, null));
        // The millisecond overload keeps the same rule: 5000 against 5000 is reached, 5001 is one
        // millisecond ahead and is not.
        assertTrue(Helper.isCurrentTimeIsGreaterThanGivenTime(5000L, 5000L));
        assertFalse(Helper.isCurrentTimeIsGreaterThanGivenTime(5000L, 5001L));
    }

    @Test
    public void onlyALongMostlyHorizontalMoveIsASwipe() {
        StringBuilder swipes = new StringBuilder();
        OnTouchSwipeListener listener = new OnTouchSwipeListener() {
            @Override
            public void onSwipeRight() {
                swipes.append('R');
            }

            @Override
            public void onSwipeLeft() {
                swipes.append('L');
            }
        };
        // Of these four moves, only the first two may count: 250 right with 10 down gives R, 250
        // left gives L, 70 right is too short, and 200 right with 400 down is mostly vertical.
        move(listener, 50, 0, 300, 10);
        move(listener, 300, 0, 50, 10);
        move(listener, 50, 0, 120, 0);
        move(listener, 50, 0, 250, 400);
        assertEquals("RL", swipes.toString());
    }

    private static void move(OnTouchSwipeListener listener, float fromX, float fromY, float toX, float toY) {
        // Each move is a down event at the start point and an up event 50 ms later at the end
        // point; the view is null, so the listener must work from the events alone.
        listener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        listener.onTouch(null, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
