/*
 * Holds game-center display settings read from a per-app JSON config, with a default for every
 * field. getInstance keeps one shared instance but rebuilds it on every call until a load actually
 * finds a config. Once a config is found, that instance is kept. loadSetting starts from the
 * defaults and overrides a field only when its key is present.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiniGameSetting {
    /**
     * volatile, so threads checking outside the lock see an instance only after it is fully built.
     */
    public static volatile MiniGameSetting instance;
    /**
     * True only for an instance built from a found config, and getInstance uses it to decide
     * whether to reload.
     */
    public boolean isFromSettings;

    // 游戏中心
    public String gameCenterId = "YOUR_GAME_CENTER_APP_ID";
    public boolean isSpecialCenter;

    // 展示配置
    public int jumpListMin = 1;

    public int getJumpListMax() {
        return jumpListMax;
    }

    public int getJumpListMin() {
        return jumpListMin;
    }

    public int jumpListMax = 10;
    public String defButtonImg;
    public String defBannerImg;
    /**
     * 15 * 60 evaluates to 900.
     */
    public long guideCacheDuration = 15 * 60L;

    // 内置玩法列表
    public List<String> builtInAppIdList = Collections.synchronizedList(new ArrayList<String>());

    public MiniGameSetting() {
    }

    public int getMaxCount() {
        // For example, a jumpListMax of 10 plus two built-in ids gives 12.
        return jumpListMax + builtInAppIdList.size();
    }

    @NonNull
    public static MiniGameSetting getInstance() {
        // The unlocked first check keeps the lock off the common path. The second check inside the
        // lock stops two threads from both loading.
        if (instance == null || !instance.isFromSettings) {
            synchronized (MiniGameSetting.class) {
                if (instance == null || !instance.isFromSettings) {
                    instance = loadSetting();
                    AppBrandLogger.d("_MG_Setting", "buildSetting: " + instance);
                }
            }
        }
        return instance;
    }

    public static MiniGameSetting loadSetting() {
        MiniGameSetting setting = new MiniGameSetting();
        // Looks up the config object for the running app's id.
        JSONObject config = JsonUtils.getJsonObject(AppRuntime.getInstance().getAppContext().getAppId(), com.bytedance.bdp.bt.BDP_MORE_GAME_CENTER);
        if (config == null) {
            // When there is no config, the defaults are returned with isFromSettings false, so the
            // next getInstance call tries again.
            return setting;
        }
        setting.isFromSettings = true;
        setting.gameCenterId = config.optString("tt_game_center_id", setting.gameCenterId);
        // Only the integer 1 enables this, and a missing key or any other value leaves it false.
        setting.isSpecialCenter = 1 == config.optInt("mg_is_special_center", 0);
        // Each opt call falls back to the current default when its key is missing, so a partial
        // config keeps the remaining defaults.
        setting.jumpListMin = config.optInt("mg_jump_list_min", setting.jumpListMin);
        setting.jumpListMax = config.optInt("mg_jump_list_max", setting.jumpListMax);
        setting.defButtonImg = config.optString("mg_default_btn_img", setting.defButtonImg);
        setting.defBannerImg = config.optString("mg_default_banner_img", setting.defBannerImg);
        setting.guideCacheDuration = config.optLong("mg_guide_cache_duration", setting.guideCacheDuration);
        JSONArray builtInList = config.optJSONArray("mg_built_in_list");
        // Empty entries are skipped and duplicates are kept.
        if (builtInList != null && builtInList.length() > 0) {
            for (int i = 0; i < builtInList.length(); i++) {
                String appId = builtInList.optString(i);
                if (!TextUtils.isEmpty(appId)) {
                    setting.builtInAppIdList.add(appId);
                }
            }
        }
        AppBrandLogger.d("_MG_Setting", "loadSetting: " + config);
        return setting;
    }

    @Override
    public String toString() {
        // The list is copied first, so formatting works on a snapshot. guideCacheDuration is not
        // included in this text.
        ArrayList buildAppIdList = new ArrayList(builtInAppIdList);
        return "{" +
                "isFromSettings=" + isFromSettings +
                ", gameCenterId='" + gameCenterId + '\'' +
                ", isSpecialCenter=" + isSpecialCenter +
                ", jumpListMin=" + jumpListMin +
                ", jumpListMax=" + jumpListMax +
                ", defButtonImg='" + defButtonImg + '\'' +
                ", defBannerImg='" + defBannerImg + '\'' +
                ", builtInAppIdList=" + Arrays.toString(buildAppIdList.toArray()) +
                '}';
    }
}
