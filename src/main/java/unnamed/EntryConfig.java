package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The home entry grid ("main_entries_config"): columns, and the features in order, each a local
 * screen of the app or not.
 */
public class EntryConfig {

    public static class Entry {
        public String function;
        public boolean local;

        public Entry(String function, boolean local) {
            this.function = function;
            this.local = local;
        }
    }

    public int spanCount;
    public final List<Entry> entries = new ArrayList<>();

    public int getSpanCount() {
        return spanCount;
    }

    public List<Entry> getEntries() {
        return entries;
    }
}
