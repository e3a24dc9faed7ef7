/*
 * Forwards mini-app lifecycle events (launch, prepare, request, report, resume, destroy) to an
 * AppbrandDelegate obtained from the facade's service host. Each method first calls
 * isDelegateAvailable. When no delegate is found, the call does nothing, except onLaunch, which
 * reports failure to its callback.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.base.ServiceImpl;
import com.tt.miniapphost.ActivityHelper;
import com.tt.miniapphost.MiniappHostBase;

import java.util.List;

import org.json.JSONObject;

@ServiceImpl
public class AppbrandServiceImpl extends AppbrandService
{
  public AppbrandDelegate delegate;

  public AppbrandServiceImpl(@NonNull AdContext context)
  {
    super(context);
  }

  /**
   * Fetches the delegate lazily and retries on every call while it is still null, so a delegate
   * registered on the host later is picked up.
   */
  public boolean isDelegateAvailable()
  {
    if (this.delegate == null)
      this.delegate = MiniAppFacade.getInstance().serviceHost.getAppbrandDelegate();
    return this.delegate != null;
  }

  public void onDestroy(AppbrandInfo info)
  {
    if (isDelegateAvailable())
      this.delegate.onDestroy(info);
  }

 
  public void onLaunch(ResponseData response, LaunchCallback callback)
  {
    if (isDelegateAvailable())
    {
      // The current activity must be a MiniappHostBase or null, or the cast below throws. The
      // launching flag and the session are set up before the delegate sees the launch.
      Activity activity = getContext().getCurrentActivity();
      AppRuntime.getInstance().setLaunching(true);
      ActivityHelper.prepare((MiniappHostBase)activity);
      AppRuntime.getInstance().getSession().begin();
      this.delegate.onLaunch(activity, response, callback);
      return;
    }
    if (callback != null)
      callback.onFail();
  }

  public void onPrepare(AppbrandInfo info)
  {
    if (isDelegateAvailable())
      this.delegate.onPrepare(info);
  }

  public void onRequest(AppbrandInfo info, RequestCallback callback)
  {
    if (isDelegateAvailable())
      this.delegate.onRequest(info, callback);
  }

 
  public void onReport(List<String> list, JSONObject json)
  {
    if (isDelegateAvailable())
      this.delegate.onReport(list, json);
  }

  public void onResume(AppbrandInfo info)
  {
    if (isDelegateAvailable())
      this.delegate.onResume(info);
  }
}
