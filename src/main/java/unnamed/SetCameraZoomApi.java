/*
 * Handles the setCameraZoom call from a mini-app page. execute checks for a current activity, asks
 * for the app-level camera authorization and then the system CAMERA permission, and calls setZoom
 * only after both are granted. execute always returns an empty string at once; the outcome is
 * delivered later through fail or the camera.
 */
package unnamed;

import android.app.Activity;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.camera.Camera;
import com.tt.miniapphost.AppbrandContext;

import java.util.HashSet;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class SetCameraZoomApi extends ApiHandler {

  public SetCameraZoomApi(WebViewManager.i webView, String params, int callbackId) {
    super(webView, params, callbackId);
  }

  @Override
  public String getName() {
    return "setCameraZoom";
  }

  @Override
  public String execute() {
    Activity activity = AppbrandContext.getInst().getCurrentActivity();
    // Error 101 when no activity is current, since both permission requests take the activity.
    if (activity == null) {
      fail(ApiCallResultHelper.generateFailMsg(getName(), "activity is null", 101));
      return "";
    }
    HashSet<AuthorizationManager.Permission> hashSet = new HashSet();
    hashSet.add(AuthorizationManager.Permission.CAMERA);
    AuthorizationManager.requestAuthorization(activity, getName(), hashSet, new LinkedHashMap(), new ResultCallback2() {
      @Override
      public void onDenied(LinkedHashMap<Integer, String> authMap) {
        SetCameraZoomApi.this.fail(ApiCallResultHelper.generateFailMsg(SetCameraZoomApi.this.getName(), "auth deny", 104));
      }

      @Override
      public void onGranted(LinkedHashMap<Integer, String> authMap) {
        HashSet<String> hashSet = new HashSet();
        hashSet.add("android.permission.CAMERA");
        SystemPermissionManager.getInstance().requestPermissions(activity, hashSet, new BaseCommand() {
          @Override
          public void onDenied(String str) {
            SetCameraZoomApi.this.fail(ApiCallResultHelper.generateFailMsg(SetCameraZoomApi.this.getName(), "system auth deny", 104));
          }

          @Override
          public void onGranted() {
            setZoom(SetCameraZoomApi.this);
          }
        });
      }
    }, null);
    return "";
  }

  /**
   * 设置摄像头缩放
   */
  public static void setZoom(SetCameraZoomApi setCameraZoomApi) {
    // Any exception ends in error 2101, including unparsable params or a view that is null or not
    // a Camera.
    try {
      JSONObject jsonObject = new JSONObject(setCameraZoomApi.params);
      int camId = jsonObject.optInt("cameraId", -1);
      if (camId == -1) {
        setCameraZoomApi.fail(ApiCallResultHelper.generateFailMsg("setCameraZoom", "invalid camera id", 102));
        return;
      }
      String zoomStr = "zoom";
      // zoom must be a JSON number; a string such as "2" fails with 108 instead of being parsed.
      if (!(jsonObject.opt(zoomStr) instanceof Number)) {
        setCameraZoomApi.fail(ApiCallResultHelper.generateFailMsg("setCameraZoom", "invalid zoom", 108));
        return;
      }
      float zoom = (float) jsonObject.optDouble(zoomStr, 1.0D);
      Camera camera = (Camera) setCameraZoomApi.webViewManager.getNativeViewManager().a(camId);
      float maxZoom = camera.getMaxZoom();
      // Clamps to the range 1 to maxZoom: with maxZoom 4, a zoom of 10 becomes 4 and 0.5 becomes
      // 1.
      if (zoom > maxZoom) {
        zoom = maxZoom;
      } else if (zoom < 1.0F) {
        zoom = 1.0F;
      }
      camera.k(zoom, setCameraZoomApi);
    } catch (Exception e) {
      setCameraZoomApi.fail(ApiCallResultHelper.generateExceptionMsg("setCameraZoom", e, 2101));
    }
  }
}
