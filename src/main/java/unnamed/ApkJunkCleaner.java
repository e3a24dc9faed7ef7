/*
 * Finds APK files in download directories on external storage and reports each one as obsolete-APK
 * junk. The constructor takes a one-time snapshot of installed package names. `scanObsoleteApks`
 * walks each directory from `DownloadApkResolver` on an IO thread and parses every `.apk` through
 * `parseApkFile`. Each result is added to the inherited `junkList` and delivered to the callbacks
 * on the main thread. A final `onScanFinished(JunkType.OBSOLETE_APK)` follows once the walk ends.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.torsavio.security.clean.data.junk.base.JunkType;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApkJunkCleaner extends JunkScanner {
    public static final String TAG = "sp1";

    /**
     * Package names installed when this cleaner was built; it is not refreshed, and each lookup is
     * a linear `contains` on a linked list.
     */
    public List<String> installedPackages;

    public ApkJunkCleaner(Context context, List<JunkScanListener> scannerCallbacks) {
        super(context, scannerCallbacks);
        List<PackageInfo> packages = AdGateChecker.getInstalledPackages(appContext);
        installedPackages = new LinkedList<>();
        for(PackageInfo info: packages){
            installedPackages.add(info.packageName);
        }
    }

    /**
     * Returns null when the archive cannot be read as a package or when any exception is thrown on
     * the way.
     */
    public final ApkJunkInfo parseApkFile(File file){
        Logger2.log(TAG, "checkApk " + file.getAbsolutePath());
        try{
            PackageManager manager = appContext.getPackageManager();
            PackageInfo packageInfo = manager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_META_DATA);

            if (packageInfo != null) {
                // `getPackageArchiveInfo` leaves these paths unset; pointing them at the archive
                // lets `loadLabel` read the label from the file itself.
                packageInfo.applicationInfo.sourceDir = file.getAbsolutePath();
                packageInfo.applicationInfo.publicSourceDir = file.getAbsolutePath();
                // The installed flag is true only when an app with the same package name was
                // present at construction time.
                return new ApkJunkInfo(appContext, packageInfo.applicationInfo.loadLabel(manager).toString(), packageInfo.packageName,
                        file.getAbsolutePath(), installedPackages.contains(packageInfo.packageName), packageInfo.applicationInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The returned Disposable cancels delivery; found items reach every callback in list order, on
     * the main thread.
     */
    public Disposable scanObsoleteApks(final List<JunkCallback> callbacks){
        return Observable.<ApkJunkInfo>create(observer -> {
            try{
                DownloadApkResolver resolver = new DownloadApkResolver(appContext);
                List<String> apkList = resolver.getApkDirs();
                Logger2.log(TAG, "apk list size:" + apkList.size());
                for(String dirPath : apkList){
                    try {
                        // The directory path is appended to the storage root by plain
                        // concatenation, so "/Download" gives "<root>/Download".
                        File dir = new File(sdcardPath +dirPath);
                        if(dir.exists() && dir.isDirectory()){
                            // If `listFiles` returns null, the NullPointerException is caught
                            // below and only this directory is skipped.
                            for(File file : dir.listFiles()){
                                // Only direct children are checked; subdirectories are not
                                // descended into, and the ".apk" match is case-sensitive.
                                if(file.exists() && !file.isDirectory() && file.getName().endsWith(".apk")){
                                    ApkJunkInfo info = parseApkFile(file);
                                    // An archive that can't be read as a package can't be
                                    // installed either: it is junk as it is.
                                    if(info == null) {
                                        info = new ApkJunkInfo(appContext, file.getName(), null, file.getAbsolutePath(), false, null);
                                    }
                                    // Items are stored before they are emitted, so `junkList`
                                    // already holds an item when its callback runs.
                                    junkList.add(info);
                                    observer.onNext(info);
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (Exception e){

            }
            // This is reached even after an exception in the outer block, so completion is always
            // signalled.
            scanFinished = true;
            observer.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {//处理数据
                    // With a null or empty callback list, found items are kept in `junkList` but
                    // reported to no one.
                    if(callbacks != null && callbacks.size() > 0) {
                        for (JunkCallback callback : callbacks) {
                            callback.onJunkFound(info);
                        }
                    }
                }, throwable -> {
                    Logger2.log(TAG, throwable.getMessage());
                }, () -> {
                    if(scanFinished) {
                        if (callbacks != null && callbacks.size() > 0) {
                            for (JunkCallback callback : callbacks) {
                                callback.onScanFinished(JunkType.OBSOLETE_APK);
                            }
                        }
                    }
                });
    }


    /**
     * Resolved once, when the class is loaded.
     */
    public static final String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
