// Stand-in for the JD ad SDK (jad_an.*): the size code reported for a requested size.
package jad_an.jad_bo.jad_an.jad_an.jad_re;

public class jad_cp {
    /** Interstitial size code: 1 for landscape (3:2), 2 for portrait (2:3). */
    public static int jad_jw(float width, float height) {
        return width >= height ? 1 : 2;
    }

    /** Feed template id for a placement and size: 1, or -1 when a side is zero or less. */
    public static int jad_bo(String placementId, float width, float height) {
        return width > 0 && height > 0 ? 1 : -1;
    }

    /** Banner size code: the rounded width to height ratio. */
    public static int jad_iv(float width, float height) {
        return height > 0 ? Math.round(width / height) : 0;
    }
}
