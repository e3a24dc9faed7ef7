// Stand-in for a lost-name SDK type: the activity calls ActivityDelegate forwards to its delegate.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLifecycleListener {
    long getTaskId();

    ActivityResult handleActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyEvent(Activity activity, int keyCode);
}
