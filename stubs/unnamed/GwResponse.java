// Stand-in for the JD ad SDK: the gateway's answer behind a loaded ad: a code (0 = an ad), a
// message and the ad's price. parse reads them from the answer's JSON ({"code", "msg", "price"}).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class GwResponse {
    private final int code;
    private final String message;
    private final double price;

    public GwResponse(double price) {
        this(0, "", price);
    }

    private GwResponse(int code, String message, double price) {
        this.code = code;
        this.message = message;
        this.price = price;
    }

    public static GwResponse parse(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        return new GwResponse(obj.optInt("code", -1), obj.optString("msg", ""), obj.optDouble("price", 0.0));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static double getPrice(GwResponse response) {
        return response != null ? response.price : 0.0;
    }

    public static double parsePrice(GwResponse response) {
        return getPrice(response);
    }
}
