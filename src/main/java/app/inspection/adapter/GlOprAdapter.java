/*
 * Shows tbl_pdsh_gl_opr records as rows with a name and an info line, in a list that a search can
 * narrow. items is the shown list and allItems the full one; both start as the same reference, and
 * GlOprFilter swaps items. Tapping a row goes through ResultClickListener, which returns that
 * record to the calling activity.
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
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;

import java.util.List;

public class GlOprAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<tbl_pdsh_gl_opr> items;
    public List<tbl_pdsh_gl_opr> allItems;

    public GlOprAdapter(Context context, List<tbl_pdsh_gl_opr> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new GlOprFilter(this);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list currently shown, which may be filtered.
        return items.size();
    }

    public class GlOprViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutMaster;
        public TextView tvName;
        public TextView tvInfo;

        public GlOprViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutMaster = itemView.findViewById(R.id.lnr_master);
            tvName = itemView.findViewById(R.id.tv_nama);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlOprViewHolder viewHolder = (GlOprViewHolder) holder;
        viewHolder.tvName.setText(items.get(position).getNAME());
        // The info line reads NRP - position description. A null part shows as the text null
        // through string concatenation.
        viewHolder.tvInfo.setText(items.get(position).getNRP() + " - " + items.get(position).getPOSITION_DESC());
        // The listener keeps only the position and looks up items when tapped. It therefore
        // returns whatever record sits at that index at tap time.
        viewHolder.layoutMaster.setOnClickListener(new ResultClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_sh, parent, false);
        return new GlOprViewHolder(view);
    }
}
