/*
 * Shows the calibration result screen for one tool, identified by a serial number passed in the
 * launching intent. onCreate reads the serial and date extras, binds the views, checks the
 * session, and fetches the tool by serial using the token stored in the "opage" preferences;
 * HasilKalibrasiDetailCallback receives this activity to handle the reply. The submit button is
 * handled by HasilKalibrasiClickListener, and loadMeasurement posts a measurement while a progress
 * dialog, handed to HasilKalibrasiCallback, is showing. The public fields are the state these
 * callbacks reach into. showDialogIfo shows a blocking info message.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.tcal.callback.HasilKalibrasiCallback;
import app.tcal.callback.HasilKalibrasiClickListener;
import app.tcal.callback.HasilKalibrasiDetailCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class TcalHasilKalibrasi extends AppCompatActivity{
    public RelativeLayout progressLayout, tabWo, tabGl, failedConnectLayout;
    public SessionChecker sessionChecker;
    public TextView snText, txtWo, txtGl,tanggalText;
    public View woView, glView;
    /**
     * Serial number and date taken from the intent extras in onCreate; either is null if the
     * caller omitted it.
     */
    public String sn, tanggal;
    public Button submitButton;
    public RecyclerView recyclerView;

    public ArrayAdapter<String> adapter;
    /**
     * Private "opage" preferences, read for the auth token and the nrp value.
     */
    public SharedPreferences prefs;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_hasil_kalibrasi_alat);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        getIntent().getStringExtra("pid");
        sn = getIntent().getStringExtra("sn");
        tanggal = getIntent().getStringExtra("tanggal");

        RelativeLayout layoutno = findViewById(R.id.no_data);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Hasil Kalibrasi Alat");
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        TextView jenistxt = findViewById(R.id.txtjenistools);
        TextView brandtxt = findViewById(R.id.txtbrand);
        snText = findViewById(R.id.txtsn);
        tanggalText = findViewById(R.id.txttanggals);
        tanggalText.setText(tanggal);
        TextView codetxt = findViewById(R.id.txtcodetools);
        tanggalText = findViewById(R.id.txttanggals);

        recyclerView = findViewById(R.id.rv_section);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        submitButton = findViewById(R.id.btn_submit);
        tabWo = findViewById(R.id.tabWO);
        tabGl = findViewById(R.id.tabGL);
        txtWo = findViewById(R.id.txtWO);
        txtGl = findViewById(R.id.txtGL);
        woView = findViewById(R.id.v_wo);
        glView = findViewById(R.id.v_gl);

        EditText edtpengendalian = findViewById(R.id.edtpengendalian);
        LinearLayout lnr = findViewById(R.id.lnr_master);
        EditText edtShift1 = findViewById(R.id.edtShift1);
        EditText edtShift2 = findViewById(R.id.edtShift2);
        EditText edtShift3 = findViewById(R.id.edtShift3);

        EditText edtStandard = findViewById(R.id.edtstandardreading);
        EditText edtInstrument1 = findViewById(R.id.edtinstrumentreading1);
        EditText edtInstrument2 = findViewById(R.id.edtinstrumentreading2);
        EditText edtInstrument3 = findViewById(R.id.edtinstrumentreading3);
        // Index 0 is a prompt label rather than a code, so a consumer of this adapter must treat
        // position 0 as no selection; the four codes follow it.
        ArrayList kode = new ArrayList<>(Arrays.asList("- Pilih Kode Bahaya -","AA","A","B","C"));
        adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, kode);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        sessionChecker = new SessionChecker(this);
        // The session check runs before the tool request below is built and sent.
        sessionChecker.checkSessionExpired();

        // The request carries the stored token and the serial from the intent; enqueue runs it
        // asynchronously and delivers the result to HasilKalibrasiDetailCallback on this activity.
        Call<ClsTcalListAlat> auth = ApiContainer.createAuthService().getToolBySerial(prefs.getString("token",""), sn);
        Log.d("",prefs.getString("nrp",""));
        auth.enqueue(new HasilKalibrasiDetailCallback(this));

        // Submission is handled by the listener, which receives this activity and can reach its
        // public fields.
        submitButton.setOnClickListener(new HasilKalibrasiClickListener(this));

        // Selecting the WO tab closes this screen
        tabWo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WO tab is highlighted and the GL tab dimmed just before finish, so the
                // change is only visible briefly as the screen closes.
                woView.setVisibility(View.VISIBLE);
                txtWo.setTextColor(getResources().getColor(R.color.colorPrimary));
                glView.setVisibility(View.GONE);
                txtGl.setTextColor(Color.parseColor("#2D415B"));
                finish();
            }
        });

        // Unlike the WO tab, selecting GL only switches the highlight and keeps the screen open.
        tabGl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glView.setVisibility(View.VISIBLE);
                txtGl.setTextColor(getResources().getColor(R.color.colorPrimary));
                woView.setVisibility(View.GONE);
                txtWo.setTextColor(Color.parseColor("#2D415B"));
            }
        });
    }

    // Requests the measurements for the shown serial number while a progress dialog is displayed
    public static void loadMeasurement(TcalHasilKalibrasi tcalHasilKalibrasi) {
        // The serial is read from the displayed text view rather than the sn field, so it carries
        // whatever text that view holds when this runs.
        ClsTcalListMeasurement apar = new ClsTcalListMeasurement();
        apar.setSn(tcalHasilKalibrasi.snText.getText().toString());

        final ProgressDialog dialog = new ProgressDialog(tcalHasilKalibrasi);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The progress view is looked up after show, because the dialog's layout is created only
        // once it is shown; the spinner is then tinted.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The dialog is passed to the callback along with the activity, and nothing here dismisses
        // it.
        ApiContainer.createAuthService().insertMeasurement(
                tcalHasilKalibrasi.prefs.getString("token",""), apar)
                .enqueue(new HasilKalibrasiCallback(tcalHasilKalibrasi,dialog));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow closes the screen; the call still falls through to the
        // superclass for all items.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Shows msg in a dialog that cannot be cancelled by back or outside taps; the Ok button has no
     * listener.
     */
    public void showDialogIfo(String msg){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
