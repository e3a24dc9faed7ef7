// Stand-in for an analytics SDK's header-field provider base under its lost name: a provider fills
// its fields into the request header; the flags say whether it is required and whether it runs
// once only (SimRegionInfoProvider passes true, false).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseInfoProvider {
    public final boolean required;
    public final boolean once;

    public BaseInfoProvider(boolean required, boolean once) {
        this.required = required;
        this.once = once;
    }

    public abstract boolean fillInfo(JSONObject dataObj) throws JSONException;
}
