// Stand-in for an analytics SDK's local store under its lost name: pending uploads and the saved
// config. The stand-in keeps the pending items in memory.
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

public class DataStore {
    private final ArrayList<UploadItem> pending = new ArrayList<>();

    public synchronized void saveConfig(JSONObject params, ConfigItem item, String extra) {
    }

    public synchronized ArrayList<UploadItem> getPending() {
        return new ArrayList<>(pending);
    }

    /** The sent items leave the store; the failed ones stay with their code. */
    public synchronized void update(ArrayList<UploadItem> success, ArrayList<UploadItem> fails) {
        pending.removeAll(success);
    }
}
