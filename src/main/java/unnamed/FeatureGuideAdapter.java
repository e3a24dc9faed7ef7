/*
 * A RecyclerView adapter that shows a list of feature items, each either an ad cell (view type 0)
 * or a feature guide card. It copies the given list at construction. getItemViewType reads each
 * item's own view type, which onCreateViewHolder and onBindViewHolder both use to pick the ad or
 * feature holder. Binding a feature card sets its text and icon, picks an action label by item
 * type and reports a show event. Tapping the action reports a click event and builds an intent for
 * the matching screen, which is started before onBackPressed is called on the host. Two types may
 * instead open a permission guide for a result and return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.appmanager.AppManagerActivity;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cleanresult.FeatureAdViewHolder;
import com.torsavio.security.clean.ui.cleanresult.FeatureViewHolder;
import com.torsavio.security.clean.ui.clipboardmanager.ClipboardManagerActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.largefile.LargeFileActivity;
import com.torsavio.security.clean.ui.main.MainActivity;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.permissionguide.NotificationGuideActivity;
import com.torsavio.security.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.scanresult.ScanResultActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeatureGuideAdapter extends RecyclerView.Adapter {
  /**
   * Used only for the debug logs in the scan branch of the click handler.
   */
  public static final String TAG = "v12";
  /**
   * The adapter's own list, so changes the caller makes to the passed list after construction do
   * not show here.
   */
  public List<FeatureItem> items = new ArrayList<>();
  public Activity activity;

  /**
   * Passing null for items throws NullPointerException from addAll.
   */
  public FeatureGuideAdapter(Activity activity, List<FeatureItem> items) {
    this.activity = activity;
    this.items.clear();
    this.items.addAll(items);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * The view type comes from the item itself: 0 means an ad cell and anything else a feature card,
   * matching the checks in onCreateViewHolder and onBindViewHolder.
   */
  @Override public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  /**
   * Any exception here is logged and swallowed, leaving the cell unfilled. This includes a failed
   * cast when the holder is not a FeatureAdViewHolder, or an error from loadAd.
   */
  public final void bindAdViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    try {
      FeatureAdViewHolder holder = (FeatureAdViewHolder) viewHolder;
      FeatureItem item = items.get(position);
      AdModuleInfo adModuleInfo = item.getAdInfo();
      holder.loadAd(adModuleInfo);
    } catch (Exception e) {
      Logger2.error("turbo", "error : " + e);
    }
  }

  /**
   * Unlike the ad path, a holder of the wrong class here throws ClassCastException to the caller.
   */
  public final void bindFeatureViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    FeatureViewHolder holder = (FeatureViewHolder) viewHolder;
    FeatureItem item = items.get(position);
    holder.tvTitle.setText(item.getTitle());
    holder.tvContent.setText(item.getContent());
    holder.mAppIcon.setImageDrawable(
        activity.getResources().getDrawable(item.getIconRes()));
    // The action label and show event are chosen by item type. Types 0, 2 and 4 share the clear
    // label, 3 and 5 the open label, 8 and 9 the use label, and the rest each have their own. A
    // type matching no branch, such as 13, keeps whatever label the recycled holder last had and
    // reports nothing. Show events fire on every bind, so a card scrolled back into view reports
    // again.
    if (item.getType() == 0
        || item.getType() == 2
        || item.getType() == 4) {
      holder.tvAction.setText(R.string.str_cd_clear);

      if (item.getType() == 0) {
        AdTrackerReporter.getInstance().reportEvent("junk_result_guide_show");
      } else if (item.getType() == 2) {
        AdTrackerReporter.getInstance().reportEvent("wechat_result_guide_show");
      } else if (item.getType() == 4) {
        AdTrackerReporter.getInstance().reportEvent("clipboard_result_guide_show");
      }
    } else if (item.getType() == 3
        || item.getType() == 5) {
      holder.tvAction.setText(R.string.str_cd_open);
      if (item.getType() == 3) {
        AdTrackerReporter.getInstance().reportEvent("applock_result_guide_show");
      } else if (item.getType() == 5) {
        AdTrackerReporter.getInstance().reportEvent("notification_result_guide_show");
      }
    } else if (item.getType() == 8
        || item.getType() == 9) {
      holder.tvAction.setText(R.string.str_cd_use);
      if (item.getType() == 8) {
        AdTrackerReporter.getInstance().reportEvent("gallery_result_guide_show");
      } else if (item.getType() == 9) {
        AdTrackerReporter.getInstance().reportEvent("largefile_result_guide_show");
      }
    } else if (item.getType() == 10) {
      holder.tvAction.setText(R.string.str_cd_scan_s);
      AdTrackerReporter.getInstance().reportEvent("safescan_result_guide_show");
    } else if (item.getType() == 6) {
      holder.tvAction.setText(R.string.str_cd_close);
      AdTrackerReporter.getInstance().reportEvent("battery_result_guide_show");
    } else if (item.getType() == 7) {
      holder.tvAction.setText(R.string.str_cd_cool);
      AdTrackerReporter.getInstance().reportEvent("cpu_result_guide_show");
    } else if (item.getType() == 11) {
      AdTrackerReporter.getInstance().reportEvent("game_result_guide_show");
      holder.tvAction.setText(R.string.str_cd_try);
    } else if (item.getType() == 12) {
      AdTrackerReporter.getInstance().reportEvent("manageAPP_result_guide_show");
      holder.tvAction.setText(R.string.str_cd_look);
    } else if (item.getType() == 1) {
      AdTrackerReporter.getInstance().reportEvent("boost_result_guide_show");
      holder.tvAction.setText(R.string.str_cd_speed);
    }
    // The type is stored on the view tag and read back in the listener, so a click acts on the
    // item last bound to this view rather than on a captured position.
    holder.tvAction.setTag(item.getType());
    // A new listener is set on every bind, replacing the previous one on a recycled view.
    holder.tvAction.setOnClickListener(v -> {
      int type = (int) v.getTag();
      Intent intent = null;
      // Each case reports a click event. It then either sets intent for the shared launch at the
      // end, or starts a guide screen itself and returns early.
      switch (type) {
        case 0:
          AdTrackerReporter.getInstance().reportEvent("junk_result_guide_click");
          // On Android O and above, the junk cleaner needs usage-stats access. Without it the junk
          // guide is opened for a result with request code 2, and the early return skips
          // onBackPressed, so this screen stays.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
              && !PermissionUtils.hasUsageStatsPermission(activity)) {
            intent = new Intent(activity, JunkGuideActivity.class);
            activity.startActivityForResult(intent, 2);
            return;
          } else {
            intent = new Intent(activity, JunkCleanActivity.class);
            intent.putExtra("entry_point", "uninstall_dialog");
          }
          break;
        case 1:
          AdTrackerReporter.getInstance().reportEvent("boost_result_guide_click");
          intent = new Intent(activity, BoostActivity.class);
          break;
        case 2:
          AdTrackerReporter.getInstance().reportEvent("wechat_result_guide_click");
          intent = new Intent(activity, WeChatCleanActivity.class);
          break;
        case 3:
          AdTrackerReporter.getInstance().reportEvent("applock_result_guide_click");
          // The stored "is_lock" flag defaults to true when unset. True opens LockMasterAct; false
          // opens the password screen with the package and source extras.
          boolean needSetPswd = SettingsStore.getInstance().getBoolean("is_lock", true);
          if (needSetPswd) {
            intent = new Intent(activity, LockMasterAct.class);
          } else {
            intent = new Intent(activity, LockDeleteSelfPasswordAct.class);
            intent.putExtra("lock_package_name", "com.data.stream.save.support.tool");
            intent.putExtra("lock_from", "lock_from_lock_main_activity");
          }
          break;
        case 4:
          AdTrackerReporter.getInstance().reportEvent("clipboard_result_guide_click");
          intent = new Intent(activity, ClipboardManagerActivity.class);
          break;
        case 5:
          AdTrackerReporter.getInstance().reportEvent("notification_result_guide_click");
          // Without notification-listener access, the notification guide is opened for a result
          // with request code 0, again returning before the shared launch.
          if (!PermissionUtils.hasNotificationListenerPermission(activity)) {
            intent = new Intent(activity, NotificationGuideActivity.class);
            activity.startActivityForResult(intent, 0);
            return;
          } else {
            intent = new Intent(activity, NotificationCleanerActivity.class);
          }
          break;
        case 6:
          AdTrackerReporter.getInstance().reportEvent("battery_result_guide_click");
          intent = new Intent(activity, SaverActivity.class);
          break;
        case 7:
          AdTrackerReporter.getInstance().reportEvent("cpu_result_guide_click");
          intent = new Intent(activity, CoolActivity.class);
          break;
        case 8:
          AdTrackerReporter.getInstance().reportEvent("gallery_result_guide_click");
          intent = new Intent(activity, SafePhotoHomeActivity.class);
          break;
        case 9:
          AdTrackerReporter.getInstance().reportEvent("largefile_result_guide_click");
          intent = new Intent(activity, LargeFileActivity.class);
          break;
        case 10:
          AdTrackerReporter.getInstance().reportEvent("safescan_result_guide_click");
          // A cached scan is reused only when no forced rescan is flagged, the last scan is under
          // 1000*60*2 = 120000 ms old and the white-list check passes. For example, a scan 90 s
          // ago with nothing removed goes straight to ScanResultActivity with the cached result,
          // while one 3 minutes ago starts ScanActivity.
          if (!ScanCache.needForceRescan(activity)) {
            long lastScanTime = ScanCache.getLastScanTime(activity);
            long curTime = new Date().getTime();
            // 缓存时间小于一定时间且不存在导致需要重新扫描的白名单后
            // 直接复用缓存的扫描结果
            if ((curTime - lastScanTime) < (1000 * 60 * 2)
                && !ScanCache.isWhiteListAppRemoved(activity)) {
              Logger2.debug(TAG, "do not need rescan.");
              intent = new Intent(activity, ScanResultActivity.class);
              intent.putExtra("security_scan_result",
                  ScanCache.getScanResult());
            } else {
              Logger2.debug(TAG, "exceed scan stay time"
                  + " or white list app removed, need rescan.");
              intent = new Intent(activity, ScanActivity.class);
              intent.putExtra("security_scan_mode",
                  0);
              intent.putExtra("entry_point", "NewBigDash");
            }
          } else {
            // Builds the same intent as the stale-cache branch above: scan mode 0 and entry point
            // NewBigDash.
            intent = new Intent(activity, ScanActivity.class);
            intent.putExtra("security_scan_mode",
                0);
            intent.putExtra("entry_point", "NewBigDash");
          }
          break;
        case 11:
          AdTrackerReporter.getInstance().reportEvent("game_result_guide_click");
          // The game box has no activity of its own here; it is reached through MainActivity with
          // the intent_goto extra.
          intent = new Intent(activity, MainActivity.class);
          intent.putExtra("intent_goto", "GameBox");
          break;
        case 12:
          AdTrackerReporter.getInstance().reportEvent("manageAPP_result_guide_click");
          intent = new Intent(activity, AppManagerActivity.class);
          break;
        // An unknown type leaves intent null, so nothing is launched and the host stays open.
        default:
          break;
      }
      // Only a non-null intent is launched. After starting it with a slide-in-right and fade-out
      // transition, onBackPressed is called on the host activity.
      if (null != intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right,
            android.R.anim.fade_out);
        activity.onBackPressed();
      }
    });
  }

  /**
   * Dispatches on the same view type used at creation, so a type-0 position always receives the
   * holder built from the ad layout.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    int viewType = getItemViewType(position);
    if (viewType == 0) { // ad
      bindAdViewHolder(viewHolder, position);
    } else {
      bindFeatureViewHolder(viewHolder, position);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Type 0 inflates the ad layout; every other type shares the feature card layout and
    // FeatureViewHolder.
    if (viewType == 0) {
      LayoutInflater inflater =
          LayoutInflater.from(parent.getContext());
      return new FeatureAdViewHolder(inflater.inflate(
          R.layout.feature_guide_ad_item, parent, false));
    }
    LayoutInflater inflater =
        LayoutInflater.from(parent.getContext());
    return new FeatureViewHolder(inflater.inflate(
        R.layout.feature_guide_item, parent, false));
  }
}
