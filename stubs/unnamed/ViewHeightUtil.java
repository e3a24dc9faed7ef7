// Stand-in for the mini-app engine's view helper (name lost; ViewHeightUtil in
// unnamed/SubjectLayoutListener): sets a view's layout height.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightUtil {
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
