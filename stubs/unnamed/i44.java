// Stand-in for the mini-app engine's obfuscated host-settings base i44, which unnamed/MiniAppFacade
// extends: the defaults MiniAppFacade falls back on (off, or the value passed in), and the other
// calls it overrides.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.tt.miniapphost.entity.DisableStateEntity;

import org.json.JSONObject;

public abstract class i44 {
    public interface b {
    }

    public static class c {
    }

    public interface d {
    }

    public abstract p24 s1(int requestCode, int resultCode, Intent data);

    public abstract kq3.b o1(Activity activity);

    public g14 m1(Context context) {
        return null;
    }

    public xd0 l1() {
        return null;
    }

    public abstract void J1(String appId);

    public boolean x1() {
        return false;
    }

    public boolean t1(boolean isDebug, String settingInfo, String appId) {
        return isDebug;
    }

    public boolean A1() {
        return false;
    }

    public boolean z1() {
        return false;
    }

    public abstract void C1(String appId, d listener);

    public abstract void E1(WebView webView);

    public boolean y1() {
        return false;
    }

    public String F1(String host) {
        return host;
    }

    public <T> T k1(int configId, T defVal) {
        return defVal;
    }

    public boolean B1() {
        return false;
    }

    public abstract boolean j1(Activity activity, JSONObject config, String appId);

    public abstract JSONObject q1();

    public boolean w1() {
        return false;
    }

    public boolean D1() {
        return false;
    }

    public boolean u1() {
        return false;
    }

    public boolean v1() {
        return false;
    }

    public boolean n1() {
        return false;
    }

    public abstract long p1();

    public abstract as3.b r1(Activity activity);

    public abstract DisableStateEntity h1(int launchFrom);

    public c i1() {
        return new c();
    }

    public boolean G1() {
        return false;
    }

    public abstract boolean g1(b bizMonitor);

    public boolean I1() {
        return false;
    }

    public boolean H1(Activity activity) {
        return false;
    }
}
