// Stand-in for the mini-app engine's file-operation result (name lost; OperationResult in
// unnamed/CopyFileApi): a status, whose order CopyFileApi maps to error codes, and the error.
package unnamed;

public class OperationResult {
    /** In the order CopyFileApi's switch expects: 0 success, 1 failure with its throwable, 2/3 permission, 4/5 missing, 6 size. */
    public enum Status {
        SUCCESS,
        FAIL,
        READ_PERMISSION_DENIED,
        WRITE_PERMISSION_DENIED,
        NO_SUCH_FILE,
        PARENT_NOT_FOUND,
        SIZE_LIMIT_EXCEEDED
    }

    public final Status status;
    private final Throwable error;

    public OperationResult(Status status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
