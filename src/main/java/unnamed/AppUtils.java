/*
 * Static helpers for an Android app: checking whether an activity is still alive, dp conversion,
 * turning drawables into bitmaps and saving app icons, reading package metadata and versions, and
 * feature switches driven by RemoteConfig. getChannel resolves the distribution channel from three
 * sources in turn. isChannelEnabled and isShowVideoByVersion then compare that channel against
 * remote lists and maps. Whether video is shown is decided either by a per-channel version map or
 * by parsing the segment condition of a full-screen ad unit, and RemoteConfig selects which.
 * readAsset and readStream turn asset files into strings and return null on any failure instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsavio.security.clean.SecurityApp;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class AppUtils {
   /**
    * A null, finishing or destroyed activity counts as invalid; isDestroyed exists only from API
    * 17, so older devices check only the first two conditions.
    */
   public static boolean isActivityInvalid(FragmentActivity activity) {
      return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
   }

   /**
    * Scales by screen density and adds 0.5 so the int cast rounds to nearest: 10 dp at density
    * 2.75 gives 27.5 + 0.5 = 28 px.
    */
   public static int dp2px(Context context, float dp) {
      return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
   }

   public static Bitmap drawableToBitmap(Drawable drawable) {
      Bitmap.Config config;
      // getOpacity returns PixelFormat.OPAQUE (-1) for drawables with no transparency, and those
      // get the smaller RGB_565; anything else keeps an alpha channel with ARGB_8888.
      if (drawable.getOpacity() != -1) {
         config = Bitmap.Config.ARGB_8888;
      } else {
         config = Bitmap.Config.RGB_565;
      }

      // The bitmap takes the intrinsic size and the bounds are set to match, so the whole drawable
      // fills it; a drawable with no intrinsic size reports -1, which createBitmap rejects with an
      // exception.
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      drawable.draw(canvas);
      return bitmap;
   }

   // The channel is looked up in hume, then in the assets, then in the manifest meta-data.
   public static String getChannel(Context context) {
      // A null or empty value from a source falls through to the next source, and each hit is
      // logged with where it came from.
      String humeChannel = HumeChannelReader.getChannel(context);
      if (!TextUtils.isEmpty(humeChannel)) {
         Logger2.info("turbo", "channel from hume : " + humeChannel);
         return humeChannel;
      }
      String assetChannel = readAsset(context, "product_channel_cfg");
      if (!TextUtils.isEmpty(assetChannel)) {
         Logger2.info("turbo", "channel from assets : " + assetChannel);
         return assetChannel;
      }
      String manifestChannel = getMetaData(context, "MY_APP_CHANNEL_NAME");
      if (!TextUtils.isEmpty(manifestChannel)) {
         Logger2.info("turbo", "channel from manifest : " + manifestChannel);
         return manifestChannel;
      }
      if (TextUtils.isEmpty(manifestChannel)) {
         manifestChannel = "Official";
      }
      // Reached only when all three sources are empty, so the default "Official" is logged and
      // returned.
      Logger2.info("turbo", "channel from default : " + manifestChannel);
      return manifestChannel;
   }

   /**
    * Flag 128 is PackageManager.GET_META_DATA; when the package is not installed, the stack trace
    * is printed and null is returned.
    */
   public static String getAppLabel(String packageName, PackageManager packageManager) {
      try {
         return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 128)).toString();
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * An app's icon and name in a list row; for a package that is not installed, the default app
    * icon and the package name.
    */
   public static void showAppIconAndLabel(Context context, String packageName, ImageView icon, TextView label) {
      PackageManager pm = context.getPackageManager();
      try {
         ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
         icon.setImageDrawable(pm.getApplicationIcon(ai));
         label.setText(pm.getApplicationLabel(ai));
      } catch (PackageManager.NameNotFoundException e) {
         icon.setImageResource(android.R.drawable.sym_def_app_icon);
         label.setText(packageName);
      }
   }

   /**
    * Builds the path <primary external app data dir>/ap_icon/<name>.webp and creates ap_icon on
    * first use; saveAppIcon passes the app label as name, so apps with the same label share one
    * file.
    */
   public static File getIconFile(Context context, String name) {
      File dir = new File("/storage/emulated/0/Android/data/" + context.getPackageName() + "/", "ap_icon");
      if (!dir.exists()) {
         dir.mkdir();
      }

      return new File(dir, name + ".webp");
   }

   /**
    * Returns null for a null context or key, an unknown package, an app without meta-data, or a
    * missing key; Bundle.getString also gives null when the stored value is not a string.
    */
   public static String getMetaData(Context context, String key) {
      String value = null;
      if (context != null && key != null) {
         try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            Bundle metaData;
            if (applicationInfo != null) {
               metaData = applicationInfo.metaData;
            } else {
               metaData = null;
            }
            if (metaData != null) {
               value = metaData.getString(key);
            }
         } catch (PackageManager.NameNotFoundException e) {
         }
      }
      return value;
   }

   /**
    * Any failure is logged and turned into null, which getVersionCode and getPackageVersionName
    * then catch as an exception.
    */
   public static PackageInfo getPackageInfo(Context context) {
      try {
         return context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
      } catch (Exception e) {
         Logger2.error("turbo", "error : " + e);
         return null;
      }
   }

   /**
    * Unlike getPackageVersionName, this queries with no flags and does not log; both return null
    * on failure.
    */
   public static String getVersionName(Context context) {
      PackageManager packageManager = context.getPackageManager();
      try {
         return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * A null PackageInfo makes the field access throw, and that is caught, so any failure reads as
    * version code -1.
    */
   public static int getVersionCode(Context context) {
      try {
         return getPackageInfo(context).versionCode;
      } catch (Exception e) {
         Logger2.error("turbo", "error : " + e);
         return -1;
      }
   }

   public static String getPackageVersionName(Context context) {
      try {
         return getPackageInfo(context).versionName;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * A null or empty remote list turns the feature on for every channel; otherwise the resolved
    * channel must match an entry exactly (case-sensitive), e.g. [Official] with channel Official
    * gives true.
    */
   public static boolean isChannelEnabled(Context context) {
      List<String> channels = RemoteConfig.getFeatureEnableChannels();
      String channel = getChannel(context);
      return channels == null || channels.isEmpty() || channels.contains(channel);
   }

   /**
    * Whether the result-page ad is switched on for an out-of-app scene such as "lock" or
    * "autoboost" (remote key scene + "_result_ad_enable"). Callers fall back to the red-packet ad
    * when it is off, which it is unless remote config turns it on.
    */
   public static boolean isEnabledFor(String scene) {
      return RemoteConfig.isConfigEnabled(scene + "_result_ad_enable");
   }

   /**
    * The remote force flag wins over attribution; otherwise only a stored status equal to
    * "Non-organic", ignoring case, counts. The status is fetched and logged even when the flag
    * decides.
    */
   public static boolean isNonOrganicUser() {
      String attribution = AttributionFetcher.getInstance(SecurityApp.getContext()).getStoredStatus();
      Logger2.debug("turbo", "attr : " + attribution);
      if (RemoteConfig.isForceNonOrganic()) {
         return true;
      }
      return "Non-organic".equalsIgnoreCase(attribution);
   }

   /**
    * Looks the key up in the remote lock-auto-close map: only an entry with a non-zero value gives
    * false. A missing entry, an entry of the wrong type (ClassCastException) or any other error
    * gives the default, true.
    */
   public static boolean isDefaultStatus(String key) {
      try {
         ShopVersionConfig.ShopVersionItem item = (ShopVersionConfig.ShopVersionItem) RemoteConfig.getLockAutoCloseMap().get(key);
         if (item != null) {
            return item.value == 0;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return true;
   }

   /**
    * The ad segment rule decides when isVideoConfigByTaurus is set; otherwise the per-channel
    * version rule decides.
    */
   public static boolean isShowVideo(Context context) {
      if (RemoteConfig.isVideoConfigByTaurus()) {
         return isShowVideoBySegment(context);
      }
      return isShowVideoByVersion(context);
   }

   /**
    * Shows video while the channel's configured version is above the installed version code:
    * configured 120 with installed 118 gives true, installed 120 gives false. No entry or an error
    * gives true, and an installed code of -1 from a failed lookup loses to any configured value of
    * 0 or more.
    */
   public static boolean isShowVideoByVersion(Context context) {
      try {
         ShopVersionConfig.ShopVersionItem item = (ShopVersionConfig.ShopVersionItem) RemoteConfig.getShopVersionMap().get(getChannel(context));
         if (item != null) {
            return item.value > getVersionCode(context);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return true;
   }

   /**
    * Starts from true and any exception keeps it, so a failure to load the ad unit shows video. An
    * ad unit with no line items gives false; otherwise video is hidden only when the segment's
    * version code equals the installed one.
    */
   public static boolean isShowVideoBySegment(Context context) {
      boolean showVideo = true;
      try {
         IAdUnit adUnit = TorneRelAdLoader.getMixFullScreenAd(context, Constants2.UuidConstants.getUuid35()).getAdUnit();
         List<ILineItem> lineItemList = adUnit.getLineItemList();
         Logger2.debug("turbo", "lineItemList : " + (lineItemList == null ? "null" : lineItemList.size()));
         if (lineItemList != null && !lineItemList.isEmpty()) {
            String condition = adUnit.getSegment().getCondition();
            Logger2.debug("turbo", "segment : " + condition);
            // Splits the condition on runs of whitespace, e.g. "AppVersionCode == 120" gives
            // [AppVersionCode, ==, 120].
            List<String> segments = Arrays.asList(condition.split("\\s+| "));
            Logger2.debug("turbo", "segments : " + segments);
            int segmentVersionCode;
            if (segments != null && !segments.isEmpty() && segments.contains("AppVersionCode")) {
               // The version code follows the "AppVersionCode" token and its operator.
               int index = segments.indexOf("AppVersionCode") + 2;
               // For that example the index is 0 + 2 = 2 and the value is 120; a token missing at
               // that position, or one that does not parse as an int, becomes 0.
               if (index < segments.size()) {
                  String value = segments.get(index);
                  try {
                     segmentVersionCode = Integer.parseInt(value);
                  } catch (Exception e) {
                     Logger2.error("turbo", "error : " + e);
                     segmentVersionCode = 0;
                  }
               } else {
                  segmentVersionCode = 0;
               }
            } else {
               segmentVersionCode = 0;
            }
            int currentVersionCode = getVersionCode(context);
            Logger2.debug("turbo", "segmentVerCode : " + segmentVersionCode + " , curVerCode : " + currentVersionCode);
            // A segment version of 0, from a missing or bad token, hides video only if the
            // installed version code is also 0.
            if (segmentVersionCode == currentVersionCode) {
               showVideo = false;
            }
         } else {
            showVideo = false;
         }
      } catch (Exception e) {
         Logger2.error("turbo", "error : " + e);
      }
      Logger2.debug("turbo", "isShowVideo : " + showVideo);
      return showVideo;
   }

   /**
    * Null when the asset is missing or cannot be read, which getChannel treats as having no
    * channel from assets.
    */
   public static String readAsset(Context context, String fileName) {
      try {
         return readStream(context.getAssets().open(fileName));
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Decodes each chunk of up to 1024 bytes with the platform default charset and stops at end of
    * stream (-1) or a zero-byte read; any I/O error gives null.
    */
   public static String readStream(InputStream stream) {
      if (stream == null) {
         return null;
      }
      try {
         StringBuilder builder = new StringBuilder();
         byte[] buffer = new byte[1024];
         while (true) {
            int read = stream.read(buffer);
            if (read <= 0) {
               break;
            }
            builder.append(new String(buffer, 0, read));
         }
         stream.close();
         return builder.toString();
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Ends a finished streak: when at least 7 continuous days are stored and the stored sign-in
    * date is not today, the count goes back to 0. A missing date defaults to today, so such a
    * streak is never reset. Example: 7 days with last date yesterday gives 0; 6 days stays
    * unchanged.
    */
   public static void resetSignInDays() {
      int continueDays = SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0);
      String signInDate = SettingsStore.getInstance().getString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_PATTERN));
      if (continueDays >= 7 && !signInDate.equals(DateUtils.format(DateUtils.DAY_PATTERN))) {
         SettingsStore.getInstance().saveInt("sp_sign_in_continue_days", 0);
      }
   }

   /**
    * Returns without doing anything for a null context or an app that is not installed. Otherwise
    * it renders the app's icon and writes it as WEBP at quality 50 to getIconFile under the app
    * label; write errors are ignored.
    */
   public static void saveAppIcon(Context context, String packageName) {
      if (context == null) {
         return;
      }
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo info = null;
      try {
         info = packageManager.getApplicationInfo(packageName, 128);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }
      if (info == null) {
         return;
      }
      Bitmap bitmap = drawableToBitmap(info.loadIcon(packageManager));
      File file = getIconFile(context, packageManager.getApplicationLabel(info).toString());
      try (FileOutputStream stream = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.WEBP, 50, stream);
         stream.flush();
         stream.close();
      } catch (Exception e) {
      }
   }
}
