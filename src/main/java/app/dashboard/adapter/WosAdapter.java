/*
 * Shows per-unit rows with WO completion counts and planned versus actual WH and HM hours,
 * filterable by company, unit and pid. allItems is the constructor's list and the source of every
 * search. filteredItems is the displayed list: getItemCount and onBindViewHolder read it, and
 * WosFilter replaces it on publish. Binding derives deviations and percentages from actwh, acthm
 * and planwhibs, then colours the indicator from the WH percentage. Each row's click goes to a
 * WosClickListener that holds the adapter's listener.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WosAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Declares no methods; it is only passed on to WosClickListener.
     */
    public interface WosItemListener {
    }

    private List<ClsDashboardWOS> filteredItems;
    /**
     * Public full list. Searches scan it, and an empty query shows it again.
     */
    public List<ClsDashboardWOS> allItems;

    View v;

    private WosItemListener listener;

    public WosAdapter(List<ClsDashboardWOS> items, WosItemListener listener) {
        this.filteredItems = items;
        this.allItems = items;
        this.listener = listener;
    }

    /**
     * The context is not stored, and listener stays null.
     */
    public WosAdapter(Context context, List<ClsDashboardWOS> items) {
        this.allItems = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new WosFilter(this);
    }

    private class WosFilter extends Filter {
        private final WosAdapter adapter;

        private WosFilter(WosAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test. When company is empty, only unit and
            // pid are checked; otherwise company, unit or pid can match. Example: query "dz" keeps
            // a row with unit "DZ01" whatever its company.
            String charString = constraint.toString();
            List<ClsDashboardWOS> result;
            if (charString.isEmpty()) {
                result = adapter.allItems;
            } else {
                // Builds a new list for each search, so allItems itself is never altered.
                List<ClsDashboardWOS> filteredList = new ArrayList<>();
                for (ClsDashboardWOS row : adapter.allItems) {
                    if (TextUtils.isEmpty(row.getCompany())) {
                        if (row.getUnit().toLowerCase().contains(charString.toLowerCase()) || row.getPid().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    } else {
                        if (row.getCompany().toLowerCase().contains(charString.toLowerCase()) || (row.getUnit()).toLowerCase().contains(charString.toLowerCase()) || (row.getPid().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. The rebind that notifyDataSetChanged triggers reads this new
            // list.
            adapter.filteredItems = (ArrayList<ClsDashboardWOS>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WosViewHolder wosViewHolder = (WosViewHolder) holder;

        // Deviation is actual minus planned: actwh 45 and planwhibs 50 give -5.0, which displays
        // as "Dev WH-5.0 Jam".
        Double selisihWh = Double.valueOf(filteredItems.get(position).getActwh()) - Double.valueOf((filteredItems.get(position).getPlanwhibs()));
        // "#.##" prints at most two decimals and drops trailing zeros: 90.456 becomes "90.46" and
        // 90.0 becomes "90".
        DecimalFormat df = new DecimalFormat("#.##");
        // Share of plan reached: actwh 45 over planwhibs 50 gives 90.0. A planwhibs of 0 gives
        // Infinity, or NaN when actwh is 0 as well.
        Double nilaiPersen = Double.valueOf(filteredItems.get(position).getActwh()) / Double.valueOf(filteredItems.get(position).getPlanwhibs()) * 100;
        // The HM deviation and the HM percentage on the next line also use planwhibs as their
        // base.
        Double selisihHm = Double.valueOf(filteredItems.get(position).getActhm()) - Double.valueOf((filteredItems.get(position).getPlanwhibs()));
        DecimalFormat df1 = new DecimalFormat("#.##");
        Double nilaiPersen2 = Double.valueOf(filteredItems.get(position).getActhm()) / Double.valueOf(filteredItems.get(position).getPlanwhibs()) * 100;

        // Exactly 100 gets background16, and anything below or above gets background17. NaN
        // matches none of the branches, so the indicator keeps whatever background the recycled
        // holder already had.
        if (nilaiPersen == 100) {
            ((WosViewHolder) holder).v_indicator.setBackgroundResource(R.drawable.background16);
        } else if (nilaiPersen < 100) {
            ((WosViewHolder) holder).v_indicator.setBackgroundResource(R.drawable.background17);
        } else if (nilaiPersen > 100) {
            ((WosViewHolder) holder).v_indicator.setBackgroundResource(R.drawable.background17);
        }

        ((WosViewHolder) holder).txt_jumlah.setText("WO Complete : " + filteredItems.get(position).getComplete() + " / " + filteredItems.get(position).getTotal());
        ((WosViewHolder) holder).txt_unit.setText(filteredItems.get(position).getUnit() + " - " + filteredItems.get(position).getegi() + "/" + filteredItems.get(position).getCompany());
        ((WosViewHolder) holder).txt_plan_ibs.setText("Plan IBS        " + filteredItems.get(position).getPlanwhibs());
        ((WosViewHolder) holder).txt_plan_wo.setText("Plan WH        " + filteredItems.get(position).getPlanwh());
        ((WosViewHolder) holder).txt_aktual_wo.setText("Aktual WH    " + filteredItems.get(position).getActwh());
        ((WosViewHolder) holder).txt_deviasi.setText("Dev WH" +selisihWh+" Jam");
        ((WosViewHolder) holder).txt_deviasi2.setText( "Dev HM" +selisihHm+" Jam");
        TextView persenView = ((WosViewHolder) holder).txt_persen;
        // The builder holds the label and both formatted percentages, and "% )" goes to ViewUtils
        // separately along with the view. Example: 90 and 84.5 give the builder text "WH / HM (90%
        // / 84.5".
        ViewUtils.appendToTextView(new StringBuilder("WH / HM (").append(df.format(nilaiPersen)).append("% / ").append(df.format(nilaiPersen2)), "% )", persenView);
        ((WosViewHolder) holder).txt_total_hm.setText("Aktual HM    " + filteredItems.get(position).getActhm());

        // The click listener captures this item object, so a later filter does not change the item
        // it holds.
        ClsDashboardWOS item = filteredItems.get(position);
        // The listener is set on this holder's own row view.
        holder.itemView.setOnClickListener(new WosClickListener(this, listener, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates rows from rv_dashboard_wos; v keeps only the most recent one.
        View rootView = ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_wos, parent, false);
        v = rootView;
        return new WosViewHolder(rootView);
    }

    /**
     * Caches each row's views by id. v_indicator's background shows whether the WH percentage is
     * exactly 100.
     */
    public class WosViewHolder extends RecyclerView.ViewHolder {

        TextView txt_aktual_wo, txt_total_hm, txt_deviasi, txt_deviasi2, txt_unit, txt_plan_ibs, txt_plan_wo, txt_persen, txt_jumlah;
        View v_indicator;

        public WosViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            txt_aktual_wo = itemView.findViewById(R.id.txt_aktual_wo);
            txt_total_hm = itemView.findViewById(R.id.txt_total_hm);
            txt_deviasi = itemView.findViewById(R.id.txt_deviasi);
            txt_deviasi2 = itemView.findViewById(R.id.txt_deviasi2);
            txt_unit = itemView.findViewById(R.id.txt_unit);
            txt_plan_ibs = itemView.findViewById(R.id.txt_plan_ibs);
            txt_plan_wo = itemView.findViewById(R.id.txt_plan_wo);
            txt_persen = itemView.findViewById(R.id.txt_persen);
            txt_jumlah = itemView.findViewById(R.id.txt_jumlah);
            v_indicator = itemView.findViewById(R.id.v_indicator);

        }


    }
}
