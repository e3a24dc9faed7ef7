/*
 * Binds GamePlayFragment's view fields to views in the inflated layout and later clears them. The
 * constructor looks up each id in the source view and stores the view on the target, and unbind
 * nulls the same fields again. The two run in that order, and unbind can succeed only once per
 * binding, because it drops the target it works on.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.idiom.view.WordMapGridLayout;

public class GamePlayFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks this binding as cleared.
     */
    public GamePlayFragment target;

    @UiThread
    public GamePlayFragment_ViewBinding(GamePlayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.mGameLand = Utils.findRequiredViewAsType(source, R.id.game_land, "field 'mGameLand'", WordMapGridLayout.class);
        target.tvIdiomTimes = Utils.findRequiredViewAsType(source, R.id.tv_idiom_times, "field 'tvIdiomTimes'", TextView.class);
        target.mAnswerGrid = Utils.findRequiredViewAsType(source, R.id.answer_grid, "field 'mAnswerGrid'", GridView.class);
        target.prDayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.pr_day_day_withdraw, "field 'prDayDayWithdraw'", ProgressBar.class);
        target.tvDayDayWithdrawProgress = Utils.findRequiredViewAsType(source, R.id.tv_day_day_withdraw_progress, "field 'tvDayDayWithdrawProgress'", TextView.class);
        target.tvDayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_day_day_withdraw, "field 'tvDayDayWithdraw'", TextView.class);
        target.ivDayDayWithdrawRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_day_day_withdraw_red_packet, "field 'ivDayDayWithdrawRedPacket'", LottieAnimationView.class);
        target.dayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.day_day_withdraw, "field 'dayDayWithdraw'", ConstraintLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.llIdiomRoot = Utils.findRequiredViewAsType(source, R.id.ll_idiom_root, "field 'llIdiomRoot'", LinearLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ViewGroup.class);
    }

    /**
     * Subclasses that override unbind must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        GamePlayFragment target = this.target;
        // A second unbind throws here, since the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the destroyed view hierarchy be released while the fragment
        // object itself lives on.
        target.mGameLand = null;
        target.tvIdiomTimes = null;
        target.mAnswerGrid = null;
        target.prDayDayWithdraw = null;
        target.tvDayDayWithdrawProgress = null;
        target.tvDayDayWithdraw = null;
        target.ivDayDayWithdrawRedPacket = null;
        target.dayDayWithdraw = null;
        target.tvTip = null;
        target.llIdiomRoot = null;
        target.adContainer = null;
    }
}
