/*
 * Shows a web page inside the app, with a title bar and in-page back navigation. start() saves the
 * caller's source type in a static field and passes the title and URL as extras. onCreate binds
 * the views, then loadContent reads the extras, configures the WebView and loads the URL. System
 * back and the toolbar back image both step back through WebView history before they finish the
 * activity. Links with schemes other than http(s), and downloads whose URL ends in ".apk", are
 * handed to other apps through ACTION_VIEW.
 */
package com.torsavio.security.clean.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;

import java.util.Timer;

public class CommonWebActivity extends _BaseActivity {

    /**
     * Static, so every instance shares it; configureWebView reads it, which means start must set
     * it before the activity is created. -1 means start was never called.
     */
    public static int sourceType = -1 ;
    /**
     * The title and URL travel as Intent extras under "param_title" and "param_url", and
     * loadContent reads them under the same keys.
     */
    public static void start(Context context,  String title, String url,int sourceType) {
        CommonWebActivity.sourceType=sourceType ;
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("param_title", title);
        intent.putExtra("param_url", url);
        context.startActivity(intent);
    }


    @BindView(R.id.common_web_nav_title_text)
    public TextView commonWebNavTitleText;
    @BindView(R.id.common_web_webview)
    public WebView webView;

    @BindView(R.id.common_web_nav_back_img)
    public ImageView back;

    public String title;
    public String url;
    public WebSettings settings;

    @Override
    public void onBackPressed() {
        // webView is null after the bindings are cleared, so the null check falls through to the
        // default back behaviour.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_web_layout);
        // Binding must come before loadContent, because that method dereferences
        // commonWebNavTitleText, back and webView.
        ButterKnife.bind(this);
        try {
            // Any failure while setting the fullscreen and light-status-bar flags is swallowed, so
            // the page still loads.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
        }
        loadContent();
    }

    @Override
    public void onDestroy() {
        // timer is cancelled only when it has been assigned; it is cancelled before
        // super.onDestroy runs.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    public Timer timer;

    @OnClick(R.id.common_web_nav_back_img)
    public void onViewClicked() {
        // This follows the same history-first rule as onBackPressed, but calls finish() directly.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    public final void loadContent() {
        Intent intent = getIntent();
        // With no Intent, title and url stay null, and loadUrl then receives null.
        if (intent != null) {
            title = intent.getStringExtra("param_title");
            url = intent.getStringExtra("param_url");
        }
        // The client, settings and download listener are installed before loadUrl, so they already
        // apply to the first page load.
        configureWebView();
        commonWebNavTitleText.setText(title);
        // An empty or null title hides the title text and swaps the back icon for
        // R.drawable.back_ic.
        if (TextUtils.isEmpty(title)) {
            commonWebNavTitleText.setVisibility(View.GONE);
            back.setImageDrawable(getResources().getDrawable(R.drawable.back_ic));
        }
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    public final void configureWebView() {
        // For an empty URL, false is returned and the WebView handles the load itself. An http(s)
        // URL is loaded into this same WebView and true is returned. Any other scheme, for example
        // "tel:123", is sent out as ACTION_VIEW. If no app can take it, startActivity throws and
        // false is returned.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // Non-web schemes are handed to whichever app can open them
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }
        });
        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if(sourceType==2||sourceType==1){
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content mode exists only from API 21 (LOLLIPOP), so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The page title is not copied into the nav bar; that text comes only from the
        // "param_title" extra.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setDownloadListener(new DownloadHandler(CommonWebActivity.this));
    }

    /**
     * Acts only on download URLs ending in ".apk", a case-sensitive check, by opening them with
     * ACTION_VIEW. It does nothing for any other download. It keeps the Context it was given, here
     * the activity itself.
     */
    public static class DownloadHandler implements DownloadListener {

        public final Context context;

        public DownloadHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }
    }
}
