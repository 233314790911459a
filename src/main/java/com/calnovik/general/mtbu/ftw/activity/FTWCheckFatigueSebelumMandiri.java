/*
 * Loads the fatigue-check records for one disposal, date and shift from the remote service and
 * shows them in a searchable list with a checked count and percentage. In "approval" mode it can
 * also bulk-submit the rows marked for approval. onCreate reads the intent extras and wires the
 * views. getFatigueCheckSebelum then fetches the data, and it runs again on onResume, on
 * swipe-to-refresh and after the success dialog's Ok. Each load replaces the adapter field, and
 * both the search filter and Submit read that adapter's displayedList, so they act on the latest
 * response.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.FatigueCheckAdapter2;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public and mostly view references bound in onCreate; several declared ones (such as
 * the other adapters and checkboxes) are never assigned here.
 */
public class FTWCheckFatigueSebelumMandiri extends AppCompatActivity {

    public RecyclerView rv_kacamata, rv_bantuan_kacamata, rv_tunjangan;
    public BantuanTunjanganAdapter adapterTunjangan;
    public KacamataAdapter adapterBantuanKacamata;
    public BantuanTunjanganAdapter adapterKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout no_data, rlt_master, prgs_master, failled_connect;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public Button btn_try_again, btn_add, btn_submit;
    public EditText edt_search;
    public FatigueCheckAdapter2 adapter;
    public SessionChecker getToken;
    public TextView txt_lokasi, txt_presentase, txt_statistik;
    public ArrayAdapter<String> dataAdapterPit;
    public ArrayAdapter<String> dataAdapterPit2;
    public CheckBox check1, check2;
    /**
     * mode defaults to "summary". "approval" makes the submit button visible. Any value other than
     * "summary" gets the shorter action bar title.
     */
    public String disposal, tanggal, shift, header, mode;
    /**
     * Number of rows whose isStatus() is true in the last non-empty response; reset to zero before
     * each recount so repeated loads do not accumulate.
     */
    public int checked = 0;

    /**
     * Empty list handed to the first adapter in onCreate. The response handler uses a local list
     * of the same name, so this field stays empty.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();

    public SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_fatigue_check);
        // The "token" entry of this preferences file is sent with both requests, falling back to
        // an empty string when absent.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Extras are read as-is and may be null; disposal is both displayed in txt_lokasi and sent
        // as a request parameter.
        header = getIntent().getStringExtra("header");
        disposal = getIntent().getStringExtra("disposal");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        mode = "summary";

        // mode is replaced only when the extra is present, so it is never null and the later
        // equals calls cannot throw.
        try {
            if (getIntent().getStringExtra("mode") != null) {
                mode = getIntent().getStringExtra("mode");
            }
        } catch (Exception e) {
        }

        // Must run after mode is resolved, because the title is chosen from it.
        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_submit = findViewById(R.id.btn_submit);

        btn_add = findViewById(R.id.btn_add);
        btn_add.setVisibility(View.GONE);

        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);

        // Placeholder adapter that is not attached to the RecyclerView; it only serves the search
        // filter if text is typed before the first response arrives.
        adapter = new FatigueCheckAdapter2(this, iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);

        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rv_tunjangan.setLayoutManager(mLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("Apakah anda yakin akan mengapprove semua data yang dipilih?");
            }
        });

        // The submit button exists only in approval mode; summary and any other mode hide it.
        if (mode.equals("approval")) {
            btn_submit.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
        }

        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Shows the empty view whenever the adapter's displayed list has no rows
                        // after the filter completes.
                        if(adapter.displayedList.size()>0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(this);
        // The session is checked before the first fetch is started below.
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the same disposal, date and shift from the intent.
                getFatigueCheckSebelum();
            }
        });

        txt_lokasi.setText(disposal);
        getFatigueCheckSebelum();
    }

    /**
     * Resets the screen to show only the progress view, then enqueues the request; the callbacks
     * below decide which of the list, empty or failure views becomes visible.
     */
    public void getFatigueCheckSebelum() {

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Token, disposal, date and shift are passed to the service in this order, without checks.
        Call<List<ClsFTWCheckFatigue>> call = ApiContainer.createAuthService().getDataFatigueCheckSebelumMandiri(pref.getString("token", ""), disposal, tanggal, shift);

        call.enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {

                if (response.isSuccessful()) {
                    try {
                        // A null body makes size() throw, which the catch below turns into the
                        // failure view.
                        List<ClsFTWCheckFatigue> iList = response.body();
                        if (iList.size() > 0) {
                            if (iList.size() > 0) {
                                // The new adapter receives the mode, so rows can behave
                                // differently in approval mode; the listener has no overridden
                                // methods.
                                adapter = new FatigueCheckAdapter2(FTWCheckFatigueSebelumMandiri.this, iList, mode, dataAdapterPit, dataAdapterPit2,
                                        new FatigueCheckAdapter2.FatigueListener() {
                                        }
                                );

                                rv_tunjangan.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Example: 4 rows with 3 having isStatus() true gives checked = 3
                                // and the text "3 dari 4 Operator sudah di cek fatigue."
                                checked = 0;
                                for (int x = 0; x < adapter.displayedList.size(); x++) {
                                    if (adapter.displayedList.get(x).isStatus()) {
                                        checked += 1;
                                    }
                                }

                                txt_statistik.setText(checked + " dari " + adapter.displayedList.size() + " Operator sudah di cek fatigue.");
                                // The float cast avoids integer division, which would give 0 for
                                // any partial count. The result is truncated, so 2 of 3 gives
                                // 66.666… and shows "66%". Size is above zero in this branch, so
                                // there is no division by zero.
                                int percentage = (int) (((float) checked / adapter.displayedList.size()) * 100);
                                txt_presentase.setText(percentage + "%");

                                rv_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty response still swaps in a fresh empty adapter, so rows from
                            // an earlier load disappear. Fixed zero texts avoid computing 0/0. The
                            // list stays hidden from the reset at the start.
                            adapter = new FatigueCheckAdapter2(FTWCheckFatigueSebelumMandiri.this, new ArrayList<ClsFTWCheckFatigue>());
                            rv_tunjangan.setAdapter(adapter);
                            checked = 0;
                            txt_statistik.setText("0 dari 0 Operator sudah di cek fatigue.");
                            txt_presentase.setText("0%");
                            no_data.setVisibility(View.VISIBLE);
                        }

                        // The swipe indicator is cleared here, in the error branches and in
                        // onFailure.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        // Any exception while rendering the response is shown as a connection
                        // failure, with the spinner and refresh indicator stopped.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A non-2xx response is treated the same as a network failure.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {

                // Network or conversion failure; the three calls match the other error paths so
                // the screen never stays on the progress view.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also follows onCreate, so a fresh launch issues the load from both. It also
        // reloads the list whenever the user returns from another screen.
        getFatigueCheckSebelum();
    }

    public void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            if (mode.equals("summary")) {
                actionBar.setTitle("Summary Operator FC Mandiri");
            } else {
                actionBar.setTitle("Operator FC Mandiri");
            }
        }
    }

    /**
     * Submit runs only on "Yes"; "No" has no listener and just closes the dialog.
     */
    public void showConfirmDialog(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(FTWCheckFatigueSebelumMandiri.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(message)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Submit();
                    }
                })
                .setNegativeButton("No", null);
        dialog.show();
    }

    public void Submit() {
        // The blocking spinner stays up until either callback dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up after show(), once the dialog has built its layout, and
        // its indeterminate drawable is tinted.
        ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
        Drawable drawProgress = progress.getIndeterminateDrawable();
        drawProgress.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Only rows in the adapter's displayedList whose isIsapprove() is true are sent. If none
        // are marked, an empty list is still submitted.
        ArrayList<ClsFTWCheckFatigue> send = new ArrayList<>();

        for (ClsFTWCheckFatigue item : adapter.displayedList) {
            if (item.isIsapprove()) {
                send.add(item);
            }
        }

        // Panggil Fungsi Approve
        Call<ReturnValue> call = ApiContainer.createAuthService().updateApprovalMasalFCMandiri(pref.getString("token", ""), send);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                // Retrofit leaves body() null for unsuccessful HTTP responses, so server errors
                // fall into the generic message branch.
                ReturnValue iRs = response.body();
                if (iRs == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (iRs.isStatus()) {
                    showDialogIfoSuccess("Data berhasil di approve!");
                } else {
                    // A parsed response with a false status shows the server's own remarks text.
                    showDialogIfo(iRs.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });

    }

    /**
     * Shows the message as a long toast.
     */
    public void callToask(String message) {
        Toast.makeText(FTWCheckFatigueSebelumMandiri.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Error dialog that cannot be dismissed by tapping outside; Ok only closes it and leaves the
     * list unchanged.
     */
    public void showDialogIfo(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Success dialog whose Ok reloads the list, so rows just approved appear with their new state.
     */
    public void showDialogIfoSuccess(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFatigueCheckSebelum();
                    }
                });
        dialog.show();
    }

}
