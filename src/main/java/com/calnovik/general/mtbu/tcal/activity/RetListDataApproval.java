/*
 * Shows the "Ret" item list for approval. loadData requests the list with the stored token, and
 * its callback builds a fresh adapter, re-applies the search text and switches between the
 * progress, empty, error and list views. onCreate, every onResume, the retry button and
 * pull-to-refresh all go through loadData, so after a request only its callback changes the view
 * state. Each keystroke in the search box filters whichever adapter the field holds at that
 * moment, and shows the empty view when nothing is left. The status spinner offers five fixed
 * labels.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.tcal.adapter.RetListAlatAdapter;
import app.tcal.adapter.RetListAlatFilter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetListDataApproval extends AppCompatActivity {
    public SharedPreferences prefs;
    public String category;
    /**
     * Backing list for the adapter built in onCreate. Each successful load builds a new adapter
     * over the server's list instead of adding to this one.
     */
    public List<ClsRetListAlat> items = new ArrayList<>();
    /**
     * Replaced on every successful load. The listeners read this field when they fire, so they act
     * on the adapter currently attached to the list.
     */
    public RetListAlatAdapter adapter;
    public RelativeLayout noDataLayout, connectFailledLayout, progressLayout;
    public EditText searchEt;
    public LinearLayout listLayout;
    public RecyclerView recyclerView;

    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;

    public SessionChecker activityHelper;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ret_list_alat);

        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        // Passed, together with the server's list, to each adapter that loadData builds.
        category = "Ret";

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "List Approval");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout contentLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectFailledLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Adapter over the empty field list, so the search watcher has something to filter before
        // the first response arrives. It is not attached to the RecyclerView here.
        adapter = new RetListAlatAdapter(this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);
        // Add the spinner list.
        List<String> items = ViewUtils.listOfFive("All", "Master Gauge", "Torque Wrench", "Over Inflator", "Kalibrator");

        // The items used here is the local label list declared just above. It shadows the field
        // for the rest of onCreate, while the adapter built earlier still refers to the field.
        statusAdapter = new ArrayAdapter<>(RetListDataApproval.this, R.layout.temp_item_spinner3, items);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        searchEt = findViewById(R.id.edt_search);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A new filter is made on each keystroke from the current adapter field, so text
                // typed after a reload filters the newly loaded rows.
                RetListAlatFilter filter = new RetListAlatFilter(adapter);
                filter.filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Reads the shown list after the asynchronous filter has published.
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

        // The callback also uses swipeRefresh, which is assigned only below this call. If these
        // steps are reordered, keep that field set before any response can be handled.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               loadData();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the action-bar up button. Pressing it closes this screen, and the event
        // is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void loadData(){
        // Read on every call, so a token stored after this screen opened is used on the next
        // reload.
        final String token = prefs.getString("token","");

        // Resets to the loading state, with only the progress view shown, so an old error or empty
        // view does not stay up during a retry.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectFailledLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // A new Call is built each time, because a Retrofit Call can be executed only once.
        Call<List<ClsRetListAlat>> call = ApiContainer.createAuthService().getListRetAlat(token);

        final Callback<List<ClsRetListAlat>> callback = new Callback<List<ClsRetListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsRetListAlat>> call, Response<List<ClsRetListAlat>> response) {

                // isSuccessful holds only for HTTP 2xx codes. A 401 or a 500 goes to the else
                // branch and shows the retry view.
                if (response.isSuccessful()) {

                    try {

                        // A successful response can still carry a null body; it is then treated
                        // like an empty list.
                        List<ClsRetListAlat> list = response.body();

                        if (list != null && list.size() > 0) {
                            if (list.size() > 0) {
                                // New adapter over the server's list, tagged with the category
                                // "Ret" and given a listener that overrides nothing.
                                adapter = new RetListAlatAdapter(RetListDataApproval.this, list, category, new RetListAlatAdapter.RetListAlatListener() {
                                });

                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                // Re-applies the text already in the search box. With "abc" typed,
                                // a pull-to-refresh shows only the rows the filter keeps for
                                // "abc", once the asynchronous filter publishes.
                                new RetListAlatFilter(adapter).filter(searchEt.getText());
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // For a null or empty body only the empty view is made visible, and
                            // the list stays hidden from the reset.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs after both branches above and ends the progress view and the
                        // pull-to-refresh spinner.
                        connectFailledLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ignored) {
                    }

                } else {
                    connectFailledLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }

            }

            // Reached on network errors, or when the request or response cannot be processed. The
            // list stays hidden and the retry view replaces the progress view.
            @Override
            public void onFailure(Call<List<ClsRetListAlat>> call, Throwable t) {
                connectFailledLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        };

        // Asynchronous: loadData returns at once, and every view change after the reset is made in
        // the callback.
        call.enqueue(callback);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so opening the screen sends two requests,
        // and whichever successful response arrives last decides the list shown. Returning from
        // another screen reloads as well.
        loadData();
    }









}
