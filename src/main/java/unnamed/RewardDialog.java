package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.main.MainActivity;

import java.util.Random;

/**
 * Reward dialog whose show, open and close actions are reported as events. Closing may also show
 * an interstitial.
 */
public class RewardDialog extends Dialog {
    public boolean cancelable;
    public Context context;
    public Listener listener;
    public ScaleAnimation scaleAnimation;

    public static abstract class Listener {
        public abstract void onAction();
    }

    public RewardDialog(Context context, boolean cancelable) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.cancelable = cancelable;
    }

    public static void callClose(RewardDialog dialog) {
        dialog.close();
    }

    public static void callStartPulseAnimation(RewardDialog dialog, View view) {
        dialog.startPulseAnimation(view);
    }

    /**
     * Dismisses first, then tries the interstitial, then reports the close.
     */
    public final void close() {
        dismiss();
        showInterstitialIfMainActivity();
        AdTrackerReporter.getInstance().reportEvent("show_new_red_packet_click_close");
    }

    /**
     * Skips a null or finishing activity, since showing a dialog on a finishing activity can throw
     * BadTokenException.
     */
    public void show2(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            show();
            AdTrackerReporter.getInstance().reportEvent("show_new_red_packet");
        }
    }

    public final void bindViews() {
        View closeImage = findViewById(R.id.close_img);
        if (closeImage != null) {
            closeImage.setVisibility(RemoteConfig.isRewardTopCloseShown() ? View.VISIBLE : View.INVISIBLE);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RewardDialog.callClose(RewardDialog.this);
                }
            });
        }
        final ImageView imageView = (ImageView) findViewById(R.id.go_now_text);
        if (imageView != null) {
            // The pulse starts 2 s after binding. Any exception from the delayed start is
            // swallowed.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        RewardDialog.callStartPulseAnimation(RewardDialog.this, imageView);
                    } catch (Exception ignored) {
                    }
                }
            }, 2000L);
        }
        View goNowLayout = findViewById(R.id.go_now_text_layout);
        if (goNowLayout != null) {
            goNowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setListener must be called before the user can tap here, or the tap throws
                    // NullPointerException.
                    RewardDialog.this.listener.onAction();
                    RewardDialog.this.dismiss();
                    AdTrackerReporter.getInstance().reportEvent("show_new_red_packet_click_open");
                }
            });
        }
        View closeButton = findViewById(R.id.close_btn);
        if (closeButton != null) {
            closeButton.setVisibility(RemoteConfig.isRewardBottomCloseShown() ? View.VISIBLE : View.INVISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RewardDialog.callClose(RewardDialog.this);
                }
            });
            // nextInt is 0..99, so the button is clickable only when it reaches the rate. Rate 30
            // leaves it inert about 30% of the time, rate 0 never does, and rate 100 or more
            // always does.
            int rewardCloseDisableRate = RemoteConfig.getRewardDialogCloseDisableRate();
            int nextInt = new Random(System.currentTimeMillis()).nextInt(100);
            Logger2.log("turbo", "random rate : " + nextInt + " , cfg close rate : " + rewardCloseDisableRate);
            closeButton.setClickable(nextInt >= rewardCloseDisableRate);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void startPulseAnimation(View view) {
        // Scales to 80% around the view's centre. Pivot type 1 is relative to self, repeat mode 2
        // reverses, and count -1 repeats forever: 300 ms each way until cleared.
        this.scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        this.scaleAnimation.setRepeatMode(2);
        this.scaleAnimation.setRepeatCount(Animation.INFINITE);
        this.scaleAnimation.setDuration(300);
        view.startAnimation(this.scaleAnimation);
    }

    public final void showInterstitialIfMainActivity() {
        Logger2.log("turbo", "showFLInterstitialIfOnMainActivity");
        Logger2.log("turbo", "context : " + this.context);
        // Only a MainActivity context gets an interstitial.
        if (this.context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.context;
            if (!mainActivity.isFinishing()) {
                InterstitialAds.show(mainActivity, mainActivity, mainActivity.getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_reward);
        // The constructor flag decides whether back and outside touches dismiss.
        setCancelable(this.cancelable);
        Window window = getWindow();
        // 17 is Gravity.CENTER, and -2 is WRAP_CONTENT for both sides.
        window.setGravity(17);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -2;
        attributes.height = -2;
        window.setAttributes(attributes);
        bindViews();
    }
}
