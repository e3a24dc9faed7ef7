package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

public class TimedUploadTask extends BaseTask {
    public final DataStore store;
    public final ConfigProvider config;
    public final Provider provider;
    /**
     * Last update time
     */
    public long lastUploadTime;
    public long lastCheckTime;
    /**
     * This array is static, so every instance writes timeouts[0] and the latest getNextRunTime
     * call wins.
     */
    public static final long[] timeouts = {60000};

    public TimedUploadTask(Context context, DataStore store, ConfigProvider config, Provider provider) {
        super(context);
        this.store = store;
        this.config = config;
        this.provider = provider;
    }


    @Override
    public long getNextRunTime() {
        // Clamps the interval to 1..60000 ms. For example, 0 or 120000 both become 60000, while
        // 30000 is kept.
        long updateInterval = config.getUploadInterval();
        if (updateInterval > 60000L || updateInterval <= 0) {
            updateInterval = 60000L;
        }
        timeouts[0] = updateInterval;
        return lastUploadTime + updateInterval;
    }

    @Override
    public long[] getIntervals() {
        return timeouts;
    }

    @Override
    public boolean runTask() {
        // This check uses the interval unclamped.
        if (System.currentTimeMillis() > lastCheckTime + config.getUploadInterval()) {
            JSONObject params = provider.getParams();
            ConfigEntry entry = ConfigCenter.getCurrentEntry();
            if (entry != null) {
                if (params != null) {
                    ConfigItem configItem = entry.getItem();
                    if (configItem != null) {
                        store.saveConfig(params, configItem, entry.getExtra());
                        // Advances only when the config was saved; otherwise the save is retried
                        // on the next run.
                        lastCheckTime = System.currentTimeMillis();
                    }
                }
            }
        }

        ArrayList<UploadItem> data = store.getPending();
        ArrayList<UploadItem> success = new ArrayList<>(data.size());
        ArrayList<UploadItem> fails = new ArrayList<>(data.size());

        String[] chainSigns = PermissionUtil.getSigns(this.context, provider.getAppKey());
        for (UploadItem item : data) {
            int verify = ValidationUtil.validate(chainSigns, item.data, config);
            // 200 means valid. Any other code is stored in item.code for the failure update.
            if (verify == 200) {
                success.add(item);
            } else {
                item.code = verify;
                fails.add(item);
            }
        }
        // Skips the store update when nothing was pending.
        if (success.size() > 0 || fails.size() > 0) {
            store.update(success, fails);
        }
        Trace.log(getTag() + success.size() + " " + data.size(), null);
        // lastUploadTime advances only when every pending item validated. An empty pending list
        // counts as success.
        if (success.size() == data.size()) {
            lastUploadTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public String getTag() {
        return "s";
    }

}
