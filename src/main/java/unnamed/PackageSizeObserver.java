package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.torsavio.security.clean.ui.scan.rtp.RTPShowPassActivity;

import io.reactivex.ObservableEmitter;

/**
 * Takes one app's size from PackageManager.getPackageSizeInfo (before Android O): code, data and
 * cache bytes in decimal megabytes, added to the screen's size list; then completes the emitter,
 * or fails it when the size could not be read.
 */
public class PackageSizeObserver extends IPackageStatsObserver.Stub {

    public final RTPShowPassActivity activity;
    public final ObservableEmitter<Object> emitter;

    public PackageSizeObserver(RTPShowPassActivity activity, ObservableEmitter<Object> emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (!succeeded || stats == null) {
            emitter.onError(new IllegalStateException("no package size"));
            return;
        }
        long appSize = stats.codeSize + stats.dataSize + stats.cacheSize;
        RTPShowPassActivity.getAppSizes(activity).add(String.valueOf(appSize / (1000 * 1000)) + "MB");
        emitter.onComplete();
    }
}
