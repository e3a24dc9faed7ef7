// Stand-in for the mini-app engine's obfuscated host delegate interface cd3: the calls
// unnamed/MiniAppFacade forwards to its delegate.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.option.share.ShareInfoModel;

import java.util.HashMap;
import java.util.List;

public interface cd3 {
    boolean L(int requestCode, int resultCode, Intent data);

    boolean Z(int requestCode, int resultCode, Intent data);

    boolean a0(Activity hostActivity, HashMap<String, Object> params);

    void M0(Context context, dd3 dto);

    boolean Y0(Activity hostActivity, ShareInfoModel shareInfo, i54 action);

    boolean b1(Activity activity, String authGroupName, List<String> keySet, int displayType);

    j24 m0();

    void T(Activity activity, h54 pay);
}
