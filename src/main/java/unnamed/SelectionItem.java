/*
 * Mutable record of a selectable entry with text fields, a score, a count, an index, a type and a
 * list of ids. Items sort by score from highest to lowest. Setting the index also sets name from
 * jad_cp.i.get(index).
 */
package unnamed;

import jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp;

import java.util.List;

public class SelectionItem implements Comparable<SelectionItem>{
    public String name;
    public String label;
    public String title;
    public String subtitle;
    public String icon;
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Of these, only score takes part in ordering; count, index, type and ids have no effect on
     * compareTo.
     */
    public int score;
    public int count;
    public int index;
    public int type;
    public List<Integer> ids;

    public SelectionItem() {
    }

    public int getScore() {
        return score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public List<Integer> getIds() {
        return ids;
    }

    @Override
    public int compareTo(SelectionItem another) {
        // The subtraction is reversed to give descending order. If this has score 5 and another
        // has 9, the result is 9 - 5 = 4 > 0, so this sorts after it and the higher score comes
        // first.
        return another.getScore() - this.getScore();
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        // name is overwritten on every call, so a setName made before setIndex is lost.
        this.index = index;
        this.setName(jad_cp.i.get(index));
    }
}
