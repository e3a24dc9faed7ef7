package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torsavio.security.clean.SecurityApp;

/**
 * Short toasts. The one-argument forms use the application context, so callers without a screen
 * (helpers, callbacks) can show one. A call from a background thread is posted to the main thread.
 */
public class ToastUtil {

    public static void show(String text) {
        show(SecurityApp.getContext(), text);
    }

    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
