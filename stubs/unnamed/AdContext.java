// Stand-in for the mini-app engine's runtime context (name lost; AdContext in the unnamed files).
package unnamed;

import android.app.Activity;

public interface AdContext {
    Activity getCurrentActivity();
}
