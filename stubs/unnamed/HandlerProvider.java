// Stand-in for the downloader's handler holder (name lost; HandlerProvider in unnamed/TaskChain).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerProvider {
    private static final HandlerProvider INSTANCE = new HandlerProvider();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HandlerProvider getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
