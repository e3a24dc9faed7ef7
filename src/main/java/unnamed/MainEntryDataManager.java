package unnamed;

import org.json.JSONException;

public class MainEntryDataManager  implements MainEntryProvider {

    @Override
    public EntryConfig getMainEntry() {
        Logger.log("MainEntryDataManager", "getMainEntryFromJson... ");
        // Stays null when parsing throws JSONException, so callers must handle a null entry.
        EntryConfig result = null;
        try {
            result = MainEntryParser.parse(MainEntryStorage.getMainEntryJson());
        } catch (JSONException e) {
            Logger.logError("MainEntryDataManager", e.toString() + "\n" + e.toString());
        }
        return result;
    }
}
