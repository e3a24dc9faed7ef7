package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.model.AppInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Process-wide registry keyed by task id. The maps are independent: removeTask clears tasks,
 * controllers and records but leaves appInfos.
 */
public class DownloadTaskManager {
    public volatile boolean initialized = false;
    public final ConcurrentHashMap<Long, DownloadTask2> downloadTasks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, Controller> interceptors = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, Record> records = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, AppInfo> appInfos = new ConcurrentHashMap<>();

    /**
     * The single instance is created when the holder class is loaded.
     */
    public static class InstanceHolder {
        public static DownloadTaskManager INSTANCE = new DownloadTaskManager();

        public static DownloadTaskManager get() {
            DownloadTaskManager downloadTaskManager = INSTANCE;
            return downloadTaskManager;
        }
    }

    public static DownloadTaskManager getInstance() {
        return InstanceHolder.get();
    }

    public static boolean isInitialized(DownloadTaskManager downloadTaskManager) {
        return downloadTaskManager.initialized;
    }

    public static boolean setInitialized(DownloadTaskManager downloadTaskManager, boolean value) {
        downloadTaskManager.initialized = value;
        return value;
    }

    public static ConcurrentHashMap<Long, AppInfo> getAppInfoMap(DownloadTaskManager downloadTaskManager) {
        return downloadTaskManager.appInfos;
    }

    public DownloadTaskManager() {
    }

    /**
     * Null is ignored. The model is given the task's id and extra.
     */
    public void addDownloadTask(DownloadTask2 downloadTask) {
        if (downloadTask != null) {
            this.downloadTasks.put(downloadTask.getId(), downloadTask);
            if (downloadTask.getModel() != null) {
                downloadTask.getModel().setId(downloadTask.getId());
                downloadTask.getModel().setExtra(downloadTask.getExtra());
            }
        }
    }

    public DownloadTask2 getDownloadTask(long id) {
        return this.downloadTasks.get(Long.valueOf(id));
    }

    public Record getRecord(long id) {
        return this.records.get(Long.valueOf(id));
    }

    /**
     * Null records are ignored; ConcurrentHashMap rejects null values.
     */
    public void putRecord(long id, Record record) {
        if (record != null) {
            this.records.put(Long.valueOf(id), record);
        }
    }

    public void putController(long id, Controller controller) {
        if (controller != null) {
            this.interceptors.put(Long.valueOf(id), controller);
        }
    }

    public ConcurrentHashMap<Long, AppInfo> getAllAppInfos() {
        return this.appInfos;
    }

    /**
     * Synchronized with removeAppInfos so the map and DownloadEventStore change under one lock.
     */
    public synchronized void addAppInfo(AppInfo appInfo) {
        if (appInfo != null) {
            this.appInfos.put(Long.valueOf(appInfo.getId()), appInfo);
            DownloadEventStore.getInstance().save(appInfo);
        }
    }

    /**
     * Each id is removed from memory, then all are removed from the store in one call as decimal
     * strings.
     */
    public synchronized void removeAppInfos(List<Long> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Long boxedId : list) {
            long id = boxedId.longValue();
            arrayList.add(String.valueOf(id));
            this.appInfos.remove(Long.valueOf(id));
        }
        DownloadEventStore.getInstance().removeAll(arrayList);
    }

    public Controller getController(long id) {
        return this.interceptors.get(Long.valueOf(id));
    }

    public AppInfo getAppInfo(long id) {
        return this.appInfos.get(Long.valueOf(id));
    }

    /**
     * Linear scan. With duplicate package names, which match is returned depends on map iteration
     * order.
     */
    public AppInfo findAppInfoByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (AppInfo appInfo : this.appInfos.values()) {
            if (appInfo != null && packageName.equals(appInfo.getPackageName())) {
                return appInfo;
            }
        }
        return null;
    }

    public AppInfo findAppInfoByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        for (AppInfo appInfo : this.appInfos.values()) {
            if (appInfo != null && tag.equals(appInfo.getTag())) {
                return appInfo;
            }
        }
        return null;
    }

    public AppInfo findAppInfoByType(int downloadId) {
        for (AppInfo appInfo : this.appInfos.values()) {
            if (appInfo != null && appInfo.getDownloadId() == downloadId) {
                return appInfo;
            }
        }
        return null;
    }

    /**
     * Tries, in order: the id under "extra" in the JSON from R(), then c0() against the download
     * id, then T0() against the package name. A JSON parse error is printed and falls through to
     * the later lookups.
     */
    public AppInfo findAppInfoByDownload(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        if (!TextUtils.isEmpty(downloadInfo.R())) {
            try {
                long extraId = JsonParser.getLong(new JSONObject(downloadInfo.R()), "extra");
                // Ids of 0 or less skip straight to the fallback lookups.
                if (extraId > 0) {
                    for (AppInfo appInfo : this.appInfos.values()) {
                        if (appInfo != null && appInfo.getId() == extraId) {
                            return appInfo;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (AppInfo appInfo2 : this.appInfos.values()) {
            if (appInfo2 != null && appInfo2.getDownloadId() == downloadInfo.c0()) {
                return appInfo2;
            }
        }
        for (AppInfo appInfo3 : this.appInfos.values()) {
            if (appInfo3 != null && TextUtils.equals(appInfo3.getPackageName(), downloadInfo.T0())) {
                return appInfo3;
            }
        }
        return null;
    }

    @NonNull
    public Map<Long, AppInfo> updateByChannel(String packageName, String channel) {
        HashMap<Long, AppInfo> hashMap = new HashMap<>();
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(channel)) {
            return hashMap;
        }
        for (AppInfo appInfo : this.appInfos.values()) {
            if (appInfo != null && TextUtils.equals(appInfo.getPackageName(), packageName)) {
                appInfo.setChannel(channel);
                hashMap.put(Long.valueOf(appInfo.getId()), appInfo);
            }
        }
        return hashMap;
    }

    public void removeTask(long id) {
        this.downloadTasks.remove(Long.valueOf(id));
        this.interceptors.remove(Long.valueOf(id));
        this.records.remove(Long.valueOf(id));
    }

    public void loadFromStorage() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs the load once on a background thread. initialized is volatile, so the
                // unlocked check sees a completed load.
                if (!DownloadTaskManager.isInitialized(DownloadTaskManager.this)) {
                    synchronized (DownloadTaskManager.class) {
                        if (!DownloadTaskManager.isInitialized(DownloadTaskManager.this)) {
                            // putAll merges, so stored entries replace any in-memory ones with the
                            // same id.
                            DownloadTaskManager.getAppInfoMap(DownloadTaskManager.this).putAll(DownloadEventStore.getInstance().loadAll());
                            // Set after putAll so a reader that sees true also sees the loaded
                            // entries.
                            DownloadTaskManager.setInitialized(DownloadTaskManager.this, true);
                        }
                    }
                }
            }
        }, true);
    }

    public void updateDownloadParams(String packageName, String params) {
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(params)) {
            for (DownloadTask2 downloadTask : this.downloadTasks.values()) {
                if ((downloadTask instanceof ParamizedTask) && TextUtils.equals(downloadTask.getPackageName(), packageName)) {
                    ((ParamizedTask) downloadTask).setParams(params);
                }
            }
        }
    }

    @NonNull
    public TaskBundle createBundle(long id) {
        TaskBundle taskBundle = new TaskBundle();
        taskBundle.id = id;
        taskBundle.task = getDownloadTask(id);
        taskBundle.controller = getController(id);
        if (taskBundle.controller == null) {
            taskBundle.controller = new EmptyController();
        }
        taskBundle.record = getRecord(id);
        if (taskBundle.record == null) {
            taskBundle.record = new EmptyRecord();
        }
        return taskBundle;
    }
}
