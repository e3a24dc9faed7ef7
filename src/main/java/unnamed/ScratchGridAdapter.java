/*
 * Shows one drawable resource per grid cell. It inflates the cell layout only when the grid passes
 * no recycled view, then sets that position's icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.data.stream.save.support.tool.R;

import java.util.List;

/** The scratch card's cells under the cover: one icon (a drawable id) a cell. */
public class ScratchGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Kept by reference, so the grid sees later changes to the caller's list after a refresh.
     */
    public final List<Integer> items;

    public ScratchGridAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid never asks getItem or getView for a
        // position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed to get layout params, but the view is not attached, because the
            // grid adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scratch_grid, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.scratch_item_iv);
        // Each Integer is a drawable resource id, unboxed for setImageResource.
        icon.setImageResource(items.get(position));
        return convertView;
    }
}
