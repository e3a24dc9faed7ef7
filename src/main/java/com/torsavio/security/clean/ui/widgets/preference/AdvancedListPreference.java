/*
 * Extends the list preference so its row shows a value text and an arrow on the right, through a
 * widget layout set in every constructor. The two views are looked up each time the row is bound,
 * and the setters write to them only after that. Before the first bind both fields are null, so
 * calls to the setters do nothing.
 */
package com.torsavio.security.clean.ui.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.data.stream.save.support.tool.R;

public class AdvancedListPreference extends ListPreference {
    public TextView valueView;
    public ImageView arrowView;

    public AdvancedListPreference(Context context) {
        super(context);
        initWidgetLayout();
    }

    public AdvancedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgetLayout();
    }

    public AdvancedListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgetLayout();
    }

    public AdvancedListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWidgetLayout();
    }

    /**
     * Called from each constructor, so every subclass gets the value-and-arrow widget without
     * setting it itself.
     */
    public final void initWidgetLayout() {
        setWidgetLayoutResource(R.layout.v_value_and_arrow);
    }

    public void setValueText(String text) {
        if (valueView != null) {
            valueView.setText(text);
        }
    }

    public void setArrowVisible(boolean visible) {
        if (arrowView != null) {
            arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The lookups run on every bind, so the fields follow the row view shown now; the casts
        // need the layout's value and arrow ids to be a TextView and an ImageView.
        valueView = (TextView) holder.itemView.findViewById(R.id.value);
        arrowView = (ImageView) holder.itemView.findViewById(R.id.arrow);
    }
}
