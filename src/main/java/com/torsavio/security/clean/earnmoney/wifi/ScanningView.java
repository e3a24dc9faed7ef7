/*
 * Stacks image layers and a dot layer into a radar-style scanning widget. init adds the
 * background, middle background, middle and foreground images in that order, so later ones draw
 * over earlier ones, then adds the DotsView on top, sized to the background image. startAnimation
 * and stopAnimation rotate or clear the middle and foreground layers and, when showPoint is true,
 * start or stop the dots.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.data.stream.save.support.tool.R;

import unnamed.AdTrackerReporter;
import unnamed.DotsView;
import unnamed.ViewAnimUtils;

/**
 * @ClassName ScanningView
 * @Description 雷达扫描效果view
 */

public class ScanningView extends RelativeLayout {

    public ImageView bgView;
    public ImageView fgView;
    public ImageView midBgView;
    public ImageView midView;
    public DotsView dotsView;

    /**
     * Read only by startAnimation and stopAnimation; the dots view is created either way. Set it
     * before starting, since stop only stops the dots if it is still true.
     */
    public boolean showPoint = true;

    public ScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void addCenteredView(View view) {
        // Uses wrap_content size with alignWithParent set and no other layout rules.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.alignWithParent = true;
        addView(view, params);
    }

    public final void init(Context context) {
        bgView = new ImageView(context);
        bgView.setImageResource(R.drawable.bg_circle);

        addCenteredView(bgView);

        midBgView = new ImageView(context);
        addCenteredView(midBgView);

        midView = new ImageView(context);
        addCenteredView(midView);


        fgView = new ImageView(context);
        fgView.setImageResource(R.drawable.wfsdk_connecting_animation_2);
        addCenteredView(fgView);

        dotsView = new DotsView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Measuring with 0, 0 passes UNSPECIFIED specs, so the measured size is the drawable's own
        // size; the view is not laid out yet at this point.
        bgView.measure(0,0);
        // A zero height is reported as an event, but the dots view is still added, with zero size.
        if(bgView.getMeasuredHeight() == 0){
            AdTrackerReporter.getInstance().reportEventWithEntry("ScanningView", "BlinkView size 0!");
        }
        params.width = bgView.getMeasuredWidth();
        params.height = bgView.getMeasuredHeight();
        addView(dotsView, params);
    }

    public void startAnimation() {
        // The two rotating layers get different values, 10000 and 1500; the background and middle
        // background layers stay still.
        ViewAnimUtils.rotate(midView, 10000);
        ViewAnimUtils.rotate(fgView, 1500);
        if(showPoint){
            dotsView.startAnimation();
        }
    }

    public void stopAnimation() {
        midView.clearAnimation();
        fgView.clearAnimation();
        if(showPoint){
            dotsView.stopAnimation();
        }
    }

    public ImageView getBg() {
        return bgView;
    }

    public ImageView getFg() {
        return fgView;
    }

    public ImageView getMid() {
        return midView;
    }

    public void setBgResource(@DrawableRes int resId) {
        bgView.setImageResource(resId);
    }

    public void setFgResource(@DrawableRes int resId) {
        fgView.setImageResource(resId);
    }

    public void setMidBgResource(@DrawableRes int resId) {
        midBgView.setImageResource(resId);
    }

    public void setMidResource(@DrawableRes int resId) {
        midView.setImageResource(resId);
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
