package com.lannemex.mm.helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports a horizontal swipe: a finger moving right calls onSwipeRight, moving
 * left calls onSwipeLeft. Mostly vertical or short moves call neither.
 */
public class OnTouchSwipeListener implements View.OnTouchListener {

    private static final int SWIPE_THRESHOLD = 100;
    private float downX, downY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float diffX = event.getX() - downX;
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(diffX) > Math.abs(event.getY() - downY)) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
