/*
 * Adds the SIM's country code from TelephonyManager to a JSON object under sim_region; fillInfo
 * returns true in every case that does not throw.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SimRegionInfoProvider extends BaseInfoProvider {

    public final Context context;

    public SimRegionInfoProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fillInfo(JSONObject dataObj) throws JSONException {
        String simRegion;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lower-case ISO 3166-1 two-letter code, or an empty string when
        // it is unavailable; that value is passed on as it is.
        simRegion = tm.getSimCountryIso();

        //填充数据
        Provider.putString(dataObj, "sim_region", simRegion);

        return true;
    }
}
