package app.backlog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import java.util.List;

import app.text.ViewUtils;

/**
 * The parts of one backlog (inside a BacklogAdapter row): part number, description and quantity,
 * marked done once an action is taken; a tap opens BacklogAction for the part.
 */
public class BacklogDetailAdapter extends RecyclerView.Adapter<BacklogDetailAdapter.BacklogDetailViewHolder> {

    public final Context context;
    public final List<tbl_t_plant_predictive_maintenance_backlog> displayedItems;

    public BacklogDetailAdapter(Context context, List<tbl_t_plant_predictive_maintenance_backlog> items) {
        this.context = context;
        this.displayedItems = items;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public BacklogDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BacklogDetailViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_backlogfui, parent, false));
    }

    @Override
    public void onBindViewHolder(BacklogDetailViewHolder holder, int position) {
        tbl_t_plant_predictive_maintenance_backlog part = displayedItems.get(position);
        holder.headerText.setText(part.getPart_no() + " - " + part.getPart_desc());
        holder.bodyText.setText("Qty " + part.getQuantity());
        if (part.getAction_taken() == 0) {
            holder.indicator.setImageResource(R.drawable.ic_warning2);
            holder.statusText.setText("");
        } else {
            holder.indicator.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
            holder.statusText.setText(part.getRemark_gl_date_modified_by());
            ViewUtils.setTextViewColor(context, R.color.color_hijau, holder.statusText);
        }
        holder.header.setOnClickListener(new BacklogDetailItemClick(this, position));
    }

    public static class BacklogDetailViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout header;
        public final TextView headerText, bodyText, statusText;
        public final ImageView indicator;

        public BacklogDetailViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.lnr_header);
            headerText = itemView.findViewById(R.id.tv_header);
            bodyText = itemView.findViewById(R.id.tv_body);
            statusText = itemView.findViewById(R.id.tv_status);
            indicator = itemView.findViewById(R.id.img_indicator);
        }
    }
}
