package com.calnovik.general.mtbu.quarotix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quarotix.callback.EditToggleListener;
import app.quarotix.callback.LkmApprovalCallback;
import app.quarotix.callback.LkmCancelListener;
import app.quarotix.callback.LkmDismissListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * Approval of one LKM (a mechanic's work report), opened by a row of QuarotixFormListApprovalLKM
 * (LkmDetailClickListener) with the LKM's fields as extras: tanggal (yyyyMMdd), start, stop,
 * duration and adj (HH:mm), nowo, equipno, trouble, activities and mekanik ("NRP - name").
 * Written from its callers: the unit popup that EditToggleListener, LkmCancelListener and
 * LkmDismissListener work on (unitPopup, popupOpen "1" while shown), the info dialog of
 * LkmApprovalCallback (showDialogIfo) and the approval's answer, whose Ok closes the screen
 * (LkmApprovalFinishListener). The approval is ApiContainer's ApproveLKMQTIMA
 * (ServiceQuarotix/ApproveLKM: the work order, the mechanic's NRP, the adjusted duration and the
 * remark). Nothing names what the unit popup lists, so it holds no rows, as the LKM review's
 * popup does.
 */
public class QuarotixLKMApproval extends AppCompatActivity {

    public SharedPreferences prefs;
    /** "1" while the unit popup is shown, "0" otherwise (the popup's close buttons reset it). */
    public String popupOpen;
    public PopupWindow unitPopup;
    public RelativeLayout rltMaster, pickUnit;
    public EditText edtTanggal, edtMekanik, edtWorkOrder, edtEquipNo, edtTrouble, edtActivities,
            edtJamStart, edtJamStop, edtDurasi, edtAdj, edtRemark;
    public Button btnSubmit;
    /** The mechanic's NRP: the part of the "mekanik" extra before " - ". */
    public String nrpMekanik;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_lkm_approval);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        popupOpen = "0";
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "LKM Approval");
        }

        rltMaster = findViewById(R.id.rlt_master);
        pickUnit = findViewById(R.id.pick_unit);
        edtTanggal = findViewById(R.id.edttglawal);
        edtMekanik = findViewById(R.id.edt_mekanik);
        edtWorkOrder = findViewById(R.id.edt_work_order);
        edtEquipNo = findViewById(R.id.edt_equip_no);
        edtTrouble = findViewById(R.id.edt_trouble);
        edtActivities = findViewById(R.id.edt_activities);
        edtJamStart = findViewById(R.id.edt_jam_start);
        edtJamStop = findViewById(R.id.edt_jam_stop);
        edtDurasi = findViewById(R.id.edt_durasi);
        edtAdj = findViewById(R.id.edt_adj);
        edtRemark = findViewById(R.id.edt_remark);
        btnSubmit = findViewById(R.id.btn_submit);

        String tanggal = getIntent().getStringExtra("tanggal");
        edtTanggal.setText(tanggal == null ? "" : reformatDay(tanggal));
        String mekanik = getIntent().getStringExtra("mekanik");
        edtMekanik.setText(mekanik);
        nrpMekanik = mekanik == null ? "" : (mekanik.contains(" - ") ? mekanik.substring(0, mekanik.indexOf(" - ")) : mekanik);
        edtWorkOrder.setText(getIntent().getStringExtra("nowo"));
        edtEquipNo.setText(getIntent().getStringExtra("equipno"));
        edtTrouble.setText(getIntent().getStringExtra("trouble"));
        edtActivities.setText(getIntent().getStringExtra("activities"));
        edtJamStart.setText(getIntent().getStringExtra("start"));
        edtJamStop.setText(getIntent().getStringExtra("stop"));
        edtDurasi.setText(getIntent().getStringExtra("duration"));
        // An LKM not adjusted yet comes with "-" (or the text "null"): the approver starts from the duration.
        String adj = getIntent().getStringExtra("adj");
        edtAdj.setText(isTime(adj) ? adj : getIntent().getStringExtra("duration"));

        pickUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnitPopup();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adjusted = edtAdj.getText().toString().trim();
                if (!isTime(adjusted)) {
                    ApiContainer.showAlert(QuarotixLKMApproval.this, "Warning", "Pastikan durasi Adj diisi dengan format HH:mm!",
                            com.calnovik.onepama.R.drawable.ic_info);
                } else if (edtRemark.getText().toString().trim().isEmpty()) {
                    ApiContainer.showAlert(QuarotixLKMApproval.this, "Warning", "Pastikan Remark diisi!",
                            com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    submitApproval();
                }
            }
        });
    }

    /** yyyyMMdd as dd-MMM-yyyy; the text as it came when it is not such a day. */
    private static String reformatDay(String day) {
        try {
            java.text.SimpleDateFormat in = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
            in.setLenient(false);
            return new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(in.parse(day));
        } catch (java.text.ParseException e) {
            return day;
        }
    }

    /** Whether the text is a time of day as HH:mm. */
    public static boolean isTime(String text) {
        return text != null && text.matches("([01][0-9]|2[0-3]):[0-5][0-9]");
    }

    /** The unit popup (title "Pilih Unit"; its close, search and check buttons as its listeners have them). */
    public void showUnitPopup() {
        popupOpen = "1";
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        unitPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = popupView.findViewById(R.id.close);
        ImageView search = popupView.findViewById(R.id.search);
        EditText searchText = popupView.findViewById(R.id.searchText);
        ImageView check = popupView.findViewById(R.id.check);
        TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Unit");
        RecyclerView list = popupView.findViewById(R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        close.setOnClickListener(new LkmCancelListener(this));
        search.setOnClickListener(new EditToggleListener(this, txtTitle, searchText));
        check.setOnClickListener(new LkmDismissListener(this));
        unitPopup.showAtLocation(rltMaster, Gravity.CENTER, 0, 0);
    }

    /** Sends the approval with the stored token; LkmApprovalCallback closes the progress dialog and shows the answer. */
    public void submitApproval() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        ((ProgressBar) ViewUtils.showProgressDialog(dialog, ProgressDialog.STYLE_SPINNER, android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().ApproveLKMQTIMA(prefs.getString("token", ""), edtWorkOrder.getText().toString(),
                nrpMekanik, edtAdj.getText().toString().trim(), edtRemark.getText().toString().trim())
                .enqueue(new LkmApprovalCallback(this, dialog));
    }

    /** A refusal or failure: the message in an info dialog whose Ok closes the screen. */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", v -> finish());
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // while the unit popup is shown, back does nothing (its close button closes it)
        if (!"1".equals(popupOpen)) {
            super.onBackPressed();
        }
    }
}
