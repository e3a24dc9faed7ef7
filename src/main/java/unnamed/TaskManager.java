package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The floating coin bubbles (float_coin_1..3 of FloatCoinLayout, shown by FloatCoinFragment).
 * Each bubble is the coin task "float_coin_N" worth the coin rules' small award. A tap on a ready
 * bubble claims its coins on the coin server, shows the coin dialog and puts the bubble into a
 * COOL_DOWN_MS cooldown (kept in the settings), during which it is dimmed and a tap is refused.
 */
public class TaskManager {

    public static final long COOL_DOWN_MS = 30 * 60 * 1000L;
    public static final String KEY_CLAIM_TIME = "float_coin_claim_time_";
    public static final int[] BUBBLE_IDS = {R.id.float_coin_1, R.id.float_coin_2, R.id.float_coin_3};

    private static final List<ImageView> bubbles = new ArrayList<>();
    private static final Set<Integer> claiming = new HashSet<>();
    private static int bubbleCoins;

    /** Reads the bubbles' coins from the coin rules. */
    public static void loadTasks(Context context) {
        bubbleCoins = CoinRules.getAwardCoin(true);
    }

    /** The bubbles on screen; refreshTaskStatus shows their state. */
    public static void attach(ImageView[] views) {
        bubbles.clear();
        if (views != null) {
            for (ImageView view : views) {
                bubbles.add(view);
            }
        }
        refreshTaskStatus();
    }

    public static void detach() {
        bubbles.clear();
    }

    /** Ready bubbles show in full, bubbles in cooldown dimmed. */
    public static void refreshTaskStatus() {
        for (ImageView bubble : bubbles) {
            int index = indexOf(bubble.getId());
            if (index >= 0) {
                bubble.setAlpha(isCoolingDown(index) ? 0.4f : 1f);
            }
        }
    }

    public static boolean isCoolingDown(int index) {
        long claimed = SettingsStore.getInstance().getLong(KEY_CLAIM_TIME + index, 0L);
        return System.currentTimeMillis() - claimed < COOL_DOWN_MS;
    }

    public static int indexOf(int viewId) {
        for (int i = 0; i < BUBBLE_IDS.length; i++) {
            if (BUBBLE_IDS[i] == viewId) {
                return i;
            }
        }
        return -1;
    }

    /** A tap on a bubble: claims its coins unless it is cooling down or its claim is under way. */
    public static void handleCoinClick(View view) {
        final int index = indexOf(view.getId());
        if (index < 0) {
            return;
        }
        if (isCoolingDown(index)) {
            ToastUtil.show("金币还在冷却中，请稍后再来");
            return;
        }
        if (!claiming.add(index)) {
            return;
        }
        final Activity activity = ActivityLauncher.activityOf(view.getContext());
        RewardAdLoader.requestReward(null, "float_coin_" + (index + 1), bubbleCoins, 0, "悬浮金币",
                new RewardCallback<RewardResponse>() {
                    @Override
                    public void onSuccess(RewardResponse response) {
                        claiming.remove(index);
                        SettingsStore.getInstance().saveLong(KEY_CLAIM_TIME + index, System.currentTimeMillis());
                        refreshTaskStatus();
                        RefreshTaskEvent event = new RefreshTaskEvent();
                        event.setTaskKey("float_coin");
                        EventBus.getDefault().post(event);
                        if (activity != null && !activity.isFinishing()) {
                            GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
                            dialog.setPlacementId(Constants2.UuidConstants.getUuid25());
                            dialog.setTitleText("悬浮金币奖励");
                            dialog.setContentText(activity.getString(R.string.add_coin), "+", response.data.coin);
                            dialog.showForActivity(activity);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        claiming.remove(index);
                        ToastUtil.show("奖励领取失败" + msg);
                    }
                });
    }
}
