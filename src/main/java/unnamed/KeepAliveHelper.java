package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torsavio.security.clean.service.KeepAliveService;

/**
 * Keeps the process alive below Android 8 (remote "keep_alive_mode"): there a plain started
 * service may run in the background, so the keep-alive service is started as one.
 */
public class KeepAliveHelper {

    public static void start(Context context) {
        context.startService(new Intent(context, KeepAliveService.class));
    }
}
