/*
 * Carries a title, a subtitle and a show-always flag between a JSON object and fields. The JSON
 * constructor and toJson use the same three keys, so toJson output can be parsed back by the
 * constructor.
 */
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeAuthConfig {
    public SubscribeAuthConfig() {
    }

    public SubscribeAuthConfig(JSONObject jsonObj) {
        // Null input leaves title and subTitle null and showAlways false.
        if (jsonObj != null) {
            // optString returns an empty string for a missing key, so parsed strings are never
            // null.
            this.title = jsonObj.optString("title");
            this.subTitle = jsonObj.optString("sub_title");
            // A missing key reads as false.
            this.showAlways = jsonObj.optBoolean("show_always");
        }
    }

    public String title;
    public String subTitle;
    public boolean showAlways;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowAlways() {
        return showAlways;
    }

    public JSONObject toJson() {
        JSONObject paramObj = new JSONObject();
        try {
            // In org.json, put with a null value removes the key, so a null title or subtitle is
            // left out of the output.
            paramObj.put("title", title);
            paramObj.put("sub_title", subTitle);
            paramObj.put("show_always", showAlways);
        } catch (JSONException e) {
            // On failure the error is logged and the partly filled object is still returned.
            AppBrandLogger.e("SubscribeAuthShowConfig", "", e);
        }
        return paramObj;
    }
}
