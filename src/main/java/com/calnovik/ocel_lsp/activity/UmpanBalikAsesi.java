package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.callbacks.UmpanBalikAsesiCallback;
import app.auth.account.DateFormatter;
import app.lsp.adapter.UmpanBalikAsesiAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsUmpanBalikAsesi;
import com.calnovik.ocel_lsp.model.ClsUmpanBalikAsesiPost;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate's feedback on an assessment (FR.AK.03), opened from the candidate's task or the feedback list
 * with the request's "pid_usulan": a yes or no to each of the form's statements (its rows write the answers
 * into {@link #items} through {@link #instance}), sent with the request; UmpanBalikAsesiCallback closes the
 * screen once the server keeps them.
 */
public class UmpanBalikAsesi extends AppCompatActivity {

    /** The open screen, whose statements the rows' yes and no buttons answer. */
    public static UmpanBalikAsesi instance;

    public String token, pidUsulan;
    public List<ClsUmpanBalikAsesi> items = new ArrayList<>();
    public UmpanBalikAsesiAdapter adapter;
    public RecyclerView statementList;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsp_umpan_balik_asesi);
        instance = this;
        token = new SecurePreferences(this).getString("token");
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
            actionBar.setSubtitle(pidUsulan);
        }

        for (String statement : getResources().getStringArray(R.array.lsp_umpan_balik_asesi)) {
            items.add(new ClsUmpanBalikAsesi(statement));
        }
        statementList = findViewById(R.id.rv_umpan_balik_asesi);
        statementList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new UmpanBalikAsesiAdapter(this, items);
        statementList.setAdapter(adapter);

        sendButton = findViewById(R.id.btn_kirim);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFormatter.showProcessDialog(UmpanBalikAsesi.this, "Umpan Balik Asesi", "Mengirim umpan balik...");
                ClsUmpanBalikAsesiPost body = new ClsUmpanBalikAsesiPost();
                body.setData(items);
                ServiceLSP.getClientLSP().post_umpan_balik_asesi(token, body, pidUsulan).enqueue(new UmpanBalikAsesiCallback(UmpanBalikAsesi.this));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
