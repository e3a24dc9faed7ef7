/*
 * Draws a colored strip the height of the status bar behind a translucent status bar and shifts
 * the activity's content down by that height. The constructor takes the tint color from a Builder.
 * applyTranslucent makes the status bar see-through, creates the strip and, unless hidden, adds it
 * and pads the content. setTintColor and setLightMode adjust things afterwards.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTint {

  public Activity activity;
  public View contentView;
  /**
   * Null until applyTranslucent runs, so setTintColor must come after it.
   */
  public View statusBarView;
  /**
   * The content root's top padding from before the bar height was added.
   */
  public int paddingTop = 0;
  public int tintColor;
  
  public void setTintColor(@ColorInt int color) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      statusBarView.setBackgroundColor(color);
    }
  }
  
  public void setLightMode(boolean ifLight) {
    StatusBarTint.setLightStatusBar(activity.getWindow(), ifLight);
  }
  
  public static void setLightStatusBar(@NonNull Window window, boolean ifLight) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Sets or clears only the light-status-bar bit and keeps the other visibility flags.
      int flag = window.getDecorView().getSystemUiVisibility();
      if(ifLight) {
        flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      } else {
        flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      window.getDecorView().setSystemUiVisibility(flag);
      // On devices DeviceUtil flags, a vendor window flag is also set by reflection. setExtraFlags
      // takes a value and a mask, so passing the flag as the mask changes just that bit: on for
      // light mode, off otherwise. Any failure is printed and ignored.
      if (DeviceUtil.isMiui()) {
        try {
          Class<? extends Window> clazz = window.getClass();
          Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
          Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
          int darkModeFlag = field.getInt(layoutParams);
          Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
          //只需要状态栏黑色字体
          int darkModeValue = ifLight ? darkModeFlag : 0;
          extraFlagField.invoke(window, darkModeValue, darkModeFlag);
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
  }

  public StatusBarTint(Activity activity, Builder statusBarBuilder) {
    this.activity = activity;
    tintColor = Builder.getColor(statusBarBuilder);
    Builder.isLightMode(statusBarBuilder);
    Builder.isDarkFont(statusBarBuilder);
  }

  public void applyTranslucent(boolean hideStatusBar) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = activity.getWindow();
        // On Lollipop and newer, the window lays out under a transparent status bar, so the strip
        // added below shows through it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    // The strip is created and kept even when hideStatusBar is true, so setTintColor still has a
    // view to color.
    int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
    // 绘制一个和状态栏一样高的矩形
    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
    View view = new View(activity);
    view.setLayoutParams(params);
    view.setBackgroundColor(tintColor);
    statusBarView = view;
    if (!hideStatusBar) {
        ViewGroup mContentView = (ViewGroup) activity.getWindow().getDecorView();
        mContentView.addView(statusBarView);

        ViewGroup mContainer = (ViewGroup) ((ViewGroup)activity.findViewById(android.R.id.content))
                .getChildAt(0);
        contentView = mContainer;
        // getChildAt(0) is null when the content frame has no child, and then no padding is
        // applied. Example: a top padding of 10 and a 24 px bar give 34; each call adds the bar
        // height again.
        if (contentView != null) {
            paddingTop = mContainer.getPaddingTop();
            mContainer.setPadding(mContainer.getPaddingLeft(), paddingTop + ScreenUtils.getStatusBarHeight(activity),
                    mContainer.getPaddingRight(), mContainer.getPaddingBottom());
            statusBarView.setVisibility(View.VISIBLE);
        }
    }
  }

  public static class Builder {
    /**
     * -1 is opaque white as an ARGB int.
     */
    public int color = -1;
    public boolean lightMode = true;
    public boolean darkFont = true;
    
    public Builder() {
    }
    
    public static int getColor(Builder  statusBarConfigBuilder) {
      return statusBarConfigBuilder.color;
    }
    
    public static boolean isLightMode(Builder statusBarConfigBuilder) {
      return statusBarConfigBuilder.lightMode;
    }
    
    public static boolean isDarkFont(Builder  statusBarConfigBuilder) {
      return  statusBarConfigBuilder.darkFont;
    }
    
    public Builder color(@ColorInt int color) {
      this.color = color;
      return this;
    }

    public Builder lightMode(boolean lightMode) {
      this.lightMode = lightMode;
      return this;
    }
  }
}
