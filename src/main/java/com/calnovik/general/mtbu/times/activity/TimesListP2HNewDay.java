/*
 * Shows today's P2H checklist fetched from the server and lets the user submit new entries. Each
 * resume calls loadList, which shows only the progress panel and then swaps in the list, the
 * no-data panel or the failed-connect panel depending on the response. The static instance field
 * holds the live activity between onCreate and onDestroy. The static submitP2H uses that
 * activity's preferences for the token and passes the activity and its progress dialog to
 * P2hSubmitCallback. The add button opens TimesP2HNewDay; because onResume reloads the list,
 * returning from that form refetches it.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_shift;

import app.SessionChecker;
import app.util.ApiContainer;
import app.times.listener.P2hSubmitCallback;
import app.times.listener.TimesSyncHelper;
import app.times.adapter.P2hListAdapter;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesListP2HNewDay extends AppCompatActivity {

    public SessionChecker serverHelper;
    public EditText searchField;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public SharedPreferences prefs;
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;

    public P2hListAdapter adapter;

    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the live activity or see
     * null once it is gone.
     */
    public static TimesListP2HNewDay instance;

    List<tbl_times_r_shift> shiftList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_p2h);
        // Assigned first, so the reference exists before any view setup or request runs.
        instance = this;
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String strTag = getIntent().getStringExtra("header");
        String strTanggal = getIntent().getStringExtra("tanggal");
        String strStatus = getIntent().getStringExtra("status");
        String strShift = getIntent().getStringExtra("shift");
        String strSite = getIntent().getStringExtra("site");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List P2H");
        }
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout nodata = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        // The same view that another screen uses as a filter button here acts as the add button
        // and stays visible.
        addButton = findViewById(R.id.fab_filter);

        final Button button = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        serverHelper = new SessionChecker(this);
        serverHelper.checkSessionExpired();

        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // a fresh filter runs on every change of the search text; once it has published,
                    // the no-data panel follows the adapter's filtered items. Before the first
                    // successful load the adapter is null, and this block does nothing.
                    adapter.getFilter().filter(s, shown -> {
                        // The panel follows adapter.items after the filter publishes; for example,
                        // a search that matches nothing leaves the list empty and shows the
                        // no-data panel.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Read at creation; the add button below opens the form without checking it.
        shiftList = SugarRecord.listAll(tbl_times_r_shift.class);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(TimesListP2HNewDay.this, TimesP2HNewDay.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync) {
            new TimesSyncHelper(this).syncMaster();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the entry form.
        loadList();
    }

    /**
     * Static, so a caller needs only the activity. The dialog is shown before the request, and
     * P2hSubmitCallback receives both the activity and the dialog, so closing the dialog and
     * reacting to the result are left to that callback. The token comes from context.prefs, which
     * onCreate must already have set.
     */
    public static void submitP2H(TimesListP2HNewDay context, ClsTimesP2H cls) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        final ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        // The progress view is looked up after show(), because the dialog builds its content views
        // while showing; the spinner is then tinted with a fixed colour.
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().InsertP2H(context.prefs.getString("token", ""), cls)
                .enqueue(new P2hSubmitCallback(context, progressDialog));
    }

    /**
     * Shows a non-cancellable info dialog with the given text; its Ok button has no listener, so
     * pressing it only closes the dialog.
     */
    public void showDialogIfo(String remarks){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(remarks);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Resets the panels to progress-only, then requests today's checklist with the stored token,
     * or an empty string if none is stored. Retrofit delivers the callbacks on the main thread, so
     * they update the views directly.
     */
    public void loadList(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().GetTimesP2HCheckListTodayAzure(prefs.getString("token", "")).enqueue(new Callback<List<ClsTimesP2H>>() {
            @Override
            public void onResponse(Call<List<ClsTimesP2H>> call, Response<List<ClsTimesP2H>> response) {
                // A successful HTTP response shows the list or the no-data panel; otherwise the
                // failed-connect panel is shown.
                if (response.isSuccessful()){
                    List<ClsTimesP2H> list = response.body();
                    // An empty list hides the progress panel and shows the no-data panel instead
                    // of an empty recycler view.
                    if (list.size() > 0){
                        // A new adapter is built on each successful load with a listener that
                        // overrides nothing; from then on the search watcher filters this adapter.
                        adapter = new P2hListAdapter(TimesListP2HNewDay.this, list, new P2hListAdapter.P2hListener() {
                        });

                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);

                    } else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx response is treated like a network failure and shows the
                    // failed-connect panel.
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTimesP2H>> call, Throwable t) {
                t.toString();
                // Network or conversion failures end the same way as a non-2xx response: progress
                // hidden, failed-connect panel shown.
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points to this activity keeps a newer instance,
        // created before this one was destroyed, reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
