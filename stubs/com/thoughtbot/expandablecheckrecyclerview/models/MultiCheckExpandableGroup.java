// Stand-in for thoughtbot's expandablecheckrecyclerview (MultiCheckExpandableGroup), which no
// Maven registry serves: a group whose children can be ticked independently of each other. The
// app keeps each child's tick on the child itself, so only the group's title and items are used.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class MultiCheckExpandableGroup extends ExpandableGroup {
    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }
}
