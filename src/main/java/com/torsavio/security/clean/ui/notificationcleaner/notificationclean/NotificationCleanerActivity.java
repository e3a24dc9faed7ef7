/*
 * Shows the notifications NotificationCleaner has recorded, copied into the activity's own list on
 * each refresh. refresh runs in onResume and after clean all. The list is therefore reloaded when
 * the screen comes back from the settings page and right after it is emptied. The same call
 * switches between the list and the empty view, and enables clean all only when there is something
 * to clear.
 */
package com.torsavio.security.clean.ui.notificationcleaner.notificationclean;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.notificationcleaner.notificationcleansetting.NotificationCleanSettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.NotificationCleaner;

/**
 * The notification cleaner's main screen: the notifications it has taken in, newest first, and
 * "clean all", which empties the list. The menu opens the cleaner's settings.
 */
public class NotificationCleanerActivity extends ToolBarActivity {

    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;
    public TextView mEmptyView;
    public TextView mCleanAllButton;
    /**
     * A copy of NotificationCleaner's list taken in refresh. The adapter reads only this copy, so
     * its rows change just when refresh runs.
     */
    public final List<NotificationCleaner.CleanedNotification> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification_cleaner);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(mToolbar, getString(R.string.title_activity_notification_clean));
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyView = findViewById(R.id.tv_empty);
        mCleanAllButton = findViewById(R.id.btn_clean_all);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CleanedAdapter());
        mCleanAllButton.setOnClickListener(v -> {
            // After cleanAll, refresh reloads the list from the cleaner so the screen matches what
            // remains.
            NotificationCleaner.getInstance(this).cleanAll();
            refresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up notifications recorded while the screen was away and
        // any change made in the settings page.
        refresh();
    }

    public final void refresh() {
        notifications.clear();
        notifications.addAll(NotificationCleaner.getInstance(this).getCleanedNotifications());
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // One flag drives three views: the empty view shows, the list hides and the button is
        // disabled together.
        boolean empty = notifications.isEmpty();
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mCleanAllButton.setEnabled(!empty);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_cleaner, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.action_notification_settings) {
            startActivity(new Intent(this, NotificationCleanSettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class CleanedAdapter extends RecyclerView.Adapter<CleanedAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView title;
            public final TextView text;
            public final TextView time;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_app_icon);
                title = itemView.findViewById(R.id.tv_title);
                text = itemView.findViewById(R.id.tv_text);
                time = itemView.findViewById(R.id.tv_time);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_clean, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NotificationCleaner.CleanedNotification n = notifications.get(position);
            try {
                // The icon is looked up by package name each time a row is bound.
                holder.icon.setImageDrawable(getPackageManager().getApplicationIcon(n.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since: no icon
                holder.icon.setImageDrawable(null);
            }
            holder.title.setText(n.title);
            holder.text.setText(n.text);
            // postTime is shown with the pattern MM-dd HH:mm: month and day, then 24-hour time.
            holder.time.setText(DateUtils.format(n.postTime, "MM-dd HH:mm"));
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }
    }
}
