/*
 * Lets a user record a slope check for a disposal area: the disposal is picked from a list, the
 * coordinate fields fill from fused location updates, and six checkboxes capture the findings.
 * onCreate wires the views, connects the location client, asks for location permission if needed,
 * and fetches the district's fronts and disposals through LerengObjectSyncCallback. The pick popup
 * reads DISPOSAL objects from the local table. Save checks the required fields and asks for
 * confirmation; saveDisposal then writes a local row, and Submit sends all rows whose SYNCSTATUS
 * is '0' in one call. onDestroy removes the location updates and clears the static instance.
 */
package com.calnovik.general.mtbu.p2h.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_r_fp_object;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_disposal;

import app.SessionChecker;
import app.pit.adapter.ApotikAdapter;
import app.p2h.listeners.DispSearchWatcher;
import app.p2h.listeners.LerengObjectSyncCallback;
import app.util.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both GoogleApiClient callback interfaces so the builder in onCreate can register the
 * activity itself; onConnected is where location updates start.
 */
public class P2HLerengDisp extends AppCompatActivity implements View.OnClickListener, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    /**
     * Private "opage" preferences that supply the token, username and district, read in onCreate
     * and again by Submit.
     */
    public SharedPreferences sharedPrefs;
    /**
     * Built and connected in onCreate; onConnected, onRequestPermissionsResult and onDestroy all
     * dereference it, so it must exist before any of them run.
     */
    public com.google.android.gms.common.api.GoogleApiClient apiClient;
    public TextView nrpText;
    public TextView districtText;
    public EditText disposalEdit;
    public EditText rlEdit;
    public EditText eastingEdit;
    public EditText northingEdit;
    /**
     * Runs for each location fix and writes it into the two coordinate fields with setText, so
     * anything the user typed there is replaced while updates keep arriving.
     */
    private final com.google.android.gms.location.LocationListener locationListener = (Location location) -> {
        eastingEdit.setText(String.valueOf(location.getLatitude()));
        northingEdit.setText(String.valueOf(location.getLongitude()));
    };
    public static P2HLerengDisp instance;

    /**
     * Each checkbox is stored as the text "true" or "false" through String.valueOf(isChecked()),
     * not as a boolean column.
     */
    public CheckBox checkRetakan;
    public CheckBox checkJenjang;
    public CheckBox checkLumpur;
    public CheckBox checkGenangan;
    public CheckBox checkMaterial;
    public CheckBox checkDumpingan;
    public EditText repairActionEdit;
    /**
     * Set by saveDisposal just before the row is built, at minute precision, using the device's
     * default locale and time zone.
     */
    public String insertDate;

    public LinearLayout bodyLayout;
    public PopupWindow popupWindow;
    public RelativeLayout unitPickLayout;
    public SessionChecker helper;
    public Button buttonSave;
    public Button buttonCancel;
    /**
     * Taken from the launching intent; it becomes the action bar title and is passed on to
     * HistoryLereng.
     */
    public String header;
    /**
     * Taken from the "history" extra, which defaults to 0 when absent; onCreateOptionsMenu shows
     * the history item only when it is 0.
     */
    public int historyMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2_hlereng_disp);
        // Static reference to the most recently created instance. Another instance replaces it,
        // and onDestroy clears it.
        instance=this;
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        // A caller that leaves out "history" gets mode 0, so the history menu item is shown.
        historyMode = getIntent().getIntExtra("history", 0);

        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        // Registers the activity for both callbacks; connect() is asynchronous, so onConnected
        // runs later and not inside onCreate.
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this);
        apiClient = builder.build();
        apiClient.connect();

        // Asks only when neither fine nor coarse location is granted. Request code 101 is what
        // onRequestPermissionsResult checks before it retries starting updates.
        if (androidx.core.content.ContextCompat.checkSelfPermission(P2HLerengDisp.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(P2HLerengDisp.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        disposalEdit = findViewById(R.id.disposal);
        unitPickLayout = findViewById(R.id.unitPick);
        bodyLayout = findViewById(R.id.lnr_body);
        checkRetakan = findViewById(R.id.retakan);
        checkJenjang = findViewById(R.id.jenjang);
        checkLumpur = findViewById(R.id.lumpur);
        checkGenangan = findViewById(R.id.genangan);
        checkMaterial = findViewById(R.id.material);
        checkDumpingan = findViewById(R.id.dumpingan);
        nrpText = findViewById(R.id.nrp);
        TextView nameText = findViewById(R.id.nama_karyawan);
        districtText = findViewById(R.id.distrik);
        rlEdit = findViewById(R.id.edtRL);
        eastingEdit = findViewById(R.id.edtEasting);
        northingEdit = findViewById(R.id.edtNorthing);
        repairActionEdit = findViewById(R.id.edtTindakanPerbaikan);

        // The stored username is shown as the NRP and is later saved into the row's nrp column by
        // reading it back from this view.
        nrpText.setText(sharedPrefs.getString("username",""));
        districtText.setText(sharedPrefs.getString("district",""));

        helper = new SessionChecker(this);
        // Checks the session before the network fetch below, which sends the stored token.
        helper.checkSessionExpired();
        // The pick list's fronts and disposals of the district, fetched afresh on each opening.
        ApiClient.createService().getLerengObjects(sharedPrefs.getString("token", ""), sharedPrefs.getString("district", "")).enqueue(new LerengObjectSyncCallback());

        buttonSave = findViewById(R.id.btn_save);
        buttonCancel = findViewById(R.id.btn_cancel);
        buttonCancel.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

        // Each tap builds a new popup from whatever DISPOSAL records are in the local table at
        // that moment, so records stored after an earlier tap appear on the next one.
        unitPickLayout.setOnClickListener((View v) -> {
            List apotiks = com.orm.SugarRecord.find(tbl_r_fp_object.class,"OBJECTTYPE='DISPOSAL'");
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.temp_window_user, null);
            // Sized to match the parent in both directions, so the list covers the whole screen
            // until it is closed or an item is chosen.
            popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView closePopUp = popUpView.findViewById(R.id.close);

            closePopUp.setOnClickListener((View view) -> {
                popupWindow.dismiss();
            });

            ImageView icSearch = popUpView.findViewById(R.id.search);
            EditText editSearch = popUpView.findViewById(R.id.searchText);
            TextView title = popUpView.findViewById(R.id.txtTitle);
            title.setText("List Disposal");
            RecyclerView recyclerView = popUpView.findViewById(R.id.recyclerUser);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            ApotikAdapter adapter = new ApotikAdapter(apotiks, getApplicationContext(), 2);
            recyclerView.setAdapter(adapter);

            // Swaps the title for the search box. The popup is made focusable so the keyboard can
            // reach the EditText, and update() applies that change to the window that is already
            // showing.
            icSearch.setOnClickListener((View view) -> {
                title.setVisibility(View.GONE);
                editSearch.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                popupWindow.update();
            });

            editSearch.addTextChangedListener(new DispSearchWatcher(this, adapter));

            // Anchored to bodyLayout only to obtain a window token; the popup is centred with no
            // offset.
            popupWindow.showAtLocation(bodyLayout, Gravity.CENTER, 0, 0);
        });


    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the branch is chosen by the clicked view's id.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_save) {
            // The first empty field wins. For example, if both the disposal and easting are empty,
            // only "Please choose Disposal" is shown. RL and repair action are optional.
            String error = "";
            if (TextUtils.isEmpty(disposalEdit.getText().toString())) {
                error = "Please choose Disposal";
            } else if (TextUtils.isEmpty(eastingEdit.getText().toString())) {
                error = "Please enter Easting";
            } else if (TextUtils.isEmpty(northingEdit.getText().toString())) {
                error = "Please enter Northing";
            }

            // Any error stops the save at this point: the dialog only informs, and nothing is
            // written.
            if (!TextUtils.isEmpty(error)) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(error);
                dialog.setPositiveButton("Ok", null);
                dialog.show();
            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                // Only the Yes button leads to saveDisposal; No just closes the dialog.
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDisposal(P2HLerengDisp.this);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        }
    }

    /**
     * Reads every form field from the given activity, either updates a row found under the lookup
     * PID or inserts a new one, and always ends with activity.Submit().
     */
    public static void saveDisposal(P2HLerengDisp activity) {
        String dateFormatPattern = "yyyy-MM-dd HH:mm";
        // Uses the "yyyy-MM-dd HH:mm" pattern, so two saves within the same minute get the same
        // insert date.
        activity.insertDate = new SimpleDateFormat(dateFormatPattern).format(new Date());

        // Looks up a freshly generated PID, so normally no existing row is found
        String trxNo = UUID.randomUUID().toString();
        List<tbl_t_p2hlereng_disposal> listData = com.orm.SugarRecord.find(tbl_t_p2hlereng_disposal.class, "PID = ?", trxNo);
        // If a row already carries this PID, it is overwritten in place with the current form
        // values instead of a second row being added.
        if (listData.size() > 0) {
            tbl_t_p2hlereng_disposal data = listData.get(0);
            data.setDistrict(activity.districtText.getText().toString());
            data.setNrp(activity.nrpText.getText().toString());
            data.setDisposal(activity.disposalEdit.getText().toString());
            data.setRl(activity.rlEdit.getText().toString());
            data.setEasting(activity.eastingEdit.getText().toString());
            data.setNorthing(activity.northingEdit.getText().toString());
            data.setRetakan_longsor(String.valueOf(activity.checkRetakan.isChecked()));
            data.setJenjang_12m(String.valueOf(activity.checkJenjang.isChecked()));
            data.setLumpur(String.valueOf(activity.checkLumpur.isChecked()));
            data.setGenangan_air(String.valueOf(activity.checkGenangan.isChecked()));
            data.setMaterial_cutback(String.valueOf(activity.checkMaterial.isChecked()));
            data.setDumpingan_jalur_air(String.valueOf(activity.checkDumpingan.isChecked()));
            data.setTindakan_perbaikan(activity.repairActionEdit.getText().toString());
            data.setInsert_date(activity.insertDate);
            data.save();
            activity.Submit();
        } else {
            tbl_t_p2hlereng_disposal data = new tbl_t_p2hlereng_disposal();
            // The new row's PID comes from a separate randomUUID call, not from trxNo, so it
            // differs from the value used in the lookup above.
            data.setPid(UUID.randomUUID().toString());
            data.setDistrict(activity.districtText.getText().toString());
            data.setNrp(activity.nrpText.getText().toString());
            data.setDisposal(activity.disposalEdit.getText().toString());
            data.setRl(activity.rlEdit.getText().toString());
            data.setEasting(activity.eastingEdit.getText().toString());
            data.setNorthing(activity.northingEdit.getText().toString());
            data.setRetakan_longsor(String.valueOf(activity.checkRetakan.isChecked()));
            data.setJenjang_12m(String.valueOf(activity.checkJenjang.isChecked()));
            data.setLumpur(String.valueOf(activity.checkLumpur.isChecked()));
            data.setGenangan_air(String.valueOf(activity.checkGenangan.isChecked()));
            data.setMaterial_cutback(String.valueOf(activity.checkMaterial.isChecked()));
            data.setDumpingan_jalur_air(String.valueOf(activity.checkDumpingan.isChecked()));
            data.setTindakan_perbaikan(activity.repairActionEdit.getText().toString());
            data.setInsert_date(activity.insertDate);
            data.save();
            activity.Submit();
        }
    }

    /**
     * Collects all rows still at SYNCSTATUS '0' and sends them in one createLerengDisposal call,
     * behind a spinner that cannot be cancelled until a reply or failure arrives.
     */
    public final void Submit() {
        String syncStatus = "0";
        List<tbl_t_p2hlereng_disposal> dataSync = com.orm.SugarRecord.find(tbl_t_p2hlereng_disposal.class, "SYNCSTATUS = ?", syncStatus);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Recoloured after show() because the dialog's progress view exists only once the dialog
        // has been shown.
        ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        Call<ReturnValue> call = ApiClient.createService().createLerengDisposal(
                sharedPrefs.getString("token", ""), dataSync);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                // Rows are marked only when a body exists and isStatus() is true. The UPDATE flips
                // every row still at '0' at that moment, not just the rows in dataSync.
                if (response.body() != null && response.body().isStatus()) {
                    com.orm.SugarRecord.executeQuery("UPDATE TBLTP2HLERENGDISPOSAL SET SYNCSTATUS='1' WHERE SYNCSTATUS = '0'");
                    showDialog("Save Success");
                } else {
                    // Rows stay at '0' here, so the next Submit sends them again.
                    showDialog("Save Success");
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                // On a transport failure, rows also stay at '0' and are included in the next
                // Submit.
                showDialog("Save Success");
            }
        });
    }

    /**
     * Pressing Ok finishes the activity, so every Submit outcome closes the screen once the user
     * acknowledges it.
     */
    public void showDialog(String textInfo) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(textInfo);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Asks for high-accuracy fixes every 2000 ms and accepts them as often as every 1000 ms.
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Throws SecurityException when location permission is missing. The exception is
        // swallowed, so updates start only if onRequestPermissionsResult calls this method again
        // after the grant.
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, locationListener);
        } catch (SecurityException ignored) {

        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only if the client is already connected. If it is not, the pending connection
        // will call onConnected itself. On a denial, the retry fails into the caught
        // SecurityException.
        if (requestCode == 101 && apiClient.isConnected()) {
            // The bundle is not read by onConnected, so null is fine here.
            onConnected(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Updates can be removed only on a connected client, but disconnect() runs in every case.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener);
        }
        apiClient.disconnect();
        // Clears the static reference only if it still points here, so a newer instance created
        // meanwhile keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        if (historyMode == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.history) {
            // Opens the history screen in mode 2 with the same header.
            Intent intent = new Intent(this, HistoryLereng.class);
            intent.putExtra("header", header);
            intent.putExtra("mode", 2);
            startActivity(intent);
        }

        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item);
    }
}
