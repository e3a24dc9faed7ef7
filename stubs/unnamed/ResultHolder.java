// Stand-in for a lost-name SDK type: holds the callback that SuccessRunnable reports success to.
package unnamed;

public class ResultHolder {
    public Callback callback;

    public interface Callback {
        void onSuccess();
    }
}
