// Stand-in for the downloader's event bundle (name lost; TaskBundle in unnamed/DownloadTaskManager
// and ComplianceReporter): a task id with its task, controller, record and dialog callback.
package unnamed;

public class TaskBundle {
    public long id;
    public DownloadTask2 task;
    public Controller controller;
    public Record record;
    public DialogCallback dialogCallback;

    /** A bundle without a task is closed: there is nothing to report on. */
    public boolean isClosed() {
        return task == null;
    }

    public interface DialogCallback {
        void onClick(String type);
    }
}
