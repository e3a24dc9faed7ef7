// Stand-in for the JD ad SDK's gateway HTTP client (adsdk.core.base.lib.net): a request is built
// and enqueued on an executor; its callback hears the response or the failure. No network here:
// every request fails on the executor.
package adsdk.core.base.lib.net;

import java.util.concurrent.Executor;

import unnamed.HttpResponse;
import unnamed.RequestBody;
import unnamed.RequestHeaders;

public class HttpRequest {
    public interface Callback {
        void onSuccess(HttpResponse response);

        void onFailure(int code, String message);
    }

    public static class Builder {
        private String url;
        private Callback callback;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(RequestBody body) {
            return this;
        }

        public Builder headers(RequestHeaders headers) {
            return this;
        }

        public Builder connectTimeout(int millis) {
            return this;
        }

        public Builder readTimeout(int millis) {
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public void enqueue(Executor executor) {
            final Callback cb = callback;
            final String target = url;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onFailure(-1, "no network: " + target);
                    }
                }
            });
        }
    }
}
