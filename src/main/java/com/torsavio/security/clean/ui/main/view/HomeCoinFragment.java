/*
 * Drives the home screen: a junk-size tip with a clean button, two daily-task lists, today's coin
 * progress against the withdrawal minimum, the sign-in count, and several ad and scene slots. The
 * presenter, built in onCreate, reports junk size through the HomeView callbacks, which switch to
 * the UI thread and update the tip and button. The button's tag carries the reward passed on to
 * JunkCleanActivity. EventBus events (refresh, sign, coin, task status) arrive on the main thread
 * between registration in onActivityCreated and removal in onDestroy, which also clears both
 * handlers before destroying the presenter.
 */
package com.torsavio.security.clean.ui.main.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.act.XmActivity;
import com.torsavio.security.clean.acts.sign.SignDialog;
import com.torsavio.security.clean.earnmoney.modle.config.CoinRulePolicy;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.richox.sdk.RichOX;
import com.richox.sdk.core.scene.DefaultScene;
import com.richox.sdk.core.scene.FloatScene;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.MainRefreshEvent;
import unnamed.CoinUpdateEvent;
import unnamed.FeatureSwitch;
import unnamed.AdLayoutFactory;
import com.bumptech.glide.Glide;
import unnamed.ToastUtil;
import unnamed.BaseFragment;
import unnamed.HomeCoinPresenter;
import unnamed.AppUtils;
import unnamed.Constants2;
import unnamed.ThreadUtils;
import unnamed.RefreshTaskEvent;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import org.greenrobot.eventbus.EventBus;
import unnamed.DailyTaskAdapter;
import unnamed.MemoryUtils;
import unnamed.SceneManager;
import unnamed.EntryConfig;
import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.CoinRules;
import unnamed.CoinProgress;
import unnamed.CoinTaskUtils;
import unnamed.HomePresenter;
import unnamed.HomeView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SettingsStore;
import unnamed.JunkCacheHelper;
import unnamed.SignEvent;

public class HomeCoinFragment extends BaseFragment implements HomeView {
    @BindView(R.id.main_anim)
    public ImageView mainAnim;
    @BindView(R.id.clean)
    public TextView cleanButton;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.earnmoney_list)
    public RecyclerView recyclerView;
    @BindView(R.id.earnmoney_list_bottom)
    public RecyclerView recyclerViewBottom;
    @BindView(R.id.img_xm)
    public ImageView imgXm;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.today_coin_progress_bar)
    public ProgressBar todayCoinProgressBar;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.fl_or_chard_root)
    public FrameLayout flOrChardRoot;
    @BindView(R.id.tv_today_coin)
    public TextView tvTodayCoin;

    @BindView(R.id.daily_withdrawn_desc)
    public TextView dailyWithdrawnDesc;
    @BindView(R.id.tv_go_with_draw)
    public TextView tvGoWithDraw;

    /**
     * Both adapters stay null until initRecyclerViews runs from onViewCreated, so every caller
     * outside that path null-checks them first.
     */
    public DailyTaskAdapter topAdapter;
    public DailyTaskAdapter bottomAdapter;
    public HomePresenter presenter;

    /**
     * These two containers are handed together to ActivityLauncher.loadAds in loadBannerAds,
     * alongside adLayoutIds.
     */
    @BindViews({R.id.bottom_container, R.id.bottom_ad_container})
    public ViewGroup[] adGroups;
    /**
     * initView adds two identical layout entries, one for each container in adGroups, but only
     * after its first loadBannerAds call. Later reloads from scheduleRefresh therefore pass a list
     * that already holds both entries.
     */
    public List<Integer> adLayoutIds = new ArrayList<>();
    @BindView(R.id.with_draw_3)
    public ConstraintLayout withDraw3;
    @BindView(R.id.linear_with_draw_3)
    public LinearLayout linearWithDraw3;
    @BindView(R.id.advance_sign_tv)
    public TextView signTv;

    @BindView(R.id.linear_card)
    public LinearLayout linearCard;
    @BindView(R.id.linear_phone_clean)
    public LinearLayout linearPhoneClean;
    @BindView(R.id.linear_phone_cool)
    public LinearLayout linearPhoneCool;
    @BindView(R.id.linear_phone_save)
    public LinearLayout linearPhoneSave;
    @BindView(R.id.play_scratch)
    public ImageView playScratch;
    @BindView(R.id.act_image)
    public ImageView actImage;

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread creating
     * the fragment. Any message triggers a presenter refresh, whatever its what value.
     * onViewCreated sends one with a 500 ms delay, and onDestroy removes all pending messages so
     * none reaches a destroyed presenter.
     */
    @SuppressLint("HandlerLeak")
    public Handler delayHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            refreshCoinPresenter(HomeCoinFragment.this);
        }
    };

    /**
     * presenter is only assigned in onCreate, so events or handler messages arriving earlier are
     * ignored instead of failing.
     */
    public final void refreshPresenter(){
        if (presenter != null){
            presenter.refresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSign(SignEvent signEvent) {
        refreshSignCount();
    }

    /**
     * Runs from both onViewCreated and onResume, so on first display it runs twice. The withdraw
     * entry is shown only when the feature switch is on and no withdrawal has happened today.
     */
    public final void refreshViews(){
        updateCoinProgress();
        AppUtils.resetSignInDays();
        showWithdrawEntry(FeatureSwitch.getInstance().isEnabled() && !CoinProgress.hasWithdrawnToday());
        loadFloatAd(RemoteConfig.getRichOxId());
        showXmEntry();
        // The listener is replaced on each call. Dragging hides the Xm icon, and any other action
        // calls showXmEntry, which shows it again only when isShowVideo is true. Returning false
        // leaves the scroll view's own scrolling intact.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_MOVE){
                    imgXm.setVisibility(View.INVISIBLE);
                }else {
                    showXmIcon(HomeCoinFragment.this);
                }
                return false;
            }
        });
    }
    /**
     * The lists must be built before ads are loaded here. The ad layout ids are appended last,
     * after the first ad load has already been requested.
     */
    public final void initView(){
        initRecyclerViews();
        prepareLayout();
        loadBannerAds();
        adLayoutIds.add(R.layout.ad_fl_layout_for_l_image_r_txt_alert);
        adLayoutIds.add(R.layout.ad_fl_layout_for_l_image_r_txt_alert);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is rebound only when the fragment becomes visible. This hint can arrive
        // before the lists exist, hence the null check.
        if (isVisibleToUser) {
            if (topAdapter != null) {
                topAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void showWithdrawEntry(boolean shouldShow) {
        if (shouldShow) {
            linearWithDraw3.setVisibility(View.VISIBLE);
        } else {
            linearWithDraw3.setVisibility(View.GONE);
        }
    }


    public final void refreshSignCount() {
        // A missing key reads as 0. With 2 sign-ins and a limit of 5, the label shows 2/5 inside
        // the brackets.
        int num = SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);
        signTv.setText("签到("+num+"/"+ CoinRules.getDailySignLimit()+")");
    }

    @Override
    public void onJunkTimeUpdate(final long junkSize) {

        // The callback may come from a background thread, so the work is posted to the UI thread,
        // and it is dropped entirely once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()){

            getActivity().runOnUiThread(()->{
                // There are three cases. A positive size with cached junk data shows the formatted
                // size, with its first part enlarged by two nested big tags. The CLEANED value
                // shows the click-to-clean text. Any other value leaves the tip text as it was.
                // The button is updated in every case.
                if(junkSize > 0
                        && JunkCacheHelper.getInstance(getActivity()).hasJunkData()){
                    String[] timeStr = MemoryUtils.formatSize(junkSize);
                    tv_tip.setText(Html.fromHtml("<big><big>" + timeStr[0] + "</big></big>" + timeStr[1]));
                } else if(JunkCacheHelper.CLEANED == junkSize){

                    tv_tip.setText(R.string.click_clean);

                }
                updateCleanButton(junkSize);
            });

        }
    }

    @Override
    public void onDataRefreshed() {

    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Unlike onJunkTimeUpdate, this formats and shows the size unconditionally, without checking
     * hasJunkData or the CLEANED value, then lets updateCleanButton decide the button state.
     */
    @Override
    public void onCountdownTick(final long junkSize){
        if (getActivity() != null && !getActivity().isFinishing()) {

            getActivity().runOnUiThread(()->{
                String[] junkArray = MemoryUtils.formatSize(junkSize);
                tv_tip.setText(Html.fromHtml("<big><big>" + junkArray[0] + "</big></big>" + junkArray[1]));
                updateCleanButton(junkSize);

            });

        }
    }

    public final void loadBannerAds(){
        String cubeId = Constants2.UuidConstants.getUuid28();
        // One card-style ad goes into adContainer under one id. A second id loads ads into the two
        // adGroups containers using the layouts in adLayoutIds.
        ActivityLauncher.showAd(getActivity(), adContainer, cubeId, AdLayoutFactory.create(getActivity(), R.layout.ad_fl_layout_for_right_card_alert, cubeId));
        ActivityLauncher.loadAds(getActivity(), Constants2.UuidConstants.getUuid24(), adGroups, adLayoutIds, 2, null);
    }
    public final void prepareLayout() {

    }

    /**
     * Opens the cleaner without a coin extra and through startActivity directly, not
     * ActivityLauncher. It assumes the fragment is attached, because getActivity is not
     * null-checked.
     */
    @Override
    public void onCleanClicked() {
        Intent intent = new Intent(getActivity(), JunkCleanActivity.class);

        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }

    @Override
    public void onTaskChanged(EntryConfig config) {

    }

    /**
     * These static helpers let the anonymous handler, runnable and touch listener reach the
     * fragment's own methods.
     */
    public static void refreshCoinPresenter(HomeCoinFragment fragment){
        fragment.refreshPresenter();
    }

    public static void showXmIcon(HomeCoinFragment fragment){
        fragment.showXmEntry();
    }

    public static void loadAdsTask(HomeCoinFragment fragment) {

        fragment.loadBannerAds();
    }

    /**
     * The reward travels as the extra_clean_coin extra. It is 0 when the tapped view carried no
     * reward tag.
     */
    public final void openJunkClean(int clean_coin) {
        Intent intent = new Intent(getActivity(), JunkCleanActivity.class);
        intent.putExtra("extra_clean_coin",clean_coin);
        ActivityLauncher.launch(getActivity(), intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check prevents a second registration if the activity is recreated. Any
        // exception from registration is swallowed, leaving the fragment without events.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception localException) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created, initialised, then attached, so view callbacks can arrive only
        // after attachView.
        presenter = new HomeCoinPresenter(getContext());
        presenter.init();
        presenter.attachView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainRefreshEvent mainRefreshEvent){
        refreshPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View pView =
                inflater
                        .inflate(R.layout.home_coin_layout, container, false);
        // All @BindView fields are null until this bind, and onViewCreated and onResume both rely
        // on them.
        ButterKnife.bind(this, pView);

        return pView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSignCount();
        // The presenter resumes before refreshViews redraws coin progress and entries.
        presenter.resume();
        refreshViews();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are refreshed before the lists and ads are built, and the presenter refresh is
        // delayed by 500 ms through delayHandler.
        refreshViews();
        initView();
        delayHandler.sendEmptyMessageDelayed(0, 500);
    }



    /**
     * The top list is a vertical list, the bottom list a two-column grid, both of daily tasks.
     */
    public final void initRecyclerViews(){
        // Each adapter is fed from a JSON string resource: the top list from home_task_list and
        // the bottom list from home_task_bottom.
        topAdapter = new DailyTaskAdapter(getActivity(),getTaskList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(topAdapter);
        bottomAdapter = new DailyTaskAdapter(getActivity(),getBottomTaskList());
        GridLayoutManager gridLayoutManager= new GridLayoutManager(getActivity(),2);
        recyclerViewBottom.setLayoutManager(gridLayoutManager);
        recyclerViewBottom.setAdapter(bottomAdapter);
    }

    @OnClick({R.id.main_anim, R.id.clean, R.id.linear_phone_clean,R.id.linear_phone_cool,R.id.linear_phone_save, R.id.sigin_in_layout, R.id.play_scratch, R.id.play_spinner,R.id.lottie_clean,R.id.act_image})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clean:
            case R.id.lottie_clean:
            case R.id.main_anim:
                int clean_coin = 0;
                try {
                    // updateCleanButton stores the reward as an Integer tag. An absent tag makes
                    // the unboxing cast throw, which leaves clean_coin at 0. Clearing the tag
                    // afterwards means a second tap yields 0 until updateCleanButton sets it
                    // again. main_anim and lottie_clean never get a tag in this code, so they
                    // always pass 0.
                    clean_coin =  (int)view.getTag();
                    view.setTag(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger2.info("turbo","coin : "+clean_coin);
                openJunkClean(clean_coin);

                AdTrackerReporter.getInstance().reportEvent("click_home_top_clean");

                break;
            case R.id.linear_phone_clean:
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), BoostActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_boost");
                break;
            case R.id.linear_phone_cool:
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), CoolActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_cool");
                break;
            case R.id.linear_phone_save:
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), SaverActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_saver");
                break;
            case R.id.sigin_in_layout:{

                int num = SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);
                // The dialog opens only below the daily limit, otherwise a toast is shown. The
                // dismiss listener re-reads the count so the label reflects a sign-in made in the
                // dialog. The click is reported in both cases.
                if (num<CoinRules.getDailySignLimit()){
                    Dialog dialog=new SignDialog(getActivity());
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            refreshSignCount();
                        }
                    });
                }else {
                    ToastUtil.show("今日签到已达上线，明天再来吧～");
                }

                AdTrackerReporter.getInstance().reportEvent("click_home_sign_in");

            }
            break;
            case R.id.play_scratch: {
                // The scratch and spinner entries open no screen here. They post an event naming
                // the tab to switch to.
                CoinTaskUtils.postEarnMoneyEvent("SCRATCH_TAB");
                AdTrackerReporter.getInstance().reportEvent("click_home_scratch");

            }
            break;
            case R.id.play_spinner:

                CoinTaskUtils.postEarnMoneyEvent("TURNTABLE_TAB");

                AdTrackerReporter.getInstance().reportEvent("click_home_spinner");
                break;
            case R.id.act_image:
                AdTrackerReporter.getInstance().reportEvent("xm_click");
                startActivity(new Intent(getActivity(), XmActivity.class));
                break;
            default:
                break;
        }
    }
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTaskStatus(RefreshTaskEvent event) {
        // For the one_clean key the button is reset with size 0. In updateCleanButton, 0 fails the
        // positive-size check, so anything changes only if CLEANED equals 0. Any other key, or a
        // null event, rebinds both task lists instead.
        if (event != null && TextUtils.equals(event.getTaskKey(), "one_clean")) {
            updateCleanButton(0);
        } else {

            if (topAdapter != null) {
                topAdapter.notifyDataSetChanged();
            }
            if (bottomAdapter != null) {
                bottomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Redraws coin progress and queues an ad reload each time BaseFragment reports a resume.
        updateCoinProgress();
        scheduleRefresh();
    }

    public final void updateCoinProgress() {
        // The remote minimum becomes the progress bar's maximum.
        int minCoins = RemoteConfig.getDailyWithdrawnMinCoins();
        Logger2.info("turbo", "dailyWithdrawnMinCoins : " + minCoins);
        try {
            // ProgressBar clamps progress to its maximum. With a minimum of 3000 and 3500 coins
            // earned, progress is stored as 3000, so getProgress >= getMax selects the
            // direct-withdraw text. A negative minimum is stored as a maximum of 0, which selects
            // that text as well.
            todayCoinProgressBar.setMax(minCoins);
            int cur = CoinProgress.getTodayCoin();
            todayCoinProgressBar.setProgress(cur);
            Logger2.info("turbo", "todayCoin : " + cur);
            if (CoinProgress.hasWithdrawnToday()) {
                // 今日是否已经提现了
                tvTodayCoin.setText("今日已提现");
            } else {
                int max = todayCoinProgressBar.getMax();
                int max1 = todayCoinProgressBar.getProgress();
                Logger2.info("turbo", "max : " + max + " , cur : " + max1);
                if (max1 >= max) {
                    tvTodayCoin.setText("当日可直接提现");
                } else {
                    tvTodayCoin.setText("已赚" + cur + "金币");
                }

            }
            // The button's target is chosen by the raw coin count. At or above the minimum it
            // opens WithdrawActivity; below it, it switches to the scratch tab.
            if (CoinProgress.getTodayCoin() >= minCoins) {
                tvGoWithDraw.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), WithdrawActivity.class);
                    startActivity(intent);
                    AdTrackerReporter.getInstance().reportEvent("click_goto_withdrawn");
                });
            } else {
                tvGoWithDraw.setOnClickListener(view -> {
                    CoinTaskUtils.postEarnMoneyEvent("SCRATCH_TAB");
                    AdTrackerReporter.getInstance().reportEvent("click_goto_scratch_tab");
                });
            }
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }
        // This is a separate try, so the description is still set when the progress block above
        // fails.
        try {
            dailyWithdrawnDesc.setText(getResources().getString(R.string.day_coin, minCoins));
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }

    }


    /**
     * The reward state needs the one-clean limit not yet reached, a positive size and cached junk
     * data. It then shows the tip, hides the animation, and puts the reward in both the text and
     * the tag read by onViewClick. The CLEANED value reverses this and clears the tag. Any other
     * size leaves the views as they were.
     */
    public final void updateCleanButton(long junkSize) {
        //控制清理加速按钮
        if (!CoinTaskUtils.isOneCleanLimitReached() &&
                junkSize > 0 &&
                JunkCacheHelper.getInstance(getActivity()).hasJunkData()) {

            tv_tip.setVisibility(View.VISIBLE);
            mainAnim.setVisibility(View.GONE);
            int winCoin = getCleanWinCoin();
            cleanButton.setText(Html.fromHtml(getResources().getString(R.string.click_to_clean_win_coin, winCoin)));
            cleanButton.setTag(winCoin);
        } else if(JunkCacheHelper.CLEANED == junkSize){
            tv_tip.setVisibility(View.GONE);
            mainAnim.setVisibility(View.VISIBLE);
            cleanButton.setText(R.string.click_to_clean);
            cleanButton.setTag(null);
        }
    }

    public final int getCleanWinCoin() {
        return CoinRules.getCleanRewardCoin();
    }

    /**
     * Posted on BaseFragment's mHandler. It reloads the banner and grouped ads.
     */
    public Runnable adRefresher = new Runnable() {
        @Override
        public void run() {
            loadAdsTask(HomeCoinFragment.this);
        }
    };

    public final void scheduleRefresh() {
        // Removing the pending runnable first means several resumes within 500 ms lead to a single
        // ad reload.
        mHandler.removeCallbacks(adRefresher);
        mHandler.postDelayed(adRefresher, 500);
    }

    public final void loadFloatAd(String sceneId) {
        // This runs only when the RichOX SDK is initialised and isShowVideo is true. A float scene
        // is loaded into flOrChardRoot only when the default scene is missing or not ready.
        if (RichOX.initialized()
                && AppUtils.isShowVideo(getContext())) {
            DefaultScene fs = SceneManager.getInstance().getDefaultScene();
            if (fs == null || !fs.isReady()) {
                SceneManager.getInstance().loadFloatScene(getActivity(), sceneId, flOrChardRoot, new SceneManager.SceneListener2() {

                    @Override
                    public void onError() {
                        // The error callback may arrive off the main thread, so hiding the
                        // container is posted to the UI thread, with a null check on the bound
                        // view.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (flOrChardRoot != null){
                                    flOrChardRoot.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSceneLoaded(FloatScene floatScene) {
                    }
                });
            }
        }
    }

    public final List<CoinRulePolicy.TaskItem> getTaskList() {
        String taskStr = "";
        try {
            // Any exception, such as a detached fragment or malformed JSON, is logged and an empty
            // list is returned instead.
            taskStr = getActivity().getResources().getString(R.string.home_task_list);
            List<CoinRulePolicy.TaskItem> taskList = new Gson().fromJson(taskStr, new TypeToken<List<CoinRulePolicy.TaskItem>>() {
            }.getType());
            return taskList;
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }
        return new ArrayList<>();
    }
    public final List<CoinRulePolicy.TaskItem> getBottomTaskList() {
        String taskStr = "";
        try {
            // Mirrors getTaskList but reads the home_task_bottom resource for the two-column grid.
            taskStr = getActivity().getResources().getString(R.string.home_task_bottom);
            List<CoinRulePolicy.TaskItem> taskList = new Gson().fromJson(taskStr, new TypeToken<List<CoinRulePolicy.TaskItem>>() {
            }.getType());
            return taskList;
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }
        return new ArrayList<>();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoinUpdateEvent coinUpdateEvent){
        Logger2.info("turbo", "update junk data");
        // This reads the cached size directly and applies the same three tip cases as
        // onJunkTimeUpdate, without posting, because delivery is already on the main thread. The
        // clean button is left unchanged.
        long junkSize = JunkCacheHelper.getInstance(getActivity()).getJunkSize();
        if(junkSize > 0
                && JunkCacheHelper.getInstance(getActivity()).hasJunkData()){
            String[] timeStr = MemoryUtils.formatSize(junkSize);
            tv_tip.setText(Html.fromHtml("<big><big>" + timeStr[0] + "</big></big>" + timeStr[1]));
        } else if(JunkCacheHelper.CLEANED == junkSize){

            tv_tip.setText(R.string.click_clean);

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both handlers are cleared before the presenter is destroyed, so neither a delayed
        // refresh nor an ad reload runs against it. Events are unregistered before the presenter
        // is detached, for the same reason.
        mHandler.removeCallbacks(adRefresher);
        delayHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.detachView();
        presenter.destroy();
    }

    public final void showXmEntry(){
        // This only ever makes the icon visible; hiding it happens in the scroll touch listener.
        // Each call reloads the drawable through Glide and replaces the click listener, which
        // reports the click and opens XmActivity.
        if (AppUtils.isShowVideo(getContext())) {
            imgXm.setVisibility(View.VISIBLE);
            imgXm.bringToFront();
            Glide.with(getContext()).load(R.drawable.icon_xm_huodong).into(imgXm);
            imgXm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdTrackerReporter.getInstance().reportEvent("xm_wx_click");
                    startActivity(new Intent(getActivity(), XmActivity.class));
                }
            });

        }
    }
}
