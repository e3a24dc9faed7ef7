// Stand-in for the JD ad SDK (jad_an.*): the report constants (network, ad type, action), and i,
// the network names by index.
package jad_an.jad_bo.jad_an.jad_an.jad_fs;

import java.util.Collections;
import java.util.List;

public class jad_cp {
    public static final List<String> i = Collections.singletonList(jad_fs.AN.name());

    public enum jad_fs { AN }

    public enum jad_bo { FEED, INTERSTITIAL, BANNER }

    public enum jad_cp_2 { AD, CLOSE }
}
