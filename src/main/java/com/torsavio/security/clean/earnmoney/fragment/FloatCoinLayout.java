/*
 * Inflates float_coin_top_layout into itself and, once posted to the view's queue, walks the
 * children of the inflated root. Each ImageView child gets a click handler that reports a tracking
 * event and passes the clicked view to TaskManager.handleCoinClick.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.data.stream.save.support.tool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdTrackerReporter;
import unnamed.TaskManager;

public class FloatCoinLayout  extends FrameLayout {
    /**
     * Filled inside the posted runnable, so it is empty until that runs; it holds every child of
     * the inflated root, images or not.
     */
    public List<View> coinViews = new ArrayList<>();

    public FloatCoinLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0.
        this(context, attrs,0);
    }

    public FloatCoinLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoinViews(context);
    }

    public final void initCoinViews(final Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.float_coin_top_layout, this);
        // Inflating with this as root makes the layout's root child 0, and the cast requires that
        // root to be a ViewGroup.
        final ViewGroup vg = (ViewGroup) getChildAt(0);
        // Children are collected after layout; image children get a click handler
        post(() -> {
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i) instanceof ImageView) {
                    vg.getChildAt(i).setOnClickListener((view) -> {
                        AdTrackerReporter.getInstance().reportEvent("float_coin_click");
                        TaskManager.handleCoinClick(view);
                    });
                }
                // Added for every child, outside the ImageView check.
                coinViews.add(vg.getChildAt(i));
            }
        });
    }
}
