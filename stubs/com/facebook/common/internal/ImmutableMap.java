// Stand-in for Fresco's fbcore ImmutableMap (com.facebook.common.internal.ImmutableMap), which the
// ad SDK's thumbnail producer calls beside the stand-in ImageRequest: of(k, v) is a one-entry map
// that cannot be changed.
package com.facebook.common.internal;

import java.util.Collections;
import java.util.Map;

public class ImmutableMap {
    public static <K, V> Map<K, V> of(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
