/*
 * Lists work-order performance details in a RecyclerView. Each row shows a running number, title,
 * reason and category in four columns, and the data comes straight from the list given to the
 * constructor.
 */
package app.adapter4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.model.ClsWoPerformanceDetail;

import java.util.List;

public class WoPerformanceAdapter extends RecyclerView.Adapter {

    public List<ClsWoPerformanceDetail> items;

    public WoPerformanceAdapter(Context ctx, List<ClsWoPerformanceDetail> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so a caller that changes it must notify the adapter
        // before the change shows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PerformanceViewHolder viewHolder = (PerformanceViewHolder) holder;

        // The row number is the position plus one, so the first item shows 1 and the tenth shows
        // 10.
        viewHolder.index.setText(String.valueOf(position + 1));
        viewHolder.title.setText(items.get(position).getTitle());
        viewHolder.reason.setText(items.get(position).getReason());
        viewHolder.category.setText(items.get(position).getCategory());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull
        ViewGroup parent,
        int viewType
    ) {
        // Rows come from item_tma_performance_detail. The holder maps col_1 to col_4 to the
        // number, title, reason and category, in that order.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_tma_performance_detail, parent, false);
        return new PerformanceViewHolder(itemView);
    }

    public class PerformanceViewHolder extends RecyclerView.ViewHolder {

        public TextView index;
        public TextView title;
        public TextView reason;
        public TextView category;

        public PerformanceViewHolder(View itemView) {
            super(itemView);

            index = itemView.findViewById(R.id.col_1);
            title = itemView.findViewById(R.id.col_2);
            reason = itemView.findViewById(R.id.col_3);
            category = itemView.findViewById(R.id.col_4);
        }
    }
}
