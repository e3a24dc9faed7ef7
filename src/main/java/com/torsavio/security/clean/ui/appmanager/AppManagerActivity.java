/*
 * Shows installed apps in a RecyclerView, lets the user choose a sort order from the options menu,
 * and uninstalls the selected packages one after another. onCreate reads the saved sort mode,
 * binds the views, builds the list adapter and requests a native ad into the banner container. The
 * uninstall button and each uninstall result received in onActivityResult both call
 * startUninstall. startUninstall sends the first package still reported as selected to
 * UninstallHelper. Each result is passed to AppSelectionManager before the next launch, and the
 * chain stops once getSelectedPackages is empty. The list stays hidden behind the progress bar
 * until the adapter reports that loading has finished.
 */
package com.torsavio.security.clean.ui.appmanager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.AppInfoAdapter;
import unnamed.AppInfoCallback;
import unnamed.AppInfoDialog;
import unnamed.AppInfoRepository;
import unnamed.AppSelectionManager;
import unnamed.Constants2;
import unnamed.AppUtils;
import unnamed.LoadFinishListener;
import unnamed.Logger2;
import unnamed.PermissionUtils;
import unnamed.RemoteConfig;
import unnamed.SettingsStore;
import unnamed.UninstallButtonListener;
import unnamed.UninstallHelper;

public class AppManagerActivity extends ToolBarActivity implements
        UninstallButtonListener {
    private static final String TAG = "AppManagerActivity";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.progress)
    public ProgressBar progressBar;

    @BindView(R.id.uninstall_btn)
    public View unInstallBtn;

    @BindView(R.id.native_ad_banner)
    public RelativeLayout mAdContainer;

    @BindView(R.id.ad_close)
    public View mAdClose;

    public AppInfoAdapter adapter;

    public int sortMode;

    public String selectedPackage;

    public ArrayList<String> selectedPackages;

    /**
     * Handed to the adapter in initAppList and called with a tapped app. It builds an
     * AppInfoDialog whose arguments carry the app's version, name, date, size text and package
     * name. If the package can no longer be found, the version stays null and the dialog is still
     * shown. The isFinishing check keeps a fragment from being shown on a closing activity.
     */
    public AppInfoCallback appInfoListener = appInfo -> {
        if (isFinishing()) {
            return;
        }

        String versionName = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    appInfo.applicationInfo.packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.e(TAG, "get version name exception:" + e.toString());
        }

        AppInfoDialog dialog = new AppInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_app_version", versionName);
        bundle.putString("extra_app_name", appInfo.name);
        bundle.putString("extra_app_date", appInfo.date);
        bundle.putString("extra_app_size", appInfo.sizeText);
        bundle.putString("extra_app_package",
                appInfo.applicationInfo.packageName);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), TAG);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_manager);

        // initData must run before initView because the adapter is built with sortMode.
        // loadNativeAd runs last because it uses mAdContainer, which ButterKnife.bind in initView
        // fills in.
        initData();
        initView();
        loadNativeAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_sort, menu);
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Acts only on a menu with exactly four items. Item 2 is hidden on Android 8.0 and later
        // when usage-stats permission is missing, and shown otherwise. Item 3 is always hidden.
        // Which entry sits at each index depends on the order in menu_app_sort.
        if (menu != null && menu.size() == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PermissionUtils.hasUsageStatsPermission(this)) {
                menu.getItem(2).setVisible(false);
            } else {
                menu.getItem(2).setVisible(true);
            }
            menu.getItem(3).setVisible(false);
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // 4 means no sort item was selected
        int mode = 4;
        // Maps menu ids to the sort codes that are stored and passed to the adapter: size 0, date
        // 1, name 2, frequency 3.
        switch (item.getItemId()) {
            case R.id.sort_date:
                mode = 1;
                break;
            case R.id.sort_name:
                mode = 2;
                break;
            case R.id.sort_size:
                mode = 0;
                break;
            case R.id.sort_frequency:
                mode = 3;
                break;
        }
        // A recognised choice is kept in sortMode and saved under settings_filter_mode, so
        // initData restores it on the next launch. It is also applied to the adapter at once. Any
        // other item returns false, so it is not reported as handled here.
        if (mode != 4) {
            sortMode = mode;
            SettingsStore.getInstance().saveInt("settings_filter_mode", mode);
            adapter.applySortMode(mode);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.d(TAG, "onPause");
        if (adapter != null) {
            adapter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current sort each time the screen comes back. The adapter exists here
        // because onCreate creates it before any onResume.
        adapter.applySortMode(sortMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.d(TAG, "onDestroy");
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of the uninstall screen launched by startUninstall. RESULT_OK reports
        // selectedPackage as uninstalled, while RESULT_CANCELED and result code 1 report it as
        // canceled. In these three cases the next selected package is launched. Any other result
        // code, or another request code, ends the chain.
        if (requestCode == UninstallHelper.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AppSelectionManager.getInstance(this).onUninstalled(selectedPackage);
                startUninstall();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppSelectionManager.getInstance(this).onUninstallCanceled(selectedPackage);
                startUninstall();
            } else if (resultCode == 1) {
                AppSelectionManager.getInstance(this).onUninstallCanceled(selectedPackage);
                startUninstall();
            }
        }
    }


    public final void initData() {
        // Falls back to mode 1, the date sort in the menu mapping, when nothing has been saved.
        sortMode = SettingsStore.getInstance().getInt("settings_filter_mode", 1);
    }

    public final void initView() {
        // Fills every @BindView field and wires the ad_close click, so all view access below
        // depends on this call.
        ButterKnife.bind(this);
        setupToolbar(mToolbar, getString(R.string.app_manager));
        if (unInstallBtn != null) {
            unInstallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startUninstall();
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.item_list);
        initAppList(recyclerView);
    }

    @OnClick({R.id.ad_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ad_close:
                try {
                    // Empties the ad container and hides the close view. Any exception is ignored,
                    // so the click cannot crash the screen.
                    mAdContainer.removeAllViews();
                    view.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;
        }
    }

    public final void initAppList(RecyclerView recyclerView) {
        // The adapter is created at most once per activity instance; its repository is built from
        // the Application.
        if (adapter == null) {
            AppInfoRepository infoRepository = AppInfoRepository
                    .create(getApplication());
            adapter = new AppInfoAdapter(infoRepository, this, sortMode, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 60 dp of space below the last row only, and 0 below every other row. With
                // 10 items, only the view at adapter position 9 gets the gap.
                outRect.bottom = parent.getChildAdapterPosition(view) ==
                        parent.getAdapter().getItemCount() - 1 ? AppUtils.dp2px(AppManagerActivity.this, 60.0F) : 0;
            }
        });
        recyclerView.setAdapter(adapter);
        // Kept hidden until onLoadFinish fades it in and fades the progress bar out; the uninstall
        // button is made visible at the same moment.
        recyclerView.setVisibility(View.GONE);

        adapter.setOnLoadFinishListener(new LoadFinishListener() {
            @Override
            public void onLoadFinish() {
                Logger2.d(TAG, "APP LIST LOAD FINISH");
                crossFadeViews(AppManagerActivity.this, progressBar, recyclerView, true, true);
                if (unInstallBtn != null) {
                    unInstallBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setOnAppInfoClickListener(appInfoListener);
    }

    public final void loadNativeAd() {
        // The same ad unit id goes to both the layout factory and ActivityLauncher.show. The close
        // view appears only after an ad is shown, and only if RemoteConfig.isShowCloseOnAds
        // returns true.
        String adUnitId = Constants2.UuidConstants.getUuid28();
        ActivityLauncher.show(this,
                mAdContainer, adUnitId, AdLayoutFactory.create(this,
                        R.layout.tornerel_ads_nativead_small, adUnitId),
                new ActivityLauncher.AdCloseCallback() {
                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                        if (RemoteConfig.isShowCloseOnAds(AppManagerActivity.this)) {
                            if (mAdClose != null) {
                                mAdClose.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    public void startUninstall() {
        // Reads the selection again on every call, so each launch uses whatever
        // AppSelectionManager reports after the previous result. selectedPackage records the
        // package sent out, so onActivityResult can report its outcome. With an empty selection
        // nothing is launched and selectedPackage keeps its old value.
        selectedPackages = AppSelectionManager.getInstance(this)
                .getSelectedPackages();
        if (selectedPackages.isEmpty()) {
            return;
        }
        selectedPackage = selectedPackages.get(0);
        UninstallHelper.launch(this, selectedPackage);
    }

    @Override
    public void updateUninstallButton() {
        if (unInstallBtn != null) {
            // Called through UninstallButtonListener. It enables the button only while at least
            // one package is selected: 0 disables it, 1 or more enables it.
            int selectedAppCount = AppSelectionManager.getInstance(this)
                    .getSelectedPackages().size();
            unInstallBtn.setEnabled(selectedAppCount > 0);
        }
    }

    /**
     * Static helper that forwards to fadeViews on the given activity.
     */
    public static void crossFadeViews(AppManagerActivity appManagerActivity, View progressBar, View recyclerView, boolean showSecond, boolean animate) {
        appManagerActivity.fadeViews(progressBar, recyclerView, showSecond, animate);
    }

    /**
     * showSecond true hides hideView and shows showView; animate decides whether the change is
     * animated.
     */
    public final void fadeViews(View hideView, View showView, boolean showSecond, boolean animate) {
        fadeView(hideView, !showSecond, animate);
        fadeView(showView, showSecond, animate);
    }

    public final void fadeView(final View view, boolean show, boolean withAnimation) {
        if (withAnimation) {
            // On a fade in, the view is set to VISIBLE before the animation starts, so it is drawn
            // during the fade. On a fade out, the view stays visible until the animation ends and
            // then becomes INVISIBLE, which keeps its layout space.
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), show ? android.R.anim.fade_in : android.R.anim.fade_out);
            if (show) {
                view.setVisibility(View.VISIBLE);
            } else {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            view.startAnimation(animation);
        } else {
            // Without animation, any running animation is cleared and the visibility is set at
            // once.
            view.clearAnimation();
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
