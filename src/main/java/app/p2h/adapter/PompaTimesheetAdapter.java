/*
 * Shows pump timesheet records as cards from rv_timesheet_pompa with a search filter, and opens a
 * record's timesheet for viewing only when it is both sent and validated. displayItems and
 * allItems share one list until PompaTimesheetFilter swaps displayItems for a filtered list.
 * Binding and counting read displayItems, and searches read allItems. Each bind sets the card
 * text, a status badge, the P2H marker and a click listener. Tapping a "Close" record fills
 * InputTimesheetPompaActivity extras with blIsOpen false. Tapping any other record only shows a
 * dialog.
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

import app.util.ApiContainer;
import app.text.ViewUtils;
import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.onepama.digitalpump.R;

import java.util.ArrayList;

public class PompaTimesheetAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<ClsTimesheetPompa> displayItems; //Untuk ditampilkan di UI, bisa berubah jadi data hasil pencarian
    public ArrayList<ClsTimesheetPompa> allItems; //Bakal jadi master data

    /**
     * Both fields start as the same list object, so the full list is shown until a search replaces
     * displayItems.
     */
    public PompaTimesheetAdapter(ArrayList<ClsTimesheetPompa> arrModel) {
        this.displayItems = arrModel;
        this.allItems = arrModel;
    }

    /**
     * Finds the card's views once at creation, so binds only set text, tint and visibility.
     */
    public class PompaTimesheetViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView cnUnitText, districtText, locationText, systemText, statusText;
        public LinearLayout statusLayout, p2hLayout;

        public PompaTimesheetViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            cnUnitText = itemView.findViewById(R.id.tv_cn_unit);
            districtText = itemView.findViewById(R.id.tv_district);
            locationText = itemView.findViewById(R.id.tv_lokasi);
            systemText = itemView.findViewById(R.id.tv_sistem_pompa);
            statusText = itemView.findViewById(R.id.tv_status);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            p2hLayout = itemView.findViewById(R.id.lnr_status_p2h);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_timesheet_pompa, parent, false);
        return new PompaTimesheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PompaTimesheetViewHolder viewHolder = (PompaTimesheetViewHolder) holder;

        // The position indexes displayItems, which may be a filtered subset of allItems.
        ClsTimesheetPompa clsTimesheetPompa = displayItems.get(position);
        viewHolder.cnUnitText.setText(clsTimesheetPompa.getCn_unit());
        viewHolder.districtText.setText(clsTimesheetPompa.getDistrict());
        viewHolder.locationText.setText(clsTimesheetPompa.getLokasi_pit() + " - " + clsTimesheetPompa.getNama_sump());
        viewHolder.systemText.setText(clsTimesheetPompa.getSistem_pompa());

        // When created_at is empty the status text and tint are reset to the layout's, so a
        // recycled view does not keep the status of the row it showed before.
        if (!TextUtils.isEmpty(clsTimesheetPompa.getCreated_at())) {
            // Among records with created_at: no send_gl_status gives "Open" in red, sent but no
            // validation_status gives "Validation" in orange, and sent and validated gives "Close"
            // in green.
            if (TextUtils.isEmpty(clsTimesheetPompa.getSend_gl_status())) {
                viewHolder.statusText.setText("Open");
                viewHolder.statusLayout.getBackground().setTint(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_merah));
            } else {
                if (TextUtils.isEmpty(clsTimesheetPompa.getValidation_status())) {
                    viewHolder.statusText.setText("Validation");
                    viewHolder.statusLayout.getBackground().setTint(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_orange));
                } else {
                    viewHolder.statusText.setText("Close");
                    viewHolder.statusLayout.getBackground().setTint(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_hijau));
                }
            }
        } else {
            viewHolder.statusText.setText("");
            viewHolder.statusLayout.getBackground().setTintList(null);
        }

        // Only "1" hides the P2H marker, and getIs_p2h must not be null.
        if (clsTimesheetPompa.getIs_p2h().equals("1")) {
            viewHolder.p2hLayout.setVisibility(View.GONE);
        } else {
            viewHolder.p2hLayout.setVisibility(View.VISIBLE);
        }

        // Rebound on every bind with the current record captured, so a recycled card never opens
        // the previous row.
        viewHolder.cardView.setOnClickListener(view -> {
            // Only a record with both send_gl_status and validation_status non-empty, the rows
            // shown as "Close", opens the screen. is_p2h plays no part in this choice.
            if (!TextUtils.isEmpty(clsTimesheetPompa.getSend_gl_status()) && !TextUtils.isEmpty(clsTimesheetPompa.getValidation_status())) {
                Intent intent = new Intent(viewHolder.itemView.getContext(), InputTimesheetPompaActivity.class);
                intent.putExtra("strPid", clsTimesheetPompa.getTimesheet_pompa_pid());
                intent.putExtra("strCnUnit", clsTimesheetPompa.getCn_unit());
                // tanggal must be at least ten characters long, or substring throws.
                intent.putExtra("strTanggal", clsTimesheetPompa.getTanggal().substring(0, 10));
                intent.putExtra("strShift", String.valueOf(clsTimesheetPompa.getShift()));
                // The location starts with whatever ViewUtils.putExtraReturnBuilder returns for
                // the key strDistrict and the district, followed by "pit - sump".
                intent.putExtra("strLokasi", new StringBuilder().append(
                        ViewUtils.putExtraReturnBuilder(intent, "strDistrict", clsTimesheetPompa.getDistrict())).append(
                        clsTimesheetPompa.getLokasi_pit()).append(" - ").append(
                        clsTimesheetPompa.getNama_sump())
                        .toString());
                // Same pattern for strSistemPompa, then the elevation and " mdpl".
                intent.putExtra("strElevasi", new StringBuilder().append(
                        ViewUtils.putExtraReturnBuilder(intent, "strSistemPompa", clsTimesheetPompa.getSistem_pompa())).append(
                        String.valueOf(clsTimesheetPompa.getElevasi())).append(" mdpl")
                        .toString());
                // Units are appended as text, so plan_ua 90 gives "90%".
                intent.putExtra("strPlanDebit", clsTimesheetPompa.getPlan_debit() + " m\u00b3/h");
                intent.putExtra("strPlanPa", clsTimesheetPompa.getPlan_pa() + "%");
                intent.putExtra("strPlanUa", clsTimesheetPompa.getPlan_ua() + "%");
                // rpm is passed exactly as returned, with no "0" fallback for empty values, unlike
                // the meter fields below.
                intent.putExtra("strRpm", clsTimesheetPompa.getRpm());
                intent.putExtra("shiftGalrito", clsTimesheetPompa.getShiftGalrito());
                // A null or zero-length meter value is sent as "0"; otherwise its string form is
                // sent.
                if (TextUtils.isEmpty(clsTimesheetPompa.getHm_awal())) {
                    intent.putExtra("strHmAwal", "0");
                } else {
                    intent.putExtra("strHmAwal", String.valueOf(clsTimesheetPompa.getHm_awal()));
                }
                if (TextUtils.isEmpty(clsTimesheetPompa.getHm_akhir())) {
                    intent.putExtra("strHmAkhir", "0");
                } else {
                    intent.putExtra("strHmAkhir", String.valueOf(clsTimesheetPompa.getHm_akhir()));
                }
                if (TextUtils.isEmpty(clsTimesheetPompa.getWh_input())) {
                    intent.putExtra("strWhInput", "0");
                } else {
                    intent.putExtra("strWhInput", String.valueOf(clsTimesheetPompa.getWh_input()));
                }
                if (TextUtils.isEmpty(clsTimesheetPompa.getWh_hm())) {
                    intent.putExtra("strWhHm", "0");
                } else {
                    intent.putExtra("strWhHm", String.valueOf(clsTimesheetPompa.getWh_hm()));
                }
                if (TextUtils.isEmpty(clsTimesheetPompa.getRemarks())) {
                    intent.putExtra("strRemarks", "");
                } else {
                    intent.putExtra("strRemarks", String.valueOf(clsTimesheetPompa.getRemarks()));
                }
                intent.putExtra("strP2hAch", clsTimesheetPompa.getP2h_ach() + "%");
                // p2h_created_at must be at least 16 characters, because the first ten characters
                // and characters 11 to 15 are joined with a space.
                intent.putExtra("strP2HCreatedAt", clsTimesheetPompa.getP2h_created_at().substring(0, 10) + " " + clsTimesheetPompa.getP2h_created_at().substring(11, 16));
                intent.putExtra("strP2HCreatedBy", clsTimesheetPompa.getP2h_created_by());
                intent.putExtra("strValidationBy", clsTimesheetPompa.getValidation_by());
                intent.putExtra("strValidationRemarks", clsTimesheetPompa.getValidation_remarks());
                // An empty validation_at becomes a single space; otherwise it is cut like the P2H
                // time.
                if (TextUtils.isEmpty(clsTimesheetPompa.getValidation_at())) {
                    intent.putExtra("strValidationAt", " ");
                } else {
                    intent.putExtra("strValidationAt", clsTimesheetPompa.getValidation_at().substring(0, 10) + " " + clsTimesheetPompa.getValidation_at().substring(11, 16));
                }
                // Always false here, since only sent and validated records reach this branch.
                intent.putExtra("blIsOpen", false);
                viewHolder.itemView.getContext().startActivity(intent);
            } else {
                // Every other record, including one that is sent but not yet validated, gets only
                // a dialog titled with R.string.oops that names the unit.
                ApiContainer.showTitledDialog(viewHolder.itemView.getContext(), viewHolder.itemView.getContext().getString(R.string.oops), new StringBuilder().append("Pompa ").append(clsTimesheetPompa.getCn_unit()).append(" belum dilakukan pengisian timesheet")
                        .toString());
            }

        });

    }

    @Override
    public int getItemCount() {
        // Reports the size of the current, possibly filtered, list.
        return displayItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a fresh PompaTimesheetFilter bound to this adapter.
        return new PompaTimesheetFilter(this);
    }

}
