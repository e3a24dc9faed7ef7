/*
 * A click is forwarded only when more than clickIntervalMs has passed since the last forwarded
 * click; with 1000, clicks at 5000, 5800 and 6001 are forwarded, dropped and forwarded.
 */
package unnamed;

import android.view.View;

/**
 * 防止快速重复点击的工具类
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    // 防抖动间隔，单位毫秒
    public int clickIntervalMs = 1000;
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > clickIntervalMs) {
            lastClickTime = currentClickTime;
            onValidClick(view);
        }
    }

    /**
     * 子类重写此方法，处理点击逻辑
     */
    public abstract void onValidClick(View view);
}
