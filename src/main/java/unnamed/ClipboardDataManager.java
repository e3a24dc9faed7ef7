package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.torsavio.security.clean.SecurityApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The clipboard history. StayService registers it (it then hears each clipboard change) and has it
 * check the clipboard once at start. While recording is on (SettingsStore "clipboard_record_enabled")
 * each copied text is kept in the database "clipboard.db"; a text copied again moves to the top.
 */
public class ClipboardDataManager {

    public static final String DB_NAME = "clipboard.db";
    private static final String TABLE = "clip";

    private static ClipboardDataManager instance;

    private Context context;
    private ClipDbHelper helper;
    private Context helperContext;
    private ClipboardManager clipboardManager;
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = this::checkClipboard;

    private ClipboardDataManager() {
    }

    public static synchronized ClipboardDataManager getInstance() {
        if (instance == null) {
            instance = new ClipboardDataManager();
        }
        return instance;
    }

    /** Listens to the clipboard of this context's application (again, after a new one). */
    public synchronized void register(Context context) {
        Context appContext = context.getApplicationContext();
        if (this.context == appContext) {
            return;
        }
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        this.context = appContext;
        clipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    /** Records the clipboard's text while recording is on, unless it is the newest one kept. */
    public synchronized void checkClipboard() {
        if (clipboardManager == null || !SettingsStore.getInstance().isClipboardRecordEnabled()) {
            return;
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String value = text.toString();
        List<String> newest = getClips(1);
        if (!newest.isEmpty() && newest.get(0).equals(value)) {
            return;
        }
        SQLiteDatabase db = helper().getWritableDatabase();
        db.delete(TABLE, "text = ?", new String[]{value});
        ContentValues values = new ContentValues();
        values.put("text", value);
        db.insert(TABLE, null, values);
    }

    /** The recorded texts, newest first. */
    public synchronized List<String> getClips() {
        return getClips(0);
    }

    private List<String> getClips(int limit) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = helper().getReadableDatabase().query(TABLE, new String[]{"text"}, null, null,
                null, null, "_id DESC", limit > 0 ? String.valueOf(limit) : null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /** The history of the running Application (a new one in each Robolectric test). */
    private ClipDbHelper helper() {
        Context appContext = SecurityApp.getContext();
        if (helper == null || helperContext != appContext) {
            helper = new ClipDbHelper(appContext);
            helperContext = appContext;
        }
        return helper;
    }

    private static class ClipDbHelper extends SQLiteOpenHelper {
        ClipDbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
