package com.calnovik.sap.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsReviewSAP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sap.adapter.TicketAdapter2;
import app.sap.callback.HangingTicketPageCallback;
import app.ui.util.PaginationScrollListener;

/**
 * The hanging tickets (SAPMobile's Hanging menu, header "Hanging Ticket"): the department's open tickets left past their
 * week, five a page from SAP/GetHangingTicketPaging, the next page as the list reaches its end. Each page is appended by
 * HangingTicketPageCallback on the ticket rows of TicketAdapter2; a failed page shows the footer's retry.
 */
public class HangingTicket extends AppCompatActivity {
    public SecurePreferences prefs;
    public RecyclerView recyclerView;
    public TicketAdapter2 adapter;
    public List<ClsReviewSAP> tickets = new ArrayList<>();
    public boolean lastPage = false, loading = false;
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_hanging_ticket);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(getIntent().getStringExtra("header"));
        prefs = new SecurePreferences(this);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new TicketAdapter2(this, tickets);
        adapter.prefs = prefs;
        adapter.retryListener = () -> {
            adapter.showRetry(false, null);
            loadPage();
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                loading = true;
                page += 1;
                loadPage();
            }

            @Override
            public void onScrolledUp() {
            }

            @Override
            public void onScrolledDown() {
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });

        loading = true;
        adapter.addLoadingFooter();
        loadPage();
    }

    /** Asks for the current page; HangingTicketPageCallback appends it. */
    public void loadPage() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("nrp", prefs.getString("sap_nrp"));
        body.put("distrik", prefs.getString("sap_district"));
        body.put("dept", prefs.getString("sap_dept_code"));
        body.put("gp", prefs.getString("sap_gp"));
        body.put("page", page);
        body.put("pageSize", 5);
        ServiceSAP.getClientSAP().GetHangingTicket(prefs.getString("token"), body).enqueue(new HangingTicketPageCallback(this));
    }
}
