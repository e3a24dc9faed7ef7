/*
 * Shows the signed-in user's profile page: coin balance, cash value, ID, nickname, avatar,
 * withdrawal options, a WeChat bind button and two ad slots. ButterKnife fills the view fields in
 * onCreateView, and onDestroyView releases them and also unregisters from the EventBus
 * registration made in onActivityCreated. Both onResume and onMyResume go through refreshOnResume,
 * which redraws user data from CoinManager and schedules an ad load on mHandler after 500 ms.
 * WeChat binding starts either from the button or from a BindWechatEvent on the bus, and a
 * successful bind redraws the page.
 */
package com.torsavio.security.clean.ui.main.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.earnmoney.act.UserSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLayoutFactory;
import unnamed.AdLoader;
import unnamed.AdPlacements;
import unnamed.AdTrackerReporter;
import unnamed.BaseFragment;
import unnamed.BindWechatEvent;
import unnamed.CoinManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeatureSwitch;
import com.bumptech.glide.Glide;
import unnamed.GuideManager;
import com.bumptech.glide.RequestBuilder;
import unnamed.RemoteConfig;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.WechatLoginHelper;
import unnamed.WithdrawStatus;

public class HomeMeFragment extends BaseFragment {

    /**
     * The text-chain ad groups, handed to AdLoader together with adLayoutIds in loadAds.
     */
    @BindViews(R.id.ad_text_chain)
    public ViewGroup[] adGroups;
    @BindView(R.id.ad_container)
    public RelativeLayout bottomAdContainer;
    @BindView(R.id.iv_mine_head)
    public ImageView ivMineHead;
    @BindView(R.id.mine_bind_wechat_tv)
    public TextView mineBindWechatTv;
    @BindView(R.id.mine_current_cash_tv)
    public TextView mineCurrentCashTv;
    @BindView(R.id.mine_current_coin_tv)
    public TextView mineCurrentCoinTv;
    @BindView(R.id.tv_0_3)
    public TextView tv0_3View;
    @BindView(R.id.tv_mine_id)
    public TextView tvMineId;
    @BindView(R.id.tv_mine_name)
    public TextView tvMineName;
    @BindView(R.id.withdraw_0_3_ll)
    public RelativeLayout withdraw03Ll;
    @BindView(R.id.withdraw_25_ll)
    public LinearLayout withdraw25Ll;
    @BindView(R.id.withdraw_30_ll)
    public LinearLayout withdraw30Ll;
    @BindView(R.id.withdraw_50_ll)
    public LinearLayout withdraw50Ll;
    /**
     * Layout resources passed to the text-chain ad loader; loadAds appends to this list before
     * each load.
     */
    public List<Integer> adLayoutIds = new ArrayList<>();
    public Unbinder mUnbinder;
    // Posted with a delay by scheduleLoadAds().
    public Runnable loadAdsTask = new Runnable() {
        @Override
        public void run() {
            HomeMeFragment.delegateLoadAds(HomeMeFragment.this);
        }
    };

    public static void delegateLoadAds(HomeMeFragment fragment) {
        fragment.loadAds();
    }

    public static void delegateInitView(HomeMeFragment fragment) {
        fragment.initView();
    }

    /**
     * Starts WeChat authorization tagged "mine" and handles four outcomes. Only success and a
     * general error are reported to the tracker, both with the same "from" value; an expired code
     * or a blocked user just shows the reason as a toast.
     */
    public final void bindWeChat() {
        WechatLoginHelper.requestWechatAuth(this, "mine", new WechatLoginHelper.LoginCallback() {
            @Override
            public void onSuccess2() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("from", "我的");
                AdTrackerReporter.getInstance().reportEventMap("user_bind_wechat_succ", hashMap);
                // Hides the bind button (8 is View.GONE) and reruns initView, so the page is
                // redrawn from CoinManager's current user, including the avatar whose loading
                // depends on wechatId.
                HomeMeFragment.this.mineBindWechatTv.setVisibility(8);
                HomeMeFragment.delegateInitView(HomeMeFragment.this);
            }

            @Override
            public void onError(String reason) {
                ToastUtil.show(reason);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("from", "我的");
                AdTrackerReporter.getInstance().reportEventMap("user_bind_wechat_fail", hashMap);
            }

            @Override
            public void onCodeExpired(String reason) {
                ToastUtil.show(reason);
            }

            @Override
            public void onUserBlocked(String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    public final void initExtra() {
    }

    /**
     * Redraws user data only when CoinManager has a user, but always sets up the withdrawal
     * options and the tip text, so those appear even without a user.
     */
    public final void initView() {
        UserInfo userInfo = CoinManager.getUser();
        if (userInfo != null) {
            this.mineCurrentCoinTv.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(userInfo.coins)));
            // Coins convert to cash at 10000 per unit: 25000 coins gives 2.5f, shown as "2.50"
            // with two decimals in the default locale.
            float cash = ((float) userInfo.coins) / 10000.0f;
            this.mineCurrentCashTv.setText(String.format(Locale.getDefault(), "%.2f", Float.valueOf(cash)));
            this.tvMineId.setText("ID：" + userInfo.userId);
            this.tvMineName.setText(userInfo.nickname);
            // The avatar is fetched only when the WeChat id is non-empty; otherwise ivMineHead
            // keeps whatever it showed before.
            if (!TextUtils.isEmpty(userInfo.wechatId)) {
                RequestBuilder<Drawable> thumbnailUrl = Glide.with(getActivity()).load(userInfo.avatarUrl);
                thumbnailUrl.fitCenter();
                thumbnailUrl.into(this.ivMineHead);
            }
        }
        // The 0.3 option is offered only when the feature switch is on and the user has never
        // withdrawn. For example, switch on with one past withdrawal gives false, so the 25 option
        // is preselected instead.
        boolean isHitABTest = FeatureSwitch.getInstance().isEnabled() && !WithdrawStatus.hasWithdrawn();
        selectWithdrawOption(isHitABTest);
        String withdrawnTip = RemoteConfig.getWithdrawnTip();
        this.tv0_3View.setText(withdrawnTip);
    }

    /**
     * Fills the text-chain groups and the bottom big-card container from the current AdPlacements;
     * it is reached on the main thread through loadAdsTask.
     */
    public final void loadAds() {
        this.adLayoutIds.add(Integer.valueOf(R.layout.ad_fl_layout_for_left_card_alert));
        AdLoader.loadTextChainAds(getActivity(), AdPlacements.current.textChainPlacement(), this.adGroups,
                this.adLayoutIds, 1, null);
        AdLoader.loadBigCardAd(getContext(), this.bottomAdContainer, AdPlacements.current.bigCardPlacement(),
                AdLayoutFactory.create(getContext(), R.layout.ad_fl_layout_for_big_card_alert,
                        AdPlacements.current.bigCardPlacement()));
    }

    /**
     * initView runs before the user check, so withdrawal options are set up even without a user.
     * With no user, the bind button's visibility is left as it was and no ad load is scheduled.
     */
    public final void refreshOnResume() {
        initView();
        UserInfo userInfo = CoinManager.getUser();
        if (userInfo == null) {
            return;
        }
        // This checks only for null, while initView checks for empty, so an empty wechatId hides
        // the bind button without loading an avatar.
        if (userInfo.wechatId != null) {
            this.mineBindWechatTv.setVisibility(8);
        } else {
            this.mineBindWechatTv.setVisibility(0);
        }
        scheduleLoadAds();
    }

    public final void resetWithdrawSelection() {
        this.withdraw03Ll.setSelected(false);
        this.withdraw25Ll.setSelected(false);
        this.withdraw30Ll.setSelected(false);
        this.withdraw50Ll.setSelected(false);
    }

    /**
     * Removing any pending run first means resumes within 500 ms of each other, such as onResume
     * followed by onMyResume, collapse into a single loadAds call.
     */
    public final void scheduleLoadAds() {
        this.mHandler.removeCallbacks(this.loadAdsTask);
        this.mHandler.postDelayed(this.loadAdsTask, 500L);
    }

    /**
     * Clears all four selections first so that exactly one option ends up selected; when the 0.3
     * option is hidden (8 is View.GONE), the 25 option takes its place.
     */
    public final void selectWithdrawOption(boolean isHitABTest) {
        resetWithdrawSelection();
        if (isHitABTest) {
            this.withdraw03Ll.setVisibility(0);
            this.withdraw03Ll.setSelected(true);
        } else {
            this.withdraw03Ll.setVisibility(8);
            this.withdraw25Ll.setSelected(true);
        }
    }

    /**
     * GuideManager.enabled is cleared before posting, so later visibility changes do not queue the
     * guide again. The guide appears one second later and points at the 0.3 option.
     */
    public final void showWithdrawGuide() {
        if (GuideManager.enabled) {
            GuideManager.enabled = false;
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideManager.showGuide(HomeMeFragment.this.getActivity(), HomeMeFragment.this.withdraw03Ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on the mask counts as tapping the option itself, reaching
                            // onClickWithDrawn through the listener set in the binding.
                            AdTrackerReporter.getInstance().reportEvent("click_mask_view_withdrawn");
                            HomeMeFragment.this.withdraw03Ll.performClick();
                        }
                    });
                }
            }, 1000L);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a repeated onActivityCreated from registering twice, which
        // EventBus rejects with an exception; any exception from registration is swallowed here.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.mine_bind_wechat_tv})
    public void onBindWeChatViewClicked() {
        bindWeChat();
    }

    @OnClick({R.id.tv_mine_id})
    public void onClickMineId() {
        // Does nothing without a user; otherwise copies the user ID to the clipboard as plain text
        // and confirms with a toast that contains it.
        UserInfo userInfo = CoinManager.getUser();
        if (userInfo == null) {
            return;
        }
        ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService("clipboard");
        ClipData clipData = ClipData.newPlainText("Label", userInfo.userId);
        cbm.setPrimaryClip(clipData);
        ToastUtil.show(String.format(Locale.getDefault(), "用户ID：%s已复制到剪切板", userInfo.userId));
    }

    @OnClick({R.id.settings})
    public void onClickSettings(View view) {
        AdTrackerReporter.getInstance().reportEvent("setting_click");
        Intent intent = new Intent(view.getContext(), UserSettingActivity.class);
        view.getContext().startActivity(intent);
    }

    @OnClick({R.id.withdraw_0_3_ll, R.id.withdraw_25_ll, R.id.withdraw_30_ll, R.id.withdraw_50_ll})
    public void onClickWithDrawn(View view) {
        // Any of the four options clears the others and marks itself selected, then opens
        // WithdrawActivity. Nothing about the selection is passed to the activity, so it only
        // changes how the rows look here.
        this.withdraw03Ll.setSelected(false);
        this.withdraw25Ll.setSelected(false);
        this.withdraw30Ll.setSelected(false);
        this.withdraw50Ll.setSelected(false);
        switch (view.getId()) {
            case R.id.withdraw_0_3_ll:
                this.withdraw03Ll.setSelected(true);
                break;
            case R.id.withdraw_25_ll:
                this.withdraw25Ll.setSelected(true);
                break;
            case R.id.withdraw_30_ll:
                this.withdraw30Ll.setSelected(true);
                break;
            case R.id.withdraw_50_ll:
                this.withdraw50Ll.setSelected(true);
                break;
            default:
                break;
        }
        WithdrawActivity.start(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // Unbinder kept here is what onDestroyView releases.
        View root = inflater.inflate(R.layout.frg_home_settings, container, false);
        this.mUnbinder = ButterKnife.bind(this, root);
        initExtra();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onActivityCreated, so a recreated view
        // registers again. unbind then nulls every bound view field, so nothing that touches those
        // fields may run after this point.
        EventBus.getDefault().unregister(this);
        this.mUnbinder.unbind();
    }

    /**
     * Lets other code start the same binding flow by posting BindWechatEvent; delivery on the main
     * thread suits the toasts and view updates in bindWeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindWechatEvent event) {
        bindWeChat();
    }

    @Override
    public void onMyPause() {
        super.onMyPause();
        // Removes the withdrawal guide overlay when the fragment stops being the visible page.
        GuideManager.dismissGuide();
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        refreshOnResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * When the fragment is already resumed, BaseFragment forwards a visibility change to
     * onMyResume or onMyPause. showWithdrawGuide runs each time the fragment becomes visible,
     * whether or not it is resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showWithdrawGuide();
        }
    }
}
