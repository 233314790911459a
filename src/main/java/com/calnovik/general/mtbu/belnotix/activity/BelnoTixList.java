/*
 * Lists items fetched from getBelnoTixList, with a search box that filters the list in place.
 * loadData drives four views: it hides the no-data, list and error views and shows loading, then
 * after the response shows the list, the no-data view or the error view. It runs from onCreate,
 * from onResume and from the Try Again button. Each successful response replaces the adapter, so
 * the search watcher filters whichever adapter the field holds at that keystroke. The first item's
 * insertat timestamp becomes the last-update label.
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
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import belnotix.adapter.BelnoTixAdapter;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class BelnoTixList extends AppCompatActivity {
    public TextView lastUpdateText;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;

    public RelativeLayout noDataLayout;
    public LinearLayout listLayout,filterLayout;

    public EditText searchEdit;

    /**
     * Empty list behind the first adapter, which onCreate does not attach; only loadData attaches
     * an adapter to recyclerView.
     */
    public List<ClsBelnoTixList> items = new ArrayList<>();

    public RelativeLayout errorLayout;
    public RelativeLayout loadingLayout;

    public BelnoTixAdapter adapter;

    public ArrayAdapter<String> statusAdapter;



    public SessionChecker loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_lamp_list);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"List Tower Lamp");
        }


        noDataLayout = findViewById(R.id.no_data);
        LinearLayout listContainer = findViewById(R.id.lnr_bantuan_kacamata_n);
        errorLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the full load, which hides the error view again and shows loading.
                loadData();
            }
        });

        adapter = new BelnoTixAdapter(BelnoTixList.this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        lastUpdateText = findViewById(R.id.txt_statistik);

        List<String> statusArrayList = ViewUtils.listOfTwo("Pending","Done");
        statusAdapter = new ArrayAdapter(this,R.layout.temp_item_spinner3,statusArrayList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        filterLayout = findViewById(R.id.lnr_filter);
        // The filter row starts hidden, and nothing here shows it again.
        filterLayout.setVisibility(View.GONE);

        searchEdit =findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The filter runs on each keystroke, and the empty-state check runs once the
                // filter has published its result.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Emptiness is read from adapter.items rather than from the count
                        // argument, using the adapter the field holds when the filter completes.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // onResume runs right after onCreate, so opening the screen sends this request twice.
        loadData();

        loadingHelper = new SessionChecker(this);
        // The session check runs after the first request is already queued.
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
        // Reloads each time the screen returns to the foreground, so the list shows the server's
        // current data.
        loadData();
    }

    public void loadData() {

        // Back to the loading state, so an earlier error or no-data view does not stay on screen
        // during the request.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The token is read fresh on each load.
        Call<List<ClsBelnoTixList>> belnotixCall = ApiContainer.createAuthService().getBelnoTixList(prefs.getString("token",""));
        belnotixCall.enqueue(new Callback<List<ClsBelnoTixList>>() {
            @Override
            public void onResponse(Call<List<ClsBelnoTixList>> call, Response<List<ClsBelnoTixList>> response) {

                if (response.isSuccessful()) {
                    try {
                        List<ClsBelnoTixList> kir = response.body();
                        // A separate try: for an empty list get(0) throws, and any failure in the
                        // date step is caught too. In both cases the label keeps its previous text
                        // and the list update still goes ahead.
                        try {
                            String terupdate = kir.get(0).getInsertat();
                            // The source pattern uses HH, a 24-hour field, as does the output,
                            // so for example "2023-05-01T03:15:00" prints as "01 May 2023
                            // 03:15".
                            String formattedDate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMM yyyy HH:mm", terupdate);
                            lastUpdateText.setText("Last Update : "+formattedDate);
                        } catch (Exception e) {

                        }

                        if (kir.size() > 0) {
                            if (kir.size() > 0) {


                                // A new adapter over the response list replaces the one from
                                // onCreate or from a previous load; its listener overrides
                                // nothing.
                                adapter = new BelnoTixAdapter(BelnoTixList.this, kir, new BelnoTixAdapter.BelnoTixListener() {

                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                // The list becomes visible here, and loading is hidden further
                                // down for both branches.
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list shows the no-data view and attaches an empty adapter,
                            // hidden, so a later search finds no old rows.
                            noDataLayout.setVisibility(View.VISIBLE);
                            adapter = new BelnoTixAdapter(BelnoTixList.this, kir);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.GONE);
                        }

                        // If the body is null, kir.size() throws before this point and the empty
                        // catch skips these lines, so the loading view stays shown.
                        errorLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    // Non-2xx status: the error view is shown, while the list and the no-data view
                    // stay hidden from the reset.
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsBelnoTixList>> call, Throwable t) {
                // A network or conversion failure gets the same views as a non-2xx status.
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
