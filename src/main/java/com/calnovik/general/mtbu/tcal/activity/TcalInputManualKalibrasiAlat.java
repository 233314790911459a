/*
 * Shows one tool, looked up by serial number, and sends a new calibration value for it. onCreate
 * wires the views, requests the tool record with the stored token and the "sn" extra, and hands
 * the response to InputManualLoadCallback together with this activity, whose public fields that
 * callback can reach. Tapping submit opens a Yes/No confirmation whose Yes listener also receives
 * the activity. submitCalibration is static and takes the activity as a parameter; it reads snView
 * and kalibrasiTerbaru and posts them through updateAlat. Both requests are asynchronous, so their
 * results arrive after onCreate has returned.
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
import app.tcal.callback.InputManualClickListener;
import app.tcal.callback.InputManualLoadCallback;
import app.tcal.callback.InputManualSubmitCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class TcalInputManualKalibrasiAlat extends AppCompatActivity {

    public TextView snView,tanggal;
    public EditText kalibrasiTerbaru;
    public Button submit;
    public ArrayAdapter<String> adapter;
    public RelativeLayout failedConnect, loadingLayout;
    public SharedPreferences prefs;
    public SessionChecker dataLoader;
    /**
     * header starts as the "header" extra and becomes the action bar title; serialNumber holds the
     * "sn" extra and is used only for the initial lookup, not for the update.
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
        setContentView(R.layout.activity_form_tcal_kalibrasimanual_alat);
        // The "token" entry of this private "opage" store authorizes both the lookup and the
        // update; getString falls back to an empty string when no token is stored.
        prefs = this.getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        getIntent().getStringExtra("pid");
        serialNumber=getIntent().getStringExtra("sn");
        RelativeLayout no_data = findViewById(R.id.no_data);
        // getSupportActionBar returns null when the theme has no action bar. The up arrow enabled
        // here is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(header);
        }
        header="Form Create PKH";

        failedConnect = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        final TextView jenisToolsView = findViewById(R.id.txtjenistools);
        final TextView brandView = findViewById(R.id.txtbrand);
        snView = findViewById(R.id.txtsn);
        final TextView codeToolsView = findViewById(R.id.txtcodetools);
        tanggal = findViewById(R.id.txttanggal);
        final TextView standardDeviationView = findViewById(R.id.txtstandarddeviation);
        final TextView correctionView = findViewById(R.id.txtcorrection);
        final TextView kalibrasiSebelumnyaView = findViewById(R.id.txtkalibrasisebelumnya);
        kalibrasiTerbaru = findViewById(R.id.edtkalibrasiterbaru);
        final TextView avreageView = findViewById(R.id.txtaverage);
        submit = findViewById(R.id.btn_submit);
        final EditText keterangan = findViewById(R.id.edtKeterangan);
        final EditText keteranganSebelum = findViewById(R.id.edtKeterangansebelum);


        // Index 0 is the prompt entry, and the four codes sit at indexes 1 to 4.
        ArrayList<String> list = new ArrayList<>(Arrays.asList("- Pilih Kode Bahaya -",
                "AA",
                "A",
                "B",
                "C"));

        adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, list);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        dataLoader = new SessionChecker(this);
        // The session check runs before the submit handler and the load request are set up.
        dataLoader.checkSessionExpired();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAlat(TcalInputManualKalibrasiAlat.this);
                // Ask for confirmation before the update is sent
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalInputManualKalibrasiAlat.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin merubah keterangan?");
                // Only the Yes button passes the activity on. No has a null listener, so the
                // dialog just closes and nothing is sent.
                dialog.setPositiveButton("Yes", new InputManualClickListener(TcalInputManualKalibrasiAlat.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        // The lookup uses the serial from the intent. A missing "sn" extra leaves serialNumber
        // null.
        Call<ClsTcalListAlat> callData = ApiContainer.createAuthService().getToolBySerial(
                prefs.getString("token",""),
                serialNumber);
        StringBuilder passing=new StringBuilder();
        Log.d("",passing.append(prefs.getString("nrp","")).toString());

        // enqueue returns at once and the callback runs later. The date below is therefore shown
        // before the tool data arrives.
        callData.enqueue(new InputManualLoadCallback(this));
        // The date is formatted once, when the screen opens, not at submit time. A screen left
        // open past midnight keeps showing the earlier day.
        String date= DateFormatter.format(new Date(),"dd-MM-yyyy");
        tanggal.setText(date);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate. Other items go straight to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static boolean validateAlat(TcalInputManualKalibrasiAlat activity) {
        return true;
    }

    public static void submitCalibration(TcalInputManualKalibrasiAlat activity) {
        ClsTcalListAlat alat = new ClsTcalListAlat();
        // The serial comes from the text shown in snView, not from serialNumber. Whatever fills
        // snView decides which tool is updated, and an empty view sends an empty serial.
        alat.setSn(activity.snView.getText().toString());
        alat.setTanggal_kalibrasi(activity.kalibrasiTerbaru.getText().toString());

        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        // This lookup must come after show(), because the dialog builds its views only when it is
        // shown. Called earlier it returns null, and the next line would throw.
        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // pd is a local, so once this method returns only the submit callback holds a reference to
        // it.
        ApiContainer.createAuthService().updateAlat(activity.prefs.getString("token",""), alat)
                .enqueue(new InputManualSubmitCallback(activity, pd));
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        // The dialog cannot be cancelled, so back or an outside tap will not close it; only Ok
        // does.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
