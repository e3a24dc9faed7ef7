package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Puts the phone's wallpaper behind the lock screen's pages, so the charge lock screen looks like
 * the phone's own lock screen: the window lets the system draw the wallpaper behind it (no
 * permission needed, the app never reads the wallpaper), and the wrapper dims it so the white
 * text stays readable.
 */
public class WrapperViewHelper {

    /** Dark, half transparent: AARRGGBB. */
    public static final int WALLPAPER_DIM = Color.parseColor("#80000000");

    public static void attach(Activity activity, ViewGroup wrapper) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wrapper.setBackgroundColor(WALLPAPER_DIM);
    }
}
