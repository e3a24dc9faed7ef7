// Stand-in for the downloader's exception com.ss.android.socialbase.downloader.f.p (obfuscated),
// thrown by unnamed/DownloadTaskSource.take.
package com.ss.android.socialbase.downloader.f;

public class p extends Exception {
}
