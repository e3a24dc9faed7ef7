// Stand-in for the JD ad SDK's gateway HTTP client factory under its lost name: a new request.
package unnamed;

import adsdk.core.base.lib.net.HttpRequest;

public class HttpClientFactory {
    public static HttpRequest.Builder newRequest() {
        return new HttpRequest.Builder();
    }
}
