/*
 * Builds the request URL by parsing the base and appending each param as a query parameter, then
 * enqueues it on one shared OkHttpClient with 10-second connect and read timeouts. OkHttp answers
 * on its own threads, so each outcome is passed through ThreadUtils.runOnUiThread before the
 * callback runs. A status other than 2xx still reaches onResponse, with success false and the body
 * read as usual.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain HTTP GET whose answer (the body as text) comes back on the main thread: onResponse with
 * success=true for a 2xx status, onFailure when the request could not be made.
 */
public class HttpClient {

    /**
     * onFailure gets bad-URL, network and body-read errors; onResponse gets the status flag and
     * the body text.
     */
    public abstract static class ResponseCallback<T> {
        public abstract void onFailure(Exception e);

        public abstract void onResponse(boolean success, T response);
    }

    public static HttpClient instance;

    /**
     * Created lazily under the class lock, so concurrent first callers share one client and its
     * connection pool.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /** The params are added to the URL's query. */
    public void get(String url, Map<String, String> params, final ResponseCallback<String> callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // An unparsable URL never reaches OkHttp, yet its failure is still delivered later on
            // the main thread, like a network error.
            ThreadUtils.runOnUiThread(() -> callback.onFailure(new IllegalArgumentException("bad url : " + url)));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read before the body is consumed: a 404, for example, gives success false
                // together with its body.
                final boolean success = response.isSuccessful();
                String body;
                try {
                    // A missing body becomes an empty string; string() reads the whole body into
                    // memory.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    ThreadUtils.runOnUiThread(() -> callback.onFailure(e));
                    return;
                } finally {
                    // Closing in finally releases the connection whether the read succeeded or
                    // threw.
                    response.close();
                }
                final String text = body;
                ThreadUtils.runOnUiThread(() -> callback.onResponse(success, text));
            }
        });
    }
}
