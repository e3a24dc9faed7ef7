// Stand-in for the ad SDK's resource class com.bytedance.sdk.openadsdk.adhost.R: the download-style
// ids unnamed/DownloadStyleIds copies. Their numbers were not in the code; these are placeholders
// in the style range.
package com.bytedance.sdk.openadsdk.adhost;

public final class R {
    public static final class style {
        public static final int tt_appdownloader_style_detail_download_progress_bar = 0x7f130001;
        public static final int tt_appdownloader_style_notification_text = 0x7f130002;
        public static final int tt_appdownloader_style_notification_title = 0x7f130003;
        public static final int tt_appdownloader_style_progress_bar = 0x7f130004;
        public static final int tt_appdownloader_style_progress_bar_new = 0x7f130005;
        public static final int ttdownloader_translucent_dialog = 0x7f130006;
    }
}
