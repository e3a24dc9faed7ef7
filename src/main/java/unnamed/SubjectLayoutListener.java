/*
 * After the first global layout, sets the content view's height to its measured height times the
 * configured height scale, truncated to int.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.tt.miniapp.about.ConfigManager;
import com.tt.miniapp.about.MicroAppSubjectInfoActivity;

public class SubjectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MicroAppSubjectInfoActivity activity;

    public SubjectLayoutListener(MicroAppSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before resizing so the layout pass caused by the new height does not call this
        // again; otherwise a scale of 0.5 would halve the height on every pass.
        MicroAppSubjectInfoActivity.getContentView(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewHeightUtil.setHeight(MicroAppSubjectInfoActivity.getContentView(activity),
                (int) (ConfigManager.getInstance().getHeightScale() * MicroAppSubjectInfoActivity.getContentView(activity).getMeasuredHeight()));
    }
}
