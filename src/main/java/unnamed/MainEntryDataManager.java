/*
 * Builds the main entry configuration by parsing the remote main-entries config through
 * MainEntryParser, returning null when the parse fails.
 */
package unnamed;

import org.json.JSONException;

public class MainEntryDataManager  implements MainEntryProvider {

    @Override
    public EntryConfig getMainEntry() {
        Logger2.log("MainEntryDataManager", "getMainEntryFromJson... ");
        EntryConfig result = null;
        try {
            // A JSONException is caught and logged here, so callers see null rather than an
            // exception and must check for it.
            result = MainEntryParser.parse(RemoteConfig.getMainEntriesConfig());
        } catch (JSONException e) {
            Logger2.error("MainEntryDataManager", e.toString() + "\n" + e.toString());
        }
        return result;
    }
}
