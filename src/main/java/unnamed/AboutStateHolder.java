/*
 * Subclass of AboutActivity's inner class a, built with the given activity as its enclosing
 * instance, which it also keeps in a field.
 */
package unnamed;

import com.tt.miniapp.about.AboutActivity;

public class AboutStateHolder extends AboutActivity.a {

    public final AboutActivity activity;

    public AboutStateHolder(AboutActivity activity, int number, long time) {
        activity.super(number, time, null);
        this.activity = activity;
    }
}
