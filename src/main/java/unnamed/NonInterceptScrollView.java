/*
 * Keeps a ScrollView from moving on its own. Because requestChildRectangleOnScreen returns false,
 * a child asking to be shown never scrolls it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} that ignores touch events and hands focus requests to its parent.
 */

public class NonInterceptScrollView extends ScrollView {


    public NonInterceptScrollView(Context context) {
        super(context);
    }

    /**
     * Returning false marks a down event as unhandled, so this view gets no further events of that
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Bypasses the superclass, so focus never scrolls this view; when it is detached, the
        // request is dropped.
        if(getParent() != null) {
            getParent().requestChildFocus(child, focused);
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        return false;
    }
}
