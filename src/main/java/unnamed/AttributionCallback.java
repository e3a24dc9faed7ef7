package unnamed;

/** Answer of the attribution service, delivered on the main thread. */
public interface AttributionCallback {
    /** The body of a 2xx answer. */
    void onSuccess(String content);

    /** The HTTP status of any other answer, or -1 when the request failed. */
    void onFailure(int statusCode, String errorMsg);
}
