package unnamed;

/** Source of the home entry grid. */
public interface MainEntryProvider {
    EntryConfig getMainEntry();
}
