// Stand-in for the downloader's task record (com.ss.android.socialbase.downloader.model.DownloadInfo):
// the obfuscated getters the unnamed downloader files call (R extra JSON, c0 id, T0 package name).
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public String extra;
    public int id;
    public String packageName;

    public String R() {
        return extra;
    }

    public int c0() {
        return id;
    }

    public String T0() {
        return packageName;
    }
}
