// Stand-in for the mini-app engine's com.tt.miniapp.service.suffixmeta.SuffixMetaEntity and its
// Builder (types in unnamed/SuffixMetaRepository's signatures only).
package com.tt.miniapp.service.suffixmeta;

public class SuffixMetaEntity {
    public static class Builder {
    }
}
