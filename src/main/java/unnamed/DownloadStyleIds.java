/*
 * Exposes the downloader's style ids from the ad-host R class as constants in one class: the
 * progress bars, the notification text and title, and the translucent dialog.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.adhost.R;

public final class DownloadStyleIds
{

	public static final int tt_appdownloader_style_detail_download_progress_bar = R.style.tt_appdownloader_style_detail_download_progress_bar;
	public static final int tt_appdownloader_style_notification_text = R.style.tt_appdownloader_style_notification_text;
	public static final int tt_appdownloader_style_notification_title = R.style.tt_appdownloader_style_notification_title;
	public static final int tt_appdownloader_style_progress_bar = R.style.tt_appdownloader_style_progress_bar;
	public static final int tt_appdownloader_style_progress_bar_new = R.style.tt_appdownloader_style_progress_bar_new;
	public static final int ttdownloader_translucent_dialog = R.style.ttdownloader_translucent_dialog;
}
