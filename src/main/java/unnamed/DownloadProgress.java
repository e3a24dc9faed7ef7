/*
 * Mutable holder for one download task's progress, with the byte counts kept as longs.
 */
package unnamed;

public final class DownloadProgress {

    public int taskId;
    public int progress;
    public long bytesWritten;
    public long bytesExpected;

    @Override
    public String toString() {
        // The labels differ from the field names. For example, bytesWritten prints as
        // totalBytesWritten.
        return "{" +
                "downloadTaskId: " + taskId + ", " +
                "progress: " + progress + ", " +
                "totalBytesWritten: " + bytesWritten + ", " +
                "totalBytesExpectedToWrite: " + bytesExpected +
                "}";
    }

}
