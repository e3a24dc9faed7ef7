/*
 * Runs the floating coin bubbles. onCreateView binds the views, loads the tasks, hands the bubble
 * images to TaskManager and starts one endless bobbing animator per bubble. The fragment keeps the
 * animators and cancels them in onDestroyView before detaching TaskManager. Task status is
 * refreshed on every resume.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.TaskManager;

/**
 * The floating coin bubbles over the home and coin tabs: FloatCoinLayout (its taps go to
 * TaskManager.handleCoinClick); the bubbles bob up and down and show whether they are ready.
 */
public class FloatCoinFragment extends BaseFragment {

    /**
     * Read by TaskManager.attach and startFloating right after the ButterKnife bind.
     */
    public ImageView[] floatCoinImages;

    /**
     * Kept because the animators repeat forever and only onDestroyView cancels them.
     */
    private final List<ObjectAnimator> floatAnimators = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_float_coin, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        // The tasks are loaded before attach and before the bobbing starts, the order this method
        // keeps.
        TaskManager.loadTasks(getContext());
        TaskManager.attach(floatCoinImages);
        startFloating();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        TaskManager.refreshTaskStatus();
    }

    @Override
    public void onDestroyView() {
        // Animators are cancelled and TaskManager detached before super, while the bound views
        // still exist.
        for (ObjectAnimator animator : floatAnimators) {
            animator.cancel();
        }
        floatAnimators.clear();
        TaskManager.detach();
        super.onDestroyView();
    }

    public final void startFloating() {
        float distance = AppUtils.dp2px(getContext(), 6);
        for (int i = 0; i < floatCoinImages.length; i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(floatCoinImages[i], "translationY", 0, -distance);
            animator.setDuration(1200);
            // The start is staggered by 300 ms per bubble: bubble 0 at once, bubble 2 after 600
            // ms. This keeps them out of step.
            animator.setStartDelay(i * 300L);
            // With REVERSE each bubble rises 6 dp over 1200 ms and falls back over the next 1200
            // ms.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            floatAnimators.add(animator);
        }
    }
}
