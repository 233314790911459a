package com.calnovik.sap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

import app.sap.adapter.TicketAdapter;
import app.sap.callback.SearchCallback;
import app.ui.util.PaginationScrollListener;

/**
 * The ticket search (SAPMobile's search button, header "Search"): the text typed (a ticket id, a description, a
 * location or a name) is sent to SAP/GetTicketSearchVeryNew; the matching tickets come five a page on the feed's rows
 * (TicketAdapter), the next page as the list reaches its end. SearchCallback appends each page, a failed one shows the
 * footer's retry.
 */
public class SearchActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public EditText searchInput;
    public Button searchButton;
    public RecyclerView recyclerView;
    public TicketAdapter adapter;
    public List<ClsReviewSAP> tickets = new ArrayList<>();
    public boolean isLastPage = true, isLoading = false;
    public int page = 1, searchGeneration = 0;
    public String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_search);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(getIntent().getStringExtra("header"));
        prefs = new SecurePreferences(this);
        searchInput = findViewById(R.id.edt_search);
        searchButton = findViewById(R.id.btn_search);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new TicketAdapter(this, tickets);
        adapter.preferences = prefs;
        adapter.retryListener = () -> {
            adapter.showRetry(false, null);
            loadPage();
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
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
                return SearchActivity.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return SearchActivity.this.isLoading;
            }
        });
        searchButton.setOnClickListener(this::search);
    }

    /** A new search: the list starts again from page 1 with the text typed. */
    public void search(View view) {
        keyword = searchInput.getText().toString().trim();
        tickets.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        searchGeneration++;
        isLastPage = false;
        isLoading = true;
        adapter.addLoadingFooter();
        loadPage();
    }

    /** Asks for the current page of the search; SearchCallback appends it. */
    public void loadPage() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("search", keyword);
        body.put("nrp", prefs.getString("sap_nrp"));
        body.put("distrik", prefs.getString("sap_district"));
        body.put("review_district", prefs.getString("sap_district_review"));
        body.put("page", page);
        body.put("pageSize", 5);
        ServiceSAP.getClientSAP().GetAllTicketWithSearchNew(prefs.getString("token"), body).enqueue(new SearchCallback(this));
    }
}
