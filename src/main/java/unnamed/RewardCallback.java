package unnamed;

/**
 * Result of a coin-backend request. The client calls _onSuccess/_onFailed from any thread; the
 * screen's onSuccess/onFailed then run on the main thread.
 */
public abstract class RewardCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(int code, String msg);

    public final void _onSuccess(final T result) {
        ThreadUtils.runOnUiThread(() -> onSuccess(result));
    }

    public final void _onFailed(final int code, final String msg) {
        ThreadUtils.runOnUiThread(() -> onFailed(code, msg));
    }
}
