/*
 * Resizes the activity's content view to the visible part of the window on each layout pass. The
 * listener holds the instance, so assistActivity keeps no reference to it.
 */
package com.jallara.cmnative.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the page above the soft keyboard: whenever the visible height of the window changes, the
 * content's child takes that height.
 */
public class KeyBoardStyle {
    private final View child;
    /**
     * Starts at 0, so the first layout with a nonzero frame always sets the height.
     */
    private int visibleHeight;

    public static void assistActivity(Activity activity) {
        new KeyBoardStyle(activity);
    }

    private KeyBoardStyle(Activity activity) {
        // Needs the content view's first child, so call this after setContentView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                child.getWindowVisibleDisplayFrame(frame);
                // For example, a frame from top 0 to bottom 1200 gives 1200. When the keyboard
                // moves the bottom to 700, the child's height is set to 700.
                int height = frame.bottom - frame.top;
                if (height != visibleHeight) {
                    visibleHeight = height;
                    child.getLayoutParams().height = height;
                    child.requestLayout();
                }
            }
        });
    }
}
