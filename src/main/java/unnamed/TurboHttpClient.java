package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form parameters to the coin backend and parses the JSON answer with Gson into the type
 * the callback is declared with. Requests run on OkHttp's threads, and so do the callbacks and the
 * status listener; RewardCallback moves results to the main thread.
 */
public class TurboHttpClient {

    /** Told about every request's outcome: an HTTP status (2xx or not), or a transport failure. */
    public interface StatusListener {
        void onHttpFailed(String url, int status, String data);

        void onHttpSuccess(String url, int status, String data);

        void onHttpException(String url, Exception e);
    }

    /**
     * Receives one request's result. onResponse gets success=true for a 2xx status; the body is
     * parsed in both cases and is null when it is empty or not JSON on a failed status. A transport
     * failure, or a 2xx body that does not parse, goes to onError.
     */
    public abstract static class ResponseCallback<T> {
        public abstract void onError(Exception e);

        public abstract void onResponse(boolean success, T response);

        /** The T of the subclass, e.g. LoginResponse for new ResponseCallback<LoginResponse>() {...}. */
        Type responseType() {
            Type superType = getClass().getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            return BaseResponse.class;
        }
    }

    public static TurboHttpClient instance;

    public static synchronized TurboHttpClient getInstance() {
        if (instance == null) {
            instance = new TurboHttpClient();
        }
        return instance;
    }

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    public final Gson gson = new Gson();
    public StatusListener statusListener;

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public <T> void post(final String url, Map<String, String> params, final ResponseCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value cannot be sent; its key is left out, as the signature leaves it out.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (statusListener != null) {
                    statusListener.onHttpException(url, e);
                }
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String data;
                try {
                    data = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                int status = response.code();
                Type type = callback.responseType();
                if (response.isSuccessful()) {
                    if (statusListener != null) {
                        statusListener.onHttpSuccess(url, status, data);
                    }
                    T parsed;
                    try {
                        parsed = gson.fromJson(data, type);
                    } catch (RuntimeException e) {
                        callback.onError(e);
                        return;
                    }
                    callback.onResponse(true, parsed);
                } else {
                    if (statusListener != null) {
                        statusListener.onHttpFailed(url, status, data);
                    }
                    T parsed = null;
                    try {
                        parsed = gson.fromJson(data, type);
                    } catch (RuntimeException e) {
                        Logger2.log("turbo", "unparsed body on status " + status + " : " + e);
                    }
                    callback.onResponse(false, parsed);
                }
            }
        });
    }
}
