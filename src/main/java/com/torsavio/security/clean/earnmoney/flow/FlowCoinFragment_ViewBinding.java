/*
 * Connects a coin-and-earnings screen's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by id, casts it to the field's type, and
 * stores it on the target fragment. For the ten clickable views it also keeps its own reference
 * and installs a listener that forwards the click to the target's onViewClicked. unbind reverses
 * this by clearing the target's fields and detaching those listeners, so it has to run after the
 * constructor and exactly once.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this object holds it and calls unbind
 * when the fragment's view is being torn down.
 */
public class FlowCoinFragment_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread. Every lookup is "required": if an id is missing from source, Butter
     * Knife's Utils throws, and the description string passed with each lookup names the field in
     * that error.
     */
    @UiThread
    public FlowCoinFragment_ViewBinding(final FlowCoinFragment target, View source) {
        this.target = target;
        View view;
        // For clickable views the plain View is fetched first, because it is needed both for the
        // cast into the target field and as the object that receives the click listener.
        view = Utils.findRequiredView(source, R.id.lottie_clean, "field 'lottieClean' and method 'onViewClicked'");
        target.lottieClean = Utils.castView(view, R.id.lottie_clean, "field 'lottieClean'", LottieAnimationView.class);
        // The reference is kept in this binding, not only in the target's field, because unbind
        // nulls the target's fields before it detaches the listeners.
        view7f0a0513 = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click from any such listener is still pending, so a fast double tap across these buttons
        // triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten clickable views forward to the same target method, which has to tell
                // them apart by the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Views that only display or hold content are fetched and cast in one step and get no
        // listener, so unbind has nothing to detach for them.
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
        target.tvGetCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tvGetCoin'", TextView.class);
        target.tvCashDou = Utils.findRequiredViewAsType(source, R.id.tv_cash_dou, "field 'tvCashDou'", TextView.class);
        target.linearEarn = Utils.findRequiredViewAsType(source, R.id.linear_earn, "field 'linearEarn'", LinearLayout.class);
        // The coin button follows the same fetch, cast, keep and listen pattern as the animation
        // view above.
        view = Utils.findRequiredView(source, R.id.img_coin_btn, "field 'imgCoinBtn' and method 'onViewClicked'");
        target.imgCoinBtn = Utils.castView(view, R.id.img_coin_btn, "field 'imgCoinBtn'", ImageView.class);
        view7f0a0277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
        target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
        target.imgCoinBg = Utils.findRequiredViewAsType(source, R.id.img_coin_bg, "field 'imgCoinBg'", ImageView.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        // This withdraw row is clickable, while the constraint layout and text views around it are
        // only bound as fields.
        view = Utils.findRequiredView(source, R.id.linear_with_draw, "field 'linearWithDraw' and method 'onViewClicked'");
        target.linearWithDraw = Utils.castView(view, R.id.linear_with_draw, "field 'linearWithDraw'", LinearLayout.class);
        view7f0a04eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.constraintWithDraw = Utils.findRequiredViewAsType(source, R.id.constraint_with_draw, "field 'constraintWithDraw'", ConstraintLayout.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.constraintSpeed = Utils.findRequiredViewAsType(source, R.id.constraint_speed, "field 'constraintSpeed'", ConstraintLayout.class);
        target.dailyWithdrawnDesc = Utils.findRequiredViewAsType(source, R.id.daily_withdrawn_desc, "field 'dailyWithdrawnDesc'", TextView.class);
        target.todayCoinProgressBar = Utils.findRequiredViewAsType(source, R.id.today_coin_progress_bar, "field 'todayCoinProgressBar'", ProgressBar.class);
        target.tvTodayCoin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tvTodayCoin'", TextView.class);
        // The withdraw image is a separate click target from the withdraw row bound earlier, so
        // both forward their own view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_with_draw, "field 'imgWithDraw' and method 'onViewClicked'");
        target.imgWithDraw = Utils.castView(view, R.id.img_with_draw, "field 'imgWithDraw'", ImageView.class);
        view7f0a027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearWithDraw3 = Utils.findRequiredViewAsType(source, R.id.linear_with_draw_3, "field 'linearWithDraw3'", LinearLayout.class);
        // The scratch image and the turntable image below are separate click targets, even though
        // both sit in the container bound as linearTurntableScratch.
        view = Utils.findRequiredView(source, R.id.img_scratch, "field 'imgScratch' and method 'onViewClicked'");
        target.imgScratch = Utils.castView(view, R.id.img_scratch, "field 'imgScratch'", ImageView.class);
        view7f0a027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_turntable, "field 'imgTurntable' and method 'onViewClicked'");
        target.imgTurntable = Utils.castView(view, R.id.img_turntable, "field 'imgTurntable'", ImageView.class);
        view7f0a027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearTurntableScratch = Utils.findRequiredViewAsType(source, R.id.linear_turntable_scratch, "field 'linearTurntableScratch'", LinearLayout.class);
        target.constraintWithDraw3 = Utils.findRequiredViewAsType(source, R.id.constraint_with_draw_3, "field 'constraintWithDraw3'", ConstraintLayout.class);
        // These containers are typed only as ViewGroup or FrameLayout, so the fragment can add
        // child views to them without relying on a specific layout class.
        target.rightSlideAdcontainer = Utils.findRequiredViewAsType(source, R.id.right_slide_ad_container, "field 'rightSlideAdcontainer'", ViewGroup.class);
        target.redpacketAdParent = Utils.findRequiredViewAsType(source, R.id.redpacket_ad_parent, "field 'redpacketAdParent'", ViewGroup.class);
        target.adContainerTxt = Utils.findRequiredViewAsType(source, R.id.ad_container_txt, "field 'adContainerTxt'", FrameLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.flow_rootview, "field 'rootView'", ViewGroup.class);
        // The four phone rows (scan, clean, cool, save) are each bound with their own listener and
        // their own kept reference.
        view = Utils.findRequiredView(source, R.id.linear_phone_scan, "field 'linearPhoneScan' and method 'onViewClicked'");
        target.linearPhoneScan = Utils.castView(view, R.id.linear_phone_scan, "field 'linearPhoneScan'", LinearLayout.class);
        view7f0a04e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_phone_clean, "field 'linearPhoneClean' and method 'onViewClicked'");
        target.linearPhoneClean = Utils.castView(view, R.id.linear_phone_clean, "field 'linearPhoneClean'", LinearLayout.class);
        view7f0a04e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_phone_cool, "field 'linearPhoneCool' and method 'onViewClicked'");
        target.linearPhoneCool = Utils.castView(view, R.id.linear_phone_cool, "field 'linearPhoneCool'", LinearLayout.class);
        view7f0a04e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_phone_save, "field 'linearPhoneSave' and method 'onViewClicked'");
        target.linearPhoneSave = Utils.castView(view, R.id.linear_phone_save, "field 'linearPhoneSave'", LinearLayout.class);
        view7f0a04e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both bottom containers are required, so neither lookup returns null here. The null
        // filtering still yields an array of the two containers in this order.
        target.adGroups = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'adGroups'", ViewGroup.class),
                Utils.findRequiredViewAsType(source, R.id.bottom_container_1, "field 'adGroups'", ViewGroup.class));
    }

    /**
     * Marked CallSuper, so an overriding unbind has to call this one and let the clearing below
     * happen.
     */
    @Override
    @CallSuper
    public void unbind() {
        FlowCoinFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, which is what makes any later call fail at the check above.
        this.target = null;
        // Nulling every bound field means code in the fragment that runs after unbind sees null
        // instead of views from a destroyed layout.
        target.lottieClean = null;
        target.tvHeadName = null;
        target.tvGetCoin = null;
        target.tvCashDou = null;
        target.linearEarn = null;
        target.imgCoinBtn = null;
        target.topLayout = null;
        target.tvWithDraw = null;
        target.imgCoinBg = null;
        target.tvCoinNum = null;
        target.linearWithDraw = null;
        target.constraintWithDraw = null;
        target.tvWifiName = null;
        target.constraintSpeed = null;
        target.dailyWithdrawnDesc = null;
        target.todayCoinProgressBar = null;
        target.tvTodayCoin = null;
        target.imgWithDraw = null;
        target.linearWithDraw3 = null;
        target.imgScratch = null;
        target.imgTurntable = null;
        target.linearTurntableScratch = null;
        target.constraintWithDraw3 = null;
        target.rightSlideAdcontainer = null;
        target.redpacketAdParent = null;
        target.adContainerTxt = null;
        target.rootView = null;
        target.linearPhoneScan = null;
        target.linearPhoneClean = null;
        target.linearPhoneCool = null;
        target.linearPhoneSave = null;
        target.adGroups = null;

        // Each kept view has its listener removed before its reference is dropped, so a click
        // arriving later cannot reach the fragment.
        view7f0a0513.setOnClickListener(null);
        view7f0a0513 = null;
        view7f0a0277.setOnClickListener(null);
        view7f0a0277 = null;
        view7f0a04eb.setOnClickListener(null);
        view7f0a04eb = null;
        view7f0a027e.setOnClickListener(null);
        view7f0a027e = null;
        view7f0a027c.setOnClickListener(null);
        view7f0a027c = null;
        view7f0a027d.setOnClickListener(null);
        view7f0a027d = null;
        view7f0a04e7.setOnClickListener(null);
        view7f0a04e7 = null;
        view7f0a04e4.setOnClickListener(null);
        view7f0a04e4 = null;
        view7f0a04e5.setOnClickListener(null);
        view7f0a04e5 = null;
        view7f0a04e6.setOnClickListener(null);
        view7f0a04e6 = null;
    }

    /**
     * Non-null from construction until unbind, and unbind uses it as the marker for whether
     * bindings are still live.
     */
    public FlowCoinFragment target;
    /**
     * These ten fields hold only the views that received click listeners, one per clickable id,
     * and exist solely so unbind can detach them.
     */
    public View view7f0a0513;
    public View view7f0a0277;
    public View view7f0a04eb;
    public View view7f0a027e;
    public View view7f0a027c;
    public View view7f0a027d;
    public View view7f0a04e7;
    public View view7f0a04e4;
    public View view7f0a04e5;
    public View view7f0a04e6;
}
