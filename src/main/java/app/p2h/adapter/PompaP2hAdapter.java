/*
 * Shows pump timesheet records as cards from rv_timesheet_pompa and lets the user search them and
 * open either P2H input or timesheet input for a pump. displayItems and allItems share one list
 * until PompaP2hFilter replaces displayItems with a filtered list. Binding and counting read only
 * displayItems, and the filter always searches allItems. Each bind sets the card text, a colored
 * status badge and the visibility of the P2H marker. It also installs a click listener that
 * branches on is_p2h: "0" shows a warning dialog whose confirm button runs P2hDialogClickListener,
 * and any other value packs the record into extras for InputTimesheetPompaActivity.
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.onepama.digitalpump.R;

import java.util.ArrayList;

public class PompaP2hAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<ClsTimesheetPompa> displayItems; //Untuk ditampilkan di UI, bisa berubah jadi data hasil pencarian
    public ArrayList<ClsTimesheetPompa> allItems; //Bakal jadi master data
    /**
     * When true, the timesheet screen gets blIsOpen false even for records not yet sent. Because
     * || stops early, this field is unboxed only on a click where send_gl_status is empty, and a
     * null value throws there.
     */
    public Boolean readOnly;

    /**
     * Both fields start as the same list object, so before any search the adapter shows every
     * record, and a search runs over the same elements that are shown.
     */
    public PompaP2hAdapter(ArrayList<ClsTimesheetPompa> arrModel, Boolean readOnly) {
        this.displayItems = arrModel;
        this.allItems = arrModel;
        this.readOnly = readOnly;
    }

    /**
     * Looks up the views of one rv_timesheet_pompa card once, when the card is created, so each
     * bind only sets their content.
     */
    public class PompaP2hViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView cnUnitText, districtText, locationText, systemText, statusText;
        public LinearLayout statusLayout, p2hLayout;

        public PompaP2hViewHolder(@NonNull View itemView) {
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
        return new PompaP2hViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PompaP2hViewHolder viewHolder = (PompaP2hViewHolder) holder;

        // The position indexes displayItems, which may be a filtered subset, so it does not line
        // up with positions in allItems.
        ClsTimesheetPompa clsTimesheetPompa = displayItems.get(position);
        viewHolder.cnUnitText.setText(clsTimesheetPompa.getCn_unit());
        viewHolder.districtText.setText(clsTimesheetPompa.getDistrict());
        viewHolder.locationText.setText(clsTimesheetPompa.getLokasi_pit() + " - " + clsTimesheetPompa.getNama_sump());
        viewHolder.systemText.setText(clsTimesheetPompa.getSistem_pompa());

        // Status rules: a record with no created_at, or with created_at but no send_gl_status,
        // shows "Open" in color_merah. A sent record with no validation_status shows "Validation"
        // in color_orange, and a sent and validated record shows "Close" in color_hijau. For
        // example, created_at set, send_gl_status set and validation_status empty give
        // "Validation". Every branch sets both text and tint, so a recycled card never keeps the
        // badge of its previous row.
        if (!TextUtils.isEmpty(clsTimesheetPompa.getCreated_at())) {
            if (TextUtils.isEmpty(clsTimesheetPompa.getSend_gl_status())) {
                viewHolder.statusText.setText("Open");
                // getBackground must return a drawable for lnr_status, or setTint throws.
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
            viewHolder.statusText.setText("Open");
            viewHolder.statusLayout.getBackground().setTint(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_merah));
        }

        // Only "1" hides the P2H marker; any other value, including "0", shows it. getIs_p2h must
        // not be null, because equals is called on it.
        if (clsTimesheetPompa.getIs_p2h().equals("1")) {
            viewHolder.p2hLayout.setVisibility(View.GONE);
        } else {
            viewHolder.p2hLayout.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and captures the record bound now, so a tap acts
        // on the row currently shown.
        viewHolder.cardView.setOnClickListener(view -> {
            // The dialog appears only for exactly "0". Any other string, "1" or otherwise, goes to
            // the timesheet screen.
            if (clsTimesheetPompa.getIs_p2h().equals("0")) {
                SweetAlertDialog confirmDialog = new SweetAlertDialog(viewHolder.itemView.getContext(), SweetAlertDialog.WARNING_TYPE);
                confirmDialog.setTitleText("Oops...");
                confirmDialog.setContentText(new StringBuilder().append("Pompa ").append(clsTimesheetPompa.getCn_unit()).append(" belum dilakukan P2H, silakan lakukan P2H terlebih dahulu.").toString());
                confirmDialog.showCancelButton(true);
                confirmDialog.setCancelText("Kembali");
                confirmDialog.setConfirmText("Input P2H");
                // The listener later uses the holder's context and this record to start the P2H
                // header screen.
                confirmDialog.setConfirmClickListener(new P2hDialogClickListener(this, viewHolder, clsTimesheetPompa));
                confirmDialog.show();
            } else {
                Intent intent = new Intent(viewHolder.itemView.getContext(), InputTimesheetPompaActivity.class);
                intent.putExtra("strPid", clsTimesheetPompa.getTimesheet_pompa_pid());
                intent.putExtra("strCnUnit", clsTimesheetPompa.getCn_unit());
                // The date keeps the first ten characters of tanggal, which must be at least that
                // long. The shift is sent in its String.valueOf form.
                intent.putExtra("strTanggal", clsTimesheetPompa.getTanggal().substring(0, 10));
                intent.putExtra("strShift", String.valueOf(clsTimesheetPompa.getShift()));
                // The builder starts with whatever ViewUtils.putExtraReturnBuilder returns for the
                // intent, the key strDistrict and the district, then adds "pit - sump". That call
                // runs before strLokasi is put.
                intent.putExtra("strLokasi", new StringBuilder().append(ViewUtils.putExtraReturnBuilder(intent, "strDistrict", clsTimesheetPompa.getDistrict())).append(clsTimesheetPompa.getLokasi_pit()).append(" - ").append(clsTimesheetPompa.getNama_sump())
                        .toString());
                // Same pattern for the pump system, followed by the elevation and the text "
                // mdpl".
                intent.putExtra("strElevasi", new StringBuilder().append(ViewUtils.putExtraReturnBuilder(intent, "strSistemPompa", clsTimesheetPompa.getSistem_pompa())).append(String.valueOf(clsTimesheetPompa.getElevasi())).append(" mdpl")
                        .toString());
                // Plan values get their units appended as text, so plan_debit 120 gives "120 m³/h"
                // and plan_pa 85 gives "85%".
                intent.putExtra("strPlanDebit", clsTimesheetPompa.getPlan_debit() + " m\u00b3/h");
                intent.putExtra("strPlanPa", clsTimesheetPompa.getPlan_pa() + "%");
                intent.putExtra("strPlanUa", clsTimesheetPompa.getPlan_ua() + "%");
                intent.putExtra("shiftGalrito", clsTimesheetPompa.getShiftGalrito());
                // Each meter field that is null or has zero length goes out as "0"; otherwise its
                // own string form is sent. Remarks instead fall back to an empty string, so every
                // one of these extras is present.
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
                if (TextUtils.isEmpty(clsTimesheetPompa.getRpm())) {
                    intent.putExtra("strRpm", "0");
                } else {
                    intent.putExtra("strRpm", String.valueOf(clsTimesheetPompa.getRpm()));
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
                // The P2H creation time is cut to its first ten characters plus characters 11 to
                // 15, joined by a space. p2h_created_at must be at least 16 characters long,
                // because nothing checks it before substring.
                intent.putExtra("strP2HCreatedAt", clsTimesheetPompa.getP2h_created_at().substring(0, 10) + " " + clsTimesheetPompa.getP2h_created_at().substring(11, 16));
                intent.putExtra("strP2HCreatedBy", clsTimesheetPompa.getP2h_created_by());
                intent.putExtra("strValidationBy", clsTimesheetPompa.getValidation_by());
                intent.putExtra("strValidationRemarks", clsTimesheetPompa.getValidation_remarks());
                // validation_at gets the same cut when present; a null or empty value sends a
                // single space instead.
                if (TextUtils.isEmpty(clsTimesheetPompa.getValidation_at())) {
                    intent.putExtra("strValidationAt", " ");
                } else {
                    intent.putExtra("strValidationAt", clsTimesheetPompa.getValidation_at().substring(0, 10) + " " + clsTimesheetPompa.getValidation_at().substring(11, 16));
                }
                // The screen opens in edit mode unless the record was already sent or the list is
                // read-only.
                if (!TextUtils.isEmpty(clsTimesheetPompa.getSend_gl_status()) || readOnly) {
                    intent.putExtra("blIsOpen", false);
                } else {
                    intent.putExtra("blIsOpen", true);
                }
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts displayItems, so after a search it reports the filtered size.
        return displayItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new PompaP2hFilter is built on each call, and every one of them writes to this
        // adapter's displayItems.
        return new PompaP2hFilter(this);
    }

}
