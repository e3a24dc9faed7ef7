// Stand-in for the mini-app engine's obfuscated host-navigation interface w44: the calls
// unnamed/MiniAppFacade forwards to serviceHost.w() (open schemas, phone calls, intents).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface w44 {
    void c1(Context context, String sdk, String errorMsg, boolean checkException);

    boolean j0(Context context, Intent intent);

    boolean d(Context context, String scene);

    boolean W0(Context context, String scene);

    boolean R0(Context context, String phoneNum);

    boolean R(Activity activity, String url);

    boolean I(Context context, Intent intent);

    boolean G(Context context, String originUrl);

    boolean C(Context context, String originUrl, boolean checkException);

    boolean l0(Context context, String originUrl, String packageName);

    boolean B(Activity activity, String phoneNum);

    boolean Y(Activity activity, int requestCode, String phoneNum);

    void k(Activity activity, int leftVerticalCode, int rightVerticalCode, int leftHorizontalCode);

    boolean T0();

    boolean H0();

    boolean b0(Activity activity, String appKey, String phoneNum);

    boolean X(int requestCode, int resultCode, Intent data, hr3.c l);
}
