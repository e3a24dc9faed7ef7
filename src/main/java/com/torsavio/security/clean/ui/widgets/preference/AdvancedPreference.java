/*
 * Gives a plain preference the same value-and-arrow widget, but has no setters: callers write to
 * the public view fields after a bind has filled them. The shorter constructors chain down to the
 * four-argument one, which sets the widget layout once, and the default style is the library's
 * preference style attribute.
 */
package com.torsavio.security.clean.ui.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.data.stream.save.support.tool.R;

public class AdvancedPreference extends Preference {
    public TextView valueView;
    public ImageView arrowView;

    public AdvancedPreference(Context context) {
        this(context, null);
    }

    public AdvancedPreference(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.legacy.preference.R.attr.preferenceStyle);
    }

    public AdvancedPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // The style attribute is passed again as the default style resource.
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    public AdvancedPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWidgetLayoutResource(R.layout.v_value_and_arrow);
    }


    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        valueView = (TextView) holder.itemView.findViewById(R.id.value);
        arrowView = (ImageView) holder.itemView.findViewById(R.id.arrow);
    }
}
