package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's claims of today, one entry per task. */
public class TaskList {
    @SerializedName("tasks")
    public List<Task> tasks;

    public static class Task {
        @SerializedName("mission_id")
        public String missionId;
        /** Claims of the task today. */
        @SerializedName("times")
        public int times;
        /** Coins the task gave today. */
        @SerializedName("coin")
        public int coin;
    }
}
