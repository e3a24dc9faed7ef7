package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every coin-backend answer: code 0 is success, any other code is the server's
 * error, with msg as its text.
 */
public class BaseResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    public static boolean isSuccess(BaseResponse response) {
        return response != null && response.code == 0;
    }

    /** -1 when there is no parsed answer. */
    public static int getCode(BaseResponse response) {
        return response == null ? -1 : response.code;
    }

    public static String getMessage(BaseResponse response) {
        return response == null ? "网络请求失败" : response.msg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", msg=" + msg + "}";
    }
}
