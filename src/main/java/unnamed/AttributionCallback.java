package unnamed;

/**
 * Result of an attribution request: the response body, or the HTTP status (-1 without one) and
 * an error message.
 */
public interface AttributionCallback {
    void onSuccess(String content);

    void onFailure(int statusCode, String errorMsg);
}
