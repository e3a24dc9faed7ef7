// Stand-in for the rewards SDK's HTTP callback (name lost; NetCallback in the unnamed rewards files).
package unnamed;

public interface NetCallback {
    void onSuccess(String response);

    void onFail(int code);
}
