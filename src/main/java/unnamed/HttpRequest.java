/*
 * Mutable description of one HTTP request: its URL, headers, two timeouts, a redirect flag, a
 * callback and a start time.
 */
package unnamed;

import java.util.Map;

public class HttpRequest {

    public String url;

    public Map<String, String> headers;

    /**
     * Both timeouts default to 5000. They have getters but no setters, so callers change them
     * through the public fields.
     */
    public int connectTimeout = 5000;

    public int readTimeout = 5000;

    /**
     * Defaults to false and has no setter.
     */
    public boolean followRedirects;

    public HttpCallback callback;

    /**
     * Stays 0 unless it is assigned directly, because no method here writes it.
     */
    public long startTime;

    public HttpCallback getCallback() {
        return callback;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        // Returns null when setHeaders was never called.
        return headers;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // followRedirects is not included in this text.
        return "Request{" +
                "url='" + url + '\'' +
                ", header=" + headers +
                ", connectTimeout=" + connectTimeout +
                ", readTimeout=" + readTimeout +
                ", callback=" + callback +
                ", startTime=" + startTime +
                '}';
    }
}
