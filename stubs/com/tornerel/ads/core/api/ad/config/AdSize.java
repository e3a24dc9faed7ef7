// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): an ad size in dp.
package com.tornerel.ads.core.api.ad.config;

public class AdSize {
    private final float width;
    private final float height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public AdSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return (int) width;
    }

    public int getHeight() {
        return (int) height;
    }

    public float getWidthFloat() {
        return width;
    }

    public float getHeightFloat() {
        return height;
    }

    @Override
    public String toString() {
        return width + "*" + height;
    }
}
