package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.ui.applock.databases.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-lock store: one row per app the user switched in the lock list, with whether it is
 * locked, in the app's database "app_lock.db".
 */
public class CommLockInfoManager {

    public static final String DB_NAME = "app_lock.db";
    private static final String TABLE = "comm_lock_info";

    private static CommLockInfoManager instance;

    private final Context context;
    private final LockDbHelper helper;

    private CommLockInfoManager(Context context) {
        this.context = context;
        this.helper = new LockDbHelper(context);
    }

    /** A new Application (a new process, or each Robolectric test) gets its own store. */
    public static synchronized CommLockInfoManager getInstance() {
        Context appContext = SecurityApp.getContext();
        if (instance == null || instance.context != appContext) {
            instance = new CommLockInfoManager(appContext);
        }
        return instance;
    }

    /** Every stored app, locked or not, in a list the caller may change. */
    public List<CommLockInfo> getAllCommLockInfos() {
        List<CommLockInfo> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"package_name", "is_locked"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(new CommLockInfo(cursor.getString(0), cursor.getInt(1) != 0));
            }
        }
        return list;
    }

    public boolean isLocked(String packageName) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"is_locked"},
                "package_name = ?", new String[]{packageName}, null, null, null)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    public void setLocked(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("is_locked", locked ? 1 : 0);
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static class LockDbHelper extends SQLiteOpenHelper {
        LockDbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (package_name TEXT PRIMARY KEY, is_locked INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
