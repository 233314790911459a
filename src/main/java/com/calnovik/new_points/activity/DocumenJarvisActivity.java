package com.calnovik.new_points.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.new_points.R;

import app.meeting.adapter2.LoadMoreAdapter;
import app.ui.callback.DocumenJarvisListener;
import app.ui.callback.DocumenJarvisPageCallback;
import app.ui.callback.DocumenJarvisRetryListener;
import app.ui.callback.DocumenJarvisScrollListener;
import app.util.ApiContainer;

import java.util.ArrayList;

/**
 * Picks a controlled document from the Jarvis document list (GetDocumentJarvis), page by page and
 * filtered by the search box; LoadMoreAdapter hands the tapped document back as "no", "title" and
 * "key" (AddNewQcSevenActivity's request 102).
 */
public class DocumenJarvisActivity extends AppCompatActivity {
    public static final int PAGE_SIZE = 10;

    public LoadMoreAdapter adapter;
    public boolean isLastPage = false;
    public boolean isLoading = false;
    public int currentPage = 1;
    public String search = "";
    public SecurePreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documen_jarvis);
        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Pilih Dokumen");
        }

        RecyclerView recyclerView = findViewById(R.id.rv_dokumen);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LoadMoreAdapter(this, new ArrayList<>());
        adapter.host = new DocumenJarvisListener(this);
        adapter.retryListener = new DocumenJarvisRetryListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new DocumenJarvisScrollListener(this, layoutManager));

        EditText searchText = findViewById(R.id.edt_search_dokumen);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search = v.getText().toString().trim();
            loadFirstPage();
            return true;
        });

        loadFirstPage();
    }

    /** Empties the list and asks for page 1 behind a loading footer, which the page callback replaces. */
    public void loadFirstPage() {
        adapter.documents.clear();
        adapter.loadingFooterShown = false;
        adapter.retryVisible = false;
        adapter.notifyDataSetChanged();
        currentPage = 1;
        isLastPage = false;
        isLoading = true;
        adapter.addLoadingFooter();
        fetchNextPage(this);
    }

    /** Requests activity.currentPage with the current search. */
    public static void fetchNextPage(DocumenJarvisActivity activity) {
        ServiceNewPoints.getClientNewPoints().getDokumenJarvis(activity.preferences.getString("token"),
                activity.currentPage, PAGE_SIZE, ApiContainer.nullToBlank(activity.search))
                .enqueue(new DocumenJarvisPageCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
