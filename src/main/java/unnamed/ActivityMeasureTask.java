/*
 * Measures a view so it fits within the activity's decor view size, then signals any thread
 * waiting on the monitor object from OpenSchemaMiddleActivity.B0.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.tt.miniapp.activity.OpenSchemaMiddleActivity;

public class ActivityMeasureTask implements Runnable {
    public final OpenSchemaMiddleActivity activity;
    public final View view;

    public ActivityMeasureTask(OpenSchemaMiddleActivity openSchemaMiddleActivity, View view) {
        this.activity = openSchemaMiddleActivity;
        this.view = view;
    }

    // Measures the view against the decor view's size, then wakes up the waiting thread.
    @Override
    public void run() {
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
        // Integer.MIN_VALUE is the MeasureSpec.AT_MOST mode, so the view may use up to the decor's
        // measured width and height; a decor that has not been measured yet gives limits of 0.
        this.view.measure(View.MeasureSpec.makeMeasureSpec(frameLayout.getMeasuredWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(frameLayout.getMeasuredHeight(), Integer.MIN_VALUE));
        // notifyAll must hold the same monitor it signals, and it runs only after measure so a
        // woken waiter sees the measured size.
        synchronized (OpenSchemaMiddleActivity.B0(activity)) {
            OpenSchemaMiddleActivity.B0(activity).notifyAll();
        }
    }
}
