/*
 * Plain holder pairing a url and its RequestData with a parsed JSON body and a title; every field
 * is public and starts out null.
 */
package unnamed;

import org.json.JSONObject;

public class ResponseData {
    public String url;
    public RequestData request;
    public JSONObject json;
    public String title;
}
