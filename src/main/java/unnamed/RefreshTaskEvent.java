package unnamed;

/**
 * EventBus event: a coin task changed (claimed, counted or reset); the task lists refresh. The key
 * names the task ("one_clean", "wifi_coin", ...) or is null for all.
 */
public class RefreshTaskEvent {
    private String taskKey;

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getTaskKey() {
        return taskKey;
    }
}
