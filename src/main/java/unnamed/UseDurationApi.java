/*
 * Answers getUseDuration with the tracker's duration as {"duration": value}. A value of -1 means
 * unavailable and ends in callbackFail; a JSON error goes to callbackError instead.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class UseDurationApi extends BaseApi
{
  public UseDurationApi(String name, int id, @NonNull ApiParams params)
  {
    super(name, id, params);
  }

  public String getApiName()
  {
    return "getUseDuration";
  }

  public void execute()
  {
    long duration = UseDurationTracker.getInstance().getDuration();
    if (duration != -1L)
    {
      try
      {
        JSONObject result = new JSONObject();
        result.put("duration", duration);
        callbackData(result);
        return;
      }
      catch (JSONException e)
      {
        callbackError(e);
        return;
      }
    }
    callbackFail();
  }
}
