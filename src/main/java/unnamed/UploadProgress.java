/*
 * Mutable holder for one upload task's progress, filled field by field. toString prints all four
 * fields as name: value pairs in braces, e.g. {uploadTaskId: 3, progress: 40, totalBytesSent: 400,
 * totalBytesExpectedToSend: 1000}.
 */
package unnamed;

/**
 * 文件上传进度
 * progress 当前进度
 * uploadTaskId 上传任务id
 * totalBytesSent 已经上传的大小
 * totalBytesExpectedToSend 需要上传的大小
 */
public final class UploadProgress {
    public int uploadTaskId; // 上传任务ID
    public int progress;
    public long totalBytesSent; // 已经上传的大小
    public long totalBytesExpectedToSend; // 需要上传的大小

    @Override
    public String toString() {
        // Keys are not quoted, so the output is not JSON.
        return "{"
                + "uploadTaskId"
                + ": "
                + this.uploadTaskId
                + ", "
                + "progress"
                + ": "
                + this.progress
                + ", "
                + "totalBytesSent"
                + ": "
                + this.totalBytesSent
                + ", "
                + "totalBytesExpectedToSend"
                + ": "
                + this.totalBytesExpectedToSend
                + "}";
    }
}
