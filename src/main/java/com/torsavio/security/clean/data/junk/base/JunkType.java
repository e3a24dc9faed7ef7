package com.torsavio.security.clean.data.junk.base;

/**
 * The kind of a junk entry: an app's cache, or an APK file whose app is installed already or
 * that can no longer be installed.
 */
public enum JunkType {
    APP_CACHE,
    OBSOLETE_APK
}
