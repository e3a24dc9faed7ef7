// Stand-in for the JD ad SDK's gateway HTTP response under its lost name: status code and body
// (an okhttp body).
package unnamed;

import okhttp3.ResponseBody;

public class HttpResponse {
    private final int code;
    private final ResponseBody body;

    public HttpResponse(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public ResponseBody body() {
        return body;
    }
}
