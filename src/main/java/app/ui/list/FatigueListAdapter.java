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
 * The subcontractors' fatigue check dashboard's rows (FTWFatigueCheckSummarySubcont): one GL's check of a company (its
 * areaname) on the day and shift, the plan and actual counts and their share, green once every planned operator is
 * checked. A row opens the company's check (SubcontFatigueCheckClickListener, with the day the screen asked for); the search
 * keeps the rows whose GL or company holds the text. Written from its callers and its sister FatigueCheckListFragment
 * (the same row layout).
 */
public class FatigueListAdapter extends RecyclerView.Adapter<FatigueListAdapter.SummaryViewHolder> implements Filterable {
    public Context context;
    public List<ClsSummaryFatigueCheck> items;
    public List<ClsSummaryFatigueCheck> filteredList;
    public List<ClsSummaryFatigueCheck> allItems;
    public String date;
    public FatigueSummaryHolder listener;

    /** The screen's listener; the dashboard passes one without members. */
    public interface FatigueSummaryHolder {
    }

    public FatigueListAdapter(Context context, List<ClsSummaryFatigueCheck> items) {
        this.context = context;
        this.items = items;
        this.filteredList = items;
        this.allItems = items;
    }

    public FatigueListAdapter(Context context, List<ClsSummaryFatigueCheck> items, String date, FatigueSummaryHolder listener) {
        this(context, items);
        this.date = date;
        this.listener = listener;
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_summary_fatigue_check, parent, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        ClsSummaryFatigueCheck item = items.get(position);
        holder.txt_nama.setText(item.getGlnama());
        holder.txt_updater.setText(new StringBuilder(item.getGlnrp() == null ? "" : item.getGlnrp()).append(")").toString());
        holder.txt_lokasi.setText(item.getAreaname());
        holder.txt_plan.setText(item.getPlanqty());
        holder.txt_actual.setText(item.getActual());
        int plan = Integer.parseInt(item.getPlanqty());
        int persen = plan == 0 ? 0 : Integer.parseInt(item.getActual()) * 100 / plan;
        holder.txt_presentase.setText(persen + "%");
        holder.v_indicatorhijau.setVisibility(persen >= 100 ? View.VISIBLE : View.GONE);
        holder.v_indicatormerah.setVisibility(persen >= 100 ? View.GONE : View.VISIBLE);
        holder.v_indicatorungu.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new SummaryFatigueClickListener(this, listener, item));
        holder.rv_master.setOnClickListener(new SubcontFatigueCheckClickListener(this, position));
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
                    if (text.isEmpty() || (!TextUtils.isEmpty(row.getGlnama()) && row.getGlnama().toLowerCase().contains(text))
                            || (!TextUtils.isEmpty(row.getAreaname()) && row.getAreaname().toLowerCase().contains(text))) found.add(row);
                }
                filteredList = found;
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsSummaryFatigueCheck>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_nama, txt_updater, txt_lokasi, txt_plan, txt_actual, txt_presentase;
        public View v_indicatorhijau, v_indicatormerah, v_indicatorungu;
        public RelativeLayout rv_master;

        public SummaryViewHolder(View view) {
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
