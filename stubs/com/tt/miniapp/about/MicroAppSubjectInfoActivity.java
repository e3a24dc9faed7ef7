// Stand-in for the mini-app engine's subject-info screen
// (com.tt.miniapp.about.MicroAppSubjectInfoActivity): the content view accessor.
package com.tt.miniapp.about;

import android.app.Activity;
import android.view.View;

public class MicroAppSubjectInfoActivity extends Activity {
    public View contentView;

    public static View getContentView(MicroAppSubjectInfoActivity activity) {
        return activity.contentView;
    }
}
