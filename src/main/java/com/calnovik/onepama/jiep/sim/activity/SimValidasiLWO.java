/*
 * Lists LWOs awaiting validation from the SIM service, filters them as the user types, and opens
 * SimValidasiInput for a tapped entry. loadData sends the token and the current search text to
 * GetValidasiLWO, refills listWo in place for WoAdapter, and shows either the master or the
 * no-data panel. Typing only filters the entries already loaded through the adapter's filter,
 * while the keyboard search action reloads from the server with the text as query. A return from
 * SimValidasiInput under request code 100 with RESULT_OK and a true "success" extra reloads the
 * list.
 */
package com.calnovik.onepama.jiep.sim.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;

import app.sim.adapter.WoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import static app.util.ApiContainer.setErrorCode;

public class SimValidasiLWO extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public WoAdapter woAdapter;
    public EditText edtSearch;
    public LinearLayout lnrProgress, lnrFailedConnect, lnrNoData, lnrMaster;
    public TextView tvFailedCode;
    public Button btnTryAgain;
    public RecyclerView recyclerView;
    /**
     * The same list object is handed to WoAdapter in onCreate, so loadData refills it with clear
     * and addAll rather than replacing it.
     */
    public List<ClsSim.ClsWo> listWo = new ArrayList<>();
    /**
     * Title for the action bar, taken from the "header" extra; getStringExtra gives null when it
     * is absent.
     */
    public String header;

    /**
     * Hides all panels but progress, including lnrNoData, and sends the current search box text as
     * the query, so a server reload always reflects what the user has typed.
     */
    public final void loadData() {
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        lnrNoData.setVisibility(View.GONE);
        ServiceSim.getClientSIM().GetValidasiLWO(securePreferences.getString("token"), edtSearch.getText().toString())
                .enqueue(new retrofit2.Callback<ClsResponseSIM>() {
                    @Override
                    public void onResponse(Call<ClsResponseSIM> call, retrofit2.Response<ClsResponseSIM> response) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                listWo.clear();
                                listWo.addAll(response.body().getListWO());
                                woAdapter.notifyDataSetChanged();

                                // A successful response with zero items shows the no-data panel
                                // instead of an empty master list.
                                if (listWo.size() > 0) {
                                    lnrMaster.setVisibility(View.VISIBLE);
                                    lnrNoData.setVisibility(View.GONE);
                                } else {
                                    lnrMaster.setVisibility(View.GONE);
                                    lnrNoData.setVisibility(View.VISIBLE);
                                }

                                lnrProgress.setVisibility(View.GONE);
                                lnrFailedConnect.setVisibility(View.GONE);
                            } else {
                                // The failure branches leave lnrNoData as loadData set it at the
                                // start, hidden, so only the failure panel is visible.
                                lnrProgress.setVisibility(View.GONE);
                                lnrFailedConnect.setVisibility(View.VISIBLE);
                                lnrMaster.setVisibility(View.GONE);
                                setErrorCode(SimValidasiLWO.this, 500, tvFailedCode);
                            }
                        } else {
                            lnrProgress.setVisibility(View.GONE);
                            lnrFailedConnect.setVisibility(View.VISIBLE);
                            lnrMaster.setVisibility(View.GONE);
                            setErrorCode(SimValidasiLWO.this, response.code(), tvFailedCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
                        lnrProgress.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        lnrMaster.setVisibility(View.GONE);
                        setErrorCode(SimValidasiLWO.this, 522, tvFailedCode);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the list once SimValidasiInput reports a successful submit
        if (requestCode == 100) {
            // Leaving SimValidasiInput by back usually yields RESULT_CANCELED, and a missing
            // "success" extra defaults to false, so neither reloads.
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean result = data.getBooleanExtra("success", false);
                if (result) {
                    loadData();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_validasi_lwo);

        header = getIntent().getStringExtra("header");

        securePreferences = new SecurePreferences(this);

        lnrProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrNoData = findViewById(R.id.lnr_no_data);
        lnrMaster = findViewById(R.id.lnr_master);

        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.recyclerView);
        edtSearch = findViewById(R.id.edt_search);

        edtSearch = findViewById(R.id.edt_search);
        // Filtering here is client-side only and sends no request; the server is queried only by
        // the search action, retry and the result callback.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter runs asynchronously and calls this listener on the main thread
                // after results are published; only lnrNoData is toggled, lnrMaster stays as
                // loadData left it.
                woAdapter.getFilter().filter(s, filteredCount -> {
                    // This reads the adapter's filtered list, not listWo; WoFilter sets no count.
                    if (woAdapter.woList.size() > 0) {
                        lnrNoData.setVisibility(View.GONE);
                    } else {
                        lnrNoData.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // A tap passes the entry's wo, LWO number and district code to SimValidasiInput; request
        // code 100 matches the check in onActivityResult.
        woAdapter = new WoAdapter(this, listWo, (item, pos) -> {
            Intent intent = new Intent(this, SimValidasiInput.class);
            intent.putExtra("wo", item.getWo());
            intent.putExtra("lwo", item.getLwo_number());
            intent.putExtra("wo_distrik", item.getWo_dstrct_code());
            startActivityForResult(intent, 100);
        });

        // Retry reloads with whatever text the search box currently holds.
        btnTryAgain.setOnClickListener(v -> loadData());
        recyclerView.setAdapter(woAdapter);

        // Only IME_ACTION_SEARCH is consumed: it reloads from the server, clears focus and hides
        // the keyboard; other actions return false and get the default handling.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData();
                edtSearch.clearFocus();
                InputMethodManager in = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // The first load uses the search box's current text as the query.
        loadData();
    }

    /**
     * The toolbar home arrow finishes this screen; super is still called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
