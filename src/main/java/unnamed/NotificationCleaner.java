package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.service.NotificationListener;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The notification cleaner. While the feature is on (SettingsStore "notification_clean"), each
 * clearable notification of an app switched on in the settings is taken in: kept in the database
 * "notification_clean.db" and removed from the shade through the connected NotificationListener.
 * Notification 4040 in the shade tells how many are kept and opens the cleaner's screen.
 */
public class NotificationCleaner {

    public static final String DB_NAME = "notification_clean.db";
    public static final int SUMMARY_ID = 4040;
    private static final String CHANNEL_ID = "notification_clean";
    private static final String TABLE_APP = "notification_app";
    private static final String TABLE_CLEANED = "cleaned_notification";

    private static NotificationCleaner instance;

    private final Context context;
    private final CleanDbHelper helper;
    private NotificationListener listener;

    /** A notification the cleaner has taken in. */
    public static class CleanedNotification {
        public final String packageName;
        public final String title;
        public final String text;
        public final long postTime;

        public CleanedNotification(String packageName, String title, String text, long postTime) {
            this.packageName = packageName;
            this.title = title;
            this.text = text;
            this.postTime = postTime;
        }
    }

    private NotificationCleaner(Context context) {
        this.context = context;
        this.helper = new CleanDbHelper(context);
    }

    /** A new Application (a new process, or each Robolectric test) gets its own cleaner. */
    public static synchronized NotificationCleaner getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new NotificationCleaner(appContext);
        }
        return instance;
    }

    /**
     * Takes in what is in the shade now: through the connected listener, or, when access is held but
     * the listener is not connected, by asking the system to bind it again (it sweeps on connect).
     */
    public void start() {
        if (listener != null) {
            cleanActive(listener);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && PermissionUtils.hasNotificationListenerPermission(context)) {
            NotificationListenerService.requestRebind(new ComponentName(context, NotificationListener.class));
        }
    }

    public void onListenerConnected(NotificationListener listener) {
        this.listener = listener;
        cleanActive(listener);
    }

    public void onListenerDisconnected(NotificationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void cleanActive(NotificationListener listener) {
        StatusBarNotification[] active;
        try {
            active = listener.getActiveNotifications();
        } catch (RuntimeException e) {
            // not bound (any more)
            return;
        }
        if (active == null) {
            return;
        }
        for (StatusBarNotification sbn : active) {
            onNotificationPosted(listener, sbn);
        }
    }

    /**
     * Takes the notification in when the feature is on, it is another app's, the user can clear it
     * and its app is switched on. Returns whether it was taken in.
     */
    public boolean onNotificationPosted(NotificationListenerService listener, StatusBarNotification sbn) {
        if (sbn == null || !SettingsStore.getInstance().isNotificationCleanEnabled()
                || context.getPackageName().equals(sbn.getPackageName())
                || !sbn.isClearable() || !isWhite(sbn.getPackageName())) {
            return false;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        ContentValues values = new ContentValues();
        values.put("package_name", sbn.getPackageName());
        values.put("title", title == null ? "" : title.toString());
        values.put("content", text == null ? "" : text.toString());
        values.put("post_time", sbn.getPostTime());
        helper.getWritableDatabase().insert(TABLE_CLEANED, null, values);
        listener.cancelNotification(sbn.getKey());
        showSummary();
        return true;
    }

    /** The notifications taken in, newest first. */
    public List<CleanedNotification> getCleanedNotifications() {
        List<CleanedNotification> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_CLEANED,
                new String[]{"package_name", "title", "content", "post_time"},
                null, null, null, null, "post_time DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new CleanedNotification(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }

    /** Clean all: forgets every notification taken in and removes the count from the shade. */
    public void cleanAll() {
        helper.getWritableDatabase().delete(TABLE_CLEANED, null, null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(SUMMARY_ID);
    }

    public boolean isWhite(String packageName) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_APP, new String[]{"is_white"},
                "package_name = ?", new String[]{packageName}, null, null, null)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    /** The packages switched on in the settings. */
    public Set<String> getWhitePackages() {
        Set<String> set = new HashSet<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_APP, new String[]{"package_name"},
                "is_white = 1", null, null, null, null)) {
            while (cursor.moveToNext()) {
                set.add(cursor.getString(0));
            }
        }
        return set;
    }

    public void setWhite(String packageName, boolean white) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("is_white", white ? 1 : 0);
        helper.getWritableDatabase().insertWithOnConflict(TABLE_APP, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Notification 4040: how many notifications are kept; a tap opens the cleaner. */
    private void showSummary() {
        int count = getCleanedNotifications().size();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.title_activity_notification_clean), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(context, NotificationCleanerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, SUMMARY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.notification_clean_summary, count))
                .setContentText(context.getString(R.string.notification_clean_summary_desc))
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(SUMMARY_ID, notification);
    }

    private static class CleanDbHelper extends SQLiteOpenHelper {
        CleanDbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_APP + " (package_name TEXT PRIMARY KEY, is_white INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE " + TABLE_CLEANED + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT,"
                    + " title TEXT, content TEXT, post_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
