/*
 * Shows scan results and runs the clean. onCreate reads the auto-clean flag and attaches a
 * presenter. onCreateView paints the host red, binds views, builds the adapter over the
 * presenter's items, loads the animation and starts the scan. The presenter answers through
 * showJunkSize and updateCleanButton; in auto mode the clean starts at once, otherwise on button
 * click. Cleaning swaps the list for a looping animation and, after a three-second timer, calls
 * presenter.onCleanFinished; onScanComplete asks the activity to open the result screen.
 */
package com.torsavio.security.clean.ui.junkclean.junkscanresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;

import java.util.concurrent.TimeUnit;

import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.CoinUpdateEvent;
import com.airbnb.lottie.LottieComposition;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import unnamed.JunkScanResultAdapter;
import unnamed.JunkScanResultPresenter;
import unnamed.JunkScanResultPresenterImpl;
import unnamed.JunkScanResultView;
import unnamed.MainRefreshEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.SettingsStore;

public class JunkScanResultFragment extends BaseFragment implements JunkScanResultView, JunkScanResultAdapter.Listener {
    public static final String TAG = JunkScanResultFragment.class.getSimpleName();
    @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;
    @BindView(R.id.header_junk_size) public TextView mJunkSizeTextView;
    @BindView(R.id.header_junk_size_unit) public TextView mJunkSizeUnitTextView;
    @BindView(R.id.do_junk_clean) public TextView mJunkCleanBtn;
    @BindView(R.id.header_info_container) public RelativeLayout mHeaderContainer;
    @BindView(R.id.clean_anim) public LottieAnimationView mCleanAnim;

    public JunkScanResultPresenter presenter;
    public JunkScanResultAdapter adapter;
    public Disposable disposable;
    public boolean autoClean = false;

    public JunkScanResultFragment() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    public static JunkScanResultFragment newInstance(boolean autoClean) {
        JunkScanResultFragment junkScanResultFragment = new JunkScanResultFragment();
        Bundle bundle = new Bundle();
        // This key is read back in onCreate; it is the only argument the fragment uses.
        bundle.putBoolean("is_boost_auto", autoClean);
        junkScanResultFragment.setArguments(bundle);
        return junkScanResultFragment;
    }


    public final void initAnimation() {
        // Loads the asset synchronously on the calling thread; with an infinite repeat count the
        // animation loops until stopped.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(getActivity(), "lottie/junk_clean.json");
        mCleanAnim.setComposition(composition);
        mCleanAnim.setRepeatCount(LottieDrawable.INFINITE);
        mCleanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
    }


    public final void startCleaning() {
        presenter.clean();
        // The refresh event is posted right after the presenter is asked to clean, without waiting
        // for the clean to finish.
        EventBus.getDefault().post(new MainRefreshEvent());
    }

    @Override
    public void updateCleanButton(boolean show, String[] cleanSize) {
        if (cleanSize != null) {
            // The label is clean_junk, a space, then both parts joined with no separator, e.g.
            // ["12.5", "MB"] appends "12.5MB".
            mJunkCleanBtn.setText(getString(R.string.clean_junk) + " " + cleanSize[0] + cleanSize[1]);
        }
        // In auto mode the clean starts immediately and the button's enabled state is left
        // untouched; the getContext check skips this when the fragment is detached.
        if (getContext() != null && autoClean) {
            startCleaning();
        } else {
            mJunkCleanBtn.setEnabled(show);
        }
    }
    @Override
    public void startCleanAnimation(long duration) {
        mJunkCleanBtn.setVisibility(View.GONE);
        mHeaderContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mCleanAnim.setVisibility(View.VISIBLE);
        final JunkCleanActivity activity = (JunkCleanActivity) getActivity();
        if (activity != null) {
            // Switches the host background from the warning colour set in onCreateView to the
            // primary colour while cleaning runs.
            activity.setWrapperBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        mCleanAnim.playAnimation();
        // onCleanFinished runs on the main thread three seconds after the animation starts; the
        // subscription is kept so onDestroy can dispose it and stop a late callback.
        disposable = Observable
                .timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> presenter.onCleanFinished());
    }


    @Override
    public void startScan() {
        presenter.scan();
    }
    public final void initView(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Depends on presenter having been created in onCreate; the adapter is given the
        // presenter's item list.
        adapter = new JunkScanResultAdapter(presenter.getItems());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        initAnimation();
        // Scanning starts last, after the adapter and animation exist, because the presenter's
        // callbacks write to them.
        startScan();
    }

    @Override
    public void onScanComplete(String[] cleanSize) {
        // The flag is set even when the size array is missing or short and no result screen is
        // launched.
        AppState.getInstance().resultShown = true;
        if (getActivity() != null) {
            if (cleanSize != null && cleanSize.length >= 2) {
                ((JunkCleanActivity) getActivity()).launchCleanResult(cleanSize[0] + cleanSize[1]);
            }
        }
    }


    @OnClick(R.id.do_junk_clean)
    public void onCleanClick(View view) {
        startCleaning();
        // The timestamp is stored only on a manual click; the auto-clean path through
        // updateCleanButton does not record it.
        SettingsStore.getInstance().saveLong("clear_junk_timestamp", System.currentTimeMillis());
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle that newInstance sets; without it getArguments() returns
        // null and this line throws.
        this.autoClean = getArguments().getBoolean("is_boost_auto");
        presenter = new JunkScanResultPresenterImpl(getActivity());
        presenter.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgm_junk_scan_result, container, false);
        // Posted every time the view is created, before the layout is bound.
        EventBus.getDefault().post(new CoinUpdateEvent());
        final JunkCleanActivity activity = (JunkCleanActivity) getActivity();
        if (activity != null) {
            activity.setWrapperBackgroundColor(getResources().getColor(R.color.color_red_warning));
        }
        initView(view);
        return view;
    }

    @Override
    public void hideCleanButton() {
        mJunkCleanBtn.setVisibility(View.GONE);
    }

    @Override
    public void showJunkSize(String[] junkSizeInfo) {
        if (junkSizeInfo != null) {
            mJunkSizeTextView.setText(junkSizeInfo[0]);
            mJunkSizeUnitTextView.setText(junkSizeInfo[1]);
        }
    }
    @Override
    public void onDestroy() {
        // Cancels a pending three-second timer so onCleanFinished is not called after destruction;
        // null when no clean animation was started.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }
}
