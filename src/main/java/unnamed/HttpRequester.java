/*
 * Builds the full URL from the base and the non-null params and uses that string both for the call
 * and as the cache key. OkHttp calls back on its own threads; every result is posted through
 * mainHandler, so callbacks always run on the main thread. All failures after the URL is parsed go
 * through fail, which decides between the cached body and onError.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain GET of a URL with its parameters in the query; the body comes back as text on the main
 * thread. The last good answer of each request is kept in memory: when a later request of it fails
 * (no network, or a status other than 2xx) that answer is given instead, marked fromCache; only
 * without one does the caller get onError.
 */
public class HttpRequester {

    public interface Callback<T> {
        void onError(Exception e);

        void onResponse(boolean fromCache, T response);
    }

    private static HttpRequester instance;

    public static synchronized HttpRequester getInstance() {
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Full URL to the last body of a 2xx answer; guarded by synchronized blocks because OkHttp
     * threads read and write it.
     */
    private final Map<String, String> cache = new HashMap<>();

    public void request(String url, Map<String, String> params, final Callback<String> callback) {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) {
            // A bad URL has no full-URL key, so it goes straight to onError without looking at the
            // cache.
            mainHandler.post(() -> callback.onError(new IllegalArgumentException("bad url: " + url)));
            return;
        }
        HttpUrl.Builder builder = base.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are dropped: {a=1, b=null} requests "?a=1" and shares its cache
                // entry with {a=1}.
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        // The query is part of the key, so "?page=1" and "?page=2" are cached apart, and so are
        // the same params in another order.
        final String fullUrl = builder.build().toString();
        client.newCall(new Request.Builder().url(fullUrl).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(fullUrl, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body is read before the status check so that the finally block can close
                    // the response in every case.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    fail(fullUrl, e, callback);
                    return;
                } finally {
                    response.close();
                }
                // A non-2xx status is handled like a network error: its body is discarded and any
                // cached answer is given instead.
                if (!response.isSuccessful()) {
                    fail(fullUrl, new IOException("HTTP " + response.code()), callback);
                    return;
                }
                // Only successful bodies are stored, each replacing the previous one for that URL.
                synchronized (cache) {
                    cache.put(fullUrl, body);
                }
                final String answer = body;
                mainHandler.post(() -> callback.onResponse(false, answer));
            }
        });
    }

    /**
     * On a cache hit the exception is dropped and the caller sees onResponse(true, cached); only
     * without an entry does it reach onError.
     */
    private void fail(String fullUrl, final Exception e, final Callback<String> callback) {
        final String cached;
        synchronized (cache) {
            cached = cache.get(fullUrl);
        }
        if (cached != null) {
            mainHandler.post(() -> callback.onResponse(true, cached));
        } else {
            mainHandler.post(() -> callback.onError(e));
        }
    }
}
