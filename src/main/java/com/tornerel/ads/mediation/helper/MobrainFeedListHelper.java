package com.tornerel.ads.mediation.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a Mobrain ad view shows, for the tracker's content info.
 */
public class MobrainFeedListHelper {

    /**
     * The texts of the view tree in drawing order: the first text is the title, the second the
     * body, and a button's text the call to action. A null view or info leaves the info as it
     * was.
     */
    public static void fillContentInfoFromView(View view, AdContentInfo info) {
        if (view == null || info == null) {
            return;
        }
        List<TextView> texts = new ArrayList<>();
        collectTexts(view, texts);
        int plain = 0;
        for (TextView textView : texts) {
            String text = textView.getText() != null ? textView.getText().toString() : "";
            if (textView instanceof Button) {
                info.setCallToAction(text);
            } else if (plain == 0) {
                info.setTitle(text);
                plain++;
            } else if (plain == 1) {
                info.setBody(text);
                plain++;
            }
        }
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
