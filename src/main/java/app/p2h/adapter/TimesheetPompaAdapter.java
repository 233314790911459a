/*
 * Shows pump timesheet records as clickable cards in a RecyclerView and opens a validation detail
 * screen for the tapped record. The adapter keeps two lists that start as the same list. allItems
 * is the source that TimesheetPompaFilter searches, and displayedItems is what getItemCount and
 * onBindViewHolder read and what the filter replaces. onCreateViewHolder builds a
 * TimesheetPompaViewHolder, and onBindViewHolder casts back to it, fills the row and attaches a
 * listener that copies the record's fields into intent extras.
 */
package app.p2h.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.onepama.digitalpump.R;

import app.text.ViewUtils;

import java.util.ArrayList;

public class TimesheetPompaAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown. TimesheetPompaFilter.publishResults reassigns this field, so a
     * reference to the old list held elsewhere no longer matches what is displayed after a search.
     */
    public ArrayList<ClsTimesheetPompa> displayedItems;
    /**
     * Unfiltered source list; the filter reads it on every search and hands it back as the result
     * when the query is empty.
     */
    public ArrayList<ClsTimesheetPompa> allItems;
    
    /**
     * Both fields get the same list reference, so until a filter runs, changes made to the
     * caller's list appear in both.
     */
    public TimesheetPompaAdapter(ArrayList<ClsTimesheetPompa> items) {
        this.displayedItems= items;
        this.allItems= items;
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it holds only the adapter, so no search state
        // carries over between calls.
        return new TimesheetPompaFilter(this);
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TimesheetPompaViewHolder
        // instances.
        final TimesheetPompaViewHolder mHolder = (TimesheetPompaViewHolder) holder;

        // Ambil satu item dari data set
        final ClsTimesheetPompa clsTimesheetPompa = this.displayedItems.get(position);

        mHolder.tvCnUnit.setText(clsTimesheetPompa.getCn_unit());
        mHolder.tvDistrict.setText(clsTimesheetPompa.getDistrict());
        mHolder.tvLokasi.setText(clsTimesheetPompa.getLokasi_pit() + " - " +clsTimesheetPompa.getNama_sump());
        mHolder.tvSistemPompa.setText(clsTimesheetPompa.getSistem_pompa());
        mHolder.tvCreatedBy.setText(clsTimesheetPompa.getNrp());

        // Precondition: tanggal has at least 10 characters and created_at at least 16, or
        // substring throws. For a created_at shaped like yyyy-MM-ddTHH:mm:ss, the row shows
        // yyyy-MM-dd - HH:mm, taking indexes 0 to 9 and 11 to 15 and skipping the separator at
        // index 10.
        mHolder.tvWaktu.setText(clsTimesheetPompa.getTanggal().substring(0, 10) + " - Shift " + clsTimesheetPompa.getShift());
        mHolder.tvCreatedAt.setText(clsTimesheetPompa.getCreated_at().substring(0, 10) + " - "
                + clsTimesheetPompa.getCreated_at().substring(11, 16));

        // The listener is replaced on every bind and captures this position's record, so a
        // recycled card opens the record it now shows.
        mHolder.cardView.setOnClickListener(view -> {
            Intent detailValidasi = new Intent(mHolder.itemView.getContext(), DetailValidasiTimesheetPompaActivity.class);
            detailValidasi.putExtra("strPid", clsTimesheetPompa.getTimesheet_pompa_pid());
            detailValidasi.putExtra("strCnUnit", clsTimesheetPompa.getCn_unit());
            detailValidasi.putExtra("strTanggal", clsTimesheetPompa.getTanggal().substring(0, 10));

            detailValidasi.putExtra("strShift", String.valueOf(clsTimesheetPompa.getShift()));
            // putExtraReturnBuilder receives the intent with the strDistrict key and value. What
            // it returns is appended with the pit, " - " and the sump, and that text becomes
            // strLokasi. The same pattern at strElevasi pairs strSistemPompa with the elevation
            // plus " mdpl".
            detailValidasi.putExtra("strLokasi", ViewUtils.putExtraReturnBuilder(detailValidasi, "strDistrict", clsTimesheetPompa.getDistrict())
                    .append(clsTimesheetPompa.getLokasi_pit())
                    .append(" - ")
                    .append(clsTimesheetPompa.getNama_sump()).toString());

            detailValidasi.putExtra("strElevasi", ViewUtils.putExtraReturnBuilder(detailValidasi, "strSistemPompa", clsTimesheetPompa.getSistem_pompa())
                    .append(String.valueOf(clsTimesheetPompa.getElevasi()))
                    .append(" mdpl").toString());

            // Plan values go out already joined with their units, so the detail screen receives
            // display text; a plan_pa of 90 is sent as "90%".
            detailValidasi.putExtra("strPlanDebit", clsTimesheetPompa.getPlan_debit() + " m\u00B3/h");
            detailValidasi.putExtra("strPlanPa", clsTimesheetPompa.getPlan_pa() + "%");
            detailValidasi.putExtra("strPlanUa", clsTimesheetPompa.getPlan_ua() + "%");
            detailValidasi.putExtra("strHmAwal", String.valueOf(clsTimesheetPompa.getHm_awal()));
            detailValidasi.putExtra("strHmAkhir", String.valueOf(clsTimesheetPompa.getHm_akhir()));
            detailValidasi.putExtra("strWhInput", String.valueOf(clsTimesheetPompa.getWh_input()));
            detailValidasi.putExtra("strWhHm", String.valueOf(clsTimesheetPompa.getWh_hm()));
            detailValidasi.putExtra("strRemarks", String.valueOf(clsTimesheetPompa.getRemarks()));
            detailValidasi.putExtra("rpm", clsTimesheetPompa.getRpm());
            detailValidasi.putExtra("strShiftGalrito", clsTimesheetPompa.getShiftGalrito());

            // P2H
            if (android.text.TextUtils.isEmpty(clsTimesheetPompa.getP2h_ach()))
                detailValidasi.putExtra("strP2hAch", "Belum dilakukan P2H");
            else
                detailValidasi.putExtra("strP2hAch", clsTimesheetPompa.getP2h_ach() + "%");

            // TextUtils.isEmpty treats null and empty alike. Without a P2H record, strP2hAch gets
            // the fixed placeholder text and the P2H time becomes "-". Otherwise the time is cut
            // to yyyy-MM-dd HH:mm, like the card text.
            if (android.text.TextUtils.isEmpty(clsTimesheetPompa.getP2h_created_at()))
                detailValidasi.putExtra("strP2HCreatedAt", "-");
            else
                detailValidasi.putExtra("strP2HCreatedAt", clsTimesheetPompa.getP2h_created_at().substring(0, 10) + " "
                        + clsTimesheetPompa.getP2h_created_at().substring(11, 16));

            detailValidasi.putExtra("strP2HCreatedBy", clsTimesheetPompa.getP2h_created_by());

            // Same null-or-empty guard and format for the timesheet's own creation time, which is
            // paired with the creator's NRP in strTimesheetCreatedBy.
            if (android.text.TextUtils.isEmpty(clsTimesheetPompa.getCreated_at()))
                detailValidasi.putExtra("strTimesheetCreatedAt", "-");
            else
                detailValidasi.putExtra("strTimesheetCreatedAt", clsTimesheetPompa.getCreated_at().substring(0, 10) + " "
                        + clsTimesheetPompa.getCreated_at().substring(11, 16));

            detailValidasi.putExtra("strTimesheetCreatedBy", clsTimesheetPompa.getNrp());

            // The activity is started from the row view's context; the record travels only as the
            // extras set above, not as an object.
            mHolder.itemView.getContext().startActivity(detailValidasi);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_timesheet_pompa_need_validate, parent, false);
        return new TimesheetPompaViewHolder(view);
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets text and the click
     * listener.
     */
    public class TimesheetPompaViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCnUnit;
        public TextView tvDistrict;
        public TextView tvLokasi;
        public TextView tvSistemPompa;
        public TextView tvCreatedBy;
        public TextView tvWaktu;
        public TextView tvCreatedAt;
        public CardView cardView;

        public TimesheetPompaViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            tvCnUnit = itemView.findViewById(R.id.tv_cn_unit);
            tvDistrict = itemView.findViewById(R.id.tv_district);
            tvLokasi = itemView.findViewById(R.id.tv_lokasi);
            tvSistemPompa = itemView.findViewById(R.id.tv_sistem_pompa);
            tvCreatedBy = itemView.findViewById(R.id.tv_created_by);
            tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
            tvWaktu = itemView.findViewById(R.id.tv_waktu);
        }
    }
}
