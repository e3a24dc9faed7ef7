// Stand-in for the JD ad SDK (jad_an.*): the report constants (network, ad type, action).
package jad_an.jad_bo.jad_an.jad_an.jad_fs;

public class jad_cp {
    public enum jad_fs { AN }

    public enum jad_bo { FEED, INTERSTITIAL, BANNER }

    public enum jad_cp_2 { AD, CLOSE }
}
