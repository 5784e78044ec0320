/*
 * Turns a complete touch on this frame into a click call, while still passing every event on to
 * its children as usual.
 */
package com.alsavia.rankershome.Home.Videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyCustomFrameLayout extends FrameLayout {

    /**
     * Set on the first finger down and checked when the finger lifts.
     */
    public boolean touchStarted = false;

    public MyCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Reports a finished touch as a click on this layout before passing the event on
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // getActionMasked removes the pointer index bits, so the cases compare against the bare
        // action.
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                touchStarted = true;
                break;

            case MotionEvent.ACTION_UP:
                if (touchStarted) {
                    // performClick runs this layout's click listener, even when a child view is
                    // the one handling the touch.
                    performClick();
                }
                break;
        }
        // Calling super keeps normal dispatch, so children still receive the down and up events.
        return super.dispatchTouchEvent(event);
    }
}
