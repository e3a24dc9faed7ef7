package com.diandian.cleaner.booster.earn.money.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torsavio.security.clean.SecurityApp;

import unnamed.ToastUtil;

/**
 * WeChat's answer to the app's requests lands here (the manifest's wxapi alias points at it). The
 * code of a granted login goes to the pending codeCallback; a refused or failed one is told to the
 * user. The screen has no view and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Receives the auth code of a granted WeChat login. */
    public interface CodeCallback {
        void codeHook(String code);
    }

    /** The login request waiting for its code; set by WechatLoginHelper, used once. */
    public static CodeCallback codeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SecurityApp.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!SecurityApp.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                CodeCallback callback = codeCallback;
                codeCallback = null;
                if (callback != null) {
                    callback.codeHook(((SendAuth.Resp) resp).code);
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.show("已取消微信授权");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastUtil.show("微信授权被拒绝");
            } else {
                ToastUtil.show("微信授权失败: " + resp.errStr);
            }
        }
        finish();
    }
}
