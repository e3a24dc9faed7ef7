/*
 * Gson model that extends BaseResponse with the payload read from the JSON field data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DataResponse extends BaseResponse {
    @SerializedName("data")
    public DataPayload data;
}
