// Stand-in for the mini-app engine's feature parameters (name lost; Params in
// unnamed/SupportedFeatureAction): the feature id and its data.
package unnamed;

import org.json.JSONObject;

public class Params {
    public String id;
    public JSONObject data;
}
