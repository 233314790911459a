package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.tcal.callback.GantiWaktuAlatCallback;
import app.tcal.callback.GantiWaktuClickListener;
import app.tcal.callback.GantiWaktuRefreshListener;
import app.tcal.callback.KalibrasiDateUpdateCallback;
import app.tcal.callback.KalibrasiDateUpdateRetryCallback;
import app.util.ApiContainer;

/**
 * Changes the calibration date of one tool (the "pid" and "sn" extras of CalibrationDetailClickListener, a row
 * of TcalListAlatWaktuManual): the tool is looked up by its sn (GantiWaktuAlatCallback fills it with its last
 * calibration date); the new date is sent as a calibration of the site (InsertDateCal, KalibrasiDateUpdateCallback)
 * or as an external one (InsertDateCalExternal, KalibrasiDateUpdateRetryCallback), each behind a confirmation.
 */
public class TcalGantiWaktuKalibrasi extends AppCompatActivity {

    public TextView toolTypeText, brandText, toolCodeText, snText, previousDateText;
    public EditText newDateEdit;
    public RelativeLayout failedConnectLayout, progressLayout;
    public SharedPreferences prefs;
    public String pid, serialNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_ganti_waktu_kalibrasi);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        pid = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Ganti Waktu Kalibrasi");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        toolTypeText = findViewById(R.id.txtjenistools);
        brandText = findViewById(R.id.txtbrand);
        toolCodeText = findViewById(R.id.txtcodetools);
        snText = findViewById(R.id.txtsn);
        previousDateText = findViewById(R.id.txtkalibrasisebelumnya);
        newDateEdit = findViewById(R.id.edtkalibrasiterbaru);
        Button submit = findViewById(R.id.btn_submit);
        Button submitExternal = findViewById(R.id.btn_submit_luar);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadTool());

        new SessionChecker(this).checkSessionExpired();
        submit.setOnClickListener(v -> confirm("Apakah anda yakin ingin merubah tanggal kalibrasi alat ini?",
                new GantiWaktuClickListener(this)));
        submitExternal.setOnClickListener(v -> confirm("Apakah anda yakin alat ini dikalibrasi di luar (eksternal)?",
                new GantiWaktuRefreshListener(this)));
        loadTool();
    }

    public void loadTool() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getToolBySerial(prefs.getString("token", ""), serialNumber)
                .enqueue(new GantiWaktuAlatCallback(this));
    }

    private void confirm(String message, View.OnClickListener yes) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", yes);
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /** The tool shown and the date typed, as both date calls take them. */
    private static ClsTcalListMeasurement measurement(TcalGantiWaktuKalibrasi activity) {
        ClsTcalListMeasurement m = new ClsTcalListMeasurement();
        m.setPid(activity.pid);
        m.setSn(activity.snText.getText().toString());
        m.setJenistools(activity.toolTypeText.getText().toString());
        m.setTanggalkalibrasi(activity.newDateEdit.getText().toString());
        return m;
    }

    private static ProgressDialog progress(TcalGantiWaktuKalibrasi activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        return pd;
    }

    public static void submitCalibrationDate(TcalGantiWaktuKalibrasi activity) {
        ProgressDialog pd = progress(activity);
        ApiContainer.createAuthService().InsertDateCal(activity.prefs.getString("token", ""), measurement(activity))
                .enqueue(new KalibrasiDateUpdateCallback(activity, pd));
    }

    public static void submitExternalCalibration(TcalGantiWaktuKalibrasi activity) {
        ProgressDialog pd = progress(activity);
        ApiContainer.createAuthService().insertDateCalExternal(activity.prefs.getString("token", ""), measurement(activity))
                .enqueue(new KalibrasiDateUpdateRetryCallback(activity, pd));
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /** The change kept: the screen stays, and shows the tool again with its new date. */
    public void showDialogIfoSuccess(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
        newDateEdit.setText("");
        loadTool();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
