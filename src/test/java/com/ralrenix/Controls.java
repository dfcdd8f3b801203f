/*
 * Test helper that asserts a view is visible and laid out with a nonzero width and height before a
 * test touches or clicks it, so a hidden or unsized control fails with a named message.
 */
package com.ralrenix;

import android.view.View;

import static org.junit.Assert.assertTrue;

/** The tests' check that a control can be seen and tapped before they use it. */
final class Controls {

    private Controls() {
    }

    /** Fails unless the view is shown and laid out with a width and a height. */
    static <T extends View> T shown(T view) {
        // The view's resource entry name labels both failure messages.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** Clicks the view once it is shown with a size. */
    static boolean click(View view) {
        return shown(view).performClick();
    }
}
