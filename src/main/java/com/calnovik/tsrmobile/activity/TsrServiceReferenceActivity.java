package com.calnovik.tsrmobile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.api.ServiceTSR;

import app.text.ViewUtils;
import app.ticket.TicketSearchAdapter;
import app.tsr.callback.TicketListCallback;

/**
 * The service reference: the tickets reported before (GetAllTicket, TicketListCallback), searched
 * by their trouble (TicketSearchAdapter's filter); a ticket opens its detail.
 */
public class TsrServiceReferenceActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public String header;
    public RecyclerView recyclerView;
    public TicketSearchAdapter adapter;
    public RelativeLayout progressLayout, emptyLayout, failedLayout;
    public EditText searchText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsr_service_reference);

        header = getIntent().getStringExtra("header");
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, header);
        }

        prefs = new SecurePreferences(this);
        recyclerView = findViewById(R.id.rvTicket);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressLayout = findViewById(R.id.prgs_master);
        emptyLayout = findViewById(R.id.relax);
        failedLayout = findViewById(R.id.failled_connect);
        searchText = findViewById(R.id.etSearchTicket);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filter.filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTickets();
            }
        });
        loadTickets();
    }

    /** Shows the progress and asks for the tickets. */
    public final void loadTickets() {
        progressLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ServiceTSR.getClientTsr().GetAllTicket(prefs.getString("token")).enqueue(new TicketListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
