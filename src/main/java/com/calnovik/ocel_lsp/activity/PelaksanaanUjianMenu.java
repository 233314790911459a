/*
 * Shows the question packages for one proposal, identified by the pid_usulan intent extra, as a
 * two-column grid fetched from the LSP service with the stored token. loadData drives the screen:
 * it switches to the loading view and enqueues the request. Its callback then shows exactly one of
 * the grid, the no-data view or the failed view, and stops the pull-to-refresh spinner. onCreate
 * wires the views and calls loadData, and pull-to-refresh, the try-again button and every onResume
 * call it again. Each successful call builds a new adapter over the returned list.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.ExamMenuAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_paketsoal;
import com.calnovik.ocel_lsp.model.ClsGet_paketsoalReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PelaksanaanUjianMenu extends AppCompatActivity {

    // Initial
    public ExamMenuAdapter adapter;
    /**
     * Replaced as a whole by the server's list on each successful load, never appended to; it
     * starts as an empty list so it is not null before the first response.
     */
    public List<ClsGet_paketsoal> paketSoalList = new ArrayList<>();
    public SecurePreferences preferences;
    public String title;
    public String token;
    /**
     * Proposal id taken from the launching intent; getStringExtra yields null when the extra is
     * absent, and the value is sent to the service as it is.
     */
    public String pidUsulan;

    // Layout
    public RelativeLayout failedLayout, loadingLayout, noDataLayout;
    public RecyclerView menuRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public Button tryAgainButton;

    /**
     * Keeps the rule that exactly one of the four state views is visible: loading while the
     * request is in flight, then grid, no-data or failed. It reads the layout fields assigned in
     * onCreate, so it must not run before them.
     */
    public final void loadData(){
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        menuRecycler.setVisibility(View.GONE);
        // The call is asynchronous, so loadData returns at once with only the loading view
        // showing; the views change again only inside the callback.
        ServiceLSP.getClientLSP().get_paketsoal(token, pidUsulan).enqueue(new Callback<ClsGet_paketsoalReturn>() {
            @Override
            public void onResponse(Call<ClsGet_paketsoalReturn> call, Response<ClsGet_paketsoalReturn> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        // A 2xx response with a body can still report failure through its status
                        // flag; that case shows the failed view with the server's own remarks as
                        // the message.
                        if (response.body().isStatus()){
                            // A successful status with zero packages is a valid answer and shows
                            // the no-data view rather than the failed one.
                            if (response.body().getData().size() > 0){
                                paketSoalList = response.body().getData();
                                // A fresh adapter is created on each load instead of updating the
                                // old one, so the grid shows exactly the latest list.
                                adapter = new ExamMenuAdapter(PelaksanaanUjianMenu.this, paketSoalList);
                                menuRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                menuRecycler.setVisibility(View.VISIBLE);
                            } else {
                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                menuRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            menuRecycler.setVisibility(View.GONE);
                            new SnackbarHelper(PelaksanaanUjianMenu.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        // A successful HTTP code with no body is treated like an error status, but
                        // with a fixed message because there are no remarks to show.
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        menuRecycler.setVisibility(View.GONE);
                        new SnackbarHelper(PelaksanaanUjianMenu.this, "Gagal Get Data Paket Soal", "merah");
                    }
                } else {
                    // Non-2xx HTTP codes end here with the same fixed message.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    menuRecycler.setVisibility(View.GONE);
                    new SnackbarHelper(PelaksanaanUjianMenu.this, "Gagal Get Data Paket Soal", "merah");
                }
                // Every onResponse branch reaches this line, so the spinner stops whether the load
                // was started by a swipe or not.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGet_paketsoalReturn> call, Throwable t) {
                // onFailure covers transport problems such as no connection or a response that
                // cannot be converted, as opposed to HTTP error codes, which arrive in onResponse.
                t.printStackTrace();
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                menuRecycler.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                new SnackbarHelper(PelaksanaanUjianMenu.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelaksanaan_ujian_menu);

        // Initial
        preferences = new SecurePreferences(PelaksanaanUjianMenu.this);
        token = preferences.getString("token");
        title = "Task List Ujian";
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        // Cek Toolbar
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null){
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(title);
        }

        // Init Layout
        menuRecycler = findViewById(R.id.rv_menu_ujian);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        EditText searchInput = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        TextView countText = findViewById(R.id.tv_count);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Init Layout
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The grid has two columns; setHasFixedSize tells the RecyclerView that its own size does
        // not depend on the adapter's contents.
        menuRecycler.setLayoutManager(layoutManager);
        menuRecycler.setHasFixedSize(true);

        // Pull-to-refresh and the try-again button both rerun the same load, and that load resets
        // the state views itself.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes this screen; the event is still passed on to the superclass
        // afterwards.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start this runs right after onCreate, so loadData is called from both; after
        // that it refetches the packages each time the screen returns to the foreground.
        loadData();
    }
}
