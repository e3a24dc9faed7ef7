// Stand-in for the JD ad SDK (jad_an.*): the ad sizes the JD SDK serves; a requested size with a
// side of zero or less is ILLEGAL_SIZE. c() is the width, a() the height (dp).
package jad_an.jad_bo.jad_an.jad_an.jad_re;

public enum jad_an_2 {
    ILLEGAL_SIZE(0, 0),
    BANNER(320, 50),
    INTERSTITIAL_3_2(300, 200),
    INTERSTITIAL_2_3(200, 300),
    FEED_16_9(640, 360);

    private final int width;
    private final int height;

    jad_an_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Banner size for a requested width and height. */
    public static jad_an_2 jad_dq(float width, float height) {
        return width > 0 && height > 0 ? BANNER : ILLEGAL_SIZE;
    }

    /** Interstitial size for a requested width and height. */
    public static jad_an_2 jad_jt(float width, float height) {
        if (width <= 0 || height <= 0) {
            return ILLEGAL_SIZE;
        }
        return width >= height ? INTERSTITIAL_3_2 : INTERSTITIAL_2_3;
    }

    /** Feed size for a requested width and height. */
    public static jad_an_2 jad_fs(float width, float height) {
        return width > 0 && height > 0 ? FEED_16_9 : ILLEGAL_SIZE;
    }

    public int c() {
        return width;
    }

    public int a() {
        return height;
    }
}
