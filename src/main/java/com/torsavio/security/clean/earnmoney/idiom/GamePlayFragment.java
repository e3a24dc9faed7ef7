/*
 * Runs the idiom puzzle screen. It asks IdiomRuleConfig for the current level, has GamePlayManager
 * build the word map and answer grid, and reacts to solved puzzles through gamePlayListener. After
 * each solve it raises the stored level and daily counters and updates the progress bar. It then
 * loads the next level at once, or first requests a coin reward and shows dialogs whose dismissal
 * loads the next level. A 5-second timer falls back to a stored level if the config answers late.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.idiom.award.IdiomAwardDialog;
import com.torsavio.security.clean.earnmoney.idiom.config.IdiomRuleConfig;
import com.torsavio.security.clean.earnmoney.idiom.listener.GamePlayListener;
import com.torsavio.security.clean.earnmoney.idiom.view.WordMapGridLayout;

import java.util.List;

import unnamed.AdLayoutFactory;
import unnamed.BaseFragment;
import unnamed.DoubleCoinResponse;
import unnamed.Constants2;
import unnamed.RewardResponse;
import unnamed.SettingsStore;
import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.CoinRules;
import unnamed.RewardCallback;
import unnamed.RewardAdLoader;
import unnamed.ToastUtil;

public class GamePlayFragment extends BaseFragment {

    @BindView(R.id.game_land)
    public WordMapGridLayout mGameLand;
    @BindView(R.id.tv_idiom_times)
    public TextView tvIdiomTimes;
    @BindView(R.id.answer_grid)
    public GridView mAnswerGrid;
    @BindView(R.id.pr_day_day_withdraw)
    public ProgressBar prDayDayWithdraw;
    @BindView(R.id.tv_day_day_withdraw_progress)
    public TextView tvDayDayWithdrawProgress;
    @BindView(R.id.tv_day_day_withdraw)
    public TextView tvDayDayWithdraw;
    @BindView(R.id.iv_day_day_withdraw_red_packet)
    public LottieAnimationView ivDayDayWithdrawRedPacket;
    @BindView(R.id.day_day_withdraw)
    public ConstraintLayout dayDayWithdraw;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.ll_idiom_root)
    public LinearLayout llIdiomRoot;
    @BindView(R.id.ad_container)
    public ViewGroup adContainer;

    /**
     * Created in onViewCreated and reset for every level by initNextLevel.
     */
    public GamePlayManager mGameManager;
    /**
     * True only when the manager built data for the current level; it is overwritten on each
     * initNextLevel.
     */
    public boolean initSuccess;

    public static Fragment newInstance() {
        return new GamePlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idiom_play, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGameManager = new GamePlayManager(getActivity());
        startNewGame();
    }

    private void startNewGame() {
        initGame();
    }

    private void initGame() {
        // The tip is HTML, with the daily maximum filled into the string resource.
        tvTip.setText(Html.fromHtml(getString(R.string.idiom_d_8, IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount())));

        initLevel();

        prDayDayWithdraw.setMax(IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount());
        int dataDayAnswerIdiomCount = SettingsStore.getInstance().getInt("daily_idiom_answer_count", 0);
        prDayDayWithdraw.setProgress(dataDayAnswerIdiomCount);

        // For example, 3 answered of a maximum of 10 gives round(300f / 10) = 30, shown as 30%,
        // with 10 - 3 = 7 passed to the remaining-count text.
        tvDayDayWithdrawProgress.setText(Math.round((100f * dataDayAnswerIdiomCount) / IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount()) + "%");
        tvDayDayWithdraw.setText(getString(R.string.idiom_d_d, dataDayAnswerIdiomCount, IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount() - dataDayAnswerIdiomCount));
    }

    /**
     * Set once the fallback timer fires; after that a late config callback is ignored, so the
     * level is not built twice.
     */
    public boolean mGetLevelOverTime;
    public Handler mHandler = new Handler();
    // Fallback when the level could not be fetched within the timeout
    public Runnable runnable = () -> {
        mGetLevelOverTime = true;
        // Falls back to the level after the one stored under KEY_FINISHED_LEVEL, for example 4
        // gives level 5.
        initNextLevel(SettingsStore.getInstance().getInt("KEY_FINISHED_LEVEL", 0) + 1);
    };

    private void initLevel() {
        // The timer is posted before the request, so a config callback that answers at once still
        // finds it and cancels it.
        mHandler.postDelayed(runnable, 5000);
        IdiomRuleConfig.getInstance().initIdiomLevel(getActivity(), level -> {

            // Nothing resets this flag, so once the timer has fired, this fragment instance
            // ignores every later config callback.
            if (mGetLevelOverTime) {
                return;
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(runnable);
            }
            initNextLevel(level);
        });
    }

    private void initNextLevel(int level) {
        try {
            // The callback can arrive after the activity has gone, and building the level is then
            // skipped.
            if (getActivity() == null || getActivity().isFinishing()) return;
            tvIdiomTimes.setText("第  " + level + "  题");
            // Old word cells and the combo count are cleared before loading, so nothing from the
            // previous level carries over.
            mGameLand.removeAllViews();
            mGameManager.clearCombo();
            initSuccess = mGameManager.initData(level);
            // The views and the listener are set up only when initData succeeds; otherwise the
            // land stays empty and no finish events arrive from this level.
            if (initSuccess) {
                mGameManager.mSelectedX = -1;
                mGameManager.mSelectedY = -1;
                mGameManager.initGameLand(mGameLand);
                mGameManager.initAnswerGrid(mAnswerGrid);
                mGameManager.setGamePlayListener(gamePlayListener);
            }
        } catch (Exception e) {
            // Any exception while building a level is printed and swallowed, which can leave the
            // screen partly built.
            e.printStackTrace();
        }
    }

    public GamePlayListener gamePlayListener = new GamePlayListener() {
        @Override
        public void hideGuide() {

        }

        @Override
        public void onGameFinish(int level, List<String> finishedWords) {
            // Once today's answered count reaches the maximum, a solved puzzle records nothing and
            // no next level is loaded.
            if (IdiomRuleConfig.getInstance().getAnsweredIdiomCount() >= IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount()) {
                return;
            }
            showCorrectResultView(level);
        }

        @Override
        public void onComboUpdate(int combo) {
        }

        @Override
        public void answerItemClick() {
            IdiomRuleConfig.getInstance().showMixAd(getActivity());
        }
    };

    // 加载并展示广告
    private void loadAndShowFl() {
        // On each resume the ad is shown in adContainer and the reward video for the award dialogs
        // is preloaded.
        String placementId = Constants2.UuidConstants.getUuid31();
        ActivityLauncher.showAd(getActivity(), adContainer, placementId,
                AdLayoutFactory.create(getActivity(), R.layout.ad_fl_layout_for_l_image_r_txt_alert, placementId));

        preloadAwardVideo();
    }

    public void preloadAwardVideo() {
        ActivityLauncher.loadAd(getActivity(), Constants2.UuidConstants.getUuid32(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAndShowFl();
    }

    private void showCorrectResultView(int level) {
        AdTrackerReporter.getInstance().reportEventPairs("pass_cy_number", level + "");
        // This count uses the key daily_answer_idiom_count; the progress bar reads
        // daily_idiom_answer_count, which updateIdiomLevelLocal raises.
        int answerCount = SettingsStore.getInstance().getInt("daily_answer_idiom_count", 0);
        answerCount += 1;
        SettingsStore.getInstance().saveInt("daily_answer_idiom_count", answerCount);
        updateGameLand(level);
    }

    private void showAwardDialogFinish() {
        IdiomAwardDialog dialog = new IdiomAwardDialog(getActivity(), new IdiomAwardDialog.EventListener() {
            @Override
            public void continueGame() {

                // Continuing plays the reward video and loads the next level when it closes; if
                // showAd returns false, the next level is loaded at once instead of waiting for
                // the close callback.
                boolean resultAll = ActivityLauncher.showAd(getActivity(), Constants2.UuidConstants.getUuid32(), new ActivityLauncher.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        showNextLevel();
                    }
                });
                if (!resultAll) {
                    showNextLevel();
                }
            }

            @Override
            public void goWithDraw() {
                AdTrackerReporter.getInstance().reportEvent("idiom_click_dialog_go_withdraw");
            }
        });
        dialog.show();
    }

    private void updateGameLand(int level) {
        updateIdiomLevelLocal(level);
    }

    private void updateIdiomLevelLocal(int level) {
        // idiom_level counts finished levels in total; showNextLevel adds one to it to choose the
        // next level.
        int finishLevel = SettingsStore.getInstance().getInt("idiom_level", 0);
        int dailyLevel = SettingsStore.getInstance().getInt("daily_idiom_answer_count", 0);

        finishLevel++;
        SettingsStore.getInstance().saveInt("idiom_level", finishLevel);
        dailyLevel++;
        SettingsStore.getInstance().saveInt("daily_idiom_answer_count", dailyLevel);

        IdiomRuleConfig.getInstance().storeIdiomNumber(getActivity());

        final int dailyRequiredNumber = IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount();
        prDayDayWithdraw.setProgress(dailyLevel);

        tvDayDayWithdrawProgress.setText(Math.round((100f * dailyLevel) / dailyRequiredNumber) + "%");
        tvDayDayWithdraw.setText(getString(R.string.idiom_d_d, dailyLevel, dailyRequiredNumber - dailyLevel));
        // The award path runs when the daily maximum is reached or on every interval-th answer,
        // for example with an interval of 3, on answers 3, 6 and 9; otherwise the next level loads
        // straight away.
        if (IdiomRuleConfig.getInstance().getAnsweredIdiomCount() >= dailyRequiredNumber ||
                dailyLevel % IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomDialogInterval() == 0
        ) {

            showAwardDialog();
        } else {
            // Here the next level comes from the solved level, while the award path later uses
            // idiom_level + 1 through showNextLevel.
            initNextLevel(level + 1);
        }
    }

    private void showAwardDialog() {
        // The amount is computed once and used for both the reward request and the dialog text.
        int goldCoins = CoinRules.getAwardCoin(false);
        RewardAdLoader.requestReward(this,
                "great_scratch_card_coin",
                goldCoins, 0, "成语",
                new RewardCallback<RewardResponse>() {
                    @Override
                    public void onSuccess(RewardResponse response) {
                        // The record id from the reward response is kept so that the double-coin
                        // request can refer to the same award.
                        showDialog(goldCoins,
                                response.data.record.recordId);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // No award dialog to close, so the next level comes at once.
                        showNextLevel();
                    }
                });
    }

    private void showDialog(int goldCoins, final String recordId) {
        GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(getActivity());
        dialog.setPlacementId(Constants2.UuidConstants.getUuid31());
        dialog.setTitleText("成语金币奖励");
        dialog.setCanAwardOnVideo(false);
        dialog.setContentText("恭喜获得 %d 金币", goldCoins);
        dialog.setAwardVideo(Constants2.UuidConstants.getUuid32(), "看视频后领取双倍金币");
        dialog.setVideoPlayListener(new GlobalAwardCoinDialog.VideoPlayListener() {
            @Override
            public void onVideoPlayClosed(GlobalAwardCoinDialog dialog) {
                super.onVideoPlayClosed(dialog);
                // Closing the video requests the doubled coins and dismisses this dialog, and that
                // dismissal loads the next level through the listener below.
                submitDoubleCoin(recordId);
                dialog.dismiss();
            }
        });
        dialog.showForActivity(getActivity());

        // The dismiss listener is attached after show, and every way of closing this dialog leads
        // to showNextLevel.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNextLevel();
            }
        });
    }

    private void submitDoubleCoin(String recordId) {
        RewardAdLoader.requestDoubleAward(this,
                "great_scratch_card_coin",
                recordId, 2,
                "成语",
                new RewardCallback<DoubleCoinResponse>() {
                    @Override
                    public void onSuccess(DoubleCoinResponse result) {
                        showDoubleDialog(result.data.coin);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure only a toast appears, because the first dialog's dismissal
                        // has already started the next level.
                        ToastUtil.show("领取失败，请稍后再试");
                    }
                });

    }

    private void showNextLevel() {
        // idiom_level was already raised by updateIdiomLevelLocal, so for example 7 finished
        // levels gives level 8.
        int nextLevel = SettingsStore.getInstance().getInt("idiom_level", 0);
        nextLevel += 1;
        initNextLevel(nextLevel);
        // A fresh reward video is preloaded for the next award dialog.
        preloadAwardVideo();
    }

    private void showDoubleDialog(int goldCoins) {
        GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(getActivity());
        dialog.setTitleText("恭喜获得 %d 金币", goldCoins);
        dialog.setPlacementId(Constants2.UuidConstants.getUuid31());
        dialog.showForActivity(getActivity());

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the doubled-coin dialog also calls showNextLevel.
                showNextLevel();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the fallback timer stops it from firing into a fragment whose views are gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }
}
