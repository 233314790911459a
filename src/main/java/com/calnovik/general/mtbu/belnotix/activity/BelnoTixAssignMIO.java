/*
 * Shows one part, identified by the "pid" intent extra, and lets the user save an MIO note for it.
 * onCreate reads the extras and decides whether the note field and save button can be edited. It
 * then queues two asynchronous requests, the mechanic list and the part detail, whose results go
 * to separate callback classes that receive this activity. Saving passes a non-empty check and a
 * confirmation dialog before saveAssign posts the pid and note with MioAssignSaveCallback. Views
 * and state are public fields so code holding the activity reference can reach them, and every
 * request sends the "token" value from the "opage" preferences.
 */
package com.calnovik.general.mtbu.belnotix.activity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import belnotix.adapter.AbsenceAdapter;
import app.belnotix.callback.MekanikCallback;
import app.belnotix.callback.MioAssignClickListener;
import app.belnotix.callback.MioAssignSaveCallback;
import app.belnotix.callback.PartDetailCallback;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * lockFlag, pid, prefs and the note field are read outside onCreate, by onBackPressed and by
 * saveAssign, so they must be set before those run.
 */
public class BelnoTixAssignMIO extends AppCompatActivity {
    public SessionChecker loadingHelper;
    public SharedPreferences prefs;

    public TextView txtBelnoTix,txtKeterangan,txtLokasi;
    public EditText edtCatatan;
    public Button btnSimpan;
    public RecyclerView rvAbsen;

    /**
     * pid keys both the detail request and the save payload. A button value of "disable" makes the
     * screen read-only. lockFlag holds "0" or "1", and only "1" stops back navigation.
     */
    public String pid,lockFlag,button;


    public List<ClsListMekanikBelnoTix> mekanik;
    public AbsenceAdapter adapter;
    /**
     * The AbsenceAdapter is built over this same list instance, so rows added to it appear once
     * the adapter is notified.
     */
    public List<ClsAbsen> items = new ArrayList<>();

    ClsAbsen abs = new ClsAbsen();
    private List<ClsAbsen> arrabsending = new ArrayList<>();
    ClsAbsen sending = new ClsAbsen();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_lamp_assign_mio);

        Calendar calendar = Calendar.getInstance();




        // Private preferences file. "token" authorises each request below, and "nrp" is only
        // written to the debug log.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        button = getIntent().getStringExtra("button");
        // Reset to "0" on every creation, so the back key works until something sets "1".
        lockFlag = "0";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Assign For MIO");
        }


        RelativeLayout rlt_master = findViewById(R.id.rlt_master);
        txtBelnoTix = findViewById(R.id.txttowerlamp);
        txtKeterangan = findViewById(R.id.txtketerangan);
        txtLokasi = findViewById(R.id.txtlokasi);
        edtCatatan = findViewById(R.id.edtcatatangl);
        btnSimpan = findViewById(R.id.btnsimpan);
        Button btn_pilih_mekanik = findViewById(R.id.btnpilihmekanik);
        Button btn_hapus_mekanik = findViewById(R.id.btnhapusmekanik);

        rvAbsen = findViewById(R.id.rv_member_absen);
        rvAbsen.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(rvAbsen,true,LinearLayoutManager.VERTICAL,false);
        rvAbsen.setLayoutManager(manager);
        adapter = new AbsenceAdapter(BelnoTixAssignMIO.this, items);
        rvAbsen.setAdapter(adapter);

        txtLokasi.setText(null);

        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();

        // If the "button" extra is missing, button is null and equals throws. The empty catch then
        // leaves both views in their layout state.
        try{
            // Only the exact value "disable" locks the note and the save button; any other value
            // enables both.
            if (button.equals("disable")){
                btnSimpan.setEnabled(false);
                edtCatatan.setEnabled(false);
            }else{
                btnSimpan.setEnabled(true);
                edtCatatan.setEnabled(true);
            }
        }catch (Exception e){

        }

        // Get Daftar Mekanik

        final android.app.ProgressDialog pDialog = new android.app.ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before the mechanic request and handed to MekanikCallback; nothing
        // in this class dismisses it.
        pDialog.show();
        // Looked up after show(), once the dialog's views exist, so the spinner can be tinted.
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<List<ClsListMekanikBelnoTix>> getMechnic = ApiContainer.createAuthService().GetListMekanik(prefs.getString("token", ""));
        getMechnic.enqueue(new MekanikCallback(BelnoTixAssignMIO.this,pDialog));


        // Queued right after the mechanic request with no ordering between them, so either
        // response may arrive first. This request has no progress dialog of its own.
        Call<ClsPartBelnoTix> belnotixDetail = ApiContainer.createAuthService().getBelnoTixByPid(prefs.getString("token",""),pid);
        Log.d("", prefs.getString("nrp",""));
        belnotixDetail.enqueue(new PartDetailCallback(BelnoTixAssignMIO.this));

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation opens only when the note is not equal to the empty string.
                // Otherwise a warning asks for every field to be filled and nothing is sent.
                if (!ViewUtils.textEquals(edtCatatan, "") && edtCatatan.getText().toString() != null) {
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(BelnoTixAssignMIO.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin menyimpan data ini?");
                    // Yes is handled by MioAssignClickListener with this activity; No has no
                    // listener.
                    confirmDialog.setPositiveButton("Yes", new MioAssignClickListener(BelnoTixAssignMIO.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                } else {
                    ApiContainer.showAlertPlain(BelnoTixAssignMIO.this,
                            "Warning",
                            "Semua kolom wajib diisi!",
                            R.drawable.temp_ic_warning);
                }
            }
        });
    }

    /**
     * Only the system back key checks lockFlag. The action bar home item in onOptionsItemSelected
     * finishes the screen whatever lockFlag holds.
     */
    @Override
    public void onBackPressed() {
        // back navigation is blocked while lockFlag is "1"
        if(lockFlag.equals("1")){

        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity, yet the call still falls through to super and returns its
        // result.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Sends the MIO note of the current part; run after the save confirmation
    public static void saveAssign(BelnoTixAssignMIO mio) {
        // Only pid and ketmio are set on the payload. pid comes from onCreate, and the note is
        // sent exactly as typed, without trimming.
        ClsPartBelnoTix data = new ClsPartBelnoTix();
        data.setPid(mio.pid);
        data.setKetmio(mio.edtCatatan.getText().toString());

        // A second spinner, separate from the one in onCreate, handed to MioAssignSaveCallback for
        // the save request.
        final android.app.ProgressDialog pDialog = new android.app.ProgressDialog(mio);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Reads the token through mio.prefs, so this relies on onCreate having set prefs.
        Call<ReturnValue> updateTL = ApiContainer.createAuthService().doUpdateMio(mio.prefs.getString("token", ""),data);
        updateTL.enqueue(new MioAssignSaveCallback(mio,pDialog));


    }

    /**
     * The dialog is not cancelable, so only Ok closes it. Ok has no listener, so closing does
     * nothing else.
     */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog infoDialog = new LovelyStandardDialog(BelnoTixAssignMIO.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(msg);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }
}
