/*
 * Shows a full-screen guide after a clean: in mode 0 it lists up to four locked apps and invites
 * the user into app lock, and in mode 1 it sends the user to the game box. initView builds a
 * five-column grid before initData reads the mode and fills it. Both buttons finish the screen.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.databases.bean.CommLockInfo;
import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommLockInfoManager;
import unnamed.AdTrackerReporter;
import unnamed.LockAppAdapter;
import unnamed.SettingsStore;

public class IntFeatureGuideActivity extends BaseActivity {
    public static final String TAG = IntFeatureGuideActivity.class.getSimpleName();

    @BindView(R.id.tvSubTitle)
    public TextView tvSubTitle;
    @BindView(R.id.rlApps)
    public RecyclerView rlApps;
    @BindView(R.id.ic_content)
    public LottieAnimationView laContent;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public LockAppAdapter appAdapter;

    public int guideMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because loadLockedApps uses the adapter and views it creates.
        initView();
        initData();
    }

    public final void initData(){
        Intent intent = getIntent();
        if(intent!=null){
            // Without an intent the mode stays 0, so the app lock data is loaded.
            guideMode = intent.getIntExtra("guide_mode", 0);
        }
        if(guideMode==0){
            loadLockedApps();
            AdTrackerReporter.getInstance().reportEvent("applockopenguideshow");
        }
    }

    public final void initView(){
        setContentView(R.layout.act_applock_guide);
        ButterKnife.bind(this);
        appAdapter = new LockAppAdapter(this, new ArrayList<>());
        // Five columns match the at most four app icons plus the trailing extra cell added in
        // loadLockedApps.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rlApps.setLayoutManager(layoutManager);
        rlApps.setAdapter(appAdapter);
    }

    @OnClick(R.id.close_btn)
    public void onCloseClick(View v){
        finish();
    }

    @OnClick(R.id.tvSure)
    public void onCleanClick(View v){
        // Any mode other than 0 or 1 starts nothing and only closes the screen.
        switch (guideMode){
            case 0:
                AdTrackerReporter.getInstance().reportEvent("applockopenguide_click");
                // Same choice as the result screen: lock main when the setting is on or unset,
                // otherwise the password screen.
                if(SettingsStore.getInstance().getBoolean("is_lock", true)){
                    startActivity(new Intent(IntFeatureGuideActivity.this, LockMasterAct.class));
                } else {
                    Intent it = new Intent(IntFeatureGuideActivity.this, LockDeleteSelfPasswordAct.class);
                    it.putExtra("lock_package_name", "com.data.stream.save.support.tool");
                    it.putExtra("lock_from", "lock_from_lock_main_activity");
                    startActivity(it);
                }
                break;
            case 1:
                AdTrackerReporter.getInstance().reportEvent("game_result_guide_click");
                MainActivity.startGameBox(this);
                break;
        }
        // Sets the slide-in animation for the activity just started, before this screen finishes.
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        finish();
    }

    /**
     * Resolves each stored lock entry against the package manager, so entries whose app cannot be
     * found or has no icon are removed from the returned list.
     */
    public void loadLockedApps(){
        List<ApplicationInfo> data = new ArrayList();
        PackageManager mPackageManager = getPackageManager();
        int count = 0;
        List<CommLockInfo> lockList = CommLockInfoManager.getInstance().getAllCommLockInfos();
        for (Iterator<CommLockInfo> it = lockList.iterator(); it.hasNext(); ) {
            CommLockInfo app = it.next();
            try {
                // GET_UNINSTALLED_PACKAGES also resolves apps that were uninstalled but kept their
                // data.
                ApplicationInfo info = mPackageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                if (info != null
                        && mPackageManager.getApplicationIcon(info)!=null) {
                    app.setAppInfo(info);
                    if(app.isLocked()){
                        // Only the first four locked apps are shown, but count keeps going; with
                        // seven locked apps the grid shows four icons and the subtitle reports
                        // seven.
                        if (count<4)
                            data.add(app.getAppInfo());
                        count++;
                    }
                } else {
                    it.remove();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                it.remove();
            }
        }
        laContent.setImageDrawable(getResources().getDrawable(R.drawable.bg_lock));
        // The subtitle counts locked apps whose info was resolved; skipped and removed entries are
        // not counted.
        tvSubTitle.setText(getString(R.string.str_applock_tips, count));
        // trailing null entry for the extra grid cell
        data.add(null);
        // The adapter is created in initView, so this check only matters if the call order
        // changes.
        if (appAdapter!=null){
            appAdapter.setData(data);
        }
    }
}
