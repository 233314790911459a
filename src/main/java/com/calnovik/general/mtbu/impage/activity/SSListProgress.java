/*
 * Shows a filterable list of ClsSSList records fetched from an authenticated service, with one
 * spinner for a status and one for a yyyyMM period. onCreate wires the views and starts
 * loadFilterData, which fetches filter mapping data, refreshes the local tbl_gl_opr table and
 * builds both spinners. onResume then calls GetList, so on first start the list request uses the
 * default status and the current month. Later spinner changes and retries go through GetList,
 * which installs a new adapter around each answer. The shared loadState field decides whether a
 * retry also repeats the filter request, and a submit button shown to one fixed username reports
 * the current month as paid.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.general.mtbu.impage.model.ClsSSList;
import com.calnovik.general.mtbu.wos.model.ClsWosFilterAppr;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.listeners.SsListCallback;
import app.zenterix.SsListAdapter;
import app.util.ApiContainer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSListProgress extends AppCompatActivity {
    public List<String> districtList;
    /**
     * Backing lists for the two spinners; they are only appended to, in loadFilterData's success
     * branch, so they stay empty if that request never succeeds.
     */
    public List<String> statusList = new ArrayList<>();
    public List<String> periodeList = new ArrayList<>();
    public List<ClsShiftFilterMappingGlLoader> shiftList;
    /**
     * Empty list the first adapter is built on; GetList installs a fresh adapter around each
     * response instead of filling this list.
     */
    public List<ClsSSList> ssList = new ArrayList<>();

    /**
     * progressLayout, failedLayout and noDataLayout are toggled by both requests, while
     * masterLayout holds the filter area and stays hidden until the filter request succeeds.
     */
    public RelativeLayout masterLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public RecyclerView unitRecyclerView;
    /**
     * Starts at 1 and becomes 2 once the filter request succeeds or a list answer arrives after
     * the spinners exist; the retry button reads it.
     */
    public int loadState = 1;
    public String[] shiftLabels, periodLabels;
    public SsListAdapter unitAdapter;
    public ArrayAdapter<String> statusAdapter,periodeAdapter;
    public Spinner statusSpinner,periodeSpinner;
    /**
     * Per-spinner selection counters: setting an adapter fires one selection event by itself, so
     * only counts above 1 are treated as user choices.
     */
    public int statusSelectCount = 0,periodeSelectCount = 0;
    public Button tryAgainButton, submitButton;
    public SharedPreferences preferences;
    public SessionChecker initHelper;
    /**
     * selectedKode and selectedPeriode are the status text and yyyyMM period that GetList sends;
     * selectedFilter only feeds the action bar title and holds whichever spinner item was picked
     * last.
     */
    public String selectedFilter, selectedKode, selectedPeriode;
    public String remark;
    public String paidFlag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_page_ss);

        // Token, username and pid_user for every request come from this private preference file; a
        // missing key yields an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Six digits, four-digit year then two-digit month, the same shape as every entry in
        // periodeList.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        String periodeNow = dateFormat.format(new Date());

        masterLayout = findViewById(R.id.rlt_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        LinearLayout filterHeader = findViewById(R.id.lnr_filter);
        ImageView expandIcon = findViewById(R.id.img_expand);
        statusSpinner = findViewById(R.id.spn_kode);
        periodeSpinner = findViewById(R.id.spn_periode);
        submitButton = findViewById(R.id.buttonSub);

        unitRecyclerView = findViewById(R.id.rv_unit);
        unitRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitRecyclerView.setLayoutManager(manager);
        // Gives the RecyclerView an adapter over the empty ssList before any response arrives;
        // GetList later replaces it.
        unitAdapter = new SsListAdapter(this, ssList, preferences.getString("username", ""),
                preferences.getString("token", ""));
        unitRecyclerView.setAdapter(unitAdapter);

        // Defaults for the first GetList from onResume, before any spinner event; the status
        // default equals the first statusList entry and the period default equals the first
        // periodeList entry.
        selectedFilter = "Cuti";
        selectedKode = "Belum Cair";
        selectedPeriode = periodeNow;

        // Only this one username sees the submit button; for every other user it is removed from
        // the layout.
        if (preferences.getString("username", "").equals("user0001")) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }

        // Starts before onResume's GetList, but both requests are asynchronous, so their answers
        // can arrive in either order.
        loadFilterData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadState 1 means the filter request has not yet succeeded, so a retry repeats
                // it along with the list; 2 means filters are in place and only the list reloads.
                if (loadState == 1) loadFilterData();
                GetList();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SSListProgress.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Perhatian");
                dialog.setMessage("Apakah reward bulan ini sudah di cair ?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Yes always reports the current month with flag "1" and remark
                                // "-", whatever period is selected in the spinner.
                                paidFlag = "1";
                                remark = "-";
                                String periodeNow = new SimpleDateFormat("yyyyMM").format(new Date());
                                final ProgressDialog progressDoalog;
                                progressDoalog = new ProgressDialog(SSListProgress.this);
                                progressDoalog.setMessage("Loading....");
                                progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDoalog.show();
                                // The progress view exists only after show(), so the tint is
                                // applied after the dialog is displayed.
                                ProgressBar progress = progressDoalog.findViewById(android.R.id.progress);
                                progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                                preferences.getString("token", "");

                                // The progress dialog is handed to SsListCallback together with
                                // this activity, and that callback handles the update's answer.
                                ApiContainer.createAuthService()
                                        .UpdateProgressSS(
                                                preferences.getString("token", ""),
                                                periodeNow,
                                                paidFlag,
                                                remark)
                                        .enqueue(new SsListCallback(SSListProgress.this, progressDoalog));
                            }
                        });
                // No has no listener, so choosing it sends no request.
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
        initHelper = new SessionChecker(this);
        initHelper.checkSessionExpired();
    }
    /**
     * Public so code outside this activity can show a message in a dialog; the Ok listener is
     * empty, so pressing Ok starts no further action here.
     */
    public void showDialogIfo(String body){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(body);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.show();
    }

    public void loadFilterData() {

        // Resets to the loading state: while the filter request is pending, only the progress view
        // shows.
        loadState = 1;
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        unitRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ApiClient.getService()
                .getFilterMappingGlLoaderWos(
                        preferences.getString("token", ""),
                        preferences.getString("pid_user", ""))
                .enqueue(new Callback<ClsWosFilterAppr>() {
                    @Override
                    public void onResponse(Call<ClsWosFilterAppr> call, Response<ClsWosFilterAppr> response) {
                        if (response.isSuccessful()) {
                            ClsWosFilterAppr data = response.body();
                            // Replaces the whole local tbl_gl_opr table with the server's gl_opr
                            // rows: everything is deleted first, then the new rows are saved in
                            // one transaction.
                            SugarRecord.deleteAll(tbl_gl_opr.class);
                            SugarRecord.saveInTx(response.body().getGl_opr());
                            districtList = data.getDistrict();
                            shiftList = data.getShift();
                            shiftLabels = new String[3];
                            // The status choices are fixed strings, not taken from the response;
                            // the first one matches the default selectedKode.
                            statusList.add("Belum Cair");
                            statusList.add("Reward Belum Di ambil");
                            statusList.add("Reward Sudah Di ambil");

                            DateFormat mdyFormat = new SimpleDateFormat("yyyy");
                            SimpleDateFormat mdFormat = new SimpleDateFormat("yyyyMM");
                            String periodeNow_name = mdFormat.format(new Date());
                            String periodeNow_year = mdyFormat.format(new Date());
                            // Index 0 is the current month, followed by all twelve months of the
                            // current year, so the current month appears twice. In month 05 the
                            // list reads YYYY05, YYYY01 … YYYY12, and setting the adapter selects
                            // index 0.
                            periodLabels = new String[13];
                            periodeList.add(periodeNow_name);
                            periodeList.add(periodeNow_year + "01" );
                            periodeList.add(periodeNow_year + "02" );
                            periodeList.add(periodeNow_year + "03" );
                            periodeList.add(periodeNow_year + "04" );
                            periodeList.add(periodeNow_year + "05" );
                            periodeList.add(periodeNow_year + "06" );
                            periodeList.add(periodeNow_year + "07" );
                            periodeList.add(periodeNow_year + "08" );
                            periodeList.add(periodeNow_year + "09" );
                            periodeList.add(periodeNow_year + "10" );
                            periodeList.add(periodeNow_year + "11" );
                            periodeList.add(periodeNow_year + "12" );
                             
                            periodeAdapter = new ArrayAdapter<>(SSListProgress.this,
                                    R.layout.temp_item_spinner, periodeList);
                            periodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            periodeSpinner.setAdapter(periodeAdapter);
                            // Both listeners read the current item of each spinner, so every
                            // request carries a status and a period together, whichever spinner
                            // changed.
                            periodeSpinner.setOnItemSelectedListener(
                                    new android.widget.AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // A period string placed here ends up in the action
                                            // bar title on the next GetList.
                                            selectedFilter = periodeList.get(i);
                                            // the first selection comes from setting the adapter, not from the user
                                            if (++periodeSelectCount > 1) {
                                                selectedKode = statusSpinner.getSelectedItem().toString();
                                                selectedPeriode = periodeSpinner.getSelectedItem().toString();
                                                GetList();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });

                            statusAdapter = new ArrayAdapter<>(SSListProgress.this,
                                    R.layout.temp_item_spinner, statusList);
                            statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            statusSpinner.setAdapter(statusAdapter);
                            statusSpinner.setOnItemSelectedListener(
                                    new android.widget.AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            selectedFilter = statusList.get(i);
                                            // the first selection comes from setting the adapter, not from the user
                                            if (++statusSelectCount > 1) {
                                                selectedKode = statusSpinner.getSelectedItem().toString();
                                                selectedPeriode = periodeSpinner.getSelectedItem().toString();
                                                GetList();
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });

                            // Only masterLayout is revealed here; progressLayout stays visible
                            // until GetList's answer hides it.
                            masterLayout.setVisibility(View.VISIBLE);

                            loadState = 2;
                    } else {
                        // On an HTTP error the spinners are not built and loadState stays 1, so
                        // the retry button repeats this request before reloading the list.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }

        @Override
        public void onFailure (Call < ClsWosFilterAppr > call, Throwable t){
            failedLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    });
    }

    /**
     * Each call rebuilds the title, shows the progress view and requests the list for
     * selectedPeriode and selectedKode, with a fixed label string as the second argument.
     */
    public void GetList () {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // With the defaults the title reads "List Surat Cuti"; after the user picks a status
            // it reads "List Surat" followed by that status text.
            actionBar.setTitle("List Surat " + selectedFilter);
        }

        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        unitRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService()
                .getItemProgresSS(preferences.getString("token", ""),
                        "SITE INFORMATION SYSTEM",
                        selectedPeriode,
                        selectedKode
                ).enqueue(new Callback<List<ClsSSList>>() {
            @Override
            public void onResponse(Call<List<ClsSSList>> call, Response<List<ClsSSList>> response) {
                // Once the filter spinners are in place, any answer, even a failed one, leaves the
                // retry button reloading only the list.
                if (statusAdapter != null) loadState = 2;
                if (response.isSuccessful()) {
                    List<ClsSSList> data = response.body();
                    // An empty list shows noDataLayout and leaves the RecyclerView hidden, as set
                    // at the start of this call.
                    if (data.size() > 0) {
                        // A new adapter wraps the returned list directly; ssList and the previous
                        // adapter are left untouched.
                        unitAdapter = new SsListAdapter(SSListProgress.this, data,
                                preferences.getString("username", ""), preferences.getString("token", ""));
                        unitRecyclerView.setAdapter(unitAdapter);
                        unitAdapter.notifyDataSetChanged();

                        unitRecyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else noDataLayout.setVisibility(View.VISIBLE);

                    progressLayout.setVisibility(View.GONE);
                } else {
                    // An HTTP error shows the failure view; loadState has already been updated
                    // above, so a retry after this reloads only the list once the spinners exist.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsSSList>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow that GetList enables closes this activity.
        if (menuItem.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and each time the screen returns to the foreground, so the list is
        // refetched with the current selections.
        GetList();
    }
}
