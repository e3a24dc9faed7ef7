/*
 * Scans WeChat storage through WechatCacheHelper and shows the total found so far, a card that
 * splits that size into cache and junk sections with check boxes, and one row per kind.
 * onCreateView builds the list and starts the scan once. Each callback from helper.scan, and the
 * end of the scan, posts refresh, which recomputes every size from helper.getKinds() and redraws
 * the header, the button and the list. The flags cacheSelected and junkSelected are used by the
 * card, the button label and getSelectedFiles alike, and they decide which kinds are deleted. A
 * finished scan with nothing found, or a finished clean, hands off to the activity's result screen
 * with the freed size.
 */
package com.torsavio.security.clean.ui.wechatclean.wecleanclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;
import com.torsavio.security.clean.ui.wechatclean.holder.WechatCleanViewHolder;
import com.torsavio.security.clean.ui.wechatclean.holder.WechatCleanjunkViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.BaseFragment;
import unnamed.Constants2;
import unnamed.InitTasks;
import unnamed.MemoryUtils;
import unnamed.RemoteConfig;
import unnamed.WechatCacheHelper;

/**
 * The scan page: scans WeChat's folders and shows the total found, a card with the cache and junk
 * sizes to check for cleaning, and a row per kind that opens the file list. The clean button
 * deletes the files of the checked sections.
 */
public class WechatCleanFragment extends BaseFragment {
    public static final String TAG = WechatCleanFragment.class.getSimpleName();

    @BindView(R.id.junk_size)
    public TextView mJunkSizeTextView;
    @BindView(R.id.junk_size_unit)
    public TextView mJunkSizeUnitTextView;
    @BindView(androidx.legacy.preference.R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.do_junk_clean)
    public TextView mDoClean;
    @BindView(R.id.ads)
    public LinearLayout mAdContainer;
    @BindView(R.id.ad_close)
    public View mAdClose;

    /**
     * Got from WechatCacheHelper.getInstance, as the file list page also does; kinds, sizes and
     * files are read from it on every refresh.
     */
    public WechatCacheHelper helper;
    public WechatCleanAdapter adapter;
    public boolean scanStarted;
    /**
     * scanFinished gates the clean button, opening a kind's file list, and hiding the per-row
     * progress bars.
     */
    public boolean scanFinished;
    /**
     * Set when a clean starts; it keeps the clean button disabled and makes further clean clicks
     * return early.
     */
    public boolean cleaning;
    /**
     * Both sections start checked, so the first button label shows the full total.
     */
    public boolean cacheSelected = true;
    public boolean junkSelected = true;
    /**
     * Whether the card shows its cache and junk sections; tapping the card header flips it.
     */
    public boolean cardExpanded = true;

    public static WechatCleanFragment newInstance() {
        return new WechatCleanFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgm_wechat_clean, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        helper = WechatCacheHelper.getInstance(getContext());
        adapter = new WechatCleanAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The fragment outlives its view when the file list is opened; the scan runs once.
        if (!scanStarted) {
            scanStarted = true;
            startScan();
        }
        refresh();
        loadNativeAd();
        return view;
    }

    public final void startScan() {
        InitTasks.execute(TAG, () -> {
            // Each callback from helper.scan posts a refresh instead of touching views inside the
            // task, so sizes and per-kind progress show while the scan goes on.
            helper.scan(kind -> InitTasks.post(this::refresh));
            // Posted once helper.scan has returned.
            InitTasks.post(this::onScanComplete);
        });
    }

    public final void onScanComplete() {
        scanFinished = true;
        // The fragment may have lost its activity while the scan ran; scanFinished is still set,
        // so a later view of this fragment shows the finished state.
        if (getActivity() == null) {
            return;
        }
        // Nothing to clean: go straight to the result screen with 0 freed instead of showing an
        // empty list.
        if (helper.getTotalSize() == 0) {
            ((WeChatCleanActivity) getActivity()).launchCleanResult(0);
            return;
        }
        refresh();
    }

    /** Puts the sizes found so far on the header, the list and the clean button. */
    public final void refresh() {
        // Scan callbacks can arrive when the fragment has no bound views; checking one bound field
        // covers them all.
        if (mJunkSizeTextView == null) {
            return;
        }
        // The header shows every kind found, checked or not; the button shows only the checked
        // part.
        long total = 0;
        for (WechatCacheHelper.Kind kind : helper.getKinds()) {
            total += kind.size;
        }
        // formatSize gives the number at [0] and its unit at [1], which go to separate views here
        // and are joined on the button.
        String[] size = MemoryUtils.formatSize(total);
        mJunkSizeTextView.setText(size[0]);
        mJunkSizeUnitTextView.setText(size[1]);
        long selected = getSelectedSize();
        String[] selectedSize = MemoryUtils.formatSize(selected);
        mDoClean.setText(getString(R.string.clean_junk) + " " + selectedSize[0] + selectedSize[1]);
        // Enabled only once the scan is done, no clean is running, and the checked sections hold
        // more than 0 bytes.
        mDoClean.setEnabled(scanFinished && !cleaning && selected > 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums the sizes of the kinds whose cache flag equals the argument: true gives the cache
     * section, false gives the junk section.
     */
    public final long getSizeOf(boolean cache) {
        long size = 0;
        for (WechatCacheHelper.Kind kind : helper.getKinds()) {
            if (kind.cache == cache) {
                size += kind.size;
            }
        }
        return size;
    }

    public final long getSelectedSize() {
        // Example: cache 30 MB and junk 20 MB with junk unchecked gives 30 MB + 0 = 30 MB.
        return (cacheSelected ? getSizeOf(true) : 0) + (junkSelected ? getSizeOf(false) : 0);
    }

    public final List<File> getSelectedFiles() {
        List<File> files = new ArrayList<>();
        for (WechatCacheHelper.Kind kind : helper.getKinds()) {
            // Each kind follows the flag of its own section.
            if (kind.cache ? cacheSelected : junkSelected) {
                files.addAll(kind.files);
            }
        }
        return files;
    }

    @OnClick(R.id.do_junk_clean)
    public void onCleanClick(View view) {
        // Taps during a clean or before the scan ends are ignored, even though the button is also
        // disabled then.
        if (cleaning || !scanFinished) {
            return;
        }
        cleaning = true;
        mDoClean.setEnabled(false);
        // The list is gathered before the task starts, so toggling the check boxes during the
        // clean does not change what is deleted.
        final List<File> files = getSelectedFiles();
        InitTasks.execute(TAG, () -> {
            // clean returns the freed size, which is passed on to the result screen.
            final long freed = helper.clean(files);
            InitTasks.post(() -> {
                if (getActivity() != null) {
                    ((WeChatCleanActivity) getActivity()).launchCleanResult(freed);
                }
            });
        });
    }

    @OnClick(R.id.ad_close)
    public void onViewClick(View view) {
        // Closing the ad removes its views and hides this close button.
        mAdContainer.removeAllViews();
        view.setVisibility(View.GONE);
    }

    public final void loadNativeAd() {
        String adUnitId = Constants2.UuidConstants.getUuid28();
        ActivityLauncher.show(getContext(), mAdContainer, adUnitId,
                AdLayoutFactory.create(getContext(), R.layout.tornerel_ads_nativead_small, adUnitId),
                new ActivityLauncher.AdCloseCallback() {
                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                        // The close button appears only after an ad is on screen and when
                        // RemoteConfig allows it; the null checks cover a callback that arrives
                        // after the view or context is gone.
                        if (mAdClose != null && getContext() != null && RemoteConfig.isShowCloseOnAds(getContext())) {
                            mAdClose.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** Position 0 is the cache/junk card, then one row per kind. */
    public class WechatCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_CARD = 0;
        public static final int TYPE_KIND = 1;

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_CARD : TYPE_KIND;
        }

        @Override
        public int getItemCount() {
            // The card is always present, so with no kinds the list still has one item.
            return 1 + helper.getKinds().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CARD) {
                return new WechatCleanjunkViewHolder(inflater.inflate(R.layout.item_wechat_clean_junk, parent, false));
            }
            return new WechatCleanViewHolder(inflater.inflate(R.layout.item_wechat_clean, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof WechatCleanjunkViewHolder) {
                bindCard((WechatCleanjunkViewHolder) holder);
            } else {
                // Positions past the card are shifted by one: position 3 shows kind 2.
                bindKind((WechatCleanViewHolder) holder, position - 1);
            }
        }

        private void bindCard(WechatCleanjunkViewHolder holder) {
            String[] cache = MemoryUtils.formatSize(getSizeOf(true));
            String[] junk = MemoryUtils.formatSize(getSizeOf(false));
            String[] total = MemoryUtils.formatSize(getSizeOf(true) + getSizeOf(false));
            holder.mCacheSize.setText(cache[0] + cache[1]);
            holder.mJunkSize.setText(junk[0] + junk[1]);
            holder.tvItemSize.setText(total[0] + total[1]);
            // Old listeners are cleared first, so the setChecked calls below do not fire them,
            // write the flags or call refresh while the card is being bound.
            holder.mCacheCheckBox.setOnCheckedChangeListener(null);
            holder.mJunkBox.setOnCheckedChangeListener(null);
            holder.checkBoxTotal.setOnCheckedChangeListener(null);
            holder.mCacheCheckBox.setChecked(cacheSelected);
            holder.mJunkBox.setChecked(junkSelected);
            // The total box is checked only when both sections are.
            holder.checkBoxTotal.setChecked(cacheSelected && junkSelected);
            holder.mCacheCheckBox.setOnCheckedChangeListener((button, checked) -> {
                cacheSelected = checked;
                refresh();
            });
            holder.mJunkBox.setOnCheckedChangeListener((button, checked) -> {
                junkSelected = checked;
                refresh();
            });
            // Checking or unchecking the total sets both sections the same way.
            holder.checkBoxTotal.setOnCheckedChangeListener((button, checked) -> {
                cacheSelected = checked;
                junkSelected = checked;
                refresh();
            });
            // Tapping a section's area toggles its box, which runs the listener above.
            holder.flCache.setOnClickListener(v -> holder.mCacheCheckBox.toggle());
            holder.flJunk.setOnClickListener(v -> holder.mJunkBox.toggle());
            holder.flCache.setVisibility(cardExpanded ? View.VISIBLE : View.GONE);
            holder.flJunk.setVisibility(cardExpanded ? View.VISIBLE : View.GONE);
            holder.mArrow.setRotation(cardExpanded ? 180 : 0);
            holder.linWrapper.setOnClickListener(v -> {
                cardExpanded = !cardExpanded;
                // Only the card rebinds, which reapplies the section visibility and the arrow
                // rotation.
                notifyItemChanged(0);
            });
        }

        private void bindKind(WechatCleanViewHolder holder, final int index) {
            WechatCacheHelper.Kind kind = helper.getKinds().get(index);
            holder.mAppIcon.setImageResource(R.drawable.ic_wx_item);
            holder.mTitle.setText(kind.nameRes);
            // Until this kind is scanned in this visit, the progress bar stands in for its size.
            boolean done = scanFinished || kind.scanned;
            holder.mProgressBar.setVisibility(done ? View.GONE : View.VISIBLE);
            holder.tvItemSize.setVisibility(done ? View.VISIBLE : View.GONE);
            String[] size = MemoryUtils.formatSize(kind.size);
            holder.tvItemSize.setText(size[0] + size[1]);
            holder.linWrapper.setOnClickListener(v -> {
                // Opening the file list waits for the scan to finish.
                if (scanFinished && getActivity() != null) {
                    ((WeChatCleanActivity) getActivity()).showDetailFragment(index);
                }
            });
        }
    }
}
