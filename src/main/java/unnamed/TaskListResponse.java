/*
 * Backend answer whose data holds today's claims, one entry per task.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TaskListResponse extends BaseResponse {
    @SerializedName("data")
    public TaskList data;
}
