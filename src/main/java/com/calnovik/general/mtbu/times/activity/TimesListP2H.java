/*
 * Lists today's P2H checklist entries. Each onResume calls loadP2H, which fetches today's list
 * from the server with the stored token and shows it through P2hAdapter. On an error status or a
 * failed request, it falls back to every local tbl_times_p2h row through TimesP2hLocalAdapter,
 * which the search box filters. The add button opens TimesP2H only when local shift master data
 * exists and otherwise starts TimesSyncHelper.syncMaster, which the sync menu item also runs.
 * Deleting goes from showDeleteConfirmation to deleteP2H, which sends the whole ClsTimesP2H and
 * passes the progress dialog to P2hDeleteCallback.
 */
package com.calnovik.general.mtbu.times.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.text.ViewUtils;
import app.times.adapter.P2hAdapter;
import app.times.adapter.TimesP2hLocalAdapter;
import app.times.listener.P2hDeleteCallback;
import app.times.listener.TimesSyncHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TimesListP2H extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this screen. That way, a
     * newer screen created before an old one is destroyed keeps its reference.
     */
    public static TimesListP2H instance;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public FloatingActionButton filterButton;
    public EditText searchEditText;
    public P2hAdapter listAdapter;
    public TimesP2hLocalAdapter searchAdapter;
    public RecyclerView recyclerView;
    public SessionChecker loadingHelper;
    public SharedPreferences prefs;

    public List<tbl_times_p2h> p2hList = new ArrayList<>();
    /**
     * Local shift master rows, read once in onCreate and read again on every add-button click.
     */
    public List<tbl_times_r_shift> shifts = new ArrayList<>();

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_p2h);

        instance = this;
        // Its "token" entry is sent with both the list request and the delete request.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String secHeading = getIntent().getStringExtra("header");
        String filterDate = getIntent().getStringExtra("tanggal");
        String status = getIntent().getStringExtra("status");
        String shift = getIntent().getStringExtra("shift");
        String sitePekerjaan = getIntent().getStringExtra("site");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "List P2H");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpTxt = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        filterButton = findViewById(R.id.fab_filter);
        Button try_again = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();

        // filter adapter
        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // searchAdapter exists only after a local fallback load. Otherwise the
                    // NullPointerException is swallowed and server rows are not filtered.
                    // The empty-state view is driven by visibleItems, the filtered subset, once the
                    // filter has published it.
                    searchAdapter.getFilter().filter(s, shown -> {
                        if (searchAdapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This first read is not what gates the add button. The click handler reads the table
        // again, so shifts synced after onCreate still count.
        shifts = SugarRecord.listAll(tbl_times_r_shift.class);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shifts = SugarRecord.listAll(tbl_times_r_shift.class);

                // With no shift rows, the click only starts a master sync. The TimesP2H form opens
                // on a later click, once the sync has stored shifts.
                if (shifts.size() > 0) {
                    Intent intent = new Intent(TimesListP2H.this, TimesP2H.class);
                    startActivity(intent);
                } else {
                    new TimesSyncHelper(TimesListP2H.this).syncMaster();
                }
            }
        });
    }

    /**
     * Returning true makes the inflated refresh menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The sync item and the Up arrow are checked independently, and both fall through to the
        // superclass.
        if (id == R.id.sync) {
            TimesSyncHelper syncHelper = new TimesSyncHelper(TimesListP2H.this);
            syncHelper.syncMaster();
        }

        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // This is the only call to loadP2H, so the first display and every return from the
        // TimesP2H form both reload from the server.
        super.onResume();
        loadP2H();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Resets the views to the spinner-only state and asks for today's checklist. Only the token is
     * passed, so the server decides which day counts as today.
     */
    public void loadP2H() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetTimesP2HCheckListTodayAzure(prefs.getString("token", "")).enqueue(new Callback<List<ClsTimesP2H>>() {
            @Override
            public void onResponse(Call<List<ClsTimesP2H>> call, Response<List<ClsTimesP2H>> response) {
                if (response.isSuccessful()) {
                    List<ClsTimesP2H> listP2H = response.body();
                    // An empty successful list shows the empty-state view, and the list stays
                    // hidden from the reset.
                    if (listP2H.size() > 0) {
                        listAdapter = new P2hAdapter(TimesListP2H.this, listP2H, new P2hAdapter.P2hListener() {
                        });
                        recyclerView.setAdapter(listAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx status shows local rows instead of failedConnectLayout.
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsTimesP2H>> call, Throwable t) {
                String f = t.toString();
                // Failures take the same local fallback as an error status.
                listAll();
            }
        });
    }

    /**
     * Asks the user to confirm the delete; the message asks whether they are sure they want to
     * delete this data. Only "Yes" calls deleteP2H. "No" has a null listener, so it just closes
     * the dialog.
     */
    public void showDeleteConfirmation(ClsTimesP2H timesP2H) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage("Apakah anda yakin ingin menghapus data ini?")
                .setPositiveButton("Yes", (View.OnClickListener) v -> {
                    deleteP2H(this, timesP2H);
                }).setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Static, so a caller only needs the activity, which supplies the context and the token. The
     * whole ClsTimesP2H object goes into the request, not just a key.
     */
    public static void deleteP2H(TimesListP2H activity, ClsTimesP2H timesP2H) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading..."); // Setting Message
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
        progressDialog.show(); // Display Progress Dialog

        // Looked up after show(), when ProgressDialog has built its views, so the spinner can be
        // tinted.
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);

        bar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);


        ApiContainer.createAuthService().HapusP2HTimesAzure(activity.prefs.getString("token", ""), timesP2H).enqueue(new P2hDeleteCallback(activity, progressDialog));
    }

    /**
     * Cannot be cancelled by the back key or outside taps. Ok has a null listener, so it only
     * closes the dialog.
     */
    public void showDialogIfo(String infoMsg) {
        LovelyStandardDialog dialogs = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogs.setCancelable(false);

        dialogs.setTitle("Info")
                .setMessage(infoMsg)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Loads every stored P2H row, not only today's, on the calling thread. The spinner shown at
     * the start is hidden again before this method returns.
     */
    public void listAll() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        p2hList = SugarRecord.listAll(tbl_times_p2h.class);
        if (p2hList.size() > 0) {
            if (p2hList.size() > 0) {
                // Its filter serves the search box, and its visibleItems list decides whether the
                // empty-state view shows.
                searchAdapter = new TimesP2hLocalAdapter(TimesListP2H.this, p2hList, new TimesP2hLocalAdapter.P2hItemListener() {
                    @Override
                    public void onItemSelected(tbl_times_p2h p2h) {
                    }
                });

                searchAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(searchAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        progressLayout.setVisibility(View.GONE);
    }
}
