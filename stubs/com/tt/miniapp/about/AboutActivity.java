// Stand-in for the mini-app engine's about screen (com.tt.miniapp.about.AboutActivity) and its
// inner state class `a`, which unnamed/AboutStateHolder extends.
package com.tt.miniapp.about;

import android.app.Activity;

public class AboutActivity extends Activity {
    public class a {
        public final int number;
        public final long time;

        public a(int number, long time, Object unused) {
            this.number = number;
            this.time = time;
        }
    }
}
