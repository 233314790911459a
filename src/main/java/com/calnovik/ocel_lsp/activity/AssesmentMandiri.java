package com.calnovik.ocel_lsp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsAssesment1_Kompetensi;
import com.calnovik.ocel_lsp.model.ClsAssesment_Master_Evidence;
import com.calnovik.ocel_lsp.model.ClsPilihEvidenceIsian;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

import app.assessment.callbacks.AssesmentMandiriLoadCallback;
import app.assessment.callbacks.SubmitAssesmentCallback;
import app.auth.account.DateFormatter;
import app.lsp.adapter.KompetensiAdapter;

/**
 * The candidate's self assessment (FR.APL.02), opened from the candidate's task with the request's
 * "pid_usulan": each competency unit with its elements, where the candidate answers each element and adds
 * evidence from their own evidence files (the rows' dialog, through {@link #instance}); Submit sends the
 * whole assessment. AssesmentMandiriLoadCallback fills the list, SubmitAssesmentCallback closes the screen.
 */
public class AssesmentMandiri extends AppCompatActivity {

    /** The open screen, whose evidence dialog the element rows open. */
    public static AssesmentMandiri instance;

    public String token, pidUsulan;
    public int lspProfile;
    public SecurePreferences prefs;
    public RecyclerView list;
    public KompetensiAdapter adapter;
    public List<ClsAssesment1_Kompetensi> competences = new ArrayList<>();
    /** The caller's evidence files that the evidence dialog offers. */
    public List<ClsAssesment_Master_Evidence> masterEvidence = new ArrayList<>();
    /** The evidence ticked in the open evidence dialog. */
    public List<ClsPilihEvidenceIsian> evidenceAnswers = new ArrayList<>();
    /** The open evidence dialog. */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assesment_mandiri);
        instance = this;
        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        lspProfile = Integer.valueOf(prefs.getString("lsp_profile"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
            actionBar.setSubtitle(pidUsulan);
        }

        list = findViewById(R.id.rv_list_kompetensi);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        Button submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFormatter.showLoading(AssesmentMandiri.this, "Submit Assesment Mandiri");
                ServiceLSP.getClientLSP().post_submit_assesmen_mandiri(token, pidUsulan).enqueue(new SubmitAssesmentCallback(AssesmentMandiri.this));
            }
        });

        DateFormatter.showLoading(this, "Get Assesment Mandiri");
        ServiceLSP.getClientLSP().get_assesment_mandiri(token, pidUsulan, lspProfile).enqueue(new AssesmentMandiriLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
