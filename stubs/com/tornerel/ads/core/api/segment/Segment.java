// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the audience segment (the
// app's channel) and a unit's segment condition.
package com.tornerel.ads.core.api.segment;

public class Segment {
    private final String channel;
    private final String condition;

    public Segment(String channel, String condition) {
        this.channel = channel;
        this.condition = condition;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public String getChannel() {
        return channel;
    }

    /** e.g. "AppVersionCode = 120"; empty when the unit has no condition. */
    public String getCondition() {
        return condition;
    }

    public static class Builder {
        private String channel;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Segment build() {
            return new Segment(channel, "");
        }
    }
}
