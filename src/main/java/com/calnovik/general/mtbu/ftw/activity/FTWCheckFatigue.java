/*
 * An Android screen that loads a list of operators for a fatigue check, filtered by the gl value
 * passed in the launching Intent, and shows it in a searchable RecyclerView with a checked count
 * and percentage. onCreate binds the views and picks which shift plan text to show from the
 * current hour and weekday. It then starts two asynchronous loads, the location text and the
 * operator list, and finally works out the working date `now`. Adapter callbacks write user edits
 * into adapter.sourceItems. Submit validates adapter.visibleItems and posts them; the add, delete
 * and scan paths each post one record. Each save path finishes by reloading through
 * getFatigueCheck, either directly or through the success dialog's Ok button, and every request
 * carries the token stored in the "opage" preferences.
 */
package com.calnovik.general.mtbu.ftw.activity;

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
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.FatigueCheckAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWCheckFatigue extends AppCompatActivity {
    /**
     * Of these, only rv_tunjangan is bound in onCreate (to R.id.rv_pkh). It holds the operator
     * list.
     */
    public RecyclerView rv_kacamata, rv_bantuan_kacamata, rv_tunjangan;
    public TextView txt_presentase, txt_statistik, txt_lokasi;
    public FatigueCheckAdapter adapter;
    public BantuanTunjanganAdapter adapterKacamata, adapterTunjangan;
    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public EditText edt_search;
    public RelativeLayout failled_connect, rlt_master, prgs_master, no_data;
    /**
     * Number of rows in adapter.visibleItems whose status is true. It is recomputed after each
     * load and each save, and feeds both txt_statistik and the percentage.
     */
    public int checked=0;
    public SharedPreferences pref;
    public Button btn_try_again, btn_submit, btn_add, txt_barcode_checker;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * now is the working date as yyyyMMdd, set at the end of onCreate and stamped on rows added by
     * tambah. gl comes from the Intent and selects which list getFatigueCheck loads.
     */
    public String now, fleet, gl, disposal, header;
    public LinearLayout  lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    /**
     * Starts empty so the first placeholder adapter has a list. It is replaced by the response
     * body on every successful load.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();
    public SessionChecker getToken;
    public ArrayAdapter<String> dataAdapterPit;
    public ArrayAdapter<String> dataAdapterPit2;
    /**
     * All three are parsed with the pattern "HH", so each carries only an hour of day on the same
     * base date. Comparing them therefore compares hours only.
     */
    public Date datenow, dateawal, dateakhir;
    public CheckBox check1, check2;
    public TextView plan1, plan2, plan3, plan4, text_utama;
    /**
     * The record last passed to insertNRP. SubmitDataViaBarcode sends this field, so insertNRP
     * must set it before calling that method.
     */
    public ClsFTWCheckFatigue data;
    /**
     * Static reference to the most recently created instance, assigned in onCreate before any
     * request starts.
     */
    public static FTWCheckFatigue instance;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_fatigue_check);
        // This private preferences file supplies the "token" sent with every request and the
        // "username" and "nama" used by tambah.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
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
        btn_add = findViewById(R.id.btn_add);
        txt_barcode_checker = findViewById(R.id.txt_barcode_checker);
        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);
        text_utama = findViewById(R.id.textutama);
        plan1 = findViewById(R.id.plan1);
        plan2 = findViewById(R.id.plan2);
        plan3 = findViewById(R.id.plan3);
        plan4 = findViewById(R.id.plan4);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        text_utama.setVisibility(View.VISIBLE);
        // Hour (0 to 23) and weekday of the current local time, used to pick the plan text below.
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // show the plan text matching the current shift
        if (hours>=07 && hours<=18){
            // Hours 7 through 18 inclusive show plan1. For example, 18:45 gives hours 18, which
            // still lands here.
            plan1.setVisibility(View.VISIBLE);
            plan2.setVisibility(View.GONE);
            plan3.setVisibility(View.GONE);
            plan4.setVisibility(View.GONE);
        }else if (hours>18 && dayOfWeek == Calendar.FRIDAY){
            plan1.setVisibility(View.GONE);
            plan2.setVisibility(View.GONE);
            plan3.setVisibility(View.GONE);
            plan4.setVisibility(View.VISIBLE);
        }else if (hours>18 && hours<=23 && dayOfWeek != Calendar.FRIDAY) {
            plan1.setVisibility(View.GONE);
            plan2.setVisibility(View.VISIBLE);
            plan3.setVisibility(View.GONE);
            plan4.setVisibility(View.GONE);
        }else {
            plan1.setVisibility(View.GONE);
            plan2.setVisibility(View.GONE);
            plan3.setVisibility(View.VISIBLE);
            plan4.setVisibility(View.GONE);
        }
        // Placeholder adapter over the empty iList, so the search filter below has an adapter
        // before the first load. It is not attached to the RecyclerView here; getFatigueCheck
        // builds and attaches the real one.
        adapter = new FatigueCheckAdapter(FTWCheckFatigue.this, iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        // Vertical list, not reversed.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rv_tunjangan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_search = findViewById(R.id.edt_search);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?");
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. When filtering completes, no_data is shown if the
                // filter leaves no visible rows.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int n) {
                        if (adapter.visibleItems.size()>0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial, R.color.human_resource, R.color.safety);
        // The session expiry check runs before the first loads are started.
        getToken = new SessionChecker(FTWCheckFatigue.this);
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh reloads both the location and the list. Only
                        // getFatigueCheck's callbacks stop the spinner.
                        GetGLDisposal();
                        getFatigueCheck();
                    }
                }
        );
        // Both calls are asynchronous and return at once. The rest of onCreate, including the
        // computation of `now`, runs before any response arrives.
        GetGLDisposal();
        getFatigueCheck();
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTambahUnitDialog("Apakah anda yakin akan menambahkan unit?");
            }
        });
        txt_barcode_checker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the FormScCekKebugaranOpt screen. This screen reloads only on refresh or
                // after a success dialog, not on return.
                Intent Barcode = new Intent(FTWCheckFatigue.this, FormScCekKebugaranOpt.class);
                startActivity(Barcode);
            }
        });

        String reg = "HH";
        // SimpleDateFormat with the default locale and time zone. Parsing "00" and "06" gives
        // midnight and 06:00 on the formatter's base date.
        SimpleDateFormat sdf = new SimpleDateFormat(reg);

        try {
            dateawal = sdf.parse("00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateakhir = sdf.parse("06");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The current time is formatted to its hour and parsed back, which drops the minutes. For
        // example, 05:40 becomes "05" and then 05:00 on the same base date as dateawal and
        // dateakhir.
        String a = String.valueOf(sdf.format(new Date()));
        try {
            datenow = sdf.parse(a);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // early morning hours still count as the previous day
        if (!dateawal.after(datenow) && dateakhir.after(datenow)) {
            // The window is hour 00 up to but excluding hour 06. At 03:xx the check passes and
            // yesterday's date is used. At 06:xx, dateakhir.after(datenow) is false, so today's
            // date is used.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            now = DateFormatter.format(cal.getTime(), "yyyyMMdd");
        }else{
            now=new SimpleDateFormat("yyyyMMdd").format(new Date());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen. super is still called afterwards.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called from onCreate after setContentView. Without a support action bar, nothing is set.
     */
    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Cek Kebugaran");
        }
    }

    /**
     * Fetches the multi-disposal text into txt_lokasi, which Submit later sends as the location. A
     * non-successful response or a network failure leaves the old text. An exception while setting
     * the text, such as from a null body, is caught and ignored.
     */
    public void GetGLDisposal(){
        ApiContainer.createAuthService().getGlMultiDisposal(pref.getString("token","")).enqueue(new Callback<ClsMapingGLDisposal>() {
            @Override
            public void onResponse(Call<ClsMapingGLDisposal> call, Response<ClsMapingGLDisposal> response) {
                if (response.isSuccessful()) {
                    ClsMapingGLDisposal mMaiping = response.body();
                    try {
                        txt_lokasi.setText(mMaiping.getMultidisposal());
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<ClsMapingGLDisposal> call, Throwable t) {

            }
        });
    }

    public void getFatigueCheck(){
        // The view is reset to a loading state: only the progress view is visible until a callback
        // decides between the list, no_data and the connection error panel.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
            ApiContainer.createAuthService().getFatigueCheckAzure(pref.getString("token", ""), gl).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
                @Override
                public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A null body makes iList.size() throw. That lands in the catch below,
                            // which shows the connection error panel instead of no_data.
                            iList = response.body();
                            if (iList.size() > 0) {
                                if (iList.size() > 0) {
                                    // A new adapter is built on every load. The listeners read the
                                    // `adapter` field when they fire, so they always act on the
                                    // adapter currently attached.
                                    adapter = new FatigueCheckAdapter(FTWCheckFatigue.this, iList, dataAdapterPit, dataAdapterPit2, new FatigueCheckAdapter.FatigueCheckListener() {
                                        @Override
                                        public void onvalueDelete(ClsFTWCheckFatigue ft) {
                                            // Deletion goes through a confirmation dialog first;
                                            // hapus runs only on Yes.
                                            delGlOpr(ft);
                                        }

                                        @Override
                                        public void onValueHujanChanged(int position, boolean checked) {
                                            // Positions from the adapter index sourceItems, not
                                            // visibleItems.
                                            adapter.sourceItems.get(position).setHujan(checked);
                                        }

                                        @Override
                                        public void onValueStatusChanged(int position, boolean checked) {
                                            // Unchecking a row clears its typed NRP. Submit's NRP
                                            // checks apply only to rows with status true, so an
                                            // unchecked row always passes validation.
                                            adapter.sourceItems.get(position).setStatus(checked);
                                            if (checked == false){
                                                adapter.sourceItems.get(position).setNrpoperator(null);
                                            }
                                        }

                                        @Override
                                        public void onvalueScan(ClsFTWCheckFatigue fHashmap) {
                                            // The scan callback passes "0" as the NRP. insertNRP
                                            // sends the row only if that matches the row's oprnrp,
                                            // or if the row is an added row or marked hujan.
                                            insertNRP(fHashmap, "0");
                                        }

                                        @Override
                                        public void onValueNRPChange(int position, String nrp) {
                                            // The typed NRP is stored on the source item. Submit
                                            // compares it, ignoring case, with getOprnrp.
                                            adapter.sourceItems.get(position).setNrpoperator(nrp);
                                        }
                                    });
                                    rv_tunjangan.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // Count and percentage from visibleItems. For example, 3
                                    // checked of 4 gives 3 / 4.0f = 0.75, so "75%". The float
                                    // division prevents integer division from giving 0, and the
                                    // int cast truncates: 2 of 3 gives 66.66, shown as "66%".
                                    checked = 0;
                                    for (int a = 0; a < adapter.visibleItems.size(); a++) {
                                        if (adapter.visibleItems.get(a).isStatus()) {
                                            checked++;
                                        }
                                    }
                                    txt_statistik.setText(checked + " dari " + adapter.visibleItems.size() + " Operator sudah di cek fatigue.");
                                    int hasil = (int) ((checked / (float) adapter.visibleItems.size()) * 100);
                                    txt_presentase.setText(hasil+"%");
                                    rv_tunjangan.setVisibility(View.VISIBLE);
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                    lnr_tunjangan_n.setVisibility(View.GONE);
                                    rv_tunjangan.setVisibility(View.GONE);
                                }
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                            }
                            // Reached for both a filled and an empty list, so the progress view
                            // and spinner are cleared either way.
                            failled_connect.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                            // The swipe spinner is cleared here, in the error branches and in
                            // onFailure.
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {
                            // Catches any exception from the response handling, including the
                            // null-body case, and shows the retry panel.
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

    /**
     * On Yes, tambah posts a new row. No only closes the dialog.
     */
    public void showTambahUnitDialog(String isi){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(FTWCheckFatigue.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(isi);

        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tambah();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * The confirmation text includes the row's unit, so the user sees which unit will be removed.
     */
    public void delGlOpr(ClsFTWCheckFatigue ft){
        showHapusUnitDialog("Apakah anda yakin akan menghapus unit " + ft.getUnit()+ " dari list?", ft);
    }

    public void showHapusUnitDialog(String isi, final ClsFTWCheckFatigue it){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(FTWCheckFatigue.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(isi);

        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hapus(it);
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Validates every visible row, then posts them all. Once vbenar turns false, later rows are
     * skipped by the outer check, so only the first invalid row's dialog is shown and nothing is
     * sent.
     */
    public void Submit(){
        Boolean vbenar=true;
        for (int a=0;a<adapter.visibleItems.size();a++){
            if (vbenar==true){
                // Row rules: added rows (addstatus) always pass. A checked row not marked hujan
                // needs a typed NRP that equals oprnrp ignoring case; for example, typed "AB123"
                // passes against "ab123", while null fails. Unchecked rows pass.
                if (adapter.visibleItems.get(a).isAddstatus()==true){
                    vbenar=true;
                }else if(adapter.visibleItems.get(a).isStatus()==true && adapter.visibleItems.get(a).getNrpoperator()==null && adapter.visibleItems.get(a).isHujan()==false){
                    showDialogIfo("NRP atas nama "+adapter.visibleItems.get(a).getOprnama()+" salah, silakan input NRP yang sesuai");
                    vbenar=false;
                }else if(adapter.visibleItems.get(a).isStatus()==true && adapter.visibleItems.get(a).getNrpoperator()!=null && !adapter.visibleItems.get(a).getNrpoperator().toUpperCase().equals(adapter.visibleItems.get(a).getOprnrp().toUpperCase()) && adapter.visibleItems.get(a).isHujan()==false){
                    showDialogIfo("NRP atas nama "+adapter.visibleItems.get(a).getOprnama()+" salah, silakan input NRP yang sesuai");
                    vbenar=false;
                }else {
                    vbenar=true;
                }
            }
        }
        if (vbenar==true){
            final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigue.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // The progress view is looked up after show(), once the dialog has created its views,
            // and tinted with the spinner colour.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // Sends adapter.visibleItems, so only rows passing the current search filter go to the
            // server, together with the location text from txt_lokasi.
            ApiContainer.createAuthService().UpdateCheckFatigueAzure(pref.getString("token", ""), adapter.visibleItems, txt_lokasi.getText().toString()).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    if (!response.isSuccessful()) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    ReturnValue fHashmap = response.body();
                    // A null body is treated as success. A body whose status is false shows the
                    // server's remarks and skips the refresh.
                    if (fHashmap != null && !fHashmap.isStatus()) {
                        showDialogIfo(fHashmap.getRemarks());
                        return;
                    }
                    // After success the stats are recomputed and the list reloads at once. It
                    // reloads again when the user taps Ok on the success dialog.
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    checked=0;
                    for (int a=0;a<adapter.visibleItems.size();a++){
                        if (adapter.visibleItems.get(a).isStatus()){
                            checked++;
                        }
                    }
                    txt_statistik.setText(checked + " dari " + adapter.visibleItems.size() + " Operator sudah di cek fatigue.");
                    int hasil = (int) ((checked / (float) adapter.visibleItems.size()) * 100);
                    txt_presentase.setText(hasil+"%");
                    getFatigueCheck();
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
     * Posts the single record held in `data`, which insertNRP sets. Any successful HTTP response
     * counts as saved; the returned body is not read.
     */
    public void SubmitDataViaBarcode(){
            final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigue.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            ApiContainer.createAuthService().updateDataViaBarcode(pref.getString("token", ""), data).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    if (!response.isSuccessful()) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    checked=0;
                    for (int a=0;a<adapter.visibleItems.size();a++){
                        if (adapter.visibleItems.get(a).isStatus()){
                            checked++;
                        }
                    }
                    txt_statistik.setText(checked + " dari " + adapter.visibleItems.size() + " Operator sudah di cek fatigue.");
                    int hasil = (int) ((checked / (float) adapter.visibleItems.size()) * 100);
                    txt_presentase.setText(hasil+"%");
                    // As in Submit, this reload runs immediately, and another follows when the
                    // success dialog's Ok is tapped.
                    getFatigueCheck();
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
    }

    /**
     * The only path to Submit is through this confirmation: the submit button calls it, and Yes
     * runs Submit.
     */
    public void showConfirmDialog(String isi){
            final LovelyStandardDialog dialog = new LovelyStandardDialog(FTWCheckFatigue.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Confirmation");
            dialog.setMessage(isi);

            dialog.setPositiveButton("Yes", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Submit();
                }
            });
            dialog.setNegativeButton("No", null);
            dialog.show();
    }

    /**
     * Unlike Submit, this does not check isSuccessful. Retrofit gives a null body for an error
     * response, so that case reaches the generic error message below.
     */
    private void hapus(ClsFTWCheckFatigue ft){
        final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigue.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().HapusCheckFatigueAzure(pref.getString("token", ""), ft).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue fHashmap = response.body();
                if (fHashmap == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // On success, the list refreshes only when the user taps Ok on the success dialog.
                if (fHashmap.isStatus()){
                    showDialogIfoSuccess("Data unit berhasil dihapus!");
                }else{
                    showDialogIfo(fHashmap.getRemarks());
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
     * Builds a manual row for the server: the working date `now`, the group leader's NRP and name
     * from preferences, fleet "MANUAL", unit "Unit", an empty operator NRP and the name
     * "Operator".
     */
    private void tambah(){
        ClsFTWCheckFatigue fhashmap = new ClsFTWCheckFatigue();
        fhashmap.setTanggal(now);
        fhashmap.setGlnrp(pref.getString("username", ""));
        fhashmap.setGlnama(pref.getString("nama", ""));
        fhashmap.setFleet("MANUAL");
        fhashmap.setUnit("Unit");
        fhashmap.setOprnrp("");
        fhashmap.setOprnama("Operator");
        final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigue.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().doAddCheckFatigue(pref.getString("token", ""), fhashmap).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue fHashmap = response.body();
                // A null body, from an HTTP error or an empty reply, shows the generic message and
                // nothing is reloaded.
                if (fHashmap == null) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                if (fHashmap.isStatus()){
                    showDialogIfoSuccess("Data unit berhasil ditambahkan!");
                }else{
                    showDialogIfo(fHashmap.getRemarks());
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
     * Error dialog that cannot be cancelled. Ok only dismisses it and triggers no reload, so the
     * list keeps the user's edits.
     */
    public void showDialogIfo(String isi){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(FTWCheckFatigue.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(isi);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Success dialog that cannot be cancelled. Its Ok button reloads the location and the list, so
     * each save, add or delete that ends here refreshes the screen.
     */
    public void showDialogIfoSuccess(String isi){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(FTWCheckFatigue.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(isi);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetGLDisposal();
                getFatigueCheck();
            }
        });
        dialog.show();
    }

    /**
     * Mutates the passed record by setting its operator NRP, and keeps it in `data` for
     * SubmitDataViaBarcode. The record is sent if the NRP equals oprnrp ignoring case, or if the
     * row is an added row or marked hujan; otherwise an error dialog names the operator.
     */
    public void insertNRP(ClsFTWCheckFatigue ft, String nrp){
        data = ft;
        data.setNrpoperator(nrp);
        if (data.getOprnrp().toUpperCase().equals(data.getNrpoperator().toUpperCase()) || data.isAddstatus() == true || data.isHujan() == true) {
            SubmitDataViaBarcode();
        } else {
            showDialogIfo("NRP atas nama "+data.getOprnama()+" salah, silakan input NRP yang sesuai");
        }
    }

    /**
     * Shows msg as a long Toast on this activity.
     */
    public void callToask(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
