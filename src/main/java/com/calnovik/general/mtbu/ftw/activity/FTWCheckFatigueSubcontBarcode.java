/*
 * Shows the operator fatigue-check rows of one chosen subcontractor company, lets the group leader
 * record checks, and keeps a copy of those rows in a local Sugar ORM table for when the ping test
 * fails. At startup the ping result picks the path: online, getValid fills the company spinner
 * from the server and a selection runs getFatigueCheck; offline, getValidOffline fills it from the
 * stored company table and a selection runs getFatigueCheckOffline. A row and an entered NRP
 * arrive through the public insertNRP, which sends that one row to the server or, offline,
 * rewrites the local table with the row marked "LOCAL". Before any server reload, stored rows lead
 * to a prompt that pushes them through SubmitOffline. All counters, searches and uploads read
 * adapter.items, the selected name is kept in company, and the static instance field points at the
 * live screen.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont_perusahaan;

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.FatigueAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance holds the shown list through adapter, the chosen company, the yyyyMMdd work date in
 * now and the last row passed to insertNRP in data. The load, submit and dialog methods below read
 * and replace these fields, so they depend on the order in which those methods run.
 */
public class FTWCheckFatigueSubcontBarcode extends AppCompatActivity {
    public EditText edt_search;
    public Button btn_try_again, btn_submit;
    public String header;
    public BantuanTunjanganAdapter adapterTunjangan, adapterKacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayAdapter<String> dataAdapterJalan;
    public ArrayAdapter<String> dataAdapterPit, dataAdapterPit2;

    /**
     * Count of rows in adapter.items whose status is true. It is recomputed from zero after each
     * load and each accepted submit, and it feeds both the "dari" statistic and the percentage
     * text.
     */
    public int checked = 0;
    public TextView txt_lokasi, txt_presentase, txt_statistik;
    public CheckBox check1, check2;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public RelativeLayout no_data, rlt_master, failled_connect, prgs_master;
    public SessionChecker getToken;
    public ProgressDialog progressDialog;
    public Spinner spn_company;

    /**
     * Rows shown in the list. A server load replaces this reference with the response body, while
     * an offline load clears it and refills it from the local table.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();
    /**
     * Full snapshot that SubmitDataViaBarcodeOffline writes back to the local table. The field is
     * cleared before each build, so a save never carries rows over from an earlier call.
     */
    public List<tbl_fatigue_check_subcont> tbl_fc_sub = new ArrayList<>();
    /**
     * Rows picked for upload by SubmitOffline, limited to checked rows marked "LOCAL". It is
     * cleared at the start of each upload.
     */
    public List<ClsFTWCheckFatigue> tbl_submit = new ArrayList<>();

    public FatigueAdapter adapter;
    public ClusterGraderAdapter adapterClusterGrader;

    /**
     * company stays null until the spinner reports a selection, which is why the retry button
     * tests it. now holds the work date as yyyyMMdd and is set at the end of onCreate.
     */
    public String fleet, disposal, company, gl, now;
    public SharedPreferences pref;
    /**
     * Dates parsed from an hour alone. Comparing them compares hours of the same day, which is how
     * onCreate decides whether the work date is the previous day.
     */
    public Date dateawal, dateakhir, datenow;
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy only when
     * it still points to the screen being destroyed, so a newer screen keeps its reference.
     */
    public static FTWCheckFatigueSubcontBarcode instance;
    /**
     * Row most recently handed to insertNRP. SubmitDataViaBarcode sends it, and
     * SubmitDataViaBarcodeOffline matches its entered NRP against the list.
     */
    public ClsFTWCheckFatigue data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_fatigue_check_subcont);
        // The "opage" preferences supply the token, username and nama values that every request
        // and the tambah row read.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Both extras come from the starting Intent. getStringExtra yields null when an extra is
        // absent.
        header = getIntent().getStringExtra("header");
        gl = getIntent().getStringExtra("gl");

        setupActionBar();
        no_data = findViewById(R.id.no_data);
        instance = this;
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_submit = findViewById(R.id.btn_submit);
        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase = findViewById(R.id.txt_presentase);
        spn_company = findViewById(R.id.spn_company);
        txt_statistik = findViewById(R.id.txt_statistik);

        // This local now shadows the field this.now, and the field itself is assigned near the end
        // of onCreate. The hour read here plays no part in choosing the work date.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int hour = now.get(Calendar.HOUR_OF_DAY);
        now.get(Calendar.DAY_OF_WEEK);

        // An empty adapter exists from the start, at any hour: the offline load clears its items.
        adapter = new FatigueAdapter(FTWCheckFatigueSubcontBarcode.this, iList);
        // The list view is found by the rv_pkh id. Its adapter is attached later by the online or
        // offline load.
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv_tunjangan.getContext(),
                LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);
        // Submit asks for confirmation first. The dialog's Yes button runs Submit, which validates
        // and uploads every row in adapter.items.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?");
            }
        });
        // If a company has already been chosen, its rows are reloaded. Otherwise the company list
        // is fetched again, because without a selection there is nothing for getFatigueCheck to
        // ask for.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (company != null) {
                    getFatigueCheck(company);
                } else {
                    getValid();
                }
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing filters the current adapter through its Filter, which publishes its
                // results asynchronously, as Android filters do.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After each edit, no_data is shown when the adapter holds no items and hidden
                // when it holds some.
                if (adapter != null) {
                    if (adapter.items.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // The session check runs before the first load starts.
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        // Pulling down reloads the server rows for the current company when ping succeeds.
        // Otherwise it rebuilds the offline company spinner, which then loads stored rows through
        // its selection listener.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetAvailable()) {
                    getFatigueCheck(company);
                } else {
                    getValidOffline();
                }
            }
        });
        // The startup path follows the ping result: server company list when online, stored
        // company list when offline.
        if (isInternetAvailable()) {
            getValid();
        } else {
            getValidOffline();
        }
        // Parsing "00" and "06" with the pattern "HH" gives 00:00 and 06:00 on the epoch day.
        // datenow is the current hour parsed the same way, so the three dates differ only by hour.
        SimpleDateFormat SDFawal = new SimpleDateFormat("HH");
        try {
            dateawal = SDFawal.parse("00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat SDFakhir = new SimpleDateFormat("HH");
        try {
            dateakhir = SDFakhir.parse("06");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateInput = new SimpleDateFormat("HH").format(new Date());
        SimpleDateFormat timenow = new SimpleDateFormat("HH");
        try {
            datenow = timenow.parse(dateInput);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // between 00 and 06 the work date is still the previous day
        if ((!dateawal.after(datenow)) && (dateakhir.after(datenow))) {
            // Example: at 03h, 00:00 is not after 03:00 and 06:00 is after it, so the work date is
            // one day back. At 06h or at 23h the test fails and today's date is used.
            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls across month and year boundaries. On the first day of a month at
            // 02h, this yields the last day of the previous month.
            calendar.add(Calendar.DATE, -1);
            Date tomorrow = calendar.getTime();
            // Both branches produce a yyyyMMdd string, so now has the same format either way.
            String tmrw = DateFormatter.format(tomorrow, "yyyyMMdd");
            this.now = tmrw;
        } else {
            this.now = new SimpleDateFormat("yyyyMMdd").format(new Date());
        }
        // Camera permission is requested with the zxing IntentIntegrator request code as the
        // request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard stops an older screen, destroyed after a newer one started, from clearing the
        // newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Turns on the up arrow and sets the title when an action bar exists. Without an action bar,
     * nothing changes.
     */
    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Cek Kebugaran");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the screen, and the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the statistic texts and the retry panel, then requests the subcontractor companies.
     * Rows are loaded later, by the spinner's selection listener.
     */
    public void getValid() {
        txt_statistik.setText("");
        txt_presentase.setText("");
        failled_connect.setVisibility(View.GONE);
        ApiContainer.createAuthService().getSubconCompanies(pref.getString("token", "")).enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, Response<List<ClsFTWSubconListPerusahaan>> response) {
                // A non-success HTTP status does nothing here. The spinner keeps its previous
                // items and the retry panel stays hidden.
                if (response.isSuccessful()) {
                    final List<ClsFTWSubconListPerusahaan> list = response.body();
                    final List<String> companies = new ArrayList<>();
                    // With an empty company list no spinner adapter is set, so no selection
                    // follows and no rows are loaded.
                    if (list.size() > 0) {
                        ClsFTWSubconListPerusahaan perusahaan = list.get(0);
                        for (ClsFTWSubconListPerusahaan p : list) {
                            companies.add(p.getCOMPANY());
                        }
                        // The spinner lists the names in response order. A spinner position is
                        // therefore a direct index into companies.
                        dataAdapterJalan = new ArrayAdapter<String>(FTWCheckFatigueSubcontBarcode.this, R.layout.temp_item_spinner3, companies);
                        dataAdapterJalan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_company.setAdapter(dataAdapterJalan);
                        // Once the adapter is set and laid out, the spinner selects position 0 and
                        // reports it, so the first company loads without user action.
                        spn_company.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                txt_statistik.setText("");
                                txt_presentase.setText("");
                                // The chosen name is kept for retry, swipe refresh and the reloads
                                // that follow a submit.
                                company = companies.get(position);

                                getFatigueCheck(company);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                // A transport failure shows the retry panel, whose button calls getValid again
                // while no company is chosen.
                failled_connect.setVisibility(View.VISIBLE);

            }
        });
    }

    public void getFatigueCheck(final String company) {
        List<tbl_fatigue_check_subcont> tbl_fc_sub = new ArrayList<>();
        tbl_fc_sub.clear();
        // Any row left in the local table blocks the server load and asks to push those rows
        // first. The rows are fetched only when that table is empty. The prompt has a Yes button
        // and no No button.
        if (SugarRecord.listAll(tbl_fatigue_check_subcont.class).size() > 0) {
            showConfirmDialogOffline("Anda memiliki data offline, mau disubmit ke server?");
        } else {
            // While the request runs, only the progress panel is visible.
            no_data.setVisibility(View.GONE);
            rv_tunjangan.setVisibility(View.GONE);
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            ApiContainer.createAuthService().getFatigueCheckSubcontAzure(pref.getString("token", ""),
                    pref.getString("username", ""), company).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
                @Override
                public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The field now refers to the server's list object, and the new
                            // adapter below is built on that same list.
                            iList = response.body();
                            if (iList.size() > 0) {
                                if (iList.size() > 0) {
                                    // A new adapter is built for each load and replaces the one
                                    // the search box filters, so later searches work on this list.
                                    adapter = new FatigueAdapter(FTWCheckFatigueSubcontBarcode.this, iList,
                                            dataAdapterPit, dataAdapterPit2,
                                            new FatigueAdapter.ItemListener() {

                                            });
                                    rv_tunjangan.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    checked = 0;
                                    // Example: with 8 rows of which 3 have status true, checked is
                                    // 3 and the text reads "3 dari 8 Operator sudah di cek
                                    // fatigue."
                                    for (int i = 0; i < adapter.items.size(); i++) {
                                        if (adapter.items.get(i).isStatus()) {
                                            checked = checked + 1;
                                        }
                                    }
                                    txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                                    // Float division is multiplied by 100 and then truncated. 3 of
                                    // 8 gives 37.5, shown as "37%", and 2 of 3 gives 66.66, shown
                                    // as "66%".
                                    int persentase = (int) ((float) checked / (float) adapter.items.size() * 100f);
                                    txt_presentase.setText(persentase + "%");
                                    rv_tunjangan.setVisibility(View.VISIBLE);
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                    lnr_tunjangan_n.setVisibility(View.GONE);
                                    rv_tunjangan.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty response still installs an adapter over the empty list,
                                // so the search box and counters read an empty list and no_data is
                                // shown.
                                adapter = new FatigueAdapter(FTWCheckFatigueSubcontBarcode.this, iList);
                                rv_tunjangan.setAdapter(adapter);
                                no_data.setVisibility(View.VISIBLE);
                            }
                            failled_connect.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                            // The swipe indicator is stopped on every outcome: here, in the error
                            // branches and on a failure.
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {
                            failled_connect.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    } else {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Fills the company spinner from the stored company table. Selecting an entry loads stored
     * rows instead of calling the server.
     */
    public void getValidOffline() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // This local list shadows the field iList. The field is not touched here.
        List<tbl_fatigue_check_subcont_perusahaan> iList = new ArrayList<>();
        iList.clear();
        // listAll returns every stored company row. If there are none, the spinner gets no items,
        // no selection occurs, and prgs_master, shown above, stays visible.
        iList = SugarRecord.listAll(tbl_fatigue_check_subcont_perusahaan.class);
        final List<String> companies = new ArrayList<>();
        for (tbl_fatigue_check_subcont_perusahaan p : iList) {
            companies.add(p.getCOMPANY());
        }
        txt_statistik.setText("");
        txt_presentase.setText("");
        failled_connect.setVisibility(View.GONE);
        dataAdapterJalan = new ArrayAdapter<String>(FTWCheckFatigueSubcontBarcode.this, R.layout.temp_item_spinner3, companies);
        dataAdapterJalan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_company.setAdapter(dataAdapterJalan);
        // A selection stores the name and loads stored rows. The stored-row query that follows
        // reads the whole table, whatever the chosen company is.
        spn_company.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                txt_statistik.setText("");
                txt_presentase.setText("");
                company = companies.get(position);

                getFatigueCheckOffline(company);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the list from the local check table. It runs synchronously on the calling thread,
     * so the adapter is already replaced when it returns.
     */
    public void getFatigueCheckOffline(final String company) {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // Both the adapter's items and the field iList are emptied before the table is read, so
        // rows from an earlier load do not carry over.
        adapter.items.clear();
        iList.clear();
        // The dialog is kept in the field so the catch block below can dismiss it.
        progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
        progressDialog.setMessage("Now Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        int progressColor = Color.parseColor("#0065B3");
        // The progress bar is looked up after show(), once the dialog's views exist, and its
        // spinner is tinted.
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        try {
            // This local iList shadows the field. Inside the loop, this.iList is the shown list
            // and the unqualified iList is the stored rows.
            List<tbl_fatigue_check_subcont> iList = new ArrayList<>();
            iList.clear();
            iList = SugarRecord.listAll(tbl_fatigue_check_subcont.class);
            for (int i = 0; i < iList.size(); i++) {
                // Each stored row becomes a ClsFTWCheckFatigue whose constructor arguments follow
                // the same field order as the table class. The two argument lists must be kept in
                // step when a field is added.
                this.iList.add(new ClsFTWCheckFatigue(iList.get(i).getPid(),
                        iList.get(i).getDistrict(),
                        iList.get(i).getTanggal(),
                        iList.get(i).getShift(),
                        iList.get(i).getPit(),
                        iList.get(i).getFleet(),
                        iList.get(i).getDisposal(),
                        iList.get(i).getUnit(),
                        iList.get(i).getOprnrp(),
                        iList.get(i).getOprnama(),
                        iList.get(i).getGlnrp(),
                        iList.get(i).getGlnama(),
                        iList.get(i).getStatusfatigue(),
                        iList.get(i).getJamfatigue(),
                        iList.get(i).getUpdateat(),
                        iList.get(i).getUpdateby(),
                        iList.get(i).getUpdateremark(),
                        iList.get(i).getLink(),
                        iList.get(i).getInsertat(),
                        iList.get(i).getSync_date(),
                        iList.get(i).getSync_flag(),
                        iList.get(i).getNrpoperator(),
                        iList.get(i).isIsfatigue(),
                        iList.get(i).isStatus(),
                        iList.get(i).isHujan(),
                        iList.get(i).isAddstatus(),
                        iList.get(i).isKonsentrasi(),
                        iList.get(i).isResponse(),
                        iList.get(i).isSiapbekerja(),
                        iList.get(i).isNapping(),
                        iList.get(i).isIsapprove(),
                        iList.get(i).isVisualtubuh(),
                        iList.get(i).getApproveby(),
                        iList.get(i).getApproveat(),
                        iList.get(i).getLine_cf(),
                        iList.get(i).getLokasi_cf(),
                        iList.get(i).getPic(),
                        iList.get(i).getIfc(),
                        iList.get(i).getScore()));

                if (iList.get(i).getLokasi_cf() != null) {
                    if (iList.get(i).getLokasi_cf().equals("LOCAL")) {
                    }
                }
            }

            // Stored rows go through the same adapter, count and percentage steps as a server
            // load.
            if (this.iList.size() > 0) {
                adapter = new FatigueAdapter(FTWCheckFatigueSubcontBarcode.this, this.iList,
                        dataAdapterPit, dataAdapterPit2,
                        new FatigueAdapter.ItemListener() {
                        });
                rv_tunjangan.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                checked = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).isStatus()) {
                        checked = checked + 1;
                    }
                }
                txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                int persentase = (int) ((float) checked / (float) adapter.items.size() * 100f);
                txt_presentase.setText(persentase + "%");
                rv_tunjangan.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
                prgs_master.setVisibility(View.GONE);
            } else {
                // With no stored rows, the progress dialog closes and no_data is shown.
                progressDialog.dismiss();
                no_data.setVisibility(View.VISIBLE);
                lnr_tunjangan_n.setVisibility(View.GONE);
                rv_tunjangan.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
            }
            // These final steps run after either branch and stop the swipe indicator started by a
            // pull.
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            // On an exception the progress dialog and panel are closed. The swipe indicator is
            // left as it is.
            progressDialog.dismiss();
            prgs_master.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the row, writes the entered NRP into it, then either rejects it or submits it online
     * or offline depending on ping.
     */
    public void insertNRP(ClsFTWCheckFatigue data, String nrp) {
        this.data = data;
        this.data.setNrpoperator(nrp);
        // The comparison ignores case by upper-casing both sides, so an operator NRP "ab12" and an
        // entered "AB12" match. Rows with addstatus or hujan set pass whatever NRP was entered.
        if (!this.data.getOprnrp().toUpperCase().equals(this.data.getNrpoperator().toUpperCase())
                && !this.data.isAddstatus() && !this.data.isHujan()) {
            showDialogIfo("NRP atas nama " + this.data.getOprnama() + " salah, silakan input NRP yang sesuai");
        } else if (isInternetAvailable()) {
            SubmitDataViaBarcode();
        } else {
            // The "LOCAL" marker is what SubmitOffline later uses to pick the rows it uploads.
            this.data.setLokasi_cf("LOCAL");
            SubmitDataViaBarcodeOffline();
        }
    }

    /**
     * Asks for confirmation with the row's unit in the message. Yes passes the same row to hapus.
     */
    public void delGlOpr(final ClsFTWCheckFatigue data) {
        showHapusUnitDialog("Apakah anda yakin akan menghapus unit " + data.getUnit() + " dari list?", data);
    }

    /**
     * Builds a manual row dated with the work date: the group leader comes from preferences, the
     * unit and operator hold placeholder text and the operator NRP is blank. The row is sent
     * through deleteCheckFatigue2. It is reached from showTambahUnitDialog.
     */
    private void tambah() {
        ClsFTWCheckFatigue data = new ClsFTWCheckFatigue();
        data.setTanggal(now);
        data.setGlnrp(pref.getString("username", ""));
        data.setGlnama(pref.getString("nama", ""));
        data.setFleet("MANUAL");
        data.setUnit("Unit");
        data.setOprnrp("");
        data.setOprnama("Operator");
        // This dialog is a local final so the callbacks can dismiss it. The progressDialog field
        // is left untouched.
        final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        int progressColor = Color.parseColor("#0065B3");
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().deleteCheckFatigue2(pref.getString("token", ""), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                // Only the reply body decides success. A missing body counts as a failure.
                final ReturnValue value = response.body();
                if (value != null && value.isStatus()) {
                    showDialogIfoSuccess("Data unit berhasil ditambahkan!");
                } else {
                    showDialogIfo(value != null ? value.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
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
     * Sends the given row through addCheckFatigueSubcont. It shows a success dialog when the
     * reply's status is true, and the server's remarks or a fixed message otherwise.
     */
    private void hapus(ClsFTWCheckFatigue data) {
        final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        int progressColor = Color.parseColor("#0065B3");
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().addCheckFatigueSubcont(pref.getString("token", ""), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                final ReturnValue value = response.body();
                if (value != null && value.isStatus()) {
                    showDialogIfoSuccess("Data unit berhasil dihapus!");
                } else {
                    showDialogIfo(value != null ? value.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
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
     * Sends the single row held in data. After an accepted response, it recounts the current list and
     * reloads the selected company from the server.
     */
    public void SubmitDataViaBarcode() {
        // Sends the single row held in data, showing a progress dialog that the callbacks dismiss
        // whether the call succeeds or fails.
        final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        int progressColor = Color.parseColor("#0065B3");
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().updateDataViaBarcodeSubcontAzure(pref.getString("token", ""),
                data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // This runs for any HTTP response. The reply's status decides which dialog shows.
                progressDialog.dismiss();
                ReturnValue value = response.body();
                // A null body or a false status shows the remarks in showDialogIfo, whose OK
                // button opens the offline company spinner even while online.
                if (value == null || !value.isStatus()) {
                    showDialogIfo(value != null ? value.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                showDialogIfoSuccess("Berhasil Menyimpan Data!");
                // The count is taken from adapter.items as it stands before the reload.
                // getFatigueCheck then reloads right away, and the success dialog's OK button
                // reloads once more.
                checked = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).isStatus()) {
                        checked = checked + 1;
                    }
                }
                txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                int persentase = (int) ((float) checked / (float) adapter.items.size() * 100f);
                txt_presentase.setText(persentase + "%");
                getFatigueCheck(company);
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Runs one ping and blocks the calling thread until it exits. Here it is called from onCreate
     * and from UI listeners.
     */
    public boolean isInternetAvailable() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // The test is an ICMP reply from one public address. A network that blocks ping reads
            // as offline even if the API is reachable.
            // The address is a setting (system property ftw.ping.host); the code's 8.8.8.8 stays its default.
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 " + System.getProperty("ftw.ping.host", "8.8.8.8"));
            // Exit code 0, meaning a reply arrived, counts as online. Any other exit code, an
            // IOException or an interruption returns false.
            int exitValue = ipProcess.waitFor();
            return (exitValue == 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Offline counterpart of SubmitDataViaBarcode: it rewrites the whole local check table from
     * adapter.items, with the rows of the entered NRP marked.
     */
    public void SubmitDataViaBarcodeOffline() {
        progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        int progressColor = Color.parseColor("#0065B3");
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        tbl_fc_sub.clear();
        // the scanned operator's row is stored as checked with the entered NRP and location
        for (int i = 0; i < adapter.items.size(); i++) {
            // This comparison ignores case, like the check in insertNRP. Every row whose
            // operator NRP equals the entered value gets the update, so duplicate NRPs would all
            // be marked.
            if (data.getNrpoperator().equalsIgnoreCase(adapter.items.get(i).getOprnrp())) {
                // For a matching row, status is set to true, nrpoperator becomes the entered NRP
                // and the location is taken from data, which insertNRP set to "LOCAL". All other
                // fields are copied.
                tbl_fc_sub.add(new tbl_fatigue_check_subcont(adapter.items.get(i).getPid(), //pid
                        adapter.items.get(i).getDistrict(),
                        adapter.items.get(i).getTanggal(),
                        adapter.items.get(i).getShift(),
                        adapter.items.get(i).getPit(),
                        adapter.items.get(i).getFleet(),
                        adapter.items.get(i).getDisposal(),
                        adapter.items.get(i).getUnit(),
                        adapter.items.get(i).getOprnrp(),
                        adapter.items.get(i).getOprnama(),
                        adapter.items.get(i).getGlnrp(),
                        adapter.items.get(i).getGlnama(),
                        adapter.items.get(i).getStatusfatigue(),
                        adapter.items.get(i).getJamfatigue(),
                        adapter.items.get(i).getUpdateat(),
                        adapter.items.get(i).getUpdateby(),
                        adapter.items.get(i).getUpdateremark(),
                        adapter.items.get(i).getLink(),
                        adapter.items.get(i).getInsertat(),
                        adapter.items.get(i).getSync_date(),
                        adapter.items.get(i).getSync_flag(),
                        data.getNrpoperator(),
                        adapter.items.get(i).isIsfatigue(),
                        true,
                        adapter.items.get(i).isHujan(),
                        adapter.items.get(i).isAddstatus(),
                        adapter.items.get(i).isKonsentrasi(),
                        adapter.items.get(i).isResponse(),
                        adapter.items.get(i).isSiapbekerja(),
                        adapter.items.get(i).isNapping(),
                        adapter.items.get(i).isIsapprove(),
                        adapter.items.get(i).isVisualtubuh(),
                        adapter.items.get(i).getApproveby(),
                        adapter.items.get(i).getApproveat(),
                        adapter.items.get(i).getLine_cf(),
                        data.getLokasi_cf(),
                        adapter.items.get(i).getPic(),
                        adapter.items.get(i).getIfc(),
                        adapter.items.get(i).getScore()));
            } else {
                // Non-matching rows are copied unchanged, so the table keeps the whole current
                // list.
                tbl_fc_sub.add(new tbl_fatigue_check_subcont(adapter.items.get(i).getPid(), //pid
                        adapter.items.get(i).getDistrict(),
                        adapter.items.get(i).getTanggal(),
                        adapter.items.get(i).getShift(),
                        adapter.items.get(i).getPit(),
                        adapter.items.get(i).getFleet(),
                        adapter.items.get(i).getDisposal(),
                        adapter.items.get(i).getUnit(),
                        adapter.items.get(i).getOprnrp(),
                        adapter.items.get(i).getOprnama(),
                        adapter.items.get(i).getGlnrp(),
                        adapter.items.get(i).getGlnama(),
                        adapter.items.get(i).getStatusfatigue(),
                        adapter.items.get(i).getJamfatigue(),
                        adapter.items.get(i).getUpdateat(),
                        adapter.items.get(i).getUpdateby(),
                        adapter.items.get(i).getUpdateremark(),
                        adapter.items.get(i).getLink(),
                        adapter.items.get(i).getInsertat(),
                        adapter.items.get(i).getSync_date(),
                        adapter.items.get(i).getSync_flag(),
                        adapter.items.get(i).getNrpoperator(),
                        adapter.items.get(i).isIsfatigue(),
                        adapter.items.get(i).isStatus(),
                        adapter.items.get(i).isHujan(),
                        adapter.items.get(i).isAddstatus(),
                        adapter.items.get(i).isKonsentrasi(),
                        adapter.items.get(i).isResponse(),
                        adapter.items.get(i).isSiapbekerja(),
                        adapter.items.get(i).isNapping(),
                        adapter.items.get(i).isIsapprove(),
                        adapter.items.get(i).isVisualtubuh(),
                        adapter.items.get(i).getApproveby(),
                        adapter.items.get(i).getApproveat(),
                        adapter.items.get(i).getLine_cf(),
                        adapter.items.get(i).getLokasi_cf(),
                        adapter.items.get(i).getPic(),
                        adapter.items.get(i).getIfc(),
                        adapter.items.get(i).getScore()));
            }
        }
        // The table is emptied and refilled from the snapshot, so stored rows not in adapter.items
        // are dropped. saveInTx writes the new rows in a single transaction.
        SugarRecord.deleteAll(tbl_fatigue_check_subcont.class);
        SugarRecord.saveInTx(tbl_fc_sub);
        progressDialog.dismiss();
        // Because the table now holds rows, the next online reload started from this dialog first
        // prompts to push them.
        showDialogIfoSuccess("Berhasil Menyimpan Data!");
    }

    /**
     * Confirmation with Yes and No. Yes starts Submit, and No only closes the dialog.
     */
    public void showConfirmDialog(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.colorPrimary);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Submit();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Prompt shown by getFatigueCheck when stored rows exist. Yes runs SubmitOffline, and there is
     * no No button.
     */
    public void showConfirmDialogOffline(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.colorPrimary);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitOffline();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation before hapus. The row is captured as final so the click handler can pass it on.
     */
    public void showHapusUnitDialog(String message, final ClsFTWCheckFatigue data) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.colorPrimary);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hapus(data);
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Confirmation before tambah, with the same Yes and No layout as the other confirmations.
     */
    public void showTambahUnitDialog(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.colorPrimary);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tambah();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Shows the message as a long Toast.
     */
    public void callToask(String message) {
        Toast.makeText(FTWCheckFatigueSubcontBarcode.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Error dialog that cannot be cancelled. Its OK button rebuilds the offline company spinner
     * from the local table, whatever the network state is.
     */
    public void showDialogIfo(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getValidOffline();
            }
        });
        dialog.show();
    }

    /**
     * Error dialog for failed offline uploads. OK retests the network, reloading server rows when
     * ping succeeds and the offline spinner when it fails.
     */
    public void showDialogIfoOffline(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetAvailable()) {
                    getFatigueCheck(company);
                } else {
                    getValidOffline();
                }
            }
        });
        dialog.show();
    }

    /**
     * Success dialog that cannot be cancelled. OK reloads the current company from the server when
     * ping succeeds, or from the local table otherwise.
     */
    public void showDialogIfoSuccess(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.approved);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetAvailable()) {
                    getFatigueCheck(company);
                } else {
                    getFatigueCheckOffline(company);
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks every row before uploading the whole list. A row with status true and not hujan needs
     * an entered NRP equal to the operator NRP, ignoring case, while rows with addstatus set skip
     * the checks.
     */
    public void Submit() {
        Boolean valid = true;
        for (int i = 0; i < adapter.items.size(); i++) {
            // Once valid turns false, the remaining rows are skipped without further dialogs, so
            // only the first bad row is reported. Example: if rows 2 and 5 are wrong, only row 2's
            // operator is named.
            if (valid == true) {
                if (adapter.items.get(i).isAddstatus() == true) {
                    valid = true;
                } else if (adapter.items.get(i).isStatus() && adapter.items.get(i).getNrpoperator() == null && !adapter.items.get(i).isHujan()) {
                    showDialogIfo("NRP atas nama " + adapter.items.get(i).getOprnama() + " salah, silakan input NRP yang sesuai");
                    valid = false;
                } else if (adapter.items.get(i).isStatus() && adapter.items.get(i).getNrpoperator() != null && !adapter.items.get(i).getNrpoperator().toUpperCase().equals(adapter.items.get(i).getOprnrp().toUpperCase()) && !adapter.items.get(i).isHujan()) {
                    showDialogIfo("NRP atas nama " + adapter.items.get(i).getOprnama() + " salah, silakan input NRP yang sesuai");
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        }

        // The upload carries every row in adapter.items together with the txt_lokasi text. The
        // progress dialog is stored in the field.
        if (valid) {
            progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            int progressColor = Color.parseColor("#0065B3");
            ProgressBar p = progressDialog.findViewById(android.R.id.progress);
            p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            ApiContainer.createAuthService().updateCheckFatigueSubcontAzure(pref.getString("token", ""),
                    adapter.items, txt_lokasi.getText().toString()).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    ReturnValue value = response.body();
                    // A null body or a false status keeps the list as it is and shows the remarks,
                    // or a fixed message when there is no body.
                    if (value == null || !value.isStatus()) {
                        showDialogIfo(value != null ? value.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    checked = 0;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).isStatus()) {
                            checked = checked + 1;
                        }
                    }
                    txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                    // With an empty list the division is 0/0, which gives NaN, and the int cast
                    // turns NaN into 0, so "0%" is shown.
                    int persentase = (int) ((float) checked / (float) adapter.items.size() * 100f);
                    txt_presentase.setText(persentase + "%");
                    // A server reload follows every accepted response, so the list reflects what the server
                    // now holds.
                    getFatigueCheck(company);
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        }
    }

    /**
     * Uploads the rows checked offline. Success is judged by the HTTP status, not by the reply's
     * status field.
     */
    public void SubmitOffline() {
        Boolean valid = true;
        if (valid) {
            final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigueSubcontBarcode.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            int progressColor = Color.parseColor("#0065B3");
            ProgressBar p = progressDialog.findViewById(android.R.id.progress);
            p.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            // The stored rows are loaded into the adapter first, so they are the ones sent.
            getFatigueCheckOffline(company);
            // The upload list is rebuilt from scratch for each call.
            tbl_submit.clear();
            // only rows checked while offline are sent
            for (int i = 0; i < adapter.items.size(); i++) {
                // Example: a row with status true whose location is null or any value other than
                // "LOCAL" is left out, and so is a "LOCAL" row whose status is false.
                if (adapter.items.get(i).isStatus() && adapter.items.get(i).getLokasi_cf()!=null && adapter.items.get(i).getLokasi_cf().equals("LOCAL")){
                    tbl_submit.add(new ClsFTWCheckFatigue(adapter.items.get(i).getPid(), //pid
                            adapter.items.get(i).getDistrict(),
                            adapter.items.get(i).getTanggal(),
                            adapter.items.get(i).getShift(),
                            adapter.items.get(i).getPit(),
                            adapter.items.get(i).getFleet(),
                            adapter.items.get(i).getDisposal(),
                            adapter.items.get(i).getUnit(),
                            adapter.items.get(i).getOprnrp(),
                            adapter.items.get(i).getOprnama(),
                            adapter.items.get(i).getGlnrp(),
                            adapter.items.get(i).getGlnama(),
                            adapter.items.get(i).getStatusfatigue(),
                            adapter.items.get(i).getJamfatigue(),
                            adapter.items.get(i).getUpdateat(),
                            adapter.items.get(i).getUpdateby(),
                            adapter.items.get(i).getUpdateremark(),
                            adapter.items.get(i).getLink(),
                            adapter.items.get(i).getInsertat(),
                            adapter.items.get(i).getSync_date(),
                            adapter.items.get(i).getSync_flag(),
                            adapter.items.get(i).getNrpoperator(),
                            adapter.items.get(i).isIsfatigue(),
                            adapter.items.get(i).isStatus(),
                            adapter.items.get(i).isHujan(),
                            adapter.items.get(i).isAddstatus(),
                            adapter.items.get(i).isKonsentrasi(),
                            adapter.items.get(i).isResponse(),
                            adapter.items.get(i).isSiapbekerja(),
                            adapter.items.get(i).isNapping(),
                            adapter.items.get(i).isIsapprove(),
                            adapter.items.get(i).isVisualtubuh(),
                            adapter.items.get(i).getApproveby(),
                            adapter.items.get(i).getApproveat(),
                            adapter.items.get(i).getLine_cf(),
                            adapter.items.get(i).getLokasi_cf(),
                            adapter.items.get(i).getPic(),
                            adapter.items.get(i).getIfc(),
                            adapter.items.get(i).getScore()
                    ));
                }
            }
            // The request is sent even when tbl_submit is empty, together with the txt_lokasi
            // text.
            ApiContainer.createAuthService().updateCheckFatigueSubcontAzure(pref.getString("token", ""),
                    tbl_submit, txt_lokasi.getText().toString()).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    // The local rows are removed only on a successful HTTP response. On an error
                    // status or a network failure they are kept, so they can be sent again.
                    if (!response.isSuccessful()) {
                        showDialogIfoOffline("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    // deleteAll removes every stored row, including rows that were not in
                    // tbl_submit.
                    SugarRecord.deleteAll(tbl_fatigue_check_subcont.class);
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    // The recount uses the list loaded from the table before the upload. Clicking
                    // OK in the success dialog then reloads from the server or from the now empty
                    // table.
                    checked = 0;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).isStatus()) {
                            checked = checked + 1;
                        }
                    }
                    txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                    int persentase = (int) ((float) checked / (float) adapter.items.size() * 100f);
                    txt_presentase.setText(persentase + "%");

                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    // A transport failure leaves the table intact. The dialog's OK button retests
                    // the network before reloading.
                    progressDialog.dismiss();
                    showDialogIfoOffline("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        }
    }
}
