// Stand-in for the mini-app engine's obfuscated share interface na0 (serviceHost.m() in
// unnamed/MiniAppFacade).
package unnamed;

import android.app.Activity;

import com.tt.option.share.ShareInfoModel;

public interface na0 {
    void F0(Activity activity, ShareInfoModel shareInfo, h54 shareAction);
}
