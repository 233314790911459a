/*
 * Shows one tool, looked up by serial number, and sends an edited description for it. onCreate
 * wires the views, requests the tool record with the stored token and the "sn" extra, and passes
 * the response to KeteranganAlatLoadCallback with this activity, whose public view fields that
 * callback can reach. Submit opens a Yes/No confirmation whose Yes listener,
 * KeteranganSaveListener, also receives the activity. submitKeterangan is static: it reads snView
 * and keterangan, shows a progress dialog and posts the record through updateAlat with
 * KeteranganUpdateCallback.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.tcal.callback.KeteranganAlatLoadCallback;
import app.tcal.callback.KeteranganSaveListener;
import app.tcal.callback.KeteranganUpdateCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class TcalKeteranganAlat extends AppCompatActivity {

    /**
     * These views are public fields rather than locals, so code holding the activity, such as the
     * load callback it is passed to, can reach them.
     */
    public TextView jenisToolsView,brandView,snView,codeToolsView,tanggalView;
    public EditText keterangan,keteranganSebelum;
    public Button submit;
    public ArrayAdapter<String> adapter;
    public RelativeLayout failedConnect, loadingLayout;
    public SharedPreferences prefs;
    public SessionChecker dataLoader;
    /**
     * header starts as the "header" extra used for the title; serialNumber is the "sn" extra used
     * only for the lookup.
     */
    public String header, serialNumber;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_keterangan_alat);
        // The "token" entry here authorizes both requests, with an empty string as the default
        // when it is absent.
        prefs = this.getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        getIntent().getStringExtra("pid");
        serialNumber=getIntent().getStringExtra("sn");
        RelativeLayout no_data = findViewById(R.id.no_data);
        // The null check covers themes without an action bar. The up arrow enabled here is handled
        // in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(header);
        }
        header="Form Create PKH";

        failedConnect = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        jenisToolsView = findViewById(R.id.txtjenistools);
        brandView = findViewById(R.id.txtbrand);
        snView = findViewById(R.id.txtsn);
        codeToolsView = findViewById(R.id.txtcodetools);
        tanggalView  = findViewById(R.id.txttanggal);
        final TextView standardDeviationView = findViewById(R.id.txtstandarddeviation);
        final TextView correctionView = findViewById(R.id.txtcorrection);
        final TextView avreageView = findViewById(R.id.txtaverage);
        submit = findViewById(R.id.btn_submit);
        keterangan = findViewById(R.id.edtKeterangan);
        keteranganSebelum = findViewById(R.id.edtKeterangansebelum);


        // Index 0 is the prompt entry, and the four codes follow at indexes 1 to 4.
        ArrayList<String> list = new ArrayList<>(Arrays.asList("- Pilih Kode Bahaya -",
                "AA",
                "A",
                "B",
                "C"));

        adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, list);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        dataLoader = new SessionChecker(this);
        // The session check runs before the click handler and the load request are registered.
        dataLoader.checkSessionExpired();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAlat(TcalKeteranganAlat.this);
                // Ask for confirmation before the update is sent
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalKeteranganAlat.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin merubah keterangan alat ini?");
                // Only Yes hands the activity to KeteranganSaveListener. No has a null listener
                // and just closes the dialog.
                dialog.setPositiveButton("Yes", new KeteranganSaveListener(TcalKeteranganAlat.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
        Call<ClsTcalListAlat> callData = ApiContainer.createAuthService().getToolBySerial(
                prefs.getString("token",""),
                serialNumber);
        StringBuilder passing=new StringBuilder();
        Log.d("",passing.append(prefs.getString("nrp","")).toString());

        // The lookup is asynchronous, so the date below is set before the tool data arrives.
        callData.enqueue(new KeteranganAlatLoadCallback(this));
        // This pattern differs from the calibration form's "dd-MM-yyyy". It is evaluated once,
        // when the screen opens.
        String date= DateFormatter.format(new Date(),"dd-MMM-yyyy");
        tanggalView.setText(date);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity. Every item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static boolean validateAlat(TcalKeteranganAlat activity) {
        return true;
    }



    public static void submitKeterangan(TcalKeteranganAlat activity) {
        ClsTcalListAlat alat = new ClsTcalListAlat();
        // The serial is read from the displayed snView text, not from serialNumber, so the tool
        // updated is whichever one that view shows.
        alat.setSn(activity.snView.getText().toString());
        // Only the serial and the new description are set on the new record. Any other field is
        // left at its ClsTcalListAlat default.
        alat.setKeterangan(activity.keterangan.getText().toString());


        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        // The progress view exists only after show(), so this lookup must follow it or it returns
        // null.
        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // pd is handed to KeteranganUpdateCallback and nothing else here keeps it after the method
        // returns.
        ApiContainer.createAuthService().updateAlat(activity.prefs.getString("token",""), alat)
                .enqueue(new KeteranganUpdateCallback(activity, pd));
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        // The dialog is not cancelable, so the user must press Ok to close it.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
