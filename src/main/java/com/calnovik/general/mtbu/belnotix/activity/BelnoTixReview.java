/*
 * Shows items from getBelnoTixList through BelnoTixReviewAdapter, moving between loading, list,
 * no-data and error views. loadData runs from onCreate, from onResume and from the Try Again
 * button. Each non-empty response replaces the adapter with one over the new list, while an empty
 * response reattaches whichever adapter is current. The search field starts hidden but keeps a
 * watcher that filters the current adapter and toggles the no-data view from adapter.tlList.
 */
package com.calnovik.general.mtbu.belnotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import belnotix.adapter.BelnoTixReviewAdapter;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class BelnoTixReview extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SharedPreferences prefs;

    public RelativeLayout noDataLayout;
    public LinearLayout listLayout,filterLayout;

    public EditText searchEdit;

    public List<ClsBelnoTixList> items = new ArrayList<>();

    public RelativeLayout errorLayout;
    public RelativeLayout loadingLayout;

    public BelnoTixReviewAdapter adapter;

    public ArrayAdapter<String> statusAdapter;



    public SessionChecker loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_lamp_review);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Tower Lamp Review");
        }


        noDataLayout = findViewById(R.id.no_data);
        LinearLayout listContainer = findViewById(R.id.lnr_bantuan_kacamata_n);
        errorLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Built over the empty items list and not attached here; an empty first response attaches
        // this adapter.
        adapter = new BelnoTixReviewAdapter(BelnoTixReview.this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        List<String> statusArrayList = new ArrayList<>();
        statusArrayList.add("Pending");
        statusArrayList.add("Done");
        statusAdapter = new ArrayAdapter(this,R.layout.temp_item_spinner3,statusArrayList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        filterLayout = findViewById(R.id.lnr_filter);
        filterLayout.setVisibility(View.GONE);

        searchEdit =findViewById(R.id.edt_search);
        // Hidden from the start, though the watcher below is still attached.
        searchEdit.setVisibility(View.GONE);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // No listener is passed to the filter; the no-data toggle happens in
                // afterTextChanged instead.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads adapter.tlList of whichever adapter the field holds after the latest load.
                if (adapter.tlList.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // onResume follows directly, so the first open sends two requests.
        loadData();

        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground.
        loadData();
    }

    public void loadData() {

        // Back to the loading state before the request goes out.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Call<List<ClsBelnoTixList>> belnotixCall = ApiContainer.createAuthService().getBelnoTixList(prefs.getString("token",""));
        belnotixCall.enqueue(new Callback<List<ClsBelnoTixList>>() {
            @Override
            public void onResponse(Call<List<ClsBelnoTixList>> call, Response<List<ClsBelnoTixList>> response) {

                if (response.isSuccessful()) {
                    try {
                        List<ClsBelnoTixList> kir = response.body();
                        List<ClsBelnoTixList> kirxx = new ArrayList<>();

                        if (kir.size() > 0) {
                            if (kir.size() > 0) {
                                // Replaces the adapter with one over the response list; its
                                // ReviewListener overrides nothing.
                                adapter = new BelnoTixReviewAdapter(BelnoTixReview.this, kir, new BelnoTixReviewAdapter.ReviewListener() {

                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // Empty list: the current adapter is reattached but kept hidden behind
                            // the no-data view. After an earlier non-empty load, that adapter
                            // still holds the earlier load's rows.
                            noDataLayout.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.GONE);
                        }

                        // A null body makes kir.size() throw first, and the empty catch then
                        // leaves the loading view shown.
                        errorLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    // A non-2xx status shows the error view; the list and the no-data view stay
                    // hidden from the reset.
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsBelnoTixList>> call, Throwable t) {
                // A network or conversion failure shows the same error view.
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
