/*
 * Sends more-games UI events to the JS core as JSON strings, each tagged with the shared static
 * fromSource. When MainJsBridgeHost has no bridge, the message is dropped.
 */
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreGamesJsBridge {

  private static final String TAG = "_MG_D_Js";
  /**
   * Shared by every message until setFromSource replaces it.
   */
  public static String fromSource = "createMoreGamesButton";

  /**
   * send list itemclick result to js
   */
  public static void sendListItemClick(int errCode, String errMsg) {
    JSONObject json = new JSONObject();
    try {
      json.put("errCode", errCode);
      json.put("errMsg", errMsg);
      json.put("from", fromSource);
    } catch (JSONException e) {
      AppBrandLogger.e(TAG, e.getMessage(), e);
    }
    IGDMainJsBridge adapter = MainJsBridgeHost.getInstance().getJsBridge();
    if (adapter == null) {
      return;
    }
    adapter.sendMsgToJsCore("onClickMoreGamesListItem", json.toString());
  }

  public static void sendModalClose() {
    JSONObject json = new JSONObject();
    try {
      json.put("from", fromSource);
    } catch (JSONException e) {
      AppBrandLogger.e(TAG, e.getMessage(), e);
    }
    IGDMainJsBridge adapter = MainJsBridgeHost.getInstance().getJsBridge();
    if (adapter == null) {
      return;
    }
    adapter.sendMsgToJsCore("onMoreGamesModalClose", json.toString());
  }

  public static void setFromSource(String source) {
    fromSource = source;
  }
}
