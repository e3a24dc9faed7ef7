/*
 * Sends one GET through OkHttp's own threads, with 10-second connect and read timeouts, and hands
 * the outcome to the caller's AttributionCallback on the main thread through a Handler on the main
 * looper. A 2xx status passes the trimmed body to onSuccess. Any other status passes the status
 * and body to onFailure. A network error, or a body that cannot be read, passes -1 and the
 * exception text to onFailure.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the attribution service: a GET of a URL that carries its parameters in the query. */
public class AttributionClient {

    public static AttributionClient instance;

    public static synchronized AttributionClient getInstance(Context context) {
        if (instance == null) {
            instance = new AttributionClient();
        }
        return instance;
    }

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** params are the ones already in url's query; they are only logged here. */
    public void request(String url, Map<String, String> params, final AttributionCallback callback) {
        Logger2.info("attr", "request " + url + " params " + params);
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // String.valueOf turns the exception into its toString text, which becomes the
                // error message.
                mainHandler.post(() -> callback.onFailure(-1, String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int status = response.code();
                String body;
                try {
                    // A response with no body counts as an empty string, so callers never get null
                    // content.
                    body = response.body() != null ? response.body().string().trim() : "";
                } catch (IOException e) {
                    // A failed body read goes through the same path as a network error, so the
                    // caller sees -1; the finally block still closes the response first.
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing releases the connection on both paths; the status and isSuccessful
                    // are still read from the closed response afterwards.
                    response.close();
                }
                final String content = body;
                // isSuccessful covers codes 200 to 299.
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callback.onSuccess(content));
                } else {
                    mainHandler.post(() -> callback.onFailure(status, content));
                }
            }
        });
    }
}
