// Stand-in for the rewards SDK's obfuscated fission info com.richox.sdk.core.e.d, which
// unnamed/SceneLoadImpl fills: activity (a), gift (b), sign-in (c) and exchange (d) parts, each
// with its ready flag (k, l, m, n), and o, a fifth flag no unnamed file sets.
package com.richox.sdk.core.e;

import org.json.JSONObject;

public class d {
    public JSONObject a;
    public JSONObject b;
    public JSONObject c;
    public JSONObject d;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
}
