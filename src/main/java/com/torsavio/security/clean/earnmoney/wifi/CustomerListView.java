/*
 * Lets a ListView take the full height of all its rows instead of the height offered by its
 * parent.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按全部子项高度测量的ListView
 *
 */
public class CustomerListView extends ListView {

    public CustomerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 高度使用AT_MOST模式和一个很大的值，使列表按全部内容高度测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 gives 536870911, which fits in the 30 size bits of a measure spec, so the
        // AT_MOST mode bits stay intact.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public CustomerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
