/*
 * Shows one light frame per cell of the scratch card's grid, takes each frame's image from items,
 * and lights only the positions handed to setWinPositions. A new set of winning cells repaints the
 * whole grid through notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.data.stream.save.support.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The light frames laid over the scratch card's cells: every cell has one, and only the cells of
 * setWinPositions (the prize icons) are lit.
 */
public class LightAdapter extends BaseAdapter {
    public final Context context;
    public final List<Integer> items;
    /**
     * Adapter positions of the lit cells, checked against getView's position with contains; the
     * adapter fills this list by copying the one it is given.
     */
    public final List<Integer> winPositions = new ArrayList<>();

    public LightAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    public void setWinPositions(List<Integer> positions) {
        winPositions.clear();
        // A null list leaves no cell lit, the same as an empty one.
        if (positions != null) {
            winPositions.addAll(positions);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scratch_light, parent, false);
        }
        ImageView light = convertView.findViewById(R.id.scratch_light_iv);
        // Each item is a drawable resource id.
        light.setImageResource(items.get(position));
        // Set on every bind, so a recycled view never keeps another cell's lit state; INVISIBLE
        // still holds the frame's space in the layout.
        light.setVisibility(winPositions.contains(position) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
