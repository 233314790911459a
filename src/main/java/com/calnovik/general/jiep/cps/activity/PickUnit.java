/*
 * Loads the unit list for picking. getUnit runs once in onCreate and again from the retry button,
 * and each run shows only the progress layout until the response arrives. A successful status with
 * non-empty data replaces units and installs a new adapter over it. Other outcomes show the empty
 * or failed layout. Each change to the search text filters the current adapter through a fresh
 * UnitFilter.
 */
package com.calnovik.general.jiep.cps.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.model.ClsUnitCps;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.cps.adapter.UnitListAdapter;
import app.cps.adapter.UnitListAdapter.UnitFilter;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickUnit extends AppCompatActivity {
    public UnitListAdapter adapter;
    /**
     * Starts empty and is replaced, not mutated, when getUnit receives data.
     */
    public List<ClsUnitCps.ClsUnitItem> units = new ArrayList<>();
    public SharedPreferences preferences;
    public RelativeLayout contentLayout,noDataLayout;
    public LinearLayout emptyLayout,progressLayout,failedLayout;
    public RecyclerView unitList;
    public Button retryButton;
    public SessionChecker progressDialog;
    public EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_unit);
        setTitle("Pick unit");

        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        progressDialog = new SessionChecker(this);
        // Runs the session check before the first getUnit request is sent.
        progressDialog.checkSessionExpired();

        contentLayout = findViewById(R.id.rlt_content);
        unitList = findViewById(R.id.rv_unit);

        emptyLayout = findViewById(R.id.lnr_no_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        retryButton = findViewById(R.id.btn_try_again);
        searchInput = findViewById(R.id.edt_search);
        ImageView cancelImage = findViewById(R.id.img_cancel);
        ImageView searchIcon = findViewById(R.id.img_searching);
        noDataLayout = findViewById(R.id.child_no_data);
        View searchView = findViewById(R.id.v_search);
        TextView searchingText = findViewById(R.id.tv_searching);
        LinearLayout searchLayout = findViewById(R.id.lnr_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);
        adapter = new UnitListAdapter(PickUnit.this,units);
        unitList.setHasFixedSize(true);
        unitList.setAdapter(adapter);

        getUnit();
        retryButton.setOnClickListener(v -> getUnit());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new filter is created on every change, so it always wraps the adapter
                // currently set. getUnit replaces that adapter on each successful load.
                UnitFilter filter = adapter.new UnitFilter(adapter);
                filter.filter(searchInput.getText().toString());
            }
        });
    }

    public final void getUnit() {
        // Resets the screen to loading. A retry after a failure hides the failed layout before the
        // new request starts.
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        Call<ClsUnitCps> call = ApiContainer.createTransmanService().getDataUnit(preferences.getString("token", ""));
        call.enqueue(new Callback<ClsUnitCps>() {
            @Override
            public void onResponse(Call<ClsUnitCps> call, Response<ClsUnitCps> response) {
                // The progress layout is hidden for every response, whatever its outcome.
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    if (response.body().isStatus()){
                        // A successful call with zero units shows emptyLayout and leaves
                        // contentLayout hidden.
                        if (response.body().getData().size() > 0){
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // The response list replaces units, and a fresh adapter built over it
                            // is set on the RecyclerView. The search watcher then filters that
                            // adapter.
                            units = response.body().getData();
                            adapter = new UnitListAdapter(PickUnit.this,units);
                            unitList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // With status false the server remarks appear in red and the failed layout
                        // offers a retry.
                        new SnackbarHelper(PickUnit.this,response.body().getRemarks(),"merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A non-2xx response shows only the failed layout, with no message.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsUnitCps> call, Throwable t) {
                // A network failure shows the failed layout, from which the retry button calls
                // getUnit again.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
