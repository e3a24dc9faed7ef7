/*
 * Static entry point through which the idiom module asks the host for channel, ad and web-view
 * decisions, using an IdiomCallback registered with init. Each getter delegates when a callback is
 * set and otherwise falls back to a fixed default: no channel code, ads shown, no policy dialog
 * and a full-screen ad interval of 3. GamePlayManager.initData reads the constant level limits to
 * choose level files.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.text.TextUtils;

import java.util.ArrayList;

public class IdiomHeroEntry {

    public static IdiomCallback sInst;

    public static void init(IdiomCallback inst){
        sInst = inst;
    }

    public static String getChannelCode(){
        return sInst != null ? sInst.getChannelCode() : null;
    }


    public static boolean shouldShowAd(){
        return sInst != null ? sInst.shouldShowAd() : true;
    }

    public static boolean shouldShowPolicyDialog(){
        return sInst != null ? sInst.shouldShowPolicyDialog() : false;
    }


    /**
     * Empty URLs and calls made before init are dropped without notice.
     */
    public static void launchWebActivity(String url){
        if(!TextUtils.isEmpty(url) && sInst != null){
            sInst.launchWebView(url);
        }
    }

    /**
     * 全屏的广告展示间隔
     */
    public static int getCriticalVideoCount(){
        return sInst != null ? sInst.getFullScAdInterval() : 3;
    }


    /**
     * An empty placement, or no callback, allows the ad, just like the default without a callback.
     */
    public static boolean canShow(String placement){
        if(!TextUtils.isEmpty(placement) && sInst != null){
            return sInst.canShow(placement);
        }
        return true;
    }

    public static int easyLevel() {
        return 100;
    }

    public static int normalLevel() {
        return 6000;
    }

    /**
     * 前 easyLevel 关是否使用 newlevels 目录下的关卡
     */
    public static boolean useNew100EasyLevel() {
        return true;
    }

    public interface IdiomCallback{
        /**
         * 获取支持的渠道地区
         */
        String getChannelCode();
        /**
         * 全屏广告展示的间隔
         */
        int getFullScAdInterval();
        /**
         * 展示本模块自己的广告，还是需要先问其他模块可否广告
         */
        boolean shouldShowAd();

        /**
         * 广告的展示策略是否满足
         */
        boolean canShow(String containerName);

        /**
         * 弹窗
         */
        boolean shouldShowPolicyDialog();
        /**
         * 跳转到 webView 页面
         */
        void launchWebView(String url);

        String ezGetValue(String key, String defaultValue);
        void ezTrigger(ArrayList<String> triggerList);
    }
}
