/*
 * Edits, approves or rejects one roster entry received as JSON, with the 'status' and 'profil'
 * extras deciding which controls are usable. onCreate parses the entry into item, sets button
 * visibility and wires the buttons. It then fills a six-item status spinner, preselects it from
 * item's status_working code, and fills the roster and unit fields. Update leads through a
 * confirmation to submitRoster, while approve and reject lead to submitApproval. Both methods swap
 * the form for the progress layout and enqueue a request built from item and the form.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsUpdateRoster;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.transport.callback.DetailRosterSpinnerListener;
import app.transport.callback.DetailRosterUpdateCallback;
import app.transport.callback.DetailRosterFlaggedCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailUpdateRosterActivity extends AppCompatActivity {

    public EditText rosterEdit, unitEdit, edtTanggal;
    public LinearLayout progressLayout, masterLayout, validationLayout;
    public CustomSpinner spSatatus;

    public Button btnUpdate, btnApprove, btnClose;
    /**
     * Compared by the update button and sent as status_working. The handler calls equals on it, so
     * it must be non-null whenever update is tapped.
     */
    public String statusWorking;
    /**
     * Read from the 'status' and 'profil' extras, 0 when absent. Under status 2, profile decides
     * whether approval controls appear, and it is also sent with updates.
     */
    public int status, profile;
    public SharedPreferences prefs;
    public ClsUpdateRoster.Datum item;
    /**
     * dataJson is the raw 'data' extra; workingDesc is sent as working_desc.
     */
    public String dataJson, workingDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_update_roster);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        dataJson = getIntent().getStringExtra("data");
        status = getIntent().getIntExtra("status", 0);
        profile = getIntent().getIntExtra("profil", 0);
        // Both submit methods take their ids from this parsed item.
        item = new Gson().fromJson(dataJson, ClsUpdateRoster.Datum.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Update Roster");

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.ll_master);
        rosterEdit = findViewById(R.id.edt_roster);
        unitEdit = findViewById(R.id.edt_nomer_lambung);
        edtTanggal = findViewById(R.id.edt_tanggal);
        validationLayout = findViewById(R.id.llValidasi);

        btnApprove = findViewById(R.id.btn_approve);
        btnUpdate = findViewById(R.id.btn_update);
        btnClose = findViewById(R.id.btn_close);

        LinearLayout llSatatus = findViewById(R.id.lnr_spinner);
        spSatatus = findViewById(R.id.sp_roster);

        edtTanggal.setText(item.getTrx_date());

        // Status 1 allows editing: validation is hidden and the update button shown.
        if (status == 1) {

            validationLayout.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.VISIBLE);

        }else if (status == 2) {

            // Under status 2, only profile 2 gets the approve and reject layout. Update is hidden,
            // the spinner is disabled and the fields get the disabled background. Other profiles
            // keep the layout's own visibility.
            if (profile == 2) {
                validationLayout.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
                unitEdit.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));
                rosterEdit.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));
                spSatatus.setEnabled(false);
                rosterEdit.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));

            }

        } else {
            // Any other status, including the default 0, is view-only. Only the spinner is
            // actually disabled; the text fields merely get the disabled background.
            validationLayout.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.GONE);

            spSatatus.setEnabled(false);
            unitEdit.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));
            rosterEdit.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));
            spSatatus.setEnabled(false);
            rosterEdit.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));

        }

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day and night codes require both roster and unit to be filled before the
                // confirmation appears. Any other code goes straight to the confirmation.
                if (statusWorking.equals("D") || statusWorking.equals("N")) {
                    if (ViewUtils.isEmptyE(rosterEdit) || ViewUtils.isEmptyE(unitEdit)) {
                        ApiContainer.showErrorDialog(DetailUpdateRosterActivity.this, "Pastikan Form terisi semua");
                    } else {
                        ApiContainer.showProblemBanner(DetailUpdateRosterActivity.this, "Konfirmasi", "Apakah Anda Yakin ingin submit data ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog d) {
                                submitRoster(DetailUpdateRosterActivity.this);
                            }
                        });
                    }

                } else {
                    ApiContainer.showProblemBanner(DetailUpdateRosterActivity.this, "Konfirmasi", "Apakah Anda Yakin ingin submit data ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog d) {
                            submitRoster(DetailUpdateRosterActivity.this);
                        }
                    });
                }
            }
        });


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showProblemBanner(DetailUpdateRosterActivity.this, "Konfirmasi", "Apakah Anda Yakin ingin reject data ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog d) {
                        // false marks a reject, both in the request map and for the callback.
                        submitApproval(DetailUpdateRosterActivity.this, false);
                    }
                });
            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showProblemBanner(DetailUpdateRosterActivity.this, "Konfirmasi", "Apakah Anda Yakin ingin approve data ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog d) {
                        submitApproval(DetailUpdateRosterActivity.this, true);
                    }
                });
            }
        });

        // The order here fixes the indices chosen below: 0 for D, 1 N, 2 I, 3 Z, 4 O, 5 R.
        // Inserting or reordering entries would change that mapping.
        List<String> list = new ArrayList<>();
        list.add("Day (Pagi)");
        list.add("Night (Malam)");
        list.add("Ijin");
        list.add("Sakit");
        list.add("Off");
        list.add("Resign");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(DetailUpdateRosterActivity.this, R.layout.temp_item_spinner3, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spSatatus.setAdapter(dataAdapter);
        spSatatus.setOnClickListener(new DetailRosterSpinnerListener(DetailUpdateRosterActivity.this));

        // Runs after setAdapter so each index names a loaded item. Codes match case-insensitively,
        // so 'z' selects index 3. A null or unlisted code leaves the first entry, 'Day (Pagi)',
        // selected.
        if (item.getStatus_working() != null) {
            if (item.getStatus_working().equalsIgnoreCase("Z")) {
                spSatatus.setSelection(3);
            } else if (item.getStatus_working().equalsIgnoreCase("D")) {
                spSatatus.setSelection(0);
            } else if (item.getStatus_working().equalsIgnoreCase("N")) {
                spSatatus.setSelection(1);
            } else if (item.getStatus_working().equalsIgnoreCase("I")) {
                spSatatus.setSelection(2);
            } else if (item.getStatus_working().equalsIgnoreCase("O")) {
                spSatatus.setSelection(4);
            } else if (item.getStatus_working().equalsIgnoreCase("R")) {
                spSatatus.setSelection(5);
            }
        }

        // Null values leave the fields as the layout defines them.
        if (item.getWorking_day() != null) {
            rosterEdit.setText(item.getWorking_day());
        }

        if (item.getUnit() != null) {
            unitEdit.setText(item.getUnit());
        }

    }

    /**
     * Swaps the form and update button for the progress layout. It then sends roster_id,
     * request_id and isApprove to approveRoster with the stored token, or an empty string when
     * none is stored. isApprove is also handed to DetailRosterFlaggedCallback.
     */
    public static void submitApproval(final DetailUpdateRosterActivity activity, boolean isApprove) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.btnUpdate.setVisibility(View.GONE);

        HashMap<String, Object> map = new HashMap<>();
        map.put("roster_id", activity.item.getRoster_id());
        map.put("request_id", activity.item.getRequest_id());
        map.put("isApprove", isApprove);

        ApiContainer.createTransmanService().approveRoster(activity.prefs.getString("token", ""), map).enqueue(new DetailRosterFlaggedCallback(activity, isApprove));
    }


    /**
     * Makes the same visibility swap as submitApproval. It then builds the update map from item's
     * two ids, the current unit and roster text, statusWorking, workingDesc and profile, all read
     * at the moment of the call.
     */
    public static void submitRoster(final DetailUpdateRosterActivity activity) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.btnUpdate.setVisibility(View.GONE);

        HashMap<String, Object> map = new HashMap<>();
        map.put("roster_id", activity.item.getRoster_id());
        map.put("h_roster_id", activity.item.getH_roster_id());
        // ViewUtils.putTextMap puts the field's text under the given key.
        ViewUtils.putTextMap(activity.unitEdit, map, "unit");
        map.put("status_working", activity.statusWorking);
        map.put("working_desc", activity.workingDesc);
        ViewUtils.putTextMap(activity.rosterEdit, map, "working_day");
        map.put("profile", activity.profile);

        ApiContainer.createTransmanService().updateRoster(activity.prefs.getString("token", ""), map).enqueue(new DetailRosterUpdateCallback(activity));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
