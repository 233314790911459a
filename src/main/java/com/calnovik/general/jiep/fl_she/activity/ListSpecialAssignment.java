package com.calnovik.general.jiep.fl_she.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.list.adapter.SpecialAssignmentAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsSpecialAssignment;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A subordinate's special assignments of a period (the employee, district and period the
 * attendance-style picker hands over), or in "review" mode those waiting for the superior's
 * review. "Tambah" opens the form for that employee; a row opens it on the record, its side
 * button deletes it.
 */
public class ListSpecialAssignment extends AppCompatActivity {

    public SpecialAssignmentAdapter adapter;
    public List<ClsSpecialAssignment> items = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public SecurePreferences session;
    public View noDataView, listDataView, failedConnectView, bottomView;
    public Button addButton, tryAgainButton;
    public TextView toolbarText;

    public String year, month, monthId, nrp, nama, distrik, mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_jam_mengajar);

        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        distrik = getIntent().getStringExtra("distrik");
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");

        session = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbarText = findViewById(R.id.toolbar_text);
        if (mode.equals("review")) {
            toolbarText.setText("List Special Assignment");
        } else {
            toolbarText.setText("Special Assignment " + nama + " Bulan " + month + " Tahun " + year);
        }
        toolbarText.setSelected(true);

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListSpecialAssignment.this, PengisianSpecialAssignment.class);
                intent.putExtra("mode", "add");
                intent.putExtra("tahun", year);
                intent.putExtra("bulanId", monthId);
                intent.putExtra("nrp", nrp);
                intent.putExtra("nama", nama);
                intent.putExtra("distrik", distrik);
                startActivity(intent);
            }
        });

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        bottomView = findViewById(R.id.bottom);

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new SpecialAssignmentAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Cari");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        if (mode.equals("review")) {
            loadReviewData();
        } else {
            loadData();
        }
    }

    /** The employee's assignments of the period, in his district. */
    public void loadData() {
        showState(null);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getListSA(session.getString("token"), year, monthId, distrik, nrp)
                .enqueue(new ListCallback(true));
    }

    /** The subordinates' assignments waiting for review (kategory 7 = Special Assignment). */
    public void loadReviewData() {
        showState(null);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getReview(session.getString("token"), session.getString("nrp"), 7)
                .enqueue(new ListCallback(false));
    }

    private void showState(View shown) {
        noDataView.setVisibility(shown == noDataView ? View.VISIBLE : View.GONE);
        listDataView.setVisibility(shown == listDataView ? View.VISIBLE : View.GONE);
        failedConnectView.setVisibility(shown == failedConnectView ? View.VISIBLE : View.GONE);
    }

    private class ListCallback implements Callback<ResponseData> {
        private final boolean withAdd;

        ListCallback(boolean withAdd) {
            this.withAdd = withAdd;
        }

        @Override
        public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
            try {
                ApiContainer.secondaryProgress.dismiss();
            } catch (Exception ignore) {
            }
            if (response.body() == null || !response.body().isStatus()) {
                showState(failedConnectView);
                bottomView.setVisibility(View.GONE);
                return;
            }
            items.clear();
            if (response.body().getListSpecialAssignment() != null) {
                items.addAll(response.body().getListSpecialAssignment());
            }
            adapter.filteredItems = items;
            adapter.notifyDataSetChanged();
            showState(items.isEmpty() ? noDataView : listDataView);
            bottomView.setVisibility(withAdd ? View.VISIBLE : View.GONE);
            if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
                adapter.getFilter().filter(searchView.getQuery().toString());
            }
        }

        @Override
        public void onFailure(Call<ResponseData> call, Throwable t) {
            try {
                ApiContainer.secondaryProgress.dismiss();
            } catch (Exception ignore) {
            }
            showState(failedConnectView);
            bottomView.setVisibility(View.GONE);
        }
    }
}
