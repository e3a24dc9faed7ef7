/*
 * Listener contract with one show method that takes an Activity, ad and slot ids, display texts,
 * an image URL, a media-pause flag and required AdData.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdDisplay extends BaseListener {

    void show(@NonNull Activity activity,
              @Nullable String adId,
              @Nullable String slotId,
              @Nullable String icon,
              boolean needPauseMedia,
              @Nullable String title,
              @Nullable String desc,
              @Nullable String imgUrl,
              @Nullable String buttonTxt,
              @NonNull AdData adData);
}
