/*
 * Holds one running app's process ids, uid, package and app name, memory size and ApplicationInfo,
 * and loads its icon into an ImageView through Glide. compareTo orders larger memSize first, so
 * sorting a list puts the heaviest apps at the front. loadIcon first registers, once per Glide
 * instance, a loader pair that lets Glide take an ApplicationInfo as its model and decode it to a
 * Drawable, then asks Glide to load appInfo with disk caching off. The Parcel constructor reads
 * nothing, so an instance rebuilt from a parcel has default field values.
 */
package com.torsavio.security.clean.memorymodel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.UnitModelLoader;

import java.util.Arrays;

import unnamed.AppIconDrawableLoader;

public class RunningAppInfo extends BaseJunkInfo implements Comparable<RunningAppInfo> {


    /**
     * Required by Parcelable; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<RunningAppInfo> CREATOR = new Parcelable.Creator<RunningAppInfo>() {
        @Override
        public RunningAppInfo createFromParcel(Parcel source) {
            return new RunningAppInfo(source);
        }

        @Override
        public RunningAppInfo[] newArray(int size) {
            return new RunningAppInfo[size];
        }
    };
    // 对应的PID
    public int[] pids;

    // 对应的UID
    public int uid;

    // 包名
    public String packageName;

    // 应用名
    public String appName;

    // 占用内存大小
    public int memSize;

    // 是否是推荐清理应用
    public boolean recommend;

    public Drawable icon;

    public ApplicationInfo appInfo;

    /**
     * Every app built this way starts as recommended; setSelected(true) is not overridden here, so
     * the empty base method runs.
     */
    public RunningAppInfo(int[] pids, int uid, String packageName, String appName, int memSize, Drawable icon, ApplicationInfo appInfo) {
        this.pids = pids;
        this.uid = uid;
        this.packageName = packageName;
        this.appName = appName;
        this.memSize = memSize;
        this.icon = icon;
        this.recommend = true;
        this.appInfo = appInfo;
        setSelected(true);
    }

    public RunningAppInfo(Parcel in) {

    }

    @Override
    public int compareTo(RunningAppInfo runningAppInfo) {
        // Sorts descending by memSize: comparing 50 with 80 returns 1, placing the 80 entry first,
        // and equal sizes return 0.
        return (this.memSize < runningAppInfo.memSize) ? 1 : (
                (this.memSize == runningAppInfo.memSize) ? 0 : -1);
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    /**
     * ApplicationInfo加载成drawable
     */
    public void loadIcon(ImageView imageView) {
        // Nothing loads without a target view or appInfo; the checks below also skip a missing
        // context or an Activity already destroyed, since Glide.with refuses a destroyed Activity.
        if (imageView == null || appInfo == null) return;
        if (imageView.getContext() == null) return;
        // isDestroyed exists from API 17, so this check runs only on JELLY_BEAN_MR1 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        Context context = imageView.getContext();
        registerIconLoader(context);
        // With disk caching off, each load decodes the icon again through the registered loader
        // unless Glide's memory cache still holds it.
        Glide.with(context).load(appInfo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Remembers which Glide instance already has the loaders, so registration runs again if
     * Glide.get returns a different instance.
     */
    private static Glide iconGlide;

    /**
     * Glide takes the ApplicationInfo as its own data (a pass-through loader) and decodes it to the
     * app's icon with AppIconDrawableLoader. They go into Glide's registry once per Glide instance.
     */
    private static synchronized void registerIconLoader(Context context) {
        Glide glide = Glide.get(context);
        // The method is synchronized, so two threads cannot both pass this check and append the
        // same loaders twice to one registry.
        if (glide != iconGlide) {
            glide.getRegistry()
                    .append(ApplicationInfo.class, ApplicationInfo.class, UnitModelLoader.Factory.<ApplicationInfo>getInstance())
                    .append(ApplicationInfo.class, Drawable.class, new AppIconDrawableLoader(context));
            iconGlide = glide;
        }
    }

    @Override
    public String toString() {
        return "RunningAppInfo{" +
                "pidArray=" + Arrays.toString(pids) +
                ", uid=" + uid +
                ", packageName='" + packageName + '\'' +
                ", mAppName='" + appName + '\'' +
                ", memSize=" + memSize +
                ", recommend=" + recommend +
                ", appInfo=" + appInfo +
                '}';
    }
}
