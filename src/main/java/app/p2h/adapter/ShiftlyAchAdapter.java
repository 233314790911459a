/*
 * Shows per-shift P2H achievement rows with a text search, colouring each row by its achievement
 * and opening a detail screen on tap. items holds the full set and filteredItems the shown one;
 * ShiftlyFilter builds a new result on its worker thread and assigns filteredItems on the UI
 * thread before a full refresh. A tap on a row with no achievement shows an error dialog instead
 * of navigating. Otherwise the row's fields are formatted into string extras for the detail
 * activity, several of them through substring calls that need a minimum string length.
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
import app.util.ApiContainer;

import com.calnovik.digitalpump.activity.DetailP2HPompaActivity;
import com.calnovik.digitalpump.model.ClsP2HPompaShiftly;
import com.calnovik.onepama.digitalpump.R;

import java.util.ArrayList;

public class ShiftlyAchAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<ClsP2HPompaShiftly> items;
    /**
     * This is what the list shows. It aliases items until a filter result is published, and each
     * result then replaces it as a whole.
     */
    public ArrayList<ClsP2HPompaShiftly> filteredItems;


    public ShiftlyAchAdapter(ArrayList<ClsP2HPompaShiftly> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new ShiftlyFilter(this);
    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so positions passed to onBindViewHolder index
        // filteredItems, not items.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShiftlyViewHolder viewHolder = (ShiftlyViewHolder) holder;

        ClsP2HPompaShiftly item = filteredItems.get(position);

        viewHolder.tvPid.setText(item.getPid());
        viewHolder.tvCnUnit.setText(item.getCn_unit());
        viewHolder.tvDistrict.setText(item.getDistrict());
        viewHolder.tvLokasi.setText(item.getLokasi_pit() + " - " + item.getNama_sump());
        viewHolder.tvSistemPompa.setText(item.getSistem_pompa());

        // Integer.parseInt needs a whole-number string here. The bands are: below 90 red, 90 to 99
        // orange, 100 and above green, so "89" is red and "90" is orange.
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
            // A missing achievement shows as 0% and uses the red band.
            viewHolder.tvP2hAch.setText("0%");
            viewHolder.lnrStatus.setBackgroundResource(R.color.color_merah);
        }

        viewHolder.cardView.setOnClickListener(v -> {
            // Rows without an achievement never open the detail screen. Instead, the dialog
            // message is built around the row's unit code.
            if (TextUtils.isEmpty(item.getP2h_ach())) {
                ApiContainer.showErrorDialog(viewHolder.itemView.getContext(), ViewUtils.newBuilder("Pompa ").append(item.getCn_unit()).append(" belum dilakukan P2H.").toString());
            } else {
                Intent intent = new Intent(viewHolder.itemView.getContext(), DetailP2HPompaActivity.class);

                intent.putExtra("strCnUnit", item.getCn_unit());
                if (TextUtils.isEmpty(item.getP2h_ach())) {
                    intent.putExtra("strP2hAch", "Belum dilakukan P2H");
                } else {
                    intent.putExtra("strP2hAch", item.getP2h_ach() + "%");
                }
                intent.putExtra("strLokasi", item.getLokasi_pit() + " - " + item.getNama_sump());
                // Only the first ten characters of tanggal are passed on, so tanggal must be at
                // least ten characters long or substring throws.
                intent.putExtra("strTanggal", item.getTanggal().substring(0, 10));
                // String.valueOf turns the shift into text; an object value that is null would
                // become the text "null".
                intent.putExtra("strShift", String.valueOf(item.getShift()));
                intent.putExtra("shiftGalrito", item.getShift_galrito());
                intent.putExtra("strDistrict", item.getDistrict());
                // puts the pump system extra and returns a fresh builder for the debit text
                intent.putExtra("strPlanDebit", ViewUtils.putExtraReturnBuilder(intent, "strSistemPompa", item.getSistem_pompa()).append(String.valueOf(item.getPlan_debit())).append(" m³/h").toString());
                // The UA and PA plans are sent as percentages; for example, 85 becomes "85%".
                intent.putExtra("strPlanUa", item.getPlan_ua() + "%");
                intent.putExtra("strPlanPa", item.getPlan_pa() + "%");
                // Sends "-" when there is no update time. Otherwise it keeps characters 0–9 and
                // 11–15 joined by a space, dropping the one at index 10, so the value needs at
                // least 16 characters.
                if (TextUtils.isEmpty(item.getUpdated_at())) {
                    intent.putExtra("strCreatedAt", "-");
                } else {
                    intent.putExtra("strCreatedAt", item.getUpdated_at().substring(0, 10) + " " + item.getUpdated_at().substring(11, 16));
                }
                intent.putExtra("strCreatedBy", item.getNrp());
                // The remarks go through String.valueOf, so a null remark reaches the detail
                // screen as the text "null" rather than failing here.
                intent.putExtra("strRemarksBfr", String.valueOf(item.getRemarks_bfr()));
                intent.putExtra("strRemarksAft", String.valueOf(item.getRemarks_aft()));

                viewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ach_p2h, parent, false);
        return new ShiftlyAchAdapter.ShiftlyViewHolder(view);
    }

    public class ShiftlyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tvPid;
        public TextView tvCnUnit;
        public TextView tvLokasi;
        public TextView tvSistemPompa;
        public TextView tvP2hAch;
        public TextView tvDistrict;
        public LinearLayout lnrStatus;


        public ShiftlyViewHolder(@NonNull View itemView) {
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

    public class ShiftlyFilter extends Filter {
        final ShiftlyAchAdapter adapter;

        public ShiftlyFilter(ShiftlyAchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String keyword = charSequence.toString();
            ArrayList<ClsP2HPompaShiftly> result;

            // With an empty keyword, the full list object is returned as is. Otherwise, unit code,
            // pit location and sump name are each matched case-insensitively as substrings, and
            // any one match keeps the row.
            if (keyword.isEmpty()) {
                result = adapter.items;
            } else {
                ArrayList<ClsP2HPompaShiftly> filtered = new ArrayList<>();

                for (ClsP2HPompaShiftly item : adapter.items) {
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
            // Publishing on the UI thread keeps the list swap and the full refresh in one step, as
            // RecyclerView expects.
            adapter.filteredItems = (ArrayList<ClsP2HPompaShiftly>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
