/*
 * Shows one card per daily P2H achievement record, coloured by its achievement percentage, with a
 * text search over the same items/filteredItems pair. The constructor aliases the two lists,
 * binding and counting read filteredItems, and the filter swaps in a new filteredItems and
 * redraws. Tapping a card opens the shift review activity for that record's date, district and CN
 * unit, along with the user category given to the constructor.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.digitalpump.activity.ReviewP2HPompaShiftlyActivity;
import com.calnovik.digitalpump.model.ClsP2HPompaAchDaily;
import com.calnovik.onepama.digitalpump.R;

import app.text.ViewUtils;

import java.util.ArrayList;

public class P2hAchAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<ClsP2HPompaAchDaily> items, filteredItems;
    /**
     * Stored once and passed to the review activity as strKategoriUser; binding itself does not
     * use it.
     */
    public String kategoriUser;

    public class P2hAchViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView pid, cnUnit, lokasiPit, p2hAch, district, sistemPompa;
        public LinearLayout lnrStatus;

        public P2hAchViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.card_view);
            pid = v.findViewById(R.id.tv_pid);
            cnUnit = v.findViewById(R.id.tv_cn_unit);
            lokasiPit = v.findViewById(R.id.tv_lokasi);
            p2hAch = v.findViewById(R.id.tv_p2h_ach);
            district = v.findViewById(R.id.tv_district);
            sistemPompa = v.findViewById(R.id.tv_sistem_pompa);
            lnrStatus = v.findViewById(R.id.lnr_status);
        }

    }

    public P2hAchAdapter(ArrayList<ClsP2HPompaAchDaily> items, String kategoriUser) {
        this.items = items;
        this.filteredItems = this.items;
        this.kategoriUser = kategoriUser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_ach_p2h, parent, false);
        return new P2hAchAdapter.P2hAchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final P2hAchViewHolder vh = (P2hAchViewHolder) holder;
        final ClsP2HPompaAchDaily daily = filteredItems.get(position);

        vh.pid.setText(daily.getPid());
        vh.cnUnit.setText(daily.getCn_unit());
        vh.district.setText(daily.getDistrict());
        // Pit and sump are joined with " - ", without the "SUMP" label that FlowMeterAdapter adds.
        vh.lokasiPit.setText(daily.getLokasi_pit() + " - " + daily.getNama_sump());
        vh.sistemPompa.setText(daily.getSistem_pompa());

        // p2h_ach must be whole-number text because it goes through Integer.parseInt, so "95.5"
        // would throw. Below 90 gets color_merah, 90 to 99 gets color_orange, and 100 or more gets
        // color_hijau; "95" therefore shows 95% on color_orange.
        if (! TextUtils.isEmpty(daily.getP2h_ach())) {
            vh.p2hAch.setText(daily.getP2h_ach() + "%");

            if (Integer.parseInt(daily.getP2h_ach()) < 90) {
                vh.lnrStatus.setBackgroundResource(R.color.color_merah);
            } else if (Integer.parseInt(daily.getP2h_ach()) < 100) {
                vh.lnrStatus.setBackgroundResource(R.color.color_orange);
            } else {
                vh.lnrStatus.setBackgroundResource(R.color.color_hijau);
            }
        } else {
            // A missing value is shown as 0%, with the same colour as the lowest band.
            vh.p2hAch.setText("0%");
            vh.lnrStatus.setBackgroundResource(R.color.color_merah);
        }

        vh.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(vh.itemView.getContext(), ReviewP2HPompaShiftlyActivity.class);
            // Only the date part of tanggal, its first ten characters, is passed on.
            intent.putExtra("strTanggal", daily.getTanggal().substring(0, 10));
            intent.putExtra("strDistrict", daily.getDistrict());
            intent.putExtra("strKategoriUser", kategoriUser);
            intent.putExtra("strCnUnit", daily.getCn_unit());
            vh.itemView.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new P2hAchFilter(this);
    }

    public class P2hAchFilter extends Filter {
        private final P2hAchAdapter adapter;

        public P2hAchFilter(P2hAchAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterPattern = constraint.toString();
            ArrayList<ClsP2HPompaAchDaily> result;
            // An empty query returns the full items list itself; otherwise a new list is built.
            if (filterPattern.isEmpty()) {
                result = this.adapter.items;
            } else {
                ArrayList<ClsP2HPompaAchDaily> filteredList = new ArrayList<>();
                for (ClsP2HPompaAchDaily p : this.adapter.items) {
                    // The search is a case-insensitive substring match on CN unit, pit and sump
                    // name only; pid, district and pump system are not searched.
                    if (p.getCn_unit().toLowerCase().contains(filterPattern.toLowerCase()) || p.getLokasi_pit().toLowerCase().contains(filterPattern.toLowerCase()) || p.getNama_sump().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(p);
                    }
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Called after performFiltering; the whole list is redrawn because no per-item changes
            // are worked out.
            this.adapter.filteredItems = (ArrayList<ClsP2HPompaAchDaily>) results.values;
            this.adapter.notifyDataSetChanged();
        }
    }

}
