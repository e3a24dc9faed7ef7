/*
 * Shows a loading view in an AdSiteBrowser's container when run, but only if the render snapshot
 * is not ready yet; in that case it also logs a first-render timing mark.
 */
package unnamed;

import com.tt.miniapp.util.RenderSnapShotManager;
import com.tt.miniapp.util.TimeLogger;

public class ShowLoadingRunnable implements Runnable{
    public final AdSiteBrowser owner;
    public final  RenderSnapShotManager snapShotManager;
    public ShowLoadingRunnable(AdSiteBrowser owner,RenderSnapShotManager snapShotManager){
        this.owner=owner;
        this.snapShotManager=snapShotManager;
    }
    @Override
    public void run() {
        if (!snapShotManager.isSnapShotReady()) {
            TimeLogger.getInstance().logTimeDuration("AdSiteBrowser_firstrender_showloading");
            AdSiteBrowser.getContainerView(owner).addView(AdSiteBrowser.getLoadingView(owner));
        }
    }
}
