/*
 * Shows one assessment for review, chosen by the "PID" extra, and fills the predicate field at
 * once from the "PREDIKAT_OJI" extra. onCreate then issues two requests with the stored token and
 * a {"PID": pid} map. The header request goes to evnetra_list_trans with ActionHandler and the
 * detail request to evnetra_list_trans_detail with TransDetailCallback. Each request gets its own
 * non-cancelable progress dialog, handed to its callback. The remaining edit fields, the adapter
 * and transDetails are public and are not filled in this class. showDialogIfo shows a one-button
 * message dialog.
 */
package com.calnovik.evnetra.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.evnetra.api.ServiceEvnetra;
import com.calnovik.evnetra.model.ClsEvnetraTransDetail;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.evnetra.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.evnetra.ui.callback.ActionHandler;
import app.evnetra.ui.callback.TransDetailCallback;

import evnetra.adapter.ReviewDetailAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EvnetraReview extends AppCompatActivity {

    public SecurePreferences prefs;

    public EditText inspectionDateEdit;
    public EditText ojiPredicateEdit;
    public EditText ojiValueEdit;
    public EditText glNrpEdit;
    public EditText glNameEdit;
    public EditText instructorNrpEdit;
    public EditText glPositionEdit;
    public ReviewDetailAdapter adapter;
    public List<ClsEvnetraTransDetail> transDetails = new ArrayList<>();
    public RecyclerView recyclerView;

    public String pid;
    public String predicate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_review);

        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setTitle("Review Penilaian");

        prefs = new SecurePreferences(EvnetraReview.this);

        inspectionDateEdit = findViewById(R.id.edt_inspection_date);
        instructorNrpEdit = findViewById(R.id.edt_nrp_instruktur);
        glNrpEdit = findViewById(R.id.edt_nrp_gl);
        glNameEdit = findViewById(R.id.edt_nama_gl);
        ojiPredicateEdit = findViewById(R.id.edt_predikat_nilai_oji);
        glPositionEdit = findViewById(R.id.edt_posisi_gl);
        ojiValueEdit = findViewById(R.id.edt_nilai_oji);
        Calendar calendar = Calendar.getInstance();

        recyclerView = findViewById(R.id.rv_list_data);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and HashMap accepts that null as
        // the "PID" value.
        pid = intent.getStringExtra("PID");
        predicate = intent.getStringExtra("PREDIKAT_OJI");
        ojiPredicateEdit.setText(predicate);

        String token;

        // Each request gets its own map, though both hold the same single PID entry.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("PID",pid);

        final ProgressDialog progressDialog = new ProgressDialog(EvnetraReview.this);
        progressDialog.setMessage("Loading Data Header...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Looked up after show(), because the progress view exists only once the dialog has built
        // its content.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token is read again before the second request, so both requests send the value
        // stored at that moment.
        token = prefs.getString("token");
        ServiceEvnetra.getClientEvnetra().evnetra_list_trans(token,fields)
                .enqueue(new ActionHandler(EvnetraReview.this, progressDialog));

        HashMap<String, String> fields2 = new HashMap<>();
        fields2.put("PID",pid);

        // Not cancelable and shown over the header dialog, so both spinners stay until their
        // callbacks act on them.
        final ProgressDialog progressDialogDetail = new ProgressDialog(EvnetraReview.this);
        progressDialogDetail.setMessage("Loading Data Header...");
        progressDialogDetail.setCancelable(false);
        progressDialogDetail.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogDetail.show();

        ProgressBar progressBarDetail = progressDialogDetail.findViewById(android.R.id.progress);
        progressBarDetail.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        token = prefs.getString("token");
        ServiceEvnetra.getClientEvnetra().evnetra_list_trans_detail(token,fields2)
                .enqueue(new TransDetailCallback(EvnetraReview.this, progressDialogDetail));
    }

    /**
     * One-button info dialog on this activity; the Ok button is given no listener of its own.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog alertDialog = new LovelyStandardDialog(EvnetraReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
        alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);

        alertDialog.setTitle("Info");

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("Ok", null);
        alertDialog.show();
    }
}
