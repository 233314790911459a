package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The FC Mandiri dashboard's rows (FTWFatigueCheckSummaryMandiri): one area of the operators' own fatigue checks of the
 * day and shift, its planned operators and those checked with their share, green once all are checked. A row opens the
 * area's operators (FatigueMandiriClickListener, with the dashboard's date, shift and mode); the search keeps the rows
 * whose area holds the text. Written from its callers, on FatigueCheckListFragment's row layout.
 */
public class FatigueMandiriAdapter extends RecyclerView.Adapter<FatigueMandiriAdapter.MandiriHolder> implements Filterable {
    public Context context;
    /** The rows shown (the search's result); filteredList is the same list, as the dashboard reads it. */
    public List<ClsSummaryFatigueCheck> items;
    public List<ClsSummaryFatigueCheck> filteredList;
    public List<ClsSummaryFatigueCheck> allItems;
    public String mode, date, shift;
    public OnItemClickListener listener;

    /** The dashboard's listener; it passes one without members. */
    public interface OnItemClickListener {
    }

    public FatigueMandiriAdapter(Context context, List<ClsSummaryFatigueCheck> items) {
        this.context = context;
        this.items = items;
        this.filteredList = items;
        this.allItems = items;
    }

    public FatigueMandiriAdapter(Context context, List<ClsSummaryFatigueCheck> items, String mode, String date, String shift,
                                 OnItemClickListener listener) {
        this(context, items);
        this.mode = mode;
        this.date = date;
        this.shift = shift;
        this.listener = listener;
    }

    @Override
    public MandiriHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MandiriHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_summary_fatigue_check, parent, false));
    }

    @Override
    public void onBindViewHolder(MandiriHolder holder, int position) {
        ClsSummaryFatigueCheck item = items.get(position);
        holder.txt_nama.setText(item.getAreaname());
        holder.txt_updater.setText(item.getGlnama());
        holder.txt_lokasi.setText(item.getAreaname());
        holder.txt_plan.setText(item.getPlanqty());
        holder.txt_actual.setText(item.getActual());
        int plan = Integer.parseInt(item.getPlanqty());
        int persen = plan == 0 ? 0 : Integer.parseInt(item.getActual()) * 100 / plan;
        holder.txt_presentase.setText(persen + "%");
        holder.v_indicatorhijau.setVisibility(persen >= 100 ? View.VISIBLE : View.GONE);
        holder.v_indicatormerah.setVisibility(persen >= 100 ? View.GONE : View.VISIBLE);
        holder.v_indicatorungu.setVisibility(View.GONE);
        holder.rv_master.setOnClickListener(new FatigueMandiriClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase();
                List<ClsSummaryFatigueCheck> found = new ArrayList<>();
                for (ClsSummaryFatigueCheck row : allItems) {
                    if (text.isEmpty() || (!TextUtils.isEmpty(row.getAreaname()) && row.getAreaname().toLowerCase().contains(text))) {
                        found.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsSummaryFatigueCheck>) results.values;
                filteredList = items;
                notifyDataSetChanged();
            }
        };
    }

    public static class MandiriHolder extends RecyclerView.ViewHolder {
        public TextView txt_nama, txt_updater, txt_lokasi, txt_plan, txt_actual, txt_presentase;
        public View v_indicatorhijau, v_indicatormerah, v_indicatorungu;
        public RelativeLayout rv_master;

        public MandiriHolder(View view) {
            super(view);
            txt_nama = view.findViewById(R.id.txt_nama);
            txt_updater = view.findViewById(R.id.txt_updater);
            txt_lokasi = view.findViewById(R.id.txt_lokasi);
            txt_plan = view.findViewById(R.id.txt_plan);
            txt_actual = view.findViewById(R.id.txt_actual);
            txt_presentase = view.findViewById(R.id.txt_presentase);
            v_indicatorhijau = view.findViewById(R.id.v_indicatorhijau);
            v_indicatormerah = view.findViewById(R.id.v_indicatormerah);
            v_indicatorungu = view.findViewById(R.id.v_indicatorungu);
            rv_master = view.findViewById(R.id.rv_master);
        }
    }
}
