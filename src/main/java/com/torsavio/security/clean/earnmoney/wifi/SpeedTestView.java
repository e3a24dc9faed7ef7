/*
 * Shows a speed meter: a needle image rotated to match a speed, plus a value and unit text pair.
 * formatSpeed turns a speed into the two strings that setSpeedText expects, and animateNeedle
 * moves the needle from its current angle to the angle for the speed. The views come from the
 * layout inflated in init.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;

import java.text.DecimalFormat;

/**
 * @ClassName SpeedTestView
 * @Description 测速View
 */

public class SpeedTestView extends RelativeLayout {

    public ImageView meterBg;
    public ImageView needle;
    public LinearLayout realLayout;
    public TextView realValue;
    public TextView realUnit;

    public SpeedTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Returns {value, unit}, dividing by 1024 for KB and by 1024*1024 for MB. For example, 5120
     * gives "5.0" KB/S, 51200 gives "50" (integer division, no decimal), and 1024000 already falls
     * in the MB branch, giving "1.0" MB/S.
     */
    public String[] formatSpeed(long speed) {
        String[] formatedString = new String[2];
        if (speed < 10 * 1024) {
            formatedString[0] = new DecimalFormat("0.0").format((double) speed / (double) 1024);
            formatedString[1] = "KB/S";
        } else if (speed < 1000 * 1024) {
            formatedString[0] = String.valueOf(speed / 1024);
            formatedString[1] = "KB/S";
        } else {
            formatedString[0] = new DecimalFormat("0.0").format((double) speed / (double) 1024 / (double) 1024);
            formatedString[1] = "MB/S";
        }
        return formatedString;
    }

    public final void init(Context context) {
        // Inflating with this view as root attaches the layout to it, so findViewById on this or
        // on rootView finds the same children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.wfsdk_view_speed_test, this);
        meterBg = rootView.findViewById(R.id.speed_test_meter_bg);
        needle = rootView.findViewById(R.id.speed_test_needle);
        realLayout = rootView.findViewById(R.id.speed_real_layout);
        realValue = findViewById(R.id.speed_real_value);
        realUnit = findViewById(R.id.speed_real_unit);
    }

    /**
     * Expects an array of at least two items, as formatSpeed returns.
     */
    public void setSpeedText(String[] speedStrings) {
        realValue.setText(speedStrings[0]);
        realUnit.setText(speedStrings[1]);
    }

    public void animateNeedle(long speed) {
        float rotation;
        // Maps speed piecewise to degrees between 45 and 315, each band scaled within its own
        // range. So 0 gives 45, 5*1024 gives 67.5, 100*1024 gives 135, 512*1024 gives 225,
        // 2*1024*1024 gives 279, and anything above 10*1024*1024 stays at 315.
        if (speed <= 10 * 1024) {
            rotation = (float) ((double) speed / 1024.0 / 10.0 * 45 + 45);
        } else if (speed <= 100 * 1024) {
            rotation = (float) ((double) speed / 1024.0 / 100.0 * 45 + 90);
        } else if (speed <= 512 * 1024) {
            rotation = (float) ((double) speed / 1024.0 / 512.0 * 90 + 135);
        } else if (speed <= 1024 * 1024) {
            rotation = (float) ((double) speed / 1024.0 / 1024.0 * 45 + 225);
        } else if (speed <= 10 * 1024 * 1024) {
            rotation = (float) ((double) speed / 1024.0 / 1024.0 / 10.0 * 45 + 270);
        } else {
            rotation = 315;
        }
        // Starts from the needle's current rotation rather than zero; the overshoot interpolator
        // swings past the target before settling.
        ValueAnimator animator = ValueAnimator.ofFloat(needle.getRotation(), rotation);
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                getNeedle(SpeedTestView.this).setRotation(value);
            }
        });
        animator.start();
    }

    /**
     * Static accessor used by the update listener to reach the needle.
     */
    public static ImageView getNeedle(SpeedTestView speedTestView) {
        return speedTestView.needle;
    }
}
