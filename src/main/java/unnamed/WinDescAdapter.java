/*
 * Binds a list of legend cells, each WinDescItem deciding both parts of its view: the icon shows
 * only when iconRes is non-zero, and the type picks the text. Types 0 and 1 format count and
 * amount, 3 and 4 are the two row labels, and any other type, such as the treasure box, gets an
 * empty text so a recycled view never keeps an old one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import java.util.List;

/**
 * The scratch card's prize legend: a row "刮出" with the prize icon and how many of it are needed
 * (x6 down to x1), and a row "可得" with the red packet's cash amount and the treasure boxes.
 */
public class WinDescAdapter extends RecyclerView.Adapter<WinDescAdapter.ViewHolder> {
    public final Context context;
    public final List<WinDescItem> items;

    public WinDescAdapter(Context context, List<WinDescItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_win_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WinDescItem item = items.get(position);
        // Set on every bind, so a recycled row that had an icon hides it when the new item has
        // none.
        holder.icon.setVisibility(item.iconRes != 0 ? View.VISIBLE : View.GONE);
        if (item.iconRes != 0) {
            holder.icon.setImageResource(item.iconRes);
        }
        switch (item.type) {
            case 0:
                holder.text.setText("x" + item.count);
                break;
            case 1:
                // amount is an int, so 5 shows as ¥5 with no decimals.
                holder.text.setText("¥" + item.amount);
                break;
            case 3:
                holder.text.setText("刮出");
                break;
            case 4:
                holder.text.setText("可得");
                break;
            default:
                holder.text.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.win_desc_icon);
            text = itemView.findViewById(R.id.win_desc_text);
        }
    }
}
