package com.calnovik.general.baya.daywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_list_site_instruction;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.daywork.adapter.SiteInstructionAdapter;
import app.daywork.siteinstruction.SiteInstructionListCallback;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

/**
 * The site instruction list (DayworkMenu2's "Site Instruction List", the wizard's last step): the instructions kept in
 * tbl_dw_list_site_instruction are shown at once, then DayworkService/getListInstruction replaces them
 * (SiteInstructionListCallback). The search narrows the list by number, job, type of work and location; a row that
 * allows it opens the timesheet form DayworkCreate ("create timesheet", SiteInstructionAdapter). With the "create_si"
 * extra (the write privilege of activity 2) the create button opens the site instruction wizard.
 */
public class DayworkSiteInstruction extends AppCompatActivity {
    public SecurePreferences pref;
    public String header;
    public boolean createAllowed;
    public List<tbl_dw_list_site_instruction> instructionList = new ArrayList<>();
    public SiteInstructionAdapter instructionAdapter;
    public RecyclerView instructionView;
    public EditText searchEdit;
    public Button createButton;
    public View noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywork_site_instruction);
        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        createAllowed = getIntent().getBooleanExtra("create_si", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(header);
        }

        instructionView = findViewById(R.id.rv_site_instruction);
        searchEdit = findViewById(R.id.edt_search);
        createButton = findViewById(R.id.btn_create_si);
        noDataLayout = findViewById(R.id.lnr_no_data);

        instructionList.addAll(SugarRecord.listAll(tbl_dw_list_site_instruction.class));
        instructionAdapter = new SiteInstructionAdapter(this, instructionList);
        instructionView.setLayoutManager(new LinearLayoutManager(this));
        instructionView.setAdapter(instructionAdapter);
        instructionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyState();
            }
        });
        updateEmptyState();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                instructionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        createButton.setVisibility(createAllowed ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DayworkSiteInstruction.this, DayworkCreateSiteInstructionActivity.class);
                i.putExtra("header", "Create Site Instruction");
                startActivity(i);
                finish();
            }
        });

        loadData();
    }

    /** Asks the server for the site instructions; SiteInstructionListCallback replaces the list and the local table. */
    public void loadData() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Loading...");
        ApiClient.getPhdService().getInstructionList(pref.getString("token")).enqueue(new SiteInstructionListCallback(this));
    }

    public void updateEmptyState() {
        boolean empty = instructionAdapter.getItemCount() == 0;
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        instructionView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
