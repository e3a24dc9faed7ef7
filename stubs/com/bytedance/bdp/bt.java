// Stand-in for the mini-app engine's settings keys (com.bytedance.bdp.bt, obfuscated name): the key
// unnamed/MiniGameSetting reads.
package com.bytedance.bdp;

public final class bt {
    public static final String BDP_MORE_GAME_CENTER = "bdp_more_game_center";
}
