package unnamed;

import android.content.Context;

import com.torsavio.security.clean.data.junk.base.JunkType;

/**
 * Scans through JunkCacheHelper (which keeps the result for the result page) and shows the junk
 * size as it grows, each kind as it is finished, and the total at the end.
 */
public class JunkScanPresenterImpl implements JunkScanPresenter, JunkCallback {
    public final Context context;
    public JunkScanView view;
    public boolean started = false;
    public long junkSize = 0;

    public JunkScanPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void attach(JunkScanView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (!started) {
            started = true;
            JunkCacheHelper.getInstance(context).scan(this);
        }
    }

    @Override
    public void stop() {
        JunkCacheHelper helper = JunkCacheHelper.getInstance(context);
        if (!helper.isScanFinished()) {
            helper.stopScan();
        }
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public void onJunkFound(JunkItem item) {
        junkSize += item.getSize();
        if (view != null) {
            view.showJunkSize(junkSize);
        }
    }

    @Override
    public void onScanFinished(JunkType type) {
        if (view == null) {
            return;
        }
        view.updateJunkType(type);
        JunkCacheHelper helper = JunkCacheHelper.getInstance(context);
        if (helper.isScanFinished()) {
            view.showTotalSize(helper.getJunkSize());
        }
    }
}
