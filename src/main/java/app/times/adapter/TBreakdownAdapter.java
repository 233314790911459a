package app.times.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesTBreakdown;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's breakdowns of a timesheet (BreakdownLoadCallback, in BreakdownFragment's list):
 * BreakdownAdapter's rows over ClsTimesTBreakdown, its status badge from sync_flag, filtered by
 * remark or type.
 */
public class TBreakdownAdapter extends RecyclerView.Adapter<TBreakdownAdapter.TBreakdownHolder> implements Filterable {
    public Context context;
    public List<ClsTimesTBreakdown> displayedItems;
    public List<ClsTimesTBreakdown> allItems;
    public TBreakdownClickListener listener;

    public interface TBreakdownClickListener {
        void onDelete(ClsTimesTBreakdown timesTBreakdown);
    }

    public TBreakdownAdapter(Context context, List<ClsTimesTBreakdown> items, TBreakdownClickListener listener) {
        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public TBreakdownHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TBreakdownHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_breakdown_local, parent, false));
    }

    @Override
    public void onBindViewHolder(TBreakdownHolder holder, int position) {
        ClsTimesTBreakdown breakdown = displayedItems.get(position);
        boolean sent = breakdown.getSync_flag() != null && breakdown.getSync_flag() == 1;
        holder.draftedLayout.setVisibility(sent ? View.GONE : View.VISIBLE);
        holder.sentToServerLayout.setVisibility(sent ? View.VISIBLE : View.GONE);
        holder.submittedLayout.setVisibility(View.GONE);
        holder.unitText.setText(breakdown.getTipe() != null ? breakdown.getTipe() : "KODE : " + breakdown.getProduksiKode());
        holder.startText.setText(breakdown.getAwal());
        holder.stopText.setText(breakdown.getAkhir());
        holder.remarkText.setText(breakdown.getRemark());
        holder.durasiText.setText(breakdown.getDurasi() != null ? breakdown.getDurasi().toString() : "-");
    }

    @Override
    public int getItemCount() {
        return displayedItems != null ? displayedItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String keyword = text.toString().toLowerCase();
                List<ClsTimesTBreakdown> found = new ArrayList<>();
                for (ClsTimesTBreakdown item : allItems) {
                    if (keyword.isEmpty()
                            || (item.getRemark() != null && item.getRemark().toLowerCase().contains(keyword))
                            || (item.getTipe() != null && item.getTipe().toLowerCase().contains(keyword))) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                displayedItems = (List<ClsTimesTBreakdown>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class TBreakdownHolder extends RecyclerView.ViewHolder {
        public TextView unitText, remarkText, startText, stopText, durasiText;
        public LinearLayout draftedLayout, sentToServerLayout, submittedLayout;

        public TBreakdownHolder(View itemView) {
            super(itemView);
            unitText = itemView.findViewById(R.id.txt_unit);
            remarkText = itemView.findViewById(R.id.txt_remark);
            startText = itemView.findViewById(R.id.txt_start);
            stopText = itemView.findViewById(R.id.txt_stop);
            durasiText = itemView.findViewById(R.id.txt_durasi);
            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);
        }
    }
}
