package com.calnovik.general.mtbu.p2h.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_r_fp_object;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_pit;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.SessionChecker;
import app.p2h.listeners.LerengObjectSyncCallback;
import app.p2h.listeners.PitLocationListener;
import app.p2h.listeners.PitSearchWatcher;
import app.pit.adapter.ApotikAdapter;
import app.util.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pit slope inspection (P2H Lereng Pit), opened from P2HSaranaHome: the front is picked from
 * the local object list (OBJECTTYPE 'FRONT'), GPS fills easting and northing, the checks and the
 * repair action are saved locally and every record not yet synced is sent (CreateLerengPit). The
 * history (HistoryLereng, mode 1) lists the records and syncs what is left.
 */
public class P2hLerengPit extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static P2hLerengPit instance;
    public SharedPreferences sharedPrefs;
    public GoogleApiClient apiClient;
    public SessionChecker helper;
    public String header;
    public int historyMode;

    public TextView nrpText, districtText;
    public EditText frontEdit, rlEdit, eastingEdit, northingEdit, repairActionEdit;
    public CheckBox checkRetakan, checkJenjang, checkErosi, checkRembesan, checkMaterial, checkGenangan;
    public LinearLayout bodyLayout;
    public RelativeLayout frontPickLayout;
    public PopupWindow userPopup;
    public Button buttonSave, buttonCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_lereng_pit);
        instance = this;
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        historyMode = getIntent().getIntExtra("history", 0);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        apiClient.connect();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        frontEdit = findViewById(R.id.front);
        frontPickLayout = findViewById(R.id.unitPick);
        bodyLayout = findViewById(R.id.lnr_body);
        checkRetakan = findViewById(R.id.retakan);
        checkJenjang = findViewById(R.id.jenjang);
        checkErosi = findViewById(R.id.erosi);
        checkRembesan = findViewById(R.id.rembesan);
        checkMaterial = findViewById(R.id.material);
        checkGenangan = findViewById(R.id.genangan);
        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.distrik);
        rlEdit = findViewById(R.id.edtRL);
        eastingEdit = findViewById(R.id.edtEasting);
        northingEdit = findViewById(R.id.edtNorthing);
        repairActionEdit = findViewById(R.id.edtTindakanPerbaikan);

        nrpText.setText(sharedPrefs.getString("username", ""));
        districtText.setText(sharedPrefs.getString("district", ""));

        helper = new SessionChecker(this);
        helper.checkSessionExpired();
        // The pick list's fronts and disposals of the district, fetched afresh on each opening.
        ApiClient.createService().getLerengObjects(sharedPrefs.getString("token", ""), sharedPrefs.getString("district", "")).enqueue(new LerengObjectSyncCallback());

        buttonSave = findViewById(R.id.btn_save);
        buttonCancel = findViewById(R.id.btn_cancel);
        buttonSave.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        frontPickLayout.setOnClickListener(v -> showFronts());
    }

    /** The popup of the fronts (search by name); a picked one goes into frontEdit (ApotikAdapter, mode 1). */
    public void showFronts() {
        List<tbl_r_fp_object> fronts = SugarRecord.find(tbl_r_fp_object.class, "OBJECTTYPE='FRONT'");
        View popUpView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.temp_window_user, null);
        userPopup = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = popUpView.findViewById(R.id.close);
        close.setOnClickListener(view -> userPopup.dismiss());
        ImageView search = popUpView.findViewById(R.id.search);
        EditText searchText = popUpView.findViewById(R.id.searchText);
        TextView title = popUpView.findViewById(R.id.txtTitle);
        title.setText("List Front");
        RecyclerView list = popUpView.findViewById(R.id.recyclerUser);
        list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ApotikAdapter adapter = new ApotikAdapter(fronts, getApplicationContext(), 1);
        list.setAdapter(adapter);
        search.setOnClickListener(view -> {
            title.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
            userPopup.setFocusable(true);
            userPopup.update();
        });
        searchText.addTextChangedListener(new PitSearchWatcher(this, adapter));
        userPopup.showAtLocation(bodyLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_save) {
            String error = "";
            if (TextUtils.isEmpty(frontEdit.getText().toString())) {
                error = "Please choose Front";
            } else if (TextUtils.isEmpty(eastingEdit.getText().toString())) {
                error = "Please enter Easting";
            } else if (TextUtils.isEmpty(northingEdit.getText().toString())) {
                error = "Please enter Northing";
            }
            if (!TextUtils.isEmpty(error)) {
                showDialogInfo(error);
                return;
            }
            LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setButtonsColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Confirm");
            dialog.setMessage("Are you sure the data is correct?");
            dialog.setPositiveButton("Yes", view -> savePit());
            dialog.setNegativeButton("No", null);
            dialog.show();
        }
    }

    /** Stores the form as a new record (not synced) and sends the records not synced yet. */
    public void savePit() {
        tbl_t_p2hlereng_pit data = new tbl_t_p2hlereng_pit();
        data.setPid(UUID.randomUUID().toString());
        data.setDistrict(districtText.getText().toString());
        data.setNrp(nrpText.getText().toString());
        data.setFront(frontEdit.getText().toString());
        data.setRl(rlEdit.getText().toString());
        data.setEasting(eastingEdit.getText().toString());
        data.setNorthing(northingEdit.getText().toString());
        data.setRetakan_longsor(String.valueOf(checkRetakan.isChecked()));
        data.setJenjang_16m(String.valueOf(checkJenjang.isChecked()));
        data.setErosi_slope(String.valueOf(checkErosi.isChecked()));
        data.setRembesan_air(String.valueOf(checkRembesan.isChecked()));
        data.setMaterial_gantung(String.valueOf(checkMaterial.isChecked()));
        data.setGenangan_air(String.valueOf(checkGenangan.isChecked()));
        data.setTindakan_perbaikan(repairActionEdit.getText().toString());
        data.setInsert_date(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        data.save();
        submit();
    }

    public void submit() {
        List<tbl_t_p2hlereng_pit> pending = SugarRecord.find(tbl_t_p2hlereng_pit.class, "SYNCSTATUS = ?", "0");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiClient.createService().createLerengPit(sharedPrefs.getString("token", ""), pending).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    SugarRecord.executeQuery("UPDATE TBLTP2HLERENGPIT SET SYNCSTATUS='1' WHERE SYNCSTATUS = '0'");
                    showDialog(response.body().getRemarks());
                } else {
                    // kept locally: the history's sync sends it later
                    showDialog(response.body() != null ? response.body().getRemarks() : "Data saved, not synchronized yet");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialog("Data saved, not synchronized yet");
            }
        });
    }

    /** Ok closes the screen. */
    public void showDialog(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", v -> finish());
        dialog.show();
    }

    public void showDialogInfo(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onConnected(Bundle bundle) {
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, new PitLocationListener(this));
        } catch (SecurityException ignored) {
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && apiClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override
    protected void onDestroy() {
        apiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        menu.findItem(R.id.history).setVisible(historyMode == 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.history) {
            Intent intent = new Intent(this, HistoryLereng.class);
            intent.putExtra("header", header);
            intent.putExtra("mode", 1);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
