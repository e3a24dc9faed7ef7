/*
 * Persists download AppInfo records in a private SharedPreferences file, keyed by the decimal app
 * id, with each record stored as its JSON text. Writes and removals run on the shared ThreadPool
 * and end with apply, so they return before the data is stored. loadAll reads the file back
 * synchronously into a map keyed by id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.model.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * @apiNote 下载事件记录，保存到本地
 */
public class DownloadEventStore {
    /**
     * Holder for the single store, created when the holder class is first used.
     */
    public static class InstanceHolder {
        public static DownloadEventStore instance = new DownloadEventStore();

        public static DownloadEventStore get(){
            return instance;
        }
    }

    public static DownloadEventStore getInstance(){
        return InstanceHolder.get();
    }

    /**
     * @apiNote 保存一个
     */
    public void save(AppInfo bean) {
        // Wraps the one record in a list so it takes the same filtered background path as saveAll.
        List<AppInfo> list = new ArrayList<>();
        list.add(bean);
        saveAll(list);
    }


    /**
     * @apiNote 保存多个，遍历。顺序执行
     */
    public synchronized void saveAll(final Collection<AppInfo> infos) {
        // synchronized only covers scheduling the task. The collection is iterated later on the
        // pool thread, so callers should not change it after this call.
        if (infos == null || infos.isEmpty()) {
            return;
        }

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor e = getPreferences().edit();
                for (AppInfo item : infos) {
                    if (item == null) {
                        continue;
                    }
                    // An id of 0 is never written, which matches loadAll dropping keys that are
                    // not above zero.
                    if (item.getId() == 0) {
                        continue;
                    }
                    e.putString(String.valueOf(item.getId()), item.toJson().toString());
                }
                e.apply();
            }
        }, true);
    }

    /**
     *  根据 key 从本地移除
     */
    public void removeAll(final List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor e = getPreferences().edit();
                for (String key : keys) {
                    e.remove(key);
                }
                e.apply();
            }
        }, true);
    }


    @NonNull
    public ConcurrentHashMap<Long, AppInfo> loadAll() {
        ConcurrentHashMap<Long, AppInfo> map = new ConcurrentHashMap<>();

        Map all = getPreferences().getAll();

        if (all == null) {
            return map;
        }

        // Each entry is parsed inside its own try, so a non-numeric key or unparsable JSON is
        // logged and skipped without stopping the rest. For example, key "42" with valid JSON
        // becomes map entry 42L.
        Iterator<Map.Entry<String, String>> iterator = all.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, String> entry = iterator.next();
                if(entry.getValue() == null){
                    continue;
                }
                long key = Long.valueOf(entry.getKey());
                AppInfo bean = AppInfo.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                if (key > 0 && bean != null) {
                    map.put(key, bean);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        return map;
    }

    public final SharedPreferences getPreferences() {
        return GlobalContext.getContext().getSharedPreferences("sp_ad_download_event", Context.MODE_PRIVATE);
    }

}
