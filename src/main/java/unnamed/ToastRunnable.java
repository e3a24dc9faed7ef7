package unnamed;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;

import org.json.JSONObject;

public class ToastRunnable implements Runnable
{
  public final String message;

  public ToastRunnable(ToastHost host, String message)
  {
    this.message = message;
  }

  /**
   * Does nothing without a current mini-app activity. The JSON duration is 1500, while the toast call
   * separately receives 1000L.
   */
  public void run()
  {
    MiniappHostBase activity = AppbrandContext.getInst().getCurrentActivity();
    if (activity == null)
      return;
    JsonBuilder builder = new JsonBuilder();
    builder.put("title", this.message);
    builder.put("duration", 1500);
    JSONObject params = builder.build();
    MiniAppFacade.getInstance().y0(activity, params.toString(), this.message, 1000L, null);
  }
}
