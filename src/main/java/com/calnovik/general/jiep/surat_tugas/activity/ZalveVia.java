/*
 * Shows a history list fetched from the remote API for the signed-in user, with a spinner that
 * picks whether the list adapter is built with no limit, 10 or 20. onCreate wires the views,
 * adapter, swipe refresh, spinner and storage permission request, and onResume calls GetData, so
 * the first load happens on resume rather than in onCreate. GetData moves the screen between the
 * progress, list, empty and failure layouts, then rebuilds the adapter from the response using the
 * spinner's current position. zalveViaList and adapter are shared by GetData and the spinner
 * listener, so whichever of them runs last decides which list and limit are on screen. The add
 * menu item opens ZalveViaCreate with a header built from "Create " and this screen's header.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.PermissionRequester;
import app.SessionChecker;
import app.zalvevia.adapter.ZalveViaHistoryAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.surat_tugas.model.ClsHistoryZalveVia;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ZalveVia extends AppCompatActivity {
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView recyclerView;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public ZalveViaHistoryAdapter adapter;
    public SessionChecker dialogHelper;
    /**
     * Starts empty so the adapter made in onCreate has a list before any response arrives; GetData
     * replaces this reference with the response body, which is why it also builds a new adapter
     * each time.
     */
    public List<ClsHistoryZalveVia> zalveViaList = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Set only by onCreateDialog for id 0, and dismissed in onResume if it has been created.
     */
    public ProgressDialog progressDialog;

    /**
     * Taken from the "header" extra; it is null when the caller sends none, since getStringExtra
     * returns null for a missing key.
     */
    public String header;
    public LinearLayout linearSorting;
    public Spinner spinnerSorting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat_tugas);
        // The same "opage" preferences supply the token and pid_user that GetData sends with every
        // request.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(header);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_history_surat_tugas);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZalveViaHistoryAdapter(this, zalveViaList);
        recyclerView.setAdapter(adapter);

        // Retry and pull-to-refresh both go through GetData, which resets the layouts to the
        // loading state before sending.
        tryAgainButton.setOnClickListener(view -> GetData());
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        swipeRefresh.setOnRefreshListener(this::GetData);

        dialogHelper = new SessionChecker(this);
        dialogHelper.checkSessionExpired();

        linearSorting = findViewById(R.id.linear_sorting);
        spinnerSorting = findViewById(R.id.spinner_sorting);

        ArrayList<String> jenis_data = ViewUtils.listOfThree(
                "Show All",
                "Last 10 ST",
                "Last 20 ST"
        );

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, jenis_data);
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSorting.setAdapter(dataAdapter4);

        // Every choice builds a new adapter over the current zalveViaList; GetData rebuilds the
        // adapter with the limit that is selected here.
        spinnerSorting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The positions follow the order of the three labels above: 0 passes no limit, 1
                // passes 10 and 2 passes 20.
                if (position == 0){
                    adapter = new ZalveViaHistoryAdapter(ZalveVia.this, zalveViaList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } if (position == 1){
                    adapter = new ZalveViaHistoryAdapter(ZalveVia.this, zalveViaList, 10);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (position == 2){
                    adapter = new ZalveViaHistoryAdapter(ZalveVia.this, zalveViaList, 20);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // S_V2 is API level 32, so the storage permissions are only requested on that level and
        // below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file", true)
                    .requestPermissions(
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}

                    );
        }
    }

    /**
     * Hides the list, failure and empty layouts and shows progress before sending, so only the
     * branch that handles the reply decides what becomes visible again. Retrofit's enqueue runs
     * the callback on the Android main thread, so the view calls inside it touch the UI directly.
     */
    public void GetData(){
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        ApiClient.getApiService().getHistoryZalveVia(
                prefs.getString("token", ""),
                prefs.getString("pid_user", "")
        ).enqueue(new Callback<List<ClsHistoryZalveVia>>() {
            @Override
            public void onResponse(Call<List<ClsHistoryZalveVia>> call, Response<List<ClsHistoryZalveVia>> response) {
                if (response.isSuccessful()) {
                    zalveViaList = response.body();
                    // For example, with the spinner at position 2 and 35 rows returned, the
                    // adapter below is built with a limit of 20; at position 0 it gets no limit.
                    if (zalveViaList.size() > 0) {
                        int selected = spinnerSorting.getSelectedItemPosition();
                        adapter = selected == 1 ? new ZalveViaHistoryAdapter(ZalveVia.this, zalveViaList, 10)
                                : selected == 2 ? new ZalveViaHistoryAdapter(ZalveVia.this, zalveViaList, 20)
                                : new ZalveViaHistoryAdapter(ZalveVia.this, zalveViaList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        // The sorting row is shown only when there is data, and the empty branch
                        // hides it again.
                        linearSorting.setVisibility(View.VISIBLE);
                    } else {
                        // On an empty result the sorting row is hidden, and the recycler view
                        // stays hidden.
                        linearSorting.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Progress and the refresh indicator are cleared in both the data and the
                    // empty case, as well as in both error paths.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsHistoryZalveVia>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Id 0 builds, shows and returns a cancelable horizontal progress dialog ranging from 0 to
     * 100; any other id gives null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {

            case 0:
                progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("File is Downloading. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;

            default:
                return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Both the home and the add branches still fall through to super, whose result is
        // returned.
        if (id == android.R.id.home)
            finish();
        else if(id==com.calnovik.onepama.R.id.add){
            Intent intent = new Intent(ZalveVia.this, ZalveViaCreate.class);
            ViewUtils.appendToIntentExtra(
                    ViewUtils.newBuilder("Create "),
                    header,
                    intent,
                    "header"
            );
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and again each time the screen comes back to the front, for example
     * after returning from the create screen, so the list is reloaded every time. The storage
     * permission request is also repeated here on API 32 and below.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetData();
        if(progressDialog != null)
            progressDialog.dismiss();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file", true)
                    .requestPermissions(
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}

                    );
        }
    }
}
