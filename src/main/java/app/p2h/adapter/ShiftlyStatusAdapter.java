/*
 * Lists pumps with their P2H status for a shift, marking each row Open or Close, and sends a tap
 * either to the input form or to the detail screen. The full list is in items and the shown list
 * is in filteredItems. ShiftlyStatusFilter replaces filteredItems on the UI thread and then
 * triggers a full refresh. userCategory and inputP2hPompa are stored only to be forwarded to the
 * input form. Both a row's look and its tap target depend on whether its achievement string is
 * empty.
 */
package app.p2h.adapter;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.digitalpump.activity.DetailP2HPompaActivity;
import com.calnovik.digitalpump.activity.InputP2HPompaHeaderActivity;
import com.calnovik.digitalpump.model.ClsP2HPompaShiftly;
import com.calnovik.onepama.digitalpump.R;

import java.util.ArrayList;

public class ShiftlyStatusAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<ClsP2HPompaShiftly> items;
    public ArrayList<ClsP2HPompaShiftly> filteredItems;

    /**
     * These two values are forwarded unchanged, as the strKategoriUser and blInputP2HPompa extras,
     * when an open row launches the input form.
     */
    public String userCategory;
    public Boolean inputP2hPompa;


    public ShiftlyStatusAdapter(ArrayList<ClsP2HPompaShiftly> items, String userCategory, Boolean inputP2hPompa) {
        this.items = items;
        this.filteredItems = items;
        this.userCategory = userCategory;
        this.inputP2hPompa = inputP2hPompa;
    }

    @Override
    public Filter getFilter() {
        return new ShiftlyStatusFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts filtered rows only, so after a search with no match the list shows nothing.
        return filteredItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder viewHolder = (StatusViewHolder) holder;

        ClsP2HPompaShiftly item = filteredItems.get(position);

        viewHolder.tvCnUnit.setText(item.getCn_unit());
        viewHolder.tvDistrict.setText(item.getDistrict());
        // The row text puts " - SUMP " between pit and sump. The strLokasi extra sent to the
        // detail screen uses " - " only.
        viewHolder.tvLokasi.setText(item.getLokasi_pit() + " - SUMP " + item.getNama_sump());
        viewHolder.tvSistemPompa.setText(item.getSistem_pompa());

        // A non-empty achievement means the row is Close with a green pill, while the number's own
        // colour follows the bands: below 90 red, 90 to 99 orange, 100 and above green.
        // Integer.parseInt requires a whole-number string.
        if (!TextUtils.isEmpty(item.getP2h_ach())) {
            if (Integer.parseInt(item.getP2h_ach()) < 90) {
                viewHolder.tvP2hAch.setTextColor((ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_merah)));
            } else if (Integer.parseInt(item.getP2h_ach()) < 100) {
                viewHolder.tvP2hAch.setTextColor((ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_orange)));
            } else {
                viewHolder.tvP2hAch.setTextColor((ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_hijau)));
            }
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views whose backgrounds were loaded from the same resource. Both branches set
            // the tint, so a recycled row never keeps the previous row's colour.
            viewHolder.lnrStatus.getBackground().mutate().setTint((ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_hijau)));
            viewHolder.tvStatus.setText("Close");

            viewHolder.tvP2hAch.setText(item.getP2h_ach() + "%");
        } else {
           // An empty achievement gives a red pill, a red "0%" and the status Open.
           viewHolder. lnrStatus.getBackground().mutate().setTint((ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_merah)));
            viewHolder.tvP2hAch.setTextColor((ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_merah)));
            viewHolder.tvStatus.setText("Open");

            viewHolder.tvP2hAch.setText("0%");
        }

        // Open rows go to the input form with the row's unit, pump system, location, date, shift
        // and the two stored settings. Close rows go to the detail screen with formatted extras.
        viewHolder.cardView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item.getP2h_ach())) {
                Intent intent = new Intent(viewHolder.itemView.getContext(), InputP2HPompaHeaderActivity.class);
                intent.putExtra("cn_unit", item.getCn_unit());
                intent.putExtra("sistem_pompa", item.getSistem_pompa());
                intent.putExtra("lokasi", item.getLokasi_pit() + " - SUMP " + item.getNama_sump());
                // tanggal must be at least ten characters long, since only its first ten are sent.
                intent.putExtra("tanggal", item.getTanggal().substring(0, 10));
                intent.putExtra("shift", String.valueOf(item.getShift()));
                intent.putExtra("shiftGalrito", item.getShift_galrito());
                intent.putExtra("strKategoriUser", userCategory);
                intent.putExtra("blInputP2HPompa", inputP2hPompa);
                intent.putExtra("blFromTimesheet", false);
                viewHolder.itemView.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(viewHolder.itemView.getContext(), DetailP2HPompaActivity.class);

                intent.putExtra("strCnUnit", item.getCn_unit());
                if (TextUtils.isEmpty(item.getP2h_ach())) {
                    intent.putExtra("strP2hAch", "Belum dilakukan P2H");
                } else {
                    intent.putExtra("strP2hAch", item.getP2h_ach() + "%");
                }
                intent.putExtra("strLokasi", item.getLokasi_pit() + " - " + item.getNama_sump());
                intent.putExtra("strTanggal", item.getTanggal().substring(0, 10));
                intent.putExtra("strShift", String.valueOf(item.getShift()));
                intent.putExtra("shiftGalrito", item.getShift_galrito());
                intent.putExtra("strDistrict", item.getDistrict());
                // puts the pump system extra and returns a fresh builder for the debit text
                intent.putExtra("strPlanDebit", ViewUtils.putExtraReturnBuilder(intent, "strSistemPompa", item.getSistem_pompa()).append(String.valueOf(item.getPlan_debit())).append(" m³/h").toString());
                // The UA and PA plans are sent with a percent sign appended; for example, 100
                // becomes "100%".
                intent.putExtra("strPlanUa", item.getPlan_ua() + "%");
                intent.putExtra("strPlanPa", item.getPlan_pa() + "%");
                if (TextUtils.isEmpty(item.getUpdated_at())) {
                    intent.putExtra("strCreatedAt", "-");
                } else {
                    // Keeps characters 0–9 and 11–15 of the update time joined by a space, so the
                    // value must be at least 16 characters long. An empty value sends "-" instead.
                    intent.putExtra("strCreatedAt", item.getUpdated_at().substring(0, 10) + " " + item.getUpdated_at().substring(11, 16));
                }
                intent.putExtra("strCreatedBy", item.getNrp());
                // String.valueOf turns each remark into text, so a null reference becomes "null".
                intent.putExtra("strRemarksBfr", String.valueOf(item.getRemarks_bfr()));
                intent.putExtra("strRemarksAft", String.valueOf(item.getRemarks_aft()));

                viewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the rv_p2h_pompa layout, which must contain every id that StatusViewHolder looks
        // up, tv_status among them. findViewById returns null for an id the layout lacks.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_p2h_pompa, parent, false);
        return new ShiftlyStatusAdapter.StatusViewHolder(view);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tvCnUnit;
        public TextView tvLokasi;
        public TextView tvSistemPompa;
        public TextView tvP2hAch;
        public TextView tvDistrict;
        public TextView tvStatus;
        public LinearLayout lnrStatus;


        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            tvCnUnit = itemView.findViewById(R.id.tv_cn_unit);
            tvDistrict = itemView.findViewById(R.id.tv_district);
            tvLokasi = itemView.findViewById(R.id.tv_lokasi);
            tvSistemPompa = itemView.findViewById(R.id.tv_sistem_pompa);
            tvP2hAch = itemView.findViewById(R.id.tv_p2h_ach);
            tvStatus = itemView.findViewById(R.id.tv_status);
            lnrStatus = itemView.findViewById(R.id.lnr_status);
        }
    }

    public class ShiftlyStatusFilter extends Filter {
        final ShiftlyStatusAdapter adapter;

        public ShiftlyStatusFilter(ShiftlyStatusAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            String keyword = charSequence.toString();

            ArrayList<ClsP2HPompaShiftly> result;
            // An empty keyword hands back the full list object. Otherwise a new list collects the
            // rows whose unit code, pit location or sump name contains the keyword, ignoring case.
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
            // Runs on the UI thread, which applies the new filteredItems and the full rebind in
            // one step, so the count and the bound rows agree.
            adapter.filteredItems = (ArrayList<ClsP2HPompaShiftly>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
