/*
 * Lists the user's certificates from the LSP service, with a live text search, a count of loaded
 * items, pull-to-refresh and a try-again button. getData requests the list with the stored token.
 * Its Retrofit callback picks one of the list, empty and failed-connection views and stops the
 * refresh spinner. The full result is kept in certificates. Both the search watcher and each new
 * load build the adapter's items from it through filterSearch, so a search typed before a reload
 * still applies after it. The action bar title comes from the "header" intent extra.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_list_certificate;
import com.calnovik.ocel_lsp.model.ClsGet_list_certificateReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.CertificateAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sertifikat extends AppCompatActivity {
    /**
     * Session token read from SecurePreferences under the key "token" and passed to
     * get_list_certificate.
     */
    public String token;
    /**
     * Action bar title given by the launching screen as the "header" extra. It is null when that
     * extra is missing.
     */
    public String header;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout noDataLayout;
    public SwipeRefreshLayout swipeRefresh;

    public CertificateAdapter adapter;
    /**
     * Unfiltered result of the last successful load. The adapter shows either this list itself or
     * a filtered copy of it.
     */
    public List<ClsGet_list_certificate> certificates = new ArrayList<>();

    /**
     * Shows the size of the full loaded list. It is set to 0 on an empty list or an unsuccessful
     * response, while a network failure leaves it unchanged.
     */
    public TextView countText;
    public Button tryAgainButton;

    public EditText searchEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sertifikat);
        this.token = new SecurePreferences(this).getString("token");
        this.header = this.getIntent().getStringExtra("header");

        this.recyclerView = this.findViewById(R.id.rv_data);
        // The progress, failed, no-data and try-again views come from the com.calnovik.onepama.R
        // class, while the list, refresh, count and search views come from this module's R.
        this.progressLayout = this.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        this.failedConnectLayout = this.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        this.noDataLayout = this.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        this.swipeRefresh = this.findViewById(R.id.swipeRefresh);
        this.countText = this.findViewById(R.id.tv_count);
        this.tryAgainButton = this.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        this.searchEdit = this.findViewById(R.id.edt_search);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.header);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);

        // The first load starts before the search and refresh listeners are attached. Its callback
        // is posted to the main thread, so it runs after onCreate has finished and both listeners
        // are in place.
        this.getData();

        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ignore
            }

            // Runs after every edit. A non-empty query filters the full list again from scratch,
            // so deleting characters widens the result. For example, typing "ab" and then deleting
            // "b" filters for "a" over all certificates. An empty query restores the full list.
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();

                // The adapter only exists once data has been loaded
                if (certificates != null && Sertifikat.this.adapter != null) {
                    if (text.length() > 0) {
                        Sertifikat.this.adapter.items = Sertifikat.this.filterSearch(text);
                        Sertifikat.this.adapter.notifyDataSetChanged();
                    } else {
                        Sertifikat.this.adapter.items = certificates;
                        Sertifikat.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Pull-to-refresh and the try-again button both rerun getData. Every callback path stops
        // the refresh spinner.
        this.swipeRefresh.setOnRefreshListener(Sertifikat.this::getData);
        this.tryAgainButton.setOnClickListener(v -> Sertifikat.this.getData());
    }

    /**
     * Returns a new list of certificates where the text appears, ignoring case, in the skema name,
     * asesor name, skema welneza or NRP asesor. For example "abc" matches a skema name
     * "XABCY". A null field on any certificate throws here.
     */
    List<ClsGet_list_certificate> filterSearch(String text) {
        List<ClsGet_list_certificate> data = new ArrayList<>();
        // The result keeps the order of certificates. An empty certificates list gives an empty
        // result.
        for (ClsGet_list_certificate c : certificates) {
            if (c.getSkema_name().toLowerCase().contains(text.toLowerCase())
                    || c.getSkema_name().toLowerCase().contains(text.toLowerCase())
                    || c.getAsesor_name().toLowerCase().contains(text.toLowerCase())
                    || c.getSkema_welneza().toLowerCase().contains(text.toLowerCase())
                    || c.getNrp_asesor().toLowerCase().contains(text.toLowerCase())
            ) {
                data.add(c);
            }
        }

        return data;
    }

    /**
     * Shows only the progress view, then requests the list. Each callback path hides progress and
     * calls setRefreshing(false), so the swipe spinner stops whether the load works or not.
     */
    public void getData() {
        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);

        ServiceLSP.getClientLSP()
                .get_list_certificate(this.token)
                .enqueue(new Callback<ClsGet_list_certificateReturn>() {
                    @Override
                    public void onFailure(Call<ClsGet_list_certificateReturn> call, Throwable t) {
                        t.printStackTrace();
                        Sertifikat.this.failedConnectLayout.setVisibility(View.VISIBLE);
                        Sertifikat.this.progressLayout.setVisibility(View.GONE);
                        Sertifikat.this.recyclerView.setVisibility(View.GONE);
                        Sertifikat.this.noDataLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                        // Reports the network failure through SnackbarHelper with the "merah"
                        // argument. The count text is not reset on this path.
                        new SnackbarHelper(Sertifikat.this, "Gagal get Data Report Assesment", "merah");
                    }

                    @Override
                    public void onResponse(Call<ClsGet_list_certificateReturn> call, Response<ClsGet_list_certificateReturn> response) {
                        // The body is null-checked here, so an HTTP 2xx response with no body goes
                        // to the failure branch below.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isStatus()) {
                                // Once status is true, getData() is used without a null check. A
                                // size of 0 leads to the empty view.
                                if (response.body().getData().size() > 0) {
                                    // Replaces the reference instead of copying it, so from now on
                                    // the search watcher filters this new list.
                                    Sertifikat.this.certificates = response.body().getData();
                                    // A new adapter is created on every successful load, and the
                                    // current search text is applied to it again.
                                    String searchText = Sertifikat.this.searchEdit.getText().toString();
                                    Sertifikat.this.adapter = new CertificateAdapter(Sertifikat.this,
                                            searchText.length() > 0 ? Sertifikat.this.filterSearch(searchText) : Sertifikat.this.certificates);
                                    Sertifikat.this.recyclerView.setAdapter(Sertifikat.this.adapter);
                                    Sertifikat.this.adapter.notifyDataSetChanged();

                                    Sertifikat.this.failedConnectLayout.setVisibility(View.GONE);
                                    Sertifikat.this.progressLayout.setVisibility(View.GONE);
                                    Sertifikat.this.noDataLayout.setVisibility(View.GONE);
                                    Sertifikat.this.recyclerView.setVisibility(View.VISIBLE);
                                    // The count uses the full data size even when the search text
                                    // limits the rows. For example, 12 loaded certificates with 3
                                    // matching still shows 12.
                                    Sertifikat.this.countText.setText(String.valueOf(response.body().getData().size()));
                                } else {
                                    Sertifikat.this.failedConnectLayout.setVisibility(View.GONE);
                                    Sertifikat.this.progressLayout.setVisibility(View.GONE);
                                    Sertifikat.this.noDataLayout.setVisibility(View.VISIBLE);
                                    Sertifikat.this.recyclerView.setVisibility(View.GONE);
                                    Sertifikat.this.countText.setText(String.valueOf(0));
                                }
                            } else {
                                Sertifikat.this.failedConnectLayout.setVisibility(View.VISIBLE);
                                Sertifikat.this.progressLayout.setVisibility(View.GONE);
                                Sertifikat.this.noDataLayout.setVisibility(View.GONE);
                                Sertifikat.this.recyclerView.setVisibility(View.GONE);
                                Sertifikat.this.countText.setText(String.valueOf(0));

                                // On a false status, the server's remarks text is what goes to the
                                // snackbar helper.
                                new SnackbarHelper(Sertifikat.this, response.body().getRemarks(), "merah");
                            }
                        } else {
                            Sertifikat.this.failedConnectLayout.setVisibility(View.VISIBLE);
                            Sertifikat.this.progressLayout.setVisibility(View.GONE);
                            Sertifikat.this.noDataLayout.setVisibility(View.GONE);
                            Sertifikat.this.recyclerView.setVisibility(View.GONE);
                            Sertifikat.this.countText.setText(String.valueOf(0));

                            new SnackbarHelper(Sertifikat.this, "Gagal get Data Report Assesment", "merah");
                        }

                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Reloads on every return to the foreground, including just after onCreate on first launch.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar home (up) button closes the screen. Every other item falls through to the
        // default handling.
        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
