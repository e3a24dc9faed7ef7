/*
 * Forwards three lifecycle calls to an inner delegate when one is present, and otherwise returns
 * fixed fallback values.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ActivityDelegate extends BaseActivityDelegate implements ActivityLifecycleListener {
    @Override
    public Object newState() {
        // A new ActivityDelegateImpl is built on each call.
        return new ActivityDelegateImpl();
    }

    @Override
    public long getTaskId() {
        // The delegate is cast to ActivityLifecycleListener, so it must implement that interface.
        if (hasDelegate()) {
            return ((ActivityLifecycleListener) delegate).getTaskId();
        }
        // With no delegate, -1 is returned in place of a task id.
        return -1L;
    }

    @Override
    public ActivityResult handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (hasDelegate()) {
            return ((ActivityLifecycleListener) delegate).handleActivityResult(requestCode, resultCode, data);
        }
        // With no delegate there is no result to return, so the caller gets null.
        return null;
    }

    @Override
    public boolean onKeyEvent(@NonNull Activity activity, int keyCode) {
        if (hasDelegate()) {
            return ((ActivityLifecycleListener) delegate).onKeyEvent(activity, keyCode);
        }
        // With no delegate the key event is reported as not handled.
        return false;
    }
}
