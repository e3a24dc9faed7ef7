/*
 * Hosts a web page for an ad-reward activity. onCreate resolves a consumer ID, configures the
 * WebView, registers the JavaScript bridge named android, then asks the server for the page's
 * domain and loads the URL built from it. The page calls showInterface with a JSON request. For
 * showAd, that request is stored in the jsRequest and requestInfo fields and a reward ad is shown.
 * The ad's shown, closed, clicked and failure callbacks go back to the page through sendCallback,
 * which calls the request's callback function. Because the fields hold only the latest request,
 * every ad event reports against whichever request came last.
 */
package com.torsavio.security.clean.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.google.gson.annotations.SerializedName;
import com.torsavio.optads.base._BaseActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

import unnamed.ActivityLauncher;
import unnamed.ApiUrls;
import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.CoinManager;
import unnamed.Constants2;
import unnamed.JsonParser2;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.DeviceUtils;
import unnamed.TaskHelper;
import unnamed.HttpRequester;
import unnamed.Logger2;

public class XmActivity extends _BaseActivity {
    @BindView(R.id.web_view)
    public WebView actWebView;

    public WebSettings webSettings;

    /**
     * Accepts only dotted JavaScript identifiers such as cb or window.app.onAd. Anything with
     * parentheses, spaces or semicolons, like cb();x, fails the full match, so sendCallback can
     * only inject a bare function name.
     */
    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    /**
     * Last request given to showRewardAd. sendCallback reads its callback name, so it must be set
     * before any ad event fires.
     */
    public JsRequest jsRequest;
    /**
     * Holds the requestId of that same request, which is echoed back in every callback payload.
     */
    public RequestInfo requestInfo;
    /**
     * The stored user ID, or the device ID when no user ID is stored. It is set in onCreate before
     * loadActivityUrl puts it in the page URL.
     */
    public String consumerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xm_activity);
        // Injects actWebView, which every later step in onCreate uses, so binding has to come
        // first.
        ButterKnife.bind(this);

        setStatusBarStyle();

        consumerId = CoinManager.getUserId();
        if (TextUtils.isEmpty(consumerId)) {
            consumerId = DeviceUtils.getDeviceId(this);
        }
        setupWebView();
        // The bridge is registered before the URL is loaded, because an added interface only
        // appears on pages loaded after the call.
        addJsInterface();
        loadActivityUrl();
        AdTrackerReporter.getInstance().reportEvent("xm_activity_show");
    }

    public final void setupWebView() {
        actWebView.setWebViewClient(new WebViewClient() {

            // Custom schemes go to whatever app handles ACTION_VIEW. If none does, startActivity
            // throws, the exception is caught, and returning false lets the WebView try the URL
            // itself. http and https links are loaded in this same WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                // 非http(s)链接交给其他应用打开
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return false;

                    }
                } else {
                    view.loadUrl(url);
                    return true;
                }

            }

        });

        webSettings = actWebView.getSettings();
        webSettings.setDomStorageEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(true);
        // The LOAD_NO_CACHE call further down replaces this, so no cache is the mode in effect.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //其他细节操作
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        actWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });

        actWebView.setDownloadListener(new ApkDownloadListener(this));
    }

    /**
     * 通过重写DownloadListener
     * 来实现自定义的下载回调,
     * 当点击下载时就会回调此方法
     */
    public static class ApkDownloadListener implements DownloadListener {
        public final Context context;

        public ApkDownloadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Only URLs ending in .apk are handed to the system as an ACTION_VIEW intent; any
            // other download is ignored.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Asks the server for the page domain, then loads the activity page. A load that gets a domain
     * also marks task 2 finished, preloads an ad and reports SUCC; every other outcome reports
     * FAILED.
     */
    public final void loadActivityUrl() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        HttpRequester.getInstance().request(ApiUrls.xmDomainUrl(), params, new HttpRequester.Callback<String>() {
            @Override
            public void onError(Exception e) {
                ToastUtil.show("页面加载失败");
                HashMap<String, String> map = new HashMap<>();
                map.put("load_stat", "FAILED");
                AdTrackerReporter.getInstance().reportEventMap("xm_act_load", map);
            }

            @Override
            public void onResponse(boolean fromCache, String response) {
                Logger2.debug("loadXMActivity response " + response + "  " + fromCache);
                ResponseData data = null;

                boolean json = !TextUtils.isEmpty(response)
                        && !response.contains("!DOCTYPE")
                        && (response.startsWith("{") || response.startsWith("["));

                boolean html = !TextUtils.isEmpty(response)
                        && response.contains("!DOCTYPE");
                if (json) {
                    data = JsonParser2.fromJson(response, ResponseData.class);
                } else if (!html) {
                    // 既不是json也不是html时，直接把响应当作域名
                    data = new ResponseData();
                    data.data = response;
                }

                if (data != null && !TextUtils.isEmpty(data.data)) {
                    String url = String.format("%s/activity/index?appKey=%s&placeId=%s&consumerId=%s&apiVersion=100&appVersion=%s",
                            data.data, "YOUR_APP_KEY", "3265", consumerId,
                            AppUtils.getVersionName(XmActivity.this.getApplicationContext()));
                    actWebView.loadUrl(url);
                } else {
                    onError(null);
                    return;
                }
                // These steps run once the URL has been handed to loadUrl, not when the page
                // finishes loading. Preloading lets a later showAd from the page find an ad ready.
                TaskHelper.finishTask(XmActivity.this, 2);
                preloadAd();
                HashMap<String, String> map = new HashMap<>();
                map.put("load_stat", "SUCC");
                AdTrackerReporter.getInstance().reportEventMap("xm_act_load", map);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public final void addJsInterface() {
        // Exposed to page scripts as window.android.
        actWebView.addJavascriptInterface(new JsBridge(), "android");
    }

    public class JsBridge {
        /**
         * The page calls this with a JSON string such as
         * {"method":"showAd","params":"{\"requestId\":\"r1\"}","callback":"cb"}. Here params is
         * itself a JSON string, so it is parsed a second time into RequestInfo. Input that cannot
         * be parsed returns early, and unknown methods do nothing.
         */
        @JavascriptInterface
        public void showInterface(String inJson) {
            Logger2.debug("Api interface: " + inJson);

            JsRequest jsReq = JsonParser2.fromJson(inJson, JsRequest.class);
            if (jsReq == null) {
                return;
            }

            RequestInfo info = JsonParser2.fromJson(jsReq.params, RequestInfo.class);
            switch (jsReq.method) {
                case "setAdParams":
                    onSetAdParams(jsReq, info);
                    break;
                case "showAd":
                    // The callbacks need a requestId, so showAd is skipped when params is missing
                    // or cannot be parsed.
                    if (info != null) {
                        showRewardAd(jsReq, info);
                    }
                    break;
                case "clickShareIcon":
                    onShareClick(jsReq, info);
                    break;
                case "mediaWithdraw":
                    onMediaWithdraw(jsReq, info);
                    break;
                case "goBack":
                    goBackAndRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 网页后退，并通知网页刷新数据
     */
    public final void goBackAndRefresh() {
        // Bridge calls arrive off the UI thread, so navigation is posted to it. After going back,
        // the page's xmActivityRefresh() runs 200 ms later. With no history, nothing happens.
        actWebView.post(new Runnable() {
            @Override
            public void run() {
                if (actWebView.canGoBack()) {
                    actWebView.goBack();
                    actWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actWebView.loadUrl(String.format("javascript:xmActivityRefresh()"));
                        }
                    }, 200L);
                }

            }
        });
    }

    public final void onShareClick(JsRequest jsReq, RequestInfo info) {
        return;
    }

    public final void onMediaWithdraw(JsRequest jsReq, RequestInfo info) {
        return;
    }

    public final void showRewardAd(JsRequest jsReq, RequestInfo info) {
        // Both fields are stored before the ad is requested, because sendCallback reads them from
        // every ad callback.
        jsRequest = jsReq;
        requestInfo = info;

        ActivityLauncher.AdCallback callback = new ActivityLauncher.AdCallback() {
            @Override
            public void onAdShown() {
                super.onAdShown();
                Log.i("XMManager", "onAdShown");
                HashMap<String, String> map = new HashMap<>();
                map.put("play_stat", "SUCC");
                AdTrackerReporter.getInstance().reportEventMap("xm_rv_show", map);
                // The shown event sends two codes in order, 12 then 5. Closed sends 6, clicked
                // sends 7, and failure sends 11.
                sendCallback(12);
                sendCallback(5);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("XMManager", "onAdClosed");
                sendCallback(6);
                // Loads the next ad after this one closes, so a repeat showAd has one ready.
                preloadAd();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                sendCallback(7);
            }

        };

        // false means no ad could be shown now. The page gets code 11 after 500 ms, and a fresh ad
        // is loaded so a retry can succeed.
        boolean requested = ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid10(), callback);
        if (!requested) {
            Log.i("XMManager", "onFail");
            HashMap<String, String> map = new HashMap<>();
            map.put("play_stat", "FAILED");
            AdTrackerReporter.getInstance().reportEventMap("xm_rv_show", map);
            ToastUtil.show("视频还未准备好, 请稍后再试");
            preloadAd();
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendCallback(11);
                }
            }, 500L);
        }
    }

    /*
     * 预加载广告
     * */
    public final void preloadAd() {
        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid10(), null);
    }

    /**
     * Builds a payload from the stored requestId, the given logType, an empty ua and osType 1, and
     * runs it as javascript:cb({...}) in the page. Any exception, such as a null requestInfo when
     * no showAd has come yet, is caught and dropped.
     */
    public final void sendCallback(int logType) {
        try {
            InterfaceCallbackParams params = new InterfaceCallbackParams();
            params.requestId = requestInfo.requestId;
            params.ua = "";
            params.osType = "1";
            params.logType = logType;

            String paramsStr = JsonParser2.toJson(params);

            String callbackName = jsRequest.callback;
            // A null callback name, or one that is not a plain identifier, sends nothing.
            if (!isJsFunctionName(callbackName)) {
                return;
            }
            actWebView.loadUrl(String.format("javascript:%s(%s)", callbackName, paramsStr));
        } catch (Exception ex) {
        }
    }

    public final void onSetAdParams(JsRequest jsReq, RequestInfo info) {
    }

    private static boolean isJsFunctionName(String name) {
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    /**
     * From API 21 on, the status bar is white. The light-status-bar flag, which draws dark icons,
     * only takes effect from API 23 on.
     */
    public final void setStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);

        }
    }

    @Override
    public void finish() {
        // Result code 2 and the launching intent are set before super.finish, so the caller's
        // onActivityResult receives them.
        setResult(2, getIntent());
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (actWebView.canGoBack()) {
            actWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static class RequestInfo {
        @SerializedName("requestId")
        public String requestId;
    }

    /**
     * method selects the bridge action, params carries a nested JSON string, and callback names
     * the page function that receives ad events.
     */
    public static class JsRequest {
        @SerializedName("method")
        public String method;
        @SerializedName("params")
        public String params;
        @SerializedName("callback")
        public String callback;
    }

    @Keep
    public static class InterfaceCallbackParams {
        @SerializedName("requestId")
        public String requestId;
        @SerializedName("logType")
        public int logType;
        @SerializedName("ua")
        public String ua;
        @SerializedName("osType")
        public String osType = "1";
    }

    /**
     * Has the shape {"data":"<domain>"}. It is also filled by hand when the body is plain text.
     */
    public static class ResponseData {
        @SerializedName("data")
        public String data;
    }
}
