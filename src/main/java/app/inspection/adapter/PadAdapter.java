/*
 * Lists ClsPad employees as rv_gosh_emp rows and supports text search through PadFilter. As in the
 * other filterable adapters here, items is the shown list and allItems the full one, and both
 * start as one reference. A tap passes the prebuilt header text and the row's ClsPad object to
 * PadClickListener, which opens the section head detail screen.
 */
package app.inspection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pdsh.model.ClsPad;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsPad> items;
    public List<ClsPad> allItems;

    public PadAdapter(Context context, List<ClsPad> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new PadFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PadViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader;
        public TextView tvInfo1;
        public TextView tvInfo2;
        public TextView tvInfo3;
        public LinearLayout lnrGosh;

        public PadViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvInfo1 = itemView.findViewById(R.id.tv_info1);
            tvInfo2 = itemView.findViewById(R.id.tv_info2);
            tvInfo3 = itemView.findViewById(R.id.tv_info3);
            lnrGosh = itemView.findViewById(R.id.lnr_gosh);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PadViewHolder viewHolder= (PadViewHolder) holder;
        // The header NRP - name is built once and reused for both the row and the detail screen's
        // title.
        String sHeader = items.get(position).getNrp() + " - " + items.get(position).getName();
        // Despite the name sInfo1, this department text goes into tvInfo2; tvInfo1 shows the
        // position title.
        String sInfo1 = items.get(position).getDept_code() + " - " + items.get(position).getDept_desc();
        ClsPad selected_item= items.get(position);
        viewHolder.tvHeader.setText(sHeader);
        viewHolder.tvInfo1.setText(items.get(position).getPos_title());
        viewHolder.tvInfo2.setText(sInfo1);
        // The third info line is hidden on every row.
        viewHolder.tvInfo3.setVisibility(View.GONE);
        // This listener captures the item object itself, not a position. A later change to items
        // therefore does not change what the tap opens.
        viewHolder.lnrGosh.setOnClickListener(new PadClickListener(this,sHeader,selected_item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gosh_emp, parent, false);
        return new PadViewHolder(view);
    }
}
