package com.calnovik.general.jiep.presensi_mobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.meeting.adapter.EmployeeListAdapter;
import app.meeting.dialog.EmployeeListCallback;

/**
 * Picks an employee for the minutes of meeting: a searchable list loaded page by page. The row
 * tapped is returned to the caller as the "nrp" and "nama" extras.
 */
public class EmployeeActivity extends AppCompatActivity {

    /**
     * Lets a row's click reach the screen that has to return the pick.
     */
    public static class EmployeeActivitySelector implements EmployeeListAdapter.EmployeeSelectionListener {
        public final EmployeeActivity activity;

        public EmployeeActivitySelector(EmployeeActivity activity) {
            this.activity = activity;
        }
    }

    public static final int PAGE_SIZE = 20;

    public SecurePreferences securePrefs;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout, noDataLayout;
    public EditText searchEdit;
    public EmployeeListAdapter adapter;

    /**
     * loading is true while a page is on its way; lastPage once the server sent the last one.
     */
    public boolean loading, lastPage;
    public int page = 1;
    public String search = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee);
        securePrefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.pilih_karyawan);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        recyclerView = findViewById(R.id.rv_list_data);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EmployeeListAdapter(this);
        adapter.selectionListener = new EmployeeActivitySelector(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The next page is asked for when the last row comes into view.
                if (!loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    page++;
                    loadPage();
                }
            }
        });

        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search = searchEdit.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });

        reload();
    }

    public void reload() {
        page = 1;
        lastPage = false;
        adapter.employees.clear();
        adapter.notifyDataSetChanged();
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        loadPage();
    }

    public void loadPage() {
        loading = true;
        ApiClient.getService().getEmployeeNonom(securePrefs.getString("token"), page, PAGE_SIZE,
                TextUtils.isEmpty(search) ? null : search).enqueue(new EmployeeListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
