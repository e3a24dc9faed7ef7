/*
 * Screen that lists the apps the scanner has been told to ignore, and lets the user remove them
 * with a swipe. onCreate runs initData before initView. initData counts the cached whitelist and
 * builds an adapter that loads its data; initView inflates the layout, binds the views, and
 * attaches that adapter and an ItemTouchHelper. A swipe in either horizontal direction removes the
 * app from ScanCache, marks the whitelist as changed, drops the entry from the list taken from
 * adapter.getData(), and shows the empty message once that list is empty.
 */
package com.torsavio.security.clean.ui.scan.scanwhitelist;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavio.security.clean.ui.base.BaseActivity;

import java.util.List;

import unnamed.AdGateChecker;
import unnamed.ScanCache;
import unnamed.WhiteListAdapter;

public class ScanWhiteListActivity extends BaseActivity {

    @BindView(com.data.stream.save.support.tool.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(com.data.stream.save.support.tool.R.id.tv_scan_white_list_empty)
    public TextView tv_scanWhiteListEmpty;

    public ActionBar actionBar;
    public WhiteListAdapter adapter;
    /**
     * Size of the whitelist taken once in initData; it only decides whether the empty message is
     * shown when the screen opens.
     */
    public int whitelistCount;

    @Override
    public void finish() {
        super.finish();
        // Fades in the screen underneath and slides this one out to the right, including when the
        // up button closes it.
        overridePendingTransition(android.R.anim.fade_in, com.data.stream.save.support.tool.R.anim.slide_out_right);
    }

    public final void initData() {
        whitelistCount = ScanCache.getWhiteList().size();
        adapter = new WhiteListAdapter(getBaseContext());
        adapter.loadData();
    }

    public final void initView() {
        setContentView(com.data.stream.save.support.tool.R.layout.act_scan_white_list);
        ButterKnife.bind(this);

        // The empty message is only made visible, here and in onSwiped; nothing in this class
        // hides it again.
        if (whitelistCount == 0) {
            tv_scanWhiteListEmpty.setVisibility(View.VISIBLE);
        }

        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(com.data.stream.save.support.tool.R.string.av_scan_ignored_apps_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The callback gets the adapter's data list so it can remove entries at the position the
        // adapter reports.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new SwipeToRemoveCallback(adapter, adapter.getData()));
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to come first, because initView reads whitelistCount and calls
        // adapter.getData(), which would throw on a null adapter.
        initData();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            // When blocked, the home press goes to the superclass instead of closing the screen.
            if (!AdGateChecker.isBlocked(this)) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class SwipeToRemoveCallback extends ItemTouchHelper.Callback {

        public WhiteListAdapter adapter;
        public List<String> whiteList;

        public SwipeToRemoveCallback(WhiteListAdapter adapter, List whiteList) {
            this.adapter = adapter;
            this.whiteList = whiteList;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // No drag flags and swipes toward start or end, so rows can be swiped away in either
            // direction but never reordered.
            return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // The entry is read before it is removed from the list. Example: swiping the third row
            // gives position 2, and after removal index 2 would hold the next app.
            ScanCache.removeWhiteListApp(whiteList.get(position));
            ScanCache.setWhiteListChanged(ScanWhiteListActivity.this, true);
            whiteList.remove(position);
            adapter.notifyItemRemoved(position);
            // Checks the live list size, because whitelistCount is never updated after initData.
            if (whiteList.size() == 0) {
                tv_scanWhiteListEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
