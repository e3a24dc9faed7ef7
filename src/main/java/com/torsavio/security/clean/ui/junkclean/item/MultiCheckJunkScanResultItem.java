/*
 * Groups junk items under a title for an expandable multi-check list. It keeps its own checked
 * flag, separate from the items, and offers two whole-list queries: whether every item is checked,
 * and the summed size of the items.
 */
package com.torsavio.security.clean.ui.junkclean.item;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

import unnamed.JunkItem;

public class MultiCheckJunkScanResultItem extends MultiCheckExpandableGroup {
    public final List<JunkItem> items;
    public boolean checked = false;
    public MultiCheckJunkScanResultItem(String title, List<JunkItem> items) {
        super(title, items);
        this.items = items;
    }

    /**
     * Null entries are skipped, so an empty or all-null list counts as fully checked.
     */
    public boolean allChecked() {
        for (JunkItem junkItem: items) {
            if (junkItem != null && !junkItem.isChecked()) {
                return false;
            }
        }
        return true;
    }
    public long getTotalSize() {
        long size = 0;
        for (JunkItem junkItem: items) {
            if (junkItem != null) {
                size += junkItem.getSize();
            }
        }
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
