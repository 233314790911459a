/*
 * Shows mechanics fetched from the server in a list that can be narrowed two ways: a status
 * spinner (All, Assign, Not Assign) and a free-text search box. loadMekanik is the single loader.
 * onCreate, the try-again button, the status spinner and swipe-to-refresh all call it, and each
 * call fetches the full list again and applies the spinner's status on the client before building
 * a fresh adapter. The search box then filters whichever adapter loadMekanik last installed,
 * through that adapter's own Filter. The views, the preferences holding the token and the adapter
 * are fields shared by onCreate and the asynchronous Retrofit callbacks.
 */
package com.calnovik.general.mtbu.quarotix.activity;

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

import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.MekanikListAdapter;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanik;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FormListMekanik extends AppCompatActivity {

    /**
     * Private "opage" preferences; only the "token" entry is read, once per load.
     */
    public SharedPreferences sp;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionChecker checker;
    public String header;
    public RelativeLayout layoutNoData;
    public LinearLayout lnrBantuanKacamata;
    public RelativeLayout layoutFailled;
    public RelativeLayout prgsdialog;
    /**
     * Replaced by a new instance on every non-empty successful load, so the search box always
     * filters the list last shown. Until then it is the adapter built in onCreate over the empty
     * MekanikList.
     */
    public MekanikListAdapter adapterMekanikList;
    public RecyclerView recyclerView;
    public EditText edt_search;
    public Spinner spn_status;
    public ArrayAdapter<String> listadapter;
    /**
     * Starts empty and is given only to the first adapter; loaded data goes into new adapters, not
     * into this list.
     */
    public List<ClsListMekanik> MekanikList = new ArrayList<ClsListMekanik>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_mekanik);
        // The action bar title is taken from the "header" extra of the starting intent.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        layoutNoData = findViewById(R.id.no_data);
        LinearLayout layoutBantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        layoutFailled = findViewById(R.id.failled_connect);
        prgsdialog = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMekanik();
            }
        });

        // Built over the still empty list and not attached to the RecyclerView; a search typed
        // before the first response filters this instance.
        adapterMekanikList = new MekanikListAdapter(this, MekanikList);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        
        spn_status = findViewById(R.id.spn_status);
        // These labels are also the values loadMekanik compares against, so renaming one here
        // means changing the matching equals checks in loadMekanik.
        final List<String> List = ViewUtils.listOfThree("All", "Assign", "Not Assign");
        listadapter = new ArrayAdapter<>(FormListMekanik.this, R.layout.temp_item_spinner3, List);
        listadapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(listadapter);
        // A selection fetches the whole list again from the server rather than refiltering what is
        // already loaded.
        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                loadMekanik();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text filtering runs on the current adapter, so it narrows only the status subset
                // from the last load; typing never contacts the server.
                adapterMekanikList.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The count is read once the filter has published the result of this
                        // query.
                        if (adapterMekanikList.filteredItems.size() > 0) {
                            layoutNoData.setVisibility(View.GONE);
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Called before swipeRefreshLayout is assigned below. The response handlers that touch it
        // run later on the main thread, after onCreate has returned, so the field is set by then.
        loadMekanik();

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        checker = new SessionChecker(this);
        checker.checkSessionExpired();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMekanik();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow (home) finishes this screen; other items fall through to the default
        // handling.
        switch (menuItem.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides every state view and shows the progress overlay first, so only the outcome of this
     * call decides what is visible. The success path (when nothing throws), the HTTP-error path
     * and the failure path each hide the overlay and stop the refresh spinner.
     */
    public void loadMekanik(){
        layoutNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layoutFailled.setVisibility(View.GONE);
        prgsdialog.setVisibility(View.VISIBLE);
        // Read on each call rather than cached, so a token stored after this screen opened is
        // used.
        String token = sp.getString("token", "");
        Call<List<ClsListMekanik>> call = ApiContainer.createAuthService().getListMekanik(token);
        call.enqueue(new Callback<List<ClsListMekanik>>() {
            @Override
            public void onResponse(Call<List<ClsListMekanik>> call, Response<List<ClsListMekanik>> response) {
                // Only 2xx replies reach this branch; any other status shows the failure layout.
                if (response.isSuccessful()) {
                    try {
                        List<ClsListMekanik> filteredItems = response.body();
                        ArrayList<ClsListMekanik> mekanikList = new ArrayList<>();
                        // Narrow the list to the status chosen in the spinner
                        if(!spn_status.getSelectedItem().toString().equals("All")){
                            // Worked case: five mechanics with two assigned give two rows under
                            // Assign and three under Not Assign. All skips this block and keeps
                            // all five.
                            if(spn_status.getSelectedItem().toString().equals("Assign")){
                                mekanikList = new ArrayList<>();
                                for (ClsListMekanik post: filteredItems) {
                                    if(post.getIsassign()==true){
                                        mekanikList.add(post);
                                    }
                                }
                            }else if(spn_status.getSelectedItem().toString().equals("Not Assign")){
                                mekanikList = new ArrayList<>();
                                for (ClsListMekanik post: filteredItems) {
                                    if(post.getIsassign()==false){
                                        mekanikList.add(post);
                                    }
                                }
                            }
                            filteredItems = mekanikList;
                        }
                        if (filteredItems.size() > 0) {
                            if (filteredItems.size() > 0) {
                                // The new adapter is set on the RecyclerView right after, so the
                                // list shown and the list searched are the same object.
                                adapterMekanikList = new MekanikListAdapter(filteredItems, new MekanikListAdapter.MekanikListCallback() {
                                });
                                adapterMekanikList.notifyDataSetChanged();
                                recyclerView.setAdapter(adapterMekanikList);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                layoutNoData.setVisibility(View.VISIBLE);
                                lnrBantuanKacamata.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else {
                            // An empty result shows the no-data layout, while the list stays
                            // hidden from the reset at the top of loadMekanik.
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                        layoutFailled.setVisibility(View.GONE);
                        prgsdialog.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {

                    }
                } else {
                    // The refresh spinner is stopped here, as in onFailure.
                    layoutFailled.setVisibility(View.VISIBLE);
                    prgsdialog.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListMekanik>> call, Throwable t) {
                // A network or conversion failure shows the same failure layout as a non-2xx
                // reply; its Try again button calls loadMekanik.
                layoutFailled.setVisibility(View.VISIBLE);
                prgsdialog.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
