/*
 * Lists the assessors who still need scheduling for the LSP profile stored in preferences, and
 * lets the user filter them by typing. loadAsesorSchedule fetches the list with the stored token,
 * rebuilds the adapter and the TUK choice list, and shows exactly one of the list, no-data or
 * failed views. onCreate, pull-to-refresh and the try-again button all call it with the lspProfile
 * field. The search watcher filters the full asesorList into the adapter, and each successful load
 * reapplies the search so it survives a refresh. A static instance field points at the live
 * screen, and onActivityResult stores a picked person's name and NRP.
 */
package com.calnovik.ocel_lsp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lsp.adapter.JadwalAdapter;
import app.auth.account.SnackbarHelper;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_need_asesor_scheduleReturn;
import com.calnovik.ocel_lsp.model.ClsPenjadwalanAsesor;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Penjadwalan extends AppCompatActivity {

    // Instance
    public static Penjadwalan instance;

    // Initial
    public int lspProfile;
    public String header;
    /**
     * The full, unfiltered result of the last successful load; the search always filters from this
     * list, never from the adapter's current items.
     */
    public List<ClsPenjadwalanAsesor> asesorList = new ArrayList<>();
    public JadwalAdapter adapter;

    // Dialog
    public Calendar calendar;
    public DatePickerDialog datePicker;
    public Dialog dialog;

    // Layout
    public Button tryAgainButton;
    public EditText searchInput;
    public RecyclerView recycler;
    public RelativeLayout failedLayout, loadingLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public TextView countText;

    // Params
    public String token;
    /**
     * Choice list for TUK selection: once a load has succeeded, index 0 holds the placeholder
     * "Pilih TUK" and the server's entries follow in their order.
     */
    public List<String> tukList = new ArrayList<>();
    /**
     * Filled from the picker's result in onActivityResult; both stay null until a result with code
     * 1 and data arrives.
     */
    public String selectedNama, selectedNrp;
    /**
     * View into which onActivityResult writes the picked name.
     */
    public TextView selectedNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penjadwalan);

        // The static reference lets other screens reach this activity; it is cleared when the
        // screen is destroyed.
        instance = this;

        // Initial
        SecurePreferences preferences = new SecurePreferences(Penjadwalan.this);
        token = preferences.getString("token");
        // lsp_profile must hold a decimal integer as text; anything else makes parseInt throw
        // NumberFormatException and onCreate fails.
        lspProfile = Integer.parseInt(preferences.getString("lsp_profile"));
        header = getIntent().getStringExtra("header");

        // Cek Toolbar
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null){
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }

        LinearLayout masterLayout = findViewById(R.id.lnr_master);

        // Init Layout
        recycler = findViewById(R.id.rv_list_penjadwalan);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchInput = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Init recycler
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Penjadwalan.this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that its own size does not change with the item
        // count.
        recycler.setHasFixedSize(true);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                // Before the first load the adapter is null, so typing at that point is ignored
                // even though the list is not null.
                if (asesorList != null && adapter != null){
                    // Empty input restores the full list. Otherwise an assessor is kept if the
                    // text occurs anywhere in its NRP, name, position or scheme title, ignoring
                    // case, e.g. input "ANI" keeps an assessor named "Rani".
                    if (input.length() > 0){
                        // Search Track
                        List<ClsPenjadwalanAsesor> searchList = new ArrayList<>();
                        // Filtering starts over from asesorList on every edit, so deleting
                        // characters widens the results again.
                        for (ClsPenjadwalanAsesor asesor : asesorList){
                            if (asesor.getNrp().toLowerCase().contains(input.toLowerCase()) ||
                                    asesor.getNama().toLowerCase().contains(input.toLowerCase()) ||
                                    asesor.getPosisi().toLowerCase().contains(input.toLowerCase()) ||
                                    asesor.getJudul_skema().toLowerCase().contains(input.toLowerCase())){
                                searchList.add(asesor);
                            }
                        }
                        // The adapter's items are swapped in place instead of building a new
                        // adapter, and the counter shows the filtered size, e.g. 2 out of 10.
                        adapter.items = searchList;
                        adapter.notifyDataSetChanged();
                        countText.setText(String.valueOf(searchList.size()));
                    } else {
                        // Tampilkan semua
                        adapter.items = asesorList;
                        adapter.notifyDataSetChanged();
                        countText.setText(String.valueOf(asesorList.size()));
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and retry both reload with the profile that was read in onCreate.
                loadAsesorSchedule(lspProfile);
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAsesorSchedule(lspProfile);
            }
        });

        loadAsesorSchedule(lspProfile);
    }

    /**
     * The parameter shadows the lspProfile field, and every caller in this class passes that
     * field. It shows the loading view first; the callback then leaves exactly one state view
     * visible and stops the refresh spinner.
     */
    public void loadAsesorSchedule(int lspProfile){
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_need_asesor_schedule(token, lspProfile)
                .enqueue(new Callback<ClsGet_need_asesor_scheduleReturn>() {
                    @Override
                    public void onResponse(Call<ClsGet_need_asesor_scheduleReturn> call, Response<ClsGet_need_asesor_scheduleReturn> response) {
                        if (response.isSuccessful()){
                            if (response.body() != null){
                                if (response.body().isStatus()){
                                    // The branch is chosen by the server's count field rather than
                                    // by the size of the data list, and that count is what the
                                    // counter shows first.
                                    if (response.body().getCount() > 0){
                                        asesorList = response.body().getData();
                                        // Clearing before re-adding keeps repeated loads from
                                        // stacking entries, e.g. server TUKs A and B give [Pilih
                                        // TUK, A, B] after every load.
                                        tukList.clear();
                                        tukList.add("Pilih TUK");
                                        tukList.addAll(response.body().getDataTuk());
                                        // A new adapter is built over the new list; from here on
                                        // the search watcher's null-adapter guard lets searches
                                        // through.
                                        adapter = new JadwalAdapter(Penjadwalan.this, asesorList);
                                        recycler.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                        failedLayout.setVisibility(View.GONE);
                                        loadingLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.GONE);
                                        recycler.setVisibility(View.VISIBLE);
                                        // When the search box is not empty, the reapplied search
                                        // below overwrites this server count with the filtered
                                        // one, e.g. 10 becomes 2 if two assessors match.
                                        countText.setText(String.valueOf(response.body().getCount()));
                                        // Re-applies the current search text to the new adapter.
                                        searchInput.setText(searchInput.getText());
                                        // setText puts the cursor at the start; moving it back to
                                        // the end lets the user keep typing where they left off.
                                        searchInput.setSelection(searchInput.length());
                                    } else {
                                        failedLayout.setVisibility(View.GONE);
                                        loadingLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        recycler.setVisibility(View.GONE);
                                        // Shows the count the server sent, which on this branch is
                                        // not above 0.
                                        countText.setText(String.valueOf(response.body().getCount()));
                                    }
                                } else {
                                    // Only the failed layout is made visible on errors, as on the
                                    // package menu screen.
                                    failedLayout.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    recycler.setVisibility(View.GONE);
                                    // Non-success status: the server's remarks text is used as the
                                    // message.
                                    new SnackbarHelper(Penjadwalan.this, response.body().getRemarks(), "merah");
                                }
                            } else {
                                // A successful HTTP code with no body and a non-2xx code both end
                                // in the failed view with the same fixed message.
                                failedLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                recycler.setVisibility(View.GONE);
                                new SnackbarHelper(Penjadwalan.this, "Get Validasi Permohonan Gagal", "merah");
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            recycler.setVisibility(View.GONE);
                            new SnackbarHelper(Penjadwalan.this, "Get Validasi Permohonan Gagal", "merah");
                        }
                        // Every onResponse branch passes here, so the spinner stops in each case.
                        swipeRefresh.setRefreshing(false);
                    }


                    @Override
                    public void onFailure(Call<ClsGet_need_asesor_scheduleReturn> call, Throwable t) {
                        // Transport failures, such as no connection or a response that cannot be
                        // converted, land here instead of in onResponse.
                        t.printStackTrace();
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        recycler.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        new SnackbarHelper(Penjadwalan.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is accepted; a picker that returned RESULT_OK,
        // which is -1, would not pass this check.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // A missing data intent leaves the earlier selection as it was.
                if (data != null){
                    String pickedNama = data.getStringExtra("nama");
                    selectedNameView.setText(pickedNama);

                    selectedNrp = data.getStringExtra("nrp");
                    selectedNama = data.getStringExtra("nama");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check means an older screen destroyed after a newer one was created does
        // not wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the event still reaches the superclass.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
