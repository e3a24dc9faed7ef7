/*
 * Handles offUserCaptureScreen by stopping the shared capture-screen listener, then reporting
 * success in every case.
 */
package unnamed;

public class CloseCaptureScreenApi extends BaseApi
{
  public CloseCaptureScreenApi(String name, int id, ApiParams params)
  {
    super(name, id, params);
  }

  public String getApiName()
  {
    return "offUserCaptureScreen";
  }

  public void execute()
  {
    CaptureScreenManager.Holder.INSTANCE.stopListening();
    callbackSuccess();
  }
}
