/*
 * Shows monthly P2H achievement rows in a RecyclerView with a text search and a tap that opens the
 * daily review. The adapter keeps two lists: items is the full set given at construction, and
 * filteredItems is the list that counting and binding read. MonthlyFilter searches items on the
 * filter's worker thread. In publishResults it swaps filteredItems and then refreshes every row,
 * so adapter positions always index filteredItems. Until a filter result is published, both fields
 * refer to the same list object.
 */
package app.p2h.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.digitalpump.activity.ReviewP2HPompaDailyActivity;
import com.calnovik.digitalpump.model.ClsP2HPompaAchMonthly;
import com.calnovik.onepama.digitalpump.R;

import java.util.ArrayList;

public class MonthlyAchAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<ClsP2HPompaAchMonthly> items;
    /**
     * This is the list the RecyclerView shows. It starts as the same object as items, and each
     * published filter result replaces it rather than editing it.
     */
    public ArrayList<ClsP2HPompaAchMonthly> filteredItems;


    public MonthlyAchAdapter(ArrayList<ClsP2HPompaAchMonthly> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter. Every such filter reads and writes
        // the same two adapter lists.
        return new MonthlyFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so a search with no match shows an empty list rather than
        // the full one.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthlyViewHolder viewHolder = (MonthlyViewHolder) holder;

        ClsP2HPompaAchMonthly item = filteredItems.get(position);

        viewHolder.tvPid.setText(item.getPid());
        viewHolder.tvCnUnit.setText(item.getCn_unit());
        viewHolder.tvDistrict.setText(item.getDistrict());
        viewHolder.tvLokasi.setText(item.getLokasi_pit() + " - " + item.getNama_sump());
        viewHolder.tvSistemPompa.setText(item.getSistem_pompa());

        // The achievement arrives as a whole-number string, and Integer.parseInt throws
        // NumberFormatException on anything else. The colour bands are: below 90 red, 90 to 99
        // orange, 100 and above green. For example, "85" gives red, "95" orange and "100" green.
        if (!TextUtils.isEmpty(item.getP2h_ach())) {
            viewHolder.tvP2hAch.setText(item.getP2h_ach() + "%");
            if (Integer.parseInt(item.getP2h_ach()) < 90) {
                viewHolder.lnrStatus.setBackgroundResource(R.color.color_merah);
            } else if (Integer.parseInt(item.getP2h_ach()) < 100) {
                viewHolder.lnrStatus.setBackgroundResource(R.color.color_orange);
            } else {
                viewHolder.lnrStatus.setBackgroundResource(R.color.color_hijau);
            }
        } else {
            // A row with no achievement yet is shown as 0% with the same red as a score below 90.
            viewHolder.tvP2hAch.setText("0%");
            viewHolder.lnrStatus.setBackgroundResource(R.color.color_merah);
        }

        // The listener captures this row's item, so when a recycled holder is rebound, the new
        // listener carries the new row's district and period.
        viewHolder.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(viewHolder.itemView.getContext(), ReviewP2HPompaDailyActivity.class);
            intent.putExtra("strDistrict", item.getDistrict());
            intent.putExtra("strPeriode", item.getPeriode());

            viewHolder.itemView.getContext().startActivity(intent);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ach_p2h, parent, false);
        return new MonthlyAchAdapter.MonthlyViewHolder(view);
    }

    public class MonthlyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tvPid;
        public TextView tvCnUnit;
        public TextView tvLokasi;
        public TextView tvSistemPompa;
        public TextView tvP2hAch;
        public TextView tvDistrict;
        public LinearLayout lnrStatus;


        public MonthlyViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            tvPid = itemView.findViewById(R.id.tv_pid);
            tvCnUnit = itemView.findViewById(R.id.tv_cn_unit);
            tvLokasi = itemView.findViewById(R.id.tv_lokasi);
            tvP2hAch = itemView.findViewById(R.id.tv_p2h_ach);
            tvDistrict = itemView.findViewById(R.id.tv_district);
            tvSistemPompa = itemView.findViewById(R.id.tv_sistem_pompa);
            lnrStatus = itemView.findViewById(R.id.lnr_status);
        }
    }

    public class MonthlyFilter extends Filter {
        final MonthlyAchAdapter adapter;

        public MonthlyFilter(MonthlyAchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // An empty keyword restores the full list itself. Otherwise a row stays when its unit
            // code, pit location or sump name contains the keyword, ignoring case; for example,
            // "ab" matches "xAbc".
            String keyword = charSequence.toString();
            ArrayList<ClsP2HPompaAchMonthly> result;

            if (keyword.isEmpty()) {
                // This runs on the filter's worker thread, so it only builds the result; the
                // adapter's list is assigned in publishResults together with the notify call.
                result = adapter.items;
            } else {
                ArrayList<ClsP2HPompaAchMonthly> filtered = new ArrayList<>();

                for (ClsP2HPompaAchMonthly item : adapter.items) {
                    if (item.getCn_unit().toLowerCase().contains(keyword.toLowerCase()) || item.getLokasi_pit().toLowerCase().contains(keyword.toLowerCase()) || item.getNama_sump().toLowerCase().contains(keyword.toLowerCase())) {
                        filtered.add(item);
                    }
                }

                result = filtered;
            }

            FilterResults results = new FilterResults();
            results.values = result;
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread, so the list swap and notifyDataSetChanged happen together
            // before RecyclerView reads the new count.
            adapter.filteredItems = (ArrayList<ClsP2HPompaAchMonthly>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
