/*
 * Runs WeChat login or binding. requestWechatAuth sends an auth request through the WeChat SDK and
 * registers a hook on WXEntryActivity. When that hook receives the code, bindWechat passes it to
 * RewardAdLoader together with the app's WeChat app id. The bind result is reported as a
 * bind_wechat_status event and then mapped to one LoginCallback method. The static from field
 * links these calls: each request sets it, and the reporting and error branches read it.
 */
package unnamed;

import com.data.stream.save.support.tool.R;
import com.diandian.cleaner.booster.earn.money.android.WXEntryActivity;
import com.torsavio.security.clean.SecurityApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

public class WechatLoginHelper {
    /**
     * Set to true on each request that reaches the SDK, and never cleared in this class.
     */
    public static boolean authRequested;
    public static String from = null;

    /**
     * Exactly one of these methods is called per bind result, and only when the callback is
     * non-null.
     */
    public interface LoginCallback {
        void onSuccess2();

        void onError(String msg);

        void onUserBlocked(String errMsg);

        void onCodeExpired(String errMsg);
    }

    public static String getFrom() {
        return from;
    }

    /**
     * 绑定微信
     */
    public static void bindWechat(final LoadingDialog dialog, String code, final LoginCallback callback) {
        RewardAdLoader.bindWechat(dialog, SecurityApp.getInstance().getString(R.string.wx_appid),
                code, new RewardCallback<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo user) {
                        // Reporting has its own try, so an analytics failure cannot stop the
                        // callback below.
                        try {
                            HashMap<String, String> m = new HashMap<>();
                            m.put("status", "ok");
                            m.put("from", getFrom());
                            AdTrackerReporter.getInstance().reportEventMap("bind_wechat_status", m);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onSuccess2();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        try {
                            HashMap<String, String> m = new HashMap<>();
                            m.put("status", code + "");
                            m.put("msg", msg);
                            m.put("from", getFrom());
                            AdTrackerReporter.getInstance().reportEventMap("bind_wechat_status", m);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger2.log("turbo", "doBindOnUi  onFailed code:" + code + ",msg:" + msg);
                        // Code -19 goes to onUserBlocked and -18 to onCodeExpired, each with the
                        // server message. Every other code yields onError with a fixed text: one
                        // text when no from value was recorded, another otherwise.
                        if (code == -19) {
                            if (callback != null) {
                                callback.onUserBlocked(msg);
                            }
                        } else if (code == -18) {
                            if (callback != null) {
                                callback.onCodeExpired(msg);
                            }
                        } else {
                            if (from == null) {
                                if (callback != null) {
                                    callback.onError("登录失败");
                                }

                            } else {
                                if (code == -3) {
                                    if (callback != null) {
                                        callback.onError("请求失败，请稍后再试！");
                                    }

                                } else {
                                    if (callback != null) {
                                        callback.onError("请求失败，请稍后再试！");
                                    }

                                }
                            }
                        }
                    }
                }
        );
    }

    public static boolean isWechatInstalled() {
        if (!SecurityApp.getWxApi().isWXAppInstalled()) {
            return false;
        }
        return true;
    }

    /**
     * 微信登录/绑定
     */
    public static void requestWechatAuth(final LoadingDialog dialog,
                                         String f, final LoginCallback callback) {
        // Without WeChat installed the user only gets a toast, and neither from nor authRequested
        // changes.
        if (!isWechatInstalled()) {
            ToastUtil.show("未检测到微信, 请下载并安装最新版微信");

            return;
        }

        authRequested = true;
        from = f;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        SecurityApp.getWxApi().sendReq(req);
        // The hook is kept in a static field of WXEntryActivity, so a newer request replaces the
        // earlier dialog and callback.
        WXEntryActivity.codeCallback = new WXEntryActivity.CodeCallback() {
            @Override
            public void codeHook(String code) {
                Logger2.log("turbo", "code" + code);
                bindWechat(dialog, code, callback);
            }
        };
    }
}
