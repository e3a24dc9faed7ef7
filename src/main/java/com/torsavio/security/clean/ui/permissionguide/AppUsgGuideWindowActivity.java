/*
 * Shows a short, self-closing guide over the system settings screen. The message comes from the
 * "msg_guide_window_show" extra, and a hand image slides in and fades in. When that animation
 * ends, the demo switch is turned on. The window closes on the confirm button, the Up button, or
 * five seconds after it was created, whichever comes first.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.AdGateChecker;
import unnamed.Logger2;

public class AppUsgGuideWindowActivity extends BaseActivity {



    /**
     * Measured hand height in pixels, read once in onPreDraw to size the slide distance.
     */
    private int handViewHeight = 0;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_usage_guide_data_window);
        // The caller supplies the text; JunkGuideActivity builds it from a string resource and the
        // app name.
        String msg = getIntent().getStringExtra("msg_guide_window_show");
        TextView guideMsgText = (TextView) findViewById(R.id.guide_msg);
        guideMsgText.setText(msg);
        findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final ImageView handView = (ImageView) findViewById(R.id.hand_view);
        final Switch guideSwitch = (Switch) findViewById(R.id.guide_switch);
        // A pre-draw listener is used because the measured height is still 0 before layout.
        // Removing the listener first makes the animation start only once.
        handView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Logger2.debug("AppUsgGuideWindowActivity", "onPreDraw");
                        handView.getViewTreeObserver().removeOnPreDrawListener(this);
                        handViewHeight = handView.getMeasuredHeight();

                        // The slide runs from minus half to plus a quarter of the height, using
                        // integer division. For a height of 120 it runs from -60 to 30, and for
                        // 101 from -50 to 25.
                        PropertyValuesHolder mXtranslation = PropertyValuesHolder.ofFloat("translationX", -handViewHeight / 2, handViewHeight / 4);
                        PropertyValuesHolder malpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(handView, mXtranslation, malpha);
                        // The switch is checked in onAnimationEnd, so it flips after the 1000 ms
                        // slide finishes.
                        animator.setDuration(1000);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                guideSwitch.setChecked(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        animator.start();
                        // Returning true lets the current frame draw with the animation already
                        // started.
                        return true;
                    }
                }
        );

        // The close timer is posted on the main thread's Handler when the screen is created, so it
        // fires even if the user never taps confirm.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5 * 1000);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Like the other screens, Up finishes only when AdGateChecker.isBlocked returns false.
        if (item.getItemId() == android.R.id.home
                && !AdGateChecker.isBlocked(AppUsgGuideWindowActivity.this)) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onPause() {
        /*此处隐藏了本忽略开启动画*/
        overridePendingTransition(0, 0);
        super.onPause();
    }

}
