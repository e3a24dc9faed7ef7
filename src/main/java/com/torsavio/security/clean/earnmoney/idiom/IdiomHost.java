package com.torsavio.security.clean.earnmoney.idiom;

import android.content.Context;
import android.content.Intent;

import com.torsavio.security.clean.act.CommonWebActivity;
import com.torsavio.security.clean.earnmoney.idiom.config.IdiomRuleConfig;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.ConfigManager;
import unnamed.ConfigManager2;

/**
 * The app's side of the idiom game's IdiomCallback: the channel, the ad rules, remote values and
 * events, and the app's web page. SecurityApp installs it through IdiomHeroEntry.init at start.
 */
public class IdiomHost implements IdiomHeroEntry.IdiomCallback {

    private final Context context;

    public IdiomHost(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getChannelCode() {
        return AppUtils.getChannel(context);
    }

    /** The idiom config's ad_mix_interval, the interval IdiomRuleConfig.showMixAd plays its ad at. */
    @Override
    public int getFullScAdInterval() {
        IdiomRuleConfig.IdiomBean config = IdiomRuleConfig.getInstance().getIdiomConfig();
        return config != null ? config.adMixInterval : 3;
    }

    @Override
    public boolean shouldShowAd() {
        return !ActivityLauncher.adsDisabled;
    }

    @Override
    public boolean canShow(String containerName) {
        return ActivityLauncher.canShowAd(context, containerName);
    }

    /** The privacy consent is still to be asked. */
    @Override
    public boolean shouldShowPolicyDialog() {
        return !ConfigManager.getInstance(context).isConfirmed();
    }

    @Override
    public void launchWebView(String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("param_title", "");
        intent.putExtra("param_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String ezGetValue(String key, String defaultValue) {
        return ConfigManager2.getInstance().getString(key, defaultValue);
    }

    @Override
    public void ezTrigger(ArrayList<String> triggerList) {
        if (triggerList == null) {
            return;
        }
        for (String trigger : triggerList) {
            AdTrackerReporter.getInstance().reportEvent(trigger);
        }
    }
}
