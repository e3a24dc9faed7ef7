/*
 * Draws a row of tab items, each with an icon, a title and an optional red dot, and tracks which
 * one is selected. populate builds the items from parallel resource-id arrays. Taps on an item go
 * through onClick, and ViewPager page changes go through setSelectedItem. Both paths set the old
 * item back to its normal icon and give the new one its selected icon. They then update
 * selectedIndex and notify the listener with the new index.
 */
package com.torsavio.security.clean.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.data.stream.save.support.tool.R;

public class BottomNavigationBar extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Per-item views, indexed like the arrays passed to populate; they stay null until populate
     * runs.
     */
    public ImageView[] icons = null;
    public TextView[] titleViews = null;
    public View[] itemViews = null;
    public View[] redDots = null;

    public int[] normalIcons = null, selectedIcons = null;
    public int[] titles = null;
    /**
     * -1 means no item is selected, and populate stores whatever index it is given. An
     * out-of-range value just leaves every item unselected.
     */
    public int selectedIndex = -1;

    public ItemSelectedListener listener = null;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int[] titles, int[] normalIcons, int[] selectedIcons, boolean[] redDots) {
        populate(titles, normalIcons, selectedIcons, redDots, 0);
    }

    /**
     * Every array must hold at least normalIcons.length entries, since the loop indexes all of
     * them by that count. For example, three icons with selectedIndex 1 give item 1 its selected
     * icon and selected state while items 0 and 2 stay normal. The listener is then called with 1
     * even though nothing was clicked.
     */
    public void populate(int[] titles, int[] normalIcons, int[] selectedIcons, boolean[] redDots, int selectedIndex) {
        this.normalIcons = normalIcons;
        this.selectedIcons = selectedIcons;
        this.titles = titles;
        this.selectedIndex = selectedIndex;
        // Old items are removed so a repeated call replaces the row instead of appending to it.
        removeAllViews();
        icons = null;
        titleViews = null;
        itemViews = null;
        this.redDots = null;

        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        icons = new ImageView[normalIcons.length];
        titleViews = new TextView[normalIcons.length];
        itemViews = new View[normalIcons.length];
        this.redDots = new View[normalIcons.length];
        for (int i = 0; i < normalIcons.length; i++) {
            // Inflating with attachToRoot false lets addView below add the item only after its
            // state is set.
            View itemView = inflater.inflate(R.layout.view_bottom_navi_item, this, false);
            itemView.setOnClickListener(this);
            itemViews[i] = itemView;
            icons[i] = itemView.findViewById(cn.udesk.R.id.icon);
            titleViews[i] = itemView.findViewById(R.id.navi_title);
            this.redDots[i] = itemView.findViewById(R.id.red_dot);
            this.redDots[i].setVisibility(redDots[i] ? VISIBLE : GONE);
            icons[i].setImageResource((this.selectedIndex != i) ? normalIcons[i] : selectedIcons[i]);
            titleViews[i].setText(titles[i]);
            itemViews[i].setSelected(this.selectedIndex == i);
            this.addView(itemView);
        }
        if (listener != null)
            listener.onItemSelected(this.selectedIndex);
    }

    public int getSelectedItemIndex() {
        return selectedIndex;
    }

    @Override
    public void onClick(View v) {
        if (itemViews == null || icons.length <= 0)
            return;
        for (int i = 0; i < icons.length; i++) {
            if (itemViews[i] == v) {
                // Tapping the item that is already selected does nothing and fires no callback.
                if (selectedIndex == i)
                    break;
                if (selectedIndex >= 0 && selectedIndex < icons.length) {
                    icons[selectedIndex].setImageResource(normalIcons[selectedIndex]);
                    itemViews[selectedIndex].setSelected(false);
                }
                icons[i].setImageResource(selectedIcons[i]);
                itemViews[i].setSelected(true);
                selectedIndex = i;
                if (listener != null)
                    listener.onItemSelected(i);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int i) {
        // Ignores calls made before populate and any index outside the item range.
        if (itemViews == null || icons.length <= 0 || i < 0 || i >= icons.length)
            return;
        // Selecting the current index again returns early, so a page change that follows a tab
        // callback for the same index fires no second callback.
        if (selectedIndex == i)
            return;
        if (selectedIndex >= 0 && selectedIndex < icons.length) {
            itemViews[selectedIndex].setSelected(false);
            icons[selectedIndex].setImageResource(normalIcons[selectedIndex]);
            // Unlike onClick, this path also resets the titles to their resource text.
            titleViews[selectedIndex].setText(titles[selectedIndex]);
        }
        itemViews[i].setSelected(true);
        icons[i].setImageResource(selectedIcons[i]);
        titleViews[i].setText(titles[i]);
        selectedIndex = i;
        if (listener != null)
            listener.onItemSelected(i);
    }

    public interface ItemSelectedListener {
        public void onItemSelected(int i);
    }
}
