/*
 * Shows junk-scan progress: a presenter created in onCreate is attached to this fragment as its
 * view and reports back through the JunkScanView callbacks. onCreateView calls initView, which
 * binds the size labels and list and creates the adapter that showJunkSize and updateJunkType
 * write into. The presenter is started on every onStart and stopped and released in onDestroy.
 * showTotalSize hands the final size to the hosting activity's routeByJunkSize unless
 * AdGateChecker reports it blocked.
 */
package com.torsavio.security.clean.ui.junkclean.junkscan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.junk.base.JunkType;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.utils.DeviceUtils;

import unnamed.AdGateChecker;
import unnamed.BaseFragment;
import unnamed.JunkScanAdapter;
import unnamed.JunkScanPresenter;
import unnamed.JunkScanPresenterImpl;
import unnamed.JunkScanView;
import unnamed.Logger2;
import unnamed.MemoryUtils;

public class JunkScanFragment extends BaseFragment implements JunkScanView {
    public static final String TAG = JunkScanFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)   public RecyclerView mRecyclerView;
    @BindView(R.id.junk_size)       public TextView mJunkSizeTextView;
    @BindView(R.id.junk_size_unit)  public TextView mJunkSizeUnitTextView;
    public JunkScanPresenter presenter;
    public JunkScanAdapter adapter;
    public static JunkScanFragment newInstance() {
        return new JunkScanFragment();
    }
    @Override
    public void showTotalSize(long size) {
        // The cast requires the host to be a JunkCleanActivity; any other host throws
        // ClassCastException here.
        final JunkCleanActivity activity = (JunkCleanActivity) getActivity();
        if (!AdGateChecker.isBlocked(activity)) {
            activity.routeByJunkSize(size);
        }
    }


    @Override
    public void showJunkSize(long totalJunkSize) {
        Logger2.debug(TAG, "onEvent --> total size:" + totalJunkSize);
        // The result is read as display text at index 0 and unit at index 1, so formatSize must
        // return at least two elements.
        String[] sizeForDisplay = MemoryUtils.formatSize(totalJunkSize);
        mJunkSizeTextView.setText(sizeForDisplay[0]);
        mJunkSizeUnitTextView.setText(sizeForDisplay[1]);
    }


    public final void initView(View view) {
        // Binding must run before mRecyclerView is touched below; the returned unbinder is handed
        // to the base class to release later.
        setUnbinder(ButterKnife.bind(this, view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // itemCount holds the last index, not the count: with 5 items it is 4, so only
                // position 4 gets the large bottom gap that keeps the final row clear of
                // overlapping content.
                int itemPosition = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount() - 1;
                outRect.top = itemPosition == 0 ? 4 : 2;
                // Only the 60 passes through DeviceUtils.dp; the 4 and 2 values are written into
                // the Rect directly as pixels.
                outRect.bottom = itemPosition == itemCount ? DeviceUtils.dp(getContext(), 60) + 4 : 2;
                outRect.right = 4;
                outRect.left = 4;
            }
        });
        adapter = new JunkScanAdapter();
        mRecyclerView.setAdapter(adapter);
    }
    @Override
    public void updateJunkType(JunkType junkType) {
        adapter.setJunkType(junkType);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built in onCreate, which runs before onCreateView, so it exists before
        // any view is inflated.
        presenter = new JunkScanPresenterImpl(getActivity());
        presenter.attach(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgm_junk_scan, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stop comes before release, so the presenter halts its work before freeing its resources.
        if (presenter != null) {
            presenter.stop();
            presenter.release();
        }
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
