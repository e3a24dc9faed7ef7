/*
 * Shows a single hand-animation guide beside a target view and keeps it in a static field so any
 * caller can dismiss it. showGuide builds the overlay, stores it, then shows it. Each click
 * callback hides the stored guide, clears the field and passes the target view to the caller's
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.view.GuideView;

public class GuideManager {
    /**
     * Only one guide is tracked, and showGuide overwrites it without hiding an earlier one.
     */
    public static GuideView guideView;
    public static boolean enabled;

    public static GuideView getGuideView() {
        return guideView;
    }

    /**
     * Returns its argument; the click callbacks pass null to clear the field.
     */
    public static GuideView setGuideView(GuideView guideView) {
        GuideManager.guideView = guideView;
        return guideView;
    }

    /**
     * Clearing the field after hide() makes repeat calls do nothing.
     */
    public static void dismissGuide() {
        if (guideView != null) {
            guideView.hide();
            guideView = null;
        }
    }

    public static void showGuide(Context context, View alignView, View.OnClickListener onClickListener) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.ic_task_hands);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);
        //开始播放帧动画
        AnimationDrawable rocketAnimation = (AnimationDrawable) imageView.getBackground();
        if (!rocketAnimation.isRunning()) {
            rocketAnimation.start();
        }
        // Placed to the right of the target's centre, offset by 30 and 20, with a rectangular
        // cutout of radius 10 and closeOnClick set.
        GuideView guideView = GuideView.Builder.with(context).target(alignView).guideView(imageView)
                .offset(30, 20)
                .direction(GuideView.Direction.CENTER_RIGHT).shape(GuideView.MyShape.RECTANGULAR).radius(10).closeOnClick(true)
                .shadeColor(context.getResources().getColor(R.color.shadow)).listener(new GuideView.Listener() {
                    @Override
                    public void onGuideClick() {
                        // Hides whichever guide is stored at click time. The caller's listener
                        // always receives alignView, whatever area was tapped.
                        if (GuideManager.getGuideView() != null) {
                            GuideManager.getGuideView().hide();
                            GuideManager.setGuideView(null);
                        }
                        if (onClickListener != null) {
                            onClickListener.onClick(alignView);
                        }
                    }

                    @Override
                    public void onTargetClick() {
                        // Target and outside taps behave exactly like a tap on the guide.
                        if (GuideManager.getGuideView() != null) {
                            GuideManager.getGuideView().hide();
                            GuideManager.setGuideView(null);
                        }
                        if (onClickListener != null) {
                            onClickListener.onClick(alignView);
                        }
                    }

                    @Override
                    public void onOutsideClick() {
                        if (GuideManager.getGuideView() != null) {
                            GuideManager.getGuideView().hide();
                            GuideManager.setGuideView(null);
                        }
                        if (onClickListener != null) {
                            onClickListener.onClick(alignView);
                        }
                    }
                }).build();
        // Stored before show() so that callbacks reach this guide through getGuideView.
        GuideManager.guideView = guideView;
        if (guideView != null) {
            guideView.show();
        }
    }
}
