/*
 * Handles the first step of a new P2H entry: the user picks a location and a unit, the entry is
 * saved locally, and the flow moves on to DckkInputDetail. onCreate generates a random p2hId,
 * prefills today's date, and wires two pickers that show locationItems and unitItems in a
 * ListDialog. It also enqueues getDataDetail, whose reply goes to DckkInputCallback together with
 * this activity. The Next button refuses to continue while pending rows exist, validates the two
 * picked values, saves a tbl_input_p2h row and starts the detail screen with the same id.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.zenvodex.callbacks.DckkInputCallback;
import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;

import com.orm.query.Select;
import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DckkInput extends AppCompatActivity{
    /**
     * header and jenis come from the intent and are forwarded to the next screen; p2hId is new for
     * each instance of this activity.
     */
    public String header, jenis, token, p2hId;
    public TextView nrpText, nameText, districtText;
    public EditText dateInput, timeInput, locationInput;
    public EditText unitInput;
    public Button nextButton;
    public SecurePreferences preferences;

    public LinearLayout failedConnectLayout, progressLayout;
    public RelativeLayout pickLocationLayout, pickUnitLayout;

    /**
     * Sources for the pickers; this class only reads them. Each click shows whatever they hold at
     * that moment, so an empty list gives an empty picker.
     */
    public List<ClsItemGeneral> locationItems = new ArrayList<>();
    public List<ClsItemGeneral> unitItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dckk_input);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.getIntent().getStringExtra("header"));
        }

        preferences = new SecurePreferences(this);
        header = this.getIntent().getStringExtra("header");
        jenis = this.getIntent().getStringExtra("jenis");

        Log.d("dilogin", ViewUtils.newBuilder("pesan ").append(header).toString());
        Log.d("dilogin", "pesan " + jenis);

        // A random UUID becomes the saved row's pid_p2h and is passed on as "pid_header", so the
        // next screen receives the id that the row carries.
        p2hId = UUID.randomUUID().toString();
        token = preferences.getString("token");
        nameText = this.findViewById(R.id.txtNama);
        nrpText = this.findViewById(R.id.txtNrp);
        districtText = this.findViewById(R.id.txtDistrik);
        timeInput = this.findViewById(R.id.edt_jam);
        EditText hmInput = this.findViewById(R.id.edt_hm);
        locationInput = this.findViewById(R.id.edt_lokasi);
        unitInput = this.findViewById(R.id.edt_unit);
        nextButton = this.findViewById(R.id.btn_next);

        pickLocationLayout = this.findViewById(R.id.pick_lokasi);
        pickUnitLayout = this.findViewById(R.id.pick_unit);
        dateInput = this.findViewById(R.id.edt_tanggal);

        failedConnectLayout = this.findViewById(R.id.lnr_failed_connect);
        progressLayout = this.findViewById(R.id.lnr_prgs_master);

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Date data = new Date();
        // Only the date is prefilled, as yyyy-MM-dd from the device clock; the time field keeps
        // whatever the user types.
        dateInput.setText(DateFormatter.formatDate(data, "yyyy-MM-dd"));

        pickLocationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every click. The selection handler must dismiss the
                    // popup itself, then it copies the item's text into the field.
                    ListDialog listDialog = new ListDialog(DckkInput.this, locationItems);
                    listDialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog object, ClsItemGeneral item) {
                            object.popupWindow.dismiss();
                            locationInput.setText(item.getText());
                        }
                    };
                    listDialog.show("Pilih Lokasi", R.drawable.ic_marker_outline);
                }
        });

        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog listDialog = new ListDialog(DckkInput.this, unitItems);
                listDialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog object, ClsItemGeneral item) {
                        object.popupWindow.dismiss();
                        unitInput.setText(item.getText());
                    }
                };
                listDialog.show("Pilih Nomor Unit", R.drawable.ic_excavator);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records still waiting for upload block a new entry
                Select<tbl_input_p2h> queryBuilder = new Select<>(tbl_input_p2h.class);
                // The check runs on every click, before any validation, so a pending row stops the
                // flow even when both fields are filled.
                queryBuilder.where("IS_UPLOAD = 99");
                long count = queryBuilder.count();
                if(count > 0){
                    ApiContainer.showAlertQuiet(DckkInput.this, "Info", "Masih ada data pending upload. Silahkan upload terlebih dahulu untuk melanjutkan!", R.drawable.ic_info);
                }
                else {

                    // Location is checked before unit, so only the first missing value is
                    // reported.
                    if (ViewUtils.isEmptyTextD(locationInput)) {
                        ApiContainer.showAlertQuiet(DckkInput.this, "Info", "Mohon pilih lokasi !", R.drawable.ic_info);
                    } else if (ViewUtils.isEmptyTextD(unitInput)) {
                        ApiContainer.showAlertQuiet(DckkInput.this, "Info", "Mohon pilih No. Unit !", R.drawable.ic_info);
                    } else {

                        // Status and HM get fixed values here ("SIAP BERANGKAT" and "00").
                        // created_by is the stored nrp, and the district comes from preferences
                        // rather than from the screen.
                        tbl_input_p2h data = new tbl_input_p2h();
                        data.setPid_p2h(p2hId);
                        data.setDistrict(preferences.getString("district"));
                        data.setLokasi(locationInput.getText().toString());
                        data.setJenis(jenis);
                        data.setStatus("SIAP BERANGKAT");
                        data.setUnit(unitInput.getText().toString());
                        data.setHm("00");
                        data.setTanggal(dateInput.getText().toString());
                        data.setJam(timeInput.getText().toString());
                        data.setCreated_by(preferences.getString("nrp"));
                        Log.e("header", "inputdataheader" + data);
                        data.save();

                        Intent i = new Intent(DckkInput.this, DckkInputDetail.class);
                        // The title for the next screen joins header and unit, so header A and
                        // unit B give "A - B".
                        i.putExtra("header", header + " - " + unitInput.getText().toString());
                        ViewUtils.putEditTextExtra(unitInput, i, "unit");
                        i.putExtra("jenis", jenis);
                        i.putExtra("pid_header", p2hId);

                        // Because this screen is finished, Back from the detail screen does not
                        // return here, and this instance cannot save a second row with the same
                        // p2hId. startActivity still runs after finish().
                        finish();
                        startActivity(i);
                    }

                }
            }
        });

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The progress dialog opens before the request. The callback is given this activity, which
        // exposes the item lists and layouts as public fields.
        ApiContainer.showProgress(DckkInput.this, "Mohon tunggu", "Menyiapkan data...");

        ServiceBelneTra.getRetrofit().getDataDetail(token).enqueue(new DckkInputCallback(DckkInput.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
