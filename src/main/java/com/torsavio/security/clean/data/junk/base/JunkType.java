package com.torsavio.security.clean.data.junk.base;

/**
 * The kind of a junk entry: an app's cache, or an APK file whose app is installed already or
 * that can no longer be installed, or other junk (empty folders, log and temporary files).
 */
public enum JunkType {
    APP_CACHE,
    OBSOLETE_APK,
    OTHER_JUNK
}
