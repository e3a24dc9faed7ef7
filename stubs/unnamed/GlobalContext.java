// Stand-in for the downloader's application-context holder (name lost; GlobalContext in
// unnamed/DownloadEventStore): the running application.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class GlobalContext {
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
