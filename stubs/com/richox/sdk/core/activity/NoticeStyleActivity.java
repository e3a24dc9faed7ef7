// Stand-in for the rewards SDK's notice screen (com.richox.sdk.core.activity.NoticeStyleActivity):
// its callback, which unnamed/JsBridgeHandler holds as a NoticeListener, and its dialog config.
package com.richox.sdk.core.activity;

import android.app.Activity;

import unnamed.NoticeListener;

public class NoticeStyleActivity extends Activity {
    public static final Config config = new Config();

    public boolean noticeClosed;

    public void closeNotice() {
        noticeClosed = true;
    }

    public static class Config {
        public DialogCallback dialogCallback;

        public DialogCallback getDialogCallback() {
            return dialogCallback;
        }
    }

    public interface DialogCallback {
        void login();
    }

    public static class NoticeCallback implements NoticeListener {
        public final NoticeStyleActivity noticeActivity;

        public NoticeCallback(NoticeStyleActivity noticeActivity) {
            this.noticeActivity = noticeActivity;
        }

        public void onClose() {
            noticeActivity.finish();
        }
    }
}
