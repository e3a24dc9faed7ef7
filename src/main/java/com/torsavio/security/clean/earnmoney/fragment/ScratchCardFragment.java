/*
 * Runs a daily scratch-card screen: it fills a six-cell grid with a random prize icon repeated a
 * configured number of times plus distinct filler icons, then shows the matching legend, the day's
 * usage counter and ad slots. When the ScratchView reports that erasing is complete, the code
 * checks the day's count against the limit and opens the award flow. A granted award bumps the
 * count stored in SettingsStore and rebuilds the grid and legend; a cancelled award only resets
 * the scratch layer. Layout, prize and legend state live in the fields below and are rebuilt
 * together, so prizeIcon and awardAmount must be set before buildWinDescList reads them.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.MessageDialog;
import com.torsavio.security.clean.earnmoney.manager.ActManager;
import com.torsavio.security.clean.earnmoney.view.ScratchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.ActivityLauncher;
import unnamed.AdTrackerReporter;
import unnamed.AdLayoutFactory;
import unnamed.BaseFragment;
import unnamed.CoinManager;
import unnamed.CoinRules;
import unnamed.Constants2;
import unnamed.DateUtils;
import unnamed.LightAdapter;
import unnamed.SettingsStore;
import unnamed.ScratchGridAdapter;
import unnamed.SpanUtil;
import unnamed.ToastUtil;
import unnamed.WinDescAdapter;
import unnamed.WinDescItem;

public class ScratchCardFragment extends BaseFragment {

    @BindView(R.id.gridView)
    public GridView mGridView;
    @BindView(R.id.light_gridView)
    public GridView lightGridView;

    @BindView(R.id.top_scratch_view)
    public ScratchView mScratchTopView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.total_gold_icon_tv)
    public TextView currCoinTv;
    @BindView(R.id.scratch_card_award_tv)
    public TextView awardInfoTv;
    @BindView(R.id.win_sign_iv)
    public ImageView winSignIv;
    @BindView(R.id.less_card)
    public TextView lessCardTv;
    @BindView(R.id.win_desc_recycleview)
    public RecyclerView winDescRecycleView;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    public WinDescAdapter winDescAdapter;
    @BindViews({R.id.ad_container, R.id.center_ad_container})
    public ViewGroup[] adGroups;
    @BindView(R.id.bottom_ad_container)
    public FrameLayout bottomAdContainer;
    public int awardAmount;
    public int prizeIcon;
    public List<Integer> adLayouts = new ArrayList<>();

    /**
     * Filler icons used to top the grid up to six cells; there are twelve of them, so six distinct
     * ones can always be found.
     */
    public final int[] smallIcons = new int[]{
            R.drawable.small_1,
            R.drawable.small_2,
            R.drawable.small_3,
            R.drawable.small_4,
            R.drawable.small_5,
            R.drawable.small_6,
            R.drawable.small_7,
            R.drawable.small_8,
            R.drawable.small_9,
            R.drawable.small_10,
            R.drawable.small_11,
            R.drawable.small_12,
    };

    /**
     * Rebuilds the grid. The prize icon is picked first because the legend and the win positions
     * both depend on it. With config "1" the prize appears once or twice, and with "2" it appears
     * three to five times; any other value adds no prize cells. For example, with "2" and a draw
     * of 4, the list gets four prize icons and then two distinct filler icons.
     */
    public final void setupScratchGrid() {
        prizeIcon = prizeIcons[new Random().nextInt(prizeIcons.length)];
        winSignIv.setImageResource(prizeIcon);
        // The list is reused, so it is cleared before the new draw.
        gridItems.clear();
        String awardRates = getAwardConfig();
        if ("1".equals(awardRates)) {
            int total = new Random().nextInt(2) + 1;
            gridItems.add(prizeIcon);
            if (total != 1) {
                gridItems.add(prizeIcon);
            }
        } else if ("2".equals(awardRates)) {
            int total = new Random().nextInt(3) + 3;
            if (total == 3) {
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
            } else if (total == 4) {
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
            } else if (total == 5) {
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
                gridItems.add(prizeIcon);
            }
        }
        // The while loop skips any filler icon that is already in the list, so each filler cell is
        // a different icon.
        if (gridItems.size() < 6) {
            while (gridItems.size() < 6) {
                int itemR = smallIcons[new Random().nextInt(smallIcons.length)];
                if (!gridItems.contains(itemR)) {
                    gridItems.add(itemR);
                }
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ScratchGridAdapter scratchCardAdapter = new ScratchGridAdapter(getActivity(), gridItems);
            mGridView.setAdapter(scratchCardAdapter);
        }
        // The light overlay always has six plain cells, one per grid cell.
        lightItems.clear();
        for (int i = 0; i < 6; i++) {
            lightItems.add(R.drawable.light_small);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            lightAdapter = new LightAdapter(getActivity(), lightItems);
            lightGridView.setAdapter(lightAdapter);
        }
        // The shuffle comes after the list is filled, so the prize cells land at random indices,
        // and it comes before collectWinPositions, so the indices match the final order.
        Collections.shuffle(gridItems);
        collectWinPositions(prizeIcon);
    }

    /**
     * Records each index whose icon equals itemId; get(i) is unboxed, so == compares values. For
     * example, if the prize ends up at positions 1 and 4 of the shuffled list, winPositions
     * becomes [1, 4].
     */
    public final void collectWinPositions(int itemId) {
        winPositions.clear();
        for (int i = 0; i < gridItems.size(); i++) {
            if (gridItems.get(i) == itemId) {
                winPositions.add(i);
            }
        }
    }

    public final int[] prizeIcons = new int[]{
            R.drawable.world_cup_small,
            R.drawable.rolls_royce_small,
            R.drawable.gift_small,
            R.drawable.make_fortune_small,
            R.drawable.god_wealth_small,
            R.drawable.shop_car_small,
            R.drawable.money_tree_small,
    };

    public final List<Integer> gridItems = new ArrayList<>();
    public final List<Integer> lightItems = new ArrayList<>();
    public LightAdapter lightAdapter;
    public final List<Integer> winPositions = new ArrayList<>();
    /**
     * The pool from which refreshCounters draws the advertised cash amount at random; 20 appears
     * twice, so it is drawn twice as often as the other values.
     */
    public int[] awardAmounts = new int[]{5, 10, 16, 6, 20, 8, 18, 20, 100, 66, 88};

    /**
     * Gets the grid configuration from ActManager for the number of scratches used today and takes
     * its first element.
     */
    public final String getAwardConfig() {
        int tm = SettingsStore.getInstance().getInt("sp_scratch_used_times", 0);
        return ActManager.getAwardParts("CONFIG_TYPE_SCRATCH", tm)[0];
    }

    public final List<WinDescItem> winDescItems = new ArrayList<>();
    /**
     * Three ic_box2 entries and then two ic_box1 entries; buildWinDescList adds them to the legend
     * in this order.
     */
    public final int[] boxIcons = new int[]{
            R.drawable.ic_box2,
            R.drawable.ic_box2,
            R.drawable.ic_box2,
            R.drawable.ic_box1,
            R.drawable.ic_box1,
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scratch_card_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds 14 legend rows: a type 3 header, six prize rows with counts 6 down to 1, a type 4
     * separator, a type 1 red-packet row carrying awardAmount, and five type 2 box rows. With the
     * 7-column grid manager this fills exactly two rows. winDescAdapter must already exist, so
     * setupWinDescRecycler has to run first.
     */
    public final void buildWinDescList() {
        winDescItems.clear();
        WinDescItem winDescItem00 = new WinDescItem();
        winDescItem00.type = 3;
        winDescItems.add(winDescItem00);
        for (int i = 1; i < 7; i++) {
            WinDescItem winDescItem = new WinDescItem();
            winDescItem.iconRes = prizeIcon;
            winDescItem.type = 0;
            winDescItem.count = 7 - i;
            winDescItems.add(winDescItem);
        }
        WinDescItem winDescItem01 = new WinDescItem();
        winDescItem01.type = 4;
        winDescItems.add(winDescItem01);
        WinDescItem winDescItem1 = new WinDescItem();
        winDescItem1.type = 1;
        winDescItem1.iconRes = R.drawable.ic_scratch_red_packet;
        winDescItem1.amount = awardAmount;
        winDescItems.add(winDescItem1);

        for (int icon : boxIcons) {
            WinDescItem winDescItem3 = new WinDescItem();
            winDescItem3.type = 2;
            winDescItem3.iconRes = icon;
            winDescItems.add(winDescItem3);
        }
        winDescRecycleView.setAdapter(winDescAdapter);
        winDescAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels any pending ad load and posts a new one, then refreshes the coin count shown.
     */
    @Override
    public void onMyResume() {
        super.onMyResume();
        postRefresh();
        refreshCoinText();
    }

    /**
     * Only the coin text is refreshed here; ads are reloaded through onMyResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCoinText();
    }

    public final void loadAds() {
        String adunit = Constants2.UuidConstants.getUuid8();
        ActivityLauncher.loadAds(getActivity(), adunit, adGroups, adLayouts, 2, null);
        ActivityLauncher.showBanner(getContext(), bottomAdContainer, Constants2.UuidConstants.getUuid24(), AdLayoutFactory.create(getContext(), R.layout.ad_fl_layout_for_l_image_r_txt_alert, Constants2.UuidConstants.getUuid24()));
    }

    /**
     * initView runs before refreshAll because refreshAll needs the legend adapter and awardAmount
     * that initView sets up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        refreshAll();
    }
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadAds();
        }
    };

    /**
     * Removing the callback before posting means several calls within 500 ms lead to just one
     * delayed loadAds.
     */
    public final void postRefresh() {
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, 500);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindScratchTouch() {
        // While a finger is down or moving, the scroll view is told not to intercept touches, so
        // dragging on the card scratches it instead of scrolling; on ACTION_UP, scrolling is
        // allowed again. Returning false lets ScratchView still handle the event itself.
        mScratchTopView.setOnTouchListener((v, event) -> {
            if (scrollView == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }

    /**
     * The count is incremented before refreshCounters so the counter text shows the new total; the
     * grid and legend are then redrawn for the next card. The event reports the count as it was
     * before the increment.
     */
    public final void recordScratch() {
        int tm = SettingsStore.getInstance().getInt("sp_scratch_used_times", 0);
        SettingsStore.getInstance().saveInt("sp_scratch_used_times", tm + 1);
        refreshCounters();
        setupScratchGrid();
        buildWinDescList();
        markStepDone();
        AdTrackerReporter.getInstance().reportEventWithEntry("scratch_card_count", "" + tm);

    }

    /**
     * The award flow is keyed on the current used count. onAwarded moves to the next card, while
     * onCancelled only resets the scratch layer so the same grid can be scratched again.
     */
    public final void showAwardDialog() {
        int tm = SettingsStore.getInstance().getInt("sp_scratch_used_times", 0);
        ActManager.handleAwardAction(getActivity(), "CONFIG_TYPE_SCRATCH", tm, "AWARD_DIALOG_OPEN", new ActManager.AwardCallback() {
            @Override
            public void onAwarded() {
                recordScratch();
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                if (mScratchTopView != null)
                    mScratchTopView.reset();
            }
        });

    }

    public final int getDailyLimit() {
        return CoinRules.getScratchLimit();
    }

    /**
     * Shows the count as used/limit, for example 3/10, and draws a new awardAmount. This method
     * must run before buildWinDescList so the legend shows the same amount.
     */
    public final void refreshCounters() {
        int tm = SettingsStore.getInstance().getInt("sp_scratch_used_times", 0);
        lessCardTv.setText(tm + "/" + getDailyLimit());
        awardAmount = awardAmounts[new Random().nextInt(awardAmounts.length)];
        setAwardText("拿 %1$s%2$d 现金", "¥", awardAmount);
    }

    /**
     * setupScratchGrid sets prizeIcon before buildWinDescList copies it into the prize rows.
     */
    public final void refreshAll() {
        setupScratchGrid();
        buildWinDescList();
        reportConfigShown();
    }

    /**
     * resetDailyCount runs before refreshCounters so a day change shows 0 rather than yesterday's
     * count. setupWinDescRecycler creates the adapter that refreshAll later fills.
     */
    public final void initView() {
        adLayouts.add(R.layout.ad_fl_layout_for_left_card_alert);
        adLayouts.add(R.layout.ad_fl_layout_for_long_card);
        AdTrackerReporter.getInstance().reportEvent("scratch_card_show");
        resetDailyCount();
        refreshCounters();
        bindScratchTouch();
        setupScratchView();
        setupWinDescRecycler();
        loadAds();
    }

    @OnClick({R.id.scratch_rule
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scratch_rule:
                MessageDialog ds = new MessageDialog(getActivity());
                // Fills the rule text with the app name and the daily limit.
                ds.setContent(String.format(getString(R.string.scratch_active_rule_content), getString(R.string.app_name), getDailyLimit()));
                ds.show();
                break;
        }
    }

    public final void setupWinDescRecycler() {
        winDescAdapter = new WinDescAdapter(getActivity(), winDescItems);
        winDescRecycleView.setAdapter(winDescAdapter);
        // Uses a GridLayoutManager with 7 columns, typed as LinearLayoutManager so the orientation
        // can be set through it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 7);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        winDescRecycleView.setLayoutManager(linearLayoutManager);

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupScratchView() {
        mScratchTopView.setEraseStatusListener(new ScratchView.EraseListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onEraseComplete(View view) {
                // The day is rechecked when erasing finishes, so a card scratched after midnight
                // counts toward the new day.
                resetDailyCount();
                int tm = SettingsStore.getInstance().getInt("sp_scratch_used_times", 0);
                // Once the limit is reached, the layer is reset and a toast is shown, and no award
                // flow starts.
                if (tm >= getDailyLimit()) {
                    if (mScratchTopView != null)
                        mScratchTopView.reset();
                    ToastUtil.show("今天的刮刮卡已刮完，请明天再来～");
                    return;
                }
                // The light overlay gets the winning indices before the award dialog opens.
                lightAdapter.setWinPositions(winPositions);
                resetDailyCount();
                showAwardDialog();
            }


            @Override
            public void onProgress(int percent) {
            }
        });
        mScratchTopView.setWatermark(R.drawable.scratch_top_bg);
        mScratchTopView.setEraserSize(200);
        mScratchTopView.setMaxPercent(65);
    }

    public final void reportConfigShown() {
        ActManager.showRewardVideo(getActivity(), "CONFIG_TYPE_SCRATCH");
    }

    public final void refreshCoinText() {
        if (currCoinTv != null) {
            currCoinTv.setText((CoinManager.getCoins() + ""));
        }
    }


    /**
     * 重置数值，若是否日期发生了变化，则需要把刮刮卡使用的状态次数清零
     */
    public final void resetDailyCount() {
        // When the stored date differs from today's formatted date, today's date is saved and the
        // used count is set back to zero; otherwise nothing changes.
        String lastDate = SettingsStore.getInstance().getString("sp_scratch_date", "");
        if (lastDate.equals(DateUtils.format(DateUtils.DAY_PATTERN))) {
            return;
        }
        SettingsStore.getInstance().saveString("sp_scratch_date", DateUtils.format(DateUtils.DAY_PATTERN));
        SettingsStore.getInstance().saveInt("sp_scratch_used_times", 0);
    }

    public final void markStepDone() {
        SettingsStore.getInstance().saveBoolean("_0.3_step_part_1", true);
    }
    /**
     * Formats the template, then passes each argument's string form (for example "¥" and "16") to
     * SpanUtil so those parts are shown in yellow at 1.6 times the size. Only the span step is
     * inside the try block.
     */
    public final void setAwardText(String template, Object... args) {
        String summary = String.format(template, args);
        try {
            String[] highlights = new String[args == null ? 0 : args.length];
            for (int i = 0; args != null && i < args.length; i++) {
                highlights[i] = String.valueOf(args[i]);
            }
            awardInfoTv.setText(SpanUtil.highlight(summary, Color.parseColor("#FFD928"), 1.6f, null, highlights));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
