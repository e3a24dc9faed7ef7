package unnamed;

/**
 * Traffic byte counts as one string, e.g. "1.5MB"; the number and unit are those of
 * MemoryUtils.formatSize.
 */
public class ByteFormatUtils {

    public static String formatBytes(long bytes) {
        String[] parts = MemoryUtils.formatSize(bytes);
        return parts[0] + parts[1];
    }
}
