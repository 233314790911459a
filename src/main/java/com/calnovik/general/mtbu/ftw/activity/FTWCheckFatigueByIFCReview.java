/*
 * Loads fatigue-check records for the gl, tanggal and shift extras of the launching intent and
 * shows them in a searchable list, with a count and percentage of records whose status is set.
 * onCreate reads the extras, wires the views and starts GetGLDisposal and getFatigueCheck.
 * getFatigueCheck builds a new adapter on every successful load, and the other methods read that
 * adapter's items. One item's NRP goes through insertNRP and then SubmitDataViaBarcode. The whole
 * list goes through showConfirmDialog and then Submit, and units are added or deleted through
 * confirmation dialogs that call tambah or hapus. Each request sends the token from the shared
 * preferences, and the Ok button of every success dialog reloads the data.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.ftw.adapter.AdapterFTWCheckFatigueIFCReview;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWCheckFatigueByIFCReview extends AppCompatActivity {
    public static FTWCheckFatigueByIFCReview instance;
    public LinearLayout lnr_kacamata_n,lnr_bantuan_kacamata_n,lnr_tunjangan_n;
    public RelativeLayout no_data,rlt_master,failled_connect,prgs_master;
    public SharedPreferences pref;
    public String header ;
    public String tanggal ;
    public String gl ;
    public String shift ;
    public String fleet,disposal,ifc;
    public ArrayAdapter<String> dataAdapterPit;
    public ArrayAdapter<String> dataAdapterPit2;
    public TextView txt_lokasi,txt_presentase,txt_statistik;
    public RecyclerView rv_kacamata, rv_tunjangan,rv_bantuan_kacamata;
    public SwipeRefreshLayout swipeRefresh;
    public AdapterFTWCheckFatigueIFCReview adapter;
    public BantuanTunjanganAdapter adapterKacamata;
    public BantuanTunjanganAdapter adapterTunjangan;
    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public Button btn_submit,btn_add,btn_try_again,txt_barcode_checker;
    public EditText edt_search;
    public SessionChecker getToken;
    public CheckBox check1,check2;
    public TextView text_utama, plan1,plan2,plan3,plan4;
    public Date dateawal,dateakhir,datenow;
    /**
     * Date stamp in yyyyMMdd form for units created by tambah. It is set at the end of onCreate,
     * using the early-morning rule there.
     */
    public String now;
    /**
     * Number of adapter items whose isStatus() is true. It is recounted after each successful load
     * and each successful save, and it drives the statistic and percentage labels.
     */
    public int checked = 0;
    /**
     * Item handed over by insertNRP and sent by SubmitDataViaBarcode, so it must be set before
     * that call.
     */
    public ClsFTWCheckFatigue data;
    /**
     * Starts empty so the first adapter has a list to hold. getFatigueCheck replaces it with each
     * response body.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_fatigue_check);
        // The "opage" preferences supply the token for every request and the username and nama
        // values that tambah copies into new units.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // gl, tanggal and shift form the query in getFatigueCheck, and ifc becomes the title.
        // header is only stored.
        header = getIntent().getStringExtra("header");
        gl = getIntent().getStringExtra("gl");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        ifc = getIntent().getStringExtra("ifc");

        // Must run after ifc is read, since the title comes from it.
        setupActionBar();

        no_data = findViewById(R.id.no_data);

        // A static reference to the current screen. It is replaced on every onCreate and cleared
        // in onDestroy.
        instance = this;
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);

        btn_submit = findViewById(R.id.btn_submit);
        // The submit, add and barcode buttons are hidden on this screen, and nothing in this class
        // makes them visible again.
        btn_submit.setVisibility(View.GONE);

        btn_add = findViewById(R.id.btn_add);
        btn_add.setVisibility(View.GONE);

        txt_barcode_checker = findViewById(R.id.txt_barcode_checker);
        txt_barcode_checker.setVisibility(View.GONE);

        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);

        text_utama = findViewById(R.id.textutama);
        plan1 = findViewById(R.id.plan1);
        plan2 = findViewById(R.id.plan2);
        plan3 = findViewById(R.id.plan3);
        plan4 = findViewById(R.id.plan4);

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());


        text_utama.setVisibility(View.VISIBLE);

        // The hour and weekday choose one of four plan views: 07 to 18 shows plan1; 19 to 23 on
        // day 6 (Calendar.FRIDAY) shows plan4; 19 to 23 on other days shows plan2; 00 to 06 on any
        // day falls to the else branch and shows plan3. For example, Friday 20:00 gives plan4 and
        // Saturday 02:00 gives plan3.
        int hourOfDay = currentDate.get(Calendar.HOUR_OF_DAY);
        int dayOfWeek = currentDate.get(Calendar.DAY_OF_WEEK);

        if (hourOfDay >= 7 && hourOfDay <= 18) {
            plan1.setVisibility(View.VISIBLE);
            plan2.setVisibility(View.GONE);
            plan3.setVisibility(View.GONE);
            plan4.setVisibility(View.GONE);
        } else if (hourOfDay>18 && dayOfWeek==6 ){
            plan1.setVisibility(View.GONE);
            plan2.setVisibility(View.GONE);
            plan3.setVisibility(View.GONE);
            plan4.setVisibility(View.VISIBLE);
        }  else if (hourOfDay>18 && hourOfDay <= 23 && dayOfWeek!=6 ){
            plan1.setVisibility(View.GONE);
            plan2.setVisibility(View.VISIBLE);
            plan3.setVisibility(View.GONE);
            plan4.setVisibility(View.GONE);
        }  else {
            plan1.setVisibility(View.GONE);
            plan2.setVisibility(View.GONE);
            plan3.setVisibility(View.VISIBLE);
            plan4.setVisibility(View.GONE);
        }

        // Created over the empty iList so the search watcher has an adapter before the first load.
        // It is not attached to the RecyclerView, and getFatigueCheck replaces it.
        adapter = new AdapterFTWCheckFatigueIFCReview(FTWCheckFatigueByIFCReview.this, iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_tunjangan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(linearLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the adapter field on each keystroke, so after a reload the search goes to
                // the newest adapter.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // This reads items after the asynchronous filter has published its results.
                        if (adapter.items.size() > 0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        getToken = new SessionChecker(this);
        // The session is checked before the first requests are started.
        getToken.checkSessionExpired();



        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs both requests again. Only getFatigueCheck stops the refresh spinner, on
                // every outcome.
                GetGLDisposal();
                getFatigueCheck();
            }
        });

        // The first load starts here. now is computed further down, but the callbacks arrive later
        // and only tambah reads now.
        GetGLDisposal();
        getFatigueCheck();

        try {
            // A pattern with only HH leaves every other field at its default, so the three dates
            // differ only by hour and compare by hour alone.
            dateawal = new SimpleDateFormat("HH").parse("00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateakhir = new SimpleDateFormat("HH").parse("06");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Formatting the current time to HH and parsing it back drops the date and the minutes,
        // which matches the two bounds.
        String dateNow = new SimpleDateFormat("HH").format(new Date());

        try {
            datenow = new SimpleDateFormat("HH").parse(dateNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The window runs from 00 inclusive to 06 exclusive, so hours 00 to 05 count as the
        // previous day. From 06 on the after() check fails. In the window, now is yesterday's
        // date, so a unit added at 03:00 on the 10th is dated the 9th.
        if (!dateawal.after(datenow) && dateakhir.after(datenow)) {
            final Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            now = DateFormatter.format(cal.getTime(),"yyyyMMdd");
        }else{
            now = new SimpleDateFormat("yyyyMMdd").format(new Date());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setupActionBar() {
        // No title is set when the theme provides no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(ifc);
        }
    }

    public void callToask(String pesan) {
        // Shows the given message as a long toast.
        Toast toast = Toast.makeText(this, pesan, Toast.LENGTH_LONG);
        toast.show();
    }

    public void getFatigueCheck() {

        // Clears the list, empty view and error view and shows the progress view. Each callback
        // path below hides progress and stops the swipe spinner.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // The token defaults to an empty string when the preference is missing, and it is sent
        // with gl, tanggal and shift.
        Call<List<ClsFTWCheckFatigue>> call = ApiContainer.createAuthService().getCheckFatigueByIFCSEbelum(pref.getString("token", ""),gl, tanggal, shift);
        call.enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if (response.isSuccessful())
                {
                    try {
                        // Replaces the iList field. A null body throws at size() and lands in the
                        // catch, which shows the failure view.
                        iList = response.body();


                        if (iList.size() > 0) {
                            if (iList.size() > 0) {
                                // A new adapter with an empty click handler is built on every
                                // successful load and attached to the list, so counts and
                                // submissions use the latest server data.
                                adapter = new AdapterFTWCheckFatigueIFCReview(FTWCheckFatigueByIFCReview.this, iList, dataAdapterPit, dataAdapterPit2,  new AdapterFTWCheckFatigueIFCReview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsFTWCheckFatigue item) {

                                    }
                                });
                                rv_tunjangan.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                checked = 0;
                                // Counts the records whose status is set.
                                for (int x=0; x<adapter.items.size(); x++){
                                    if (adapter.items.get(x).isStatus()){
                                        checked++;
                                    }
                                }

                                txt_statistik.setText(checked+" dari "+adapter.items.size()+" Operator sudah di cek fatigue.");
                                // Float division, then truncation: 2 of 3 gives 66.66, shown as
                                // 66%, and 3 of 3 gives 100%.
                                int presen = (int) (((float) checked / adapter.items.size()) * 100);
                                txt_presentase.setText(presen+"%");
                                rv_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }

                        } else {
                            // On an empty list the recycler stays hidden from the reset above, and
                            // the previous adapter remains attached.
                            no_data.setVisibility(View.VISIBLE);
                        }
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ex) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A non-2xx reply shows the same failure view as a network error.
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

    public void GetGLDisposal() {

        // Only the token is sent.
        Call<ClsMapingGLDisposal> call = ApiContainer.createAuthService().getGlMultiDisposal(pref.getString("token", ""));
        call.enqueue(new Callback<ClsMapingGLDisposal>() {
            @Override
            public void onResponse(Call<ClsMapingGLDisposal> call, Response<ClsMapingGLDisposal> response) {
                if (response.isSuccessful())
                {
                    ClsMapingGLDisposal responseData = response.body();
                    try {
                        // Any successful reply sets the location label to the fixed text "Review
                        // IFC", and the body is not read. On failure the label keeps its layout
                        // text. Submit sends whatever text the label holds.
                        txt_lokasi.setText("Review IFC");

                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ClsMapingGLDisposal> call, Throwable t) {
            }
        });
    }

    /**
     * x is the typed operator NRP. It is stored on the passed item before the check, so the item
     * keeps the typed value even when the check fails.
     */
    public void insertNRP(ClsFTWCheckFatigue item, String x){
        data = item;
        data.setNrpoperator(x);

        // The comparison ignores case, so "ab123" matches "AB123". Items with addstatus or hujan
        // set skip the check and are submitted with whatever was typed.
        if (!data.getOprnrp().toUpperCase().equals(data.getNrpoperator().toUpperCase()) && !data.isAddstatus() && !data.isHujan()) {
            showDialogIfo("NRP atas nama "+data.getOprnama()+" salah, silakan input NRP yang sesuai");
        } else {
            SubmitDataViaBarcode();
        }
    }

    public void SubmitDataViaBarcode(){
        // The spinner is shown before the request and dismissed in both callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigueByIFCReview.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // The colour is set after show(), when the dialog's progress view exists.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // Sends the data field, so insertNRP must have set it first.
        Call<ReturnValue> call = ApiContainer.createAuthService().updateDataViaBarcode(pref.getString("token", ""),data);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Success is shown for any successful HTTP response; the body is not inspected.
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                showDialogIfoSuccess("Berhasil Menyimpan Data!");
                // Statistics are recounted from the current adapter items, then getFatigueCheck
                // reloads. The Ok button of the success dialog reloads once more.
                checked = 0;
                for (int x=0; x<adapter.items.size(); x++){
                    if (adapter.items.get(x).isStatus()){
                        checked++;
                    }
                }

                txt_statistik.setText(checked+" dari "+adapter.items.size()+" Operator sudah di cek fatigue.");
                int presen = (int) (((float) checked / adapter.items.size()) * 100);
                txt_presentase.setText(presen+"%");

                getFatigueCheck();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    public void delGlOpr(ClsFTWCheckFatigue item)
    {
        // The unit name goes into the prompt, and the delete only runs after the user confirms.
        String concat = "Apakah anda yakin akan menghapus unit "+ item.getUnit()+ " dari list?";
        showHapusUnitDialog(concat,item);
    }

    public void Submit(){

        // tt stays true until the first failing item. After that the loop does nothing, so only
        // that item is reported and no request is sent.
        Boolean tt = true;
        for (int x=0; x<adapter.items.size(); x++){
            if (tt){
                // Items with addstatus set pass without an NRP check.
                if (adapter.items.get(x).isAddstatus()){
                    tt = true;
                } else {
                    // An item with status set and hujan false needs a typed NRP, and a null one
                    // fails. Items with status false are never checked.
                    if (adapter.items.get(x).isStatus() && adapter.items.get(x).getNrpoperator()==null && adapter.items.get(x).isHujan()==false){
                        showDialogIfo("NRP atas nama "+adapter.items.get(x).getOprnama()+" salah, silakan input NRP yang sesuai");
                        tt = false;
                    } else if (adapter.items.get(x).isStatus() && adapter.items.get(x).getNrpoperator()!=null && !adapter.items.get(x).getNrpoperator().toUpperCase().equals(adapter.items.get(x).getOprnrp().toUpperCase()) && adapter.items.get(x).isHujan()==false){
                        showDialogIfo("NRP atas nama "+adapter.items.get(x).getOprnama()+" salah, silakan input NRP yang sesuai");
                        tt = false;
                    }
                }
            }
        }

        if (tt){
            final ProgressDialog progressDialog = new ProgressDialog(FTWCheckFatigueByIFCReview.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

            // Sends the adapter's items together with the current location label text.
            Call<ReturnValue> call = ApiContainer.createAuthService().UpdateCheckFatigueAzure(pref.getString("token", ""),adapter.items, txt_lokasi.getText().toString());
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();
                    // A missing body, as on a non-2xx reply, gives the generic error. A false
                    // status shows the server's remarks instead of saving.
                    ReturnValue responseData = response.body();
                    if (responseData == null) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    if (!responseData.isStatus()) {
                        showDialogIfo(responseData.getRemarks());
                        return;
                    }
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    checked = 0;
                    for (int x=0; x<adapter.items.size(); x++){
                        if (adapter.items.get(x).isStatus()){
                            checked++;
                        }
                    }

                    txt_statistik.setText(checked+" dari "+adapter.items.size()+" Operator sudah di cek fatigue.");
                    int presen = (int) (((float) checked / adapter.items.size()) * 100);
                    txt_presentase.setText(presen+"%");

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

    public void showConfirmDialog(String pemberitaan){
        // Yes runs Submit and its validation; No only closes the dialog.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWCheckFatigueByIFCReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void showHapusUnitDialog(String pemberitaan, ClsFTWCheckFatigue item){
        // The item is captured so that Yes deletes exactly the unit named in the message.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWCheckFatigueByIFCReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hapus(item);
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void showTambahUnitDialog(String pemberitaan){
        // Yes creates a placeholder unit through tambah.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWCheckFatigueByIFCReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(pemberitaan);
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
     * Asks the server to delete the item. The local list is not changed, and the reload comes from
     * the Ok button on the success dialog.
     */
    private void hapus(ClsFTWCheckFatigue allModels) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService().HapusCheckFatigueAzure(pref.getString("token", ""),allModels);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue responseData = response.body();
                if (responseData == null) {
                    // error responses carry no body
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (responseData.isStatus()) {
                    showDialogIfoSuccess("Data unit berhasil dihapus!");
                } else {
                    showDialogIfo(responseData.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    private void tambah() {

        // Builds a placeholder record. It has the early-morning-adjusted date, the user's NRP and
        // name from preferences, the fleet "MANUAL", placeholder unit and operator names and an
        // empty oprnrp.
        ClsFTWCheckFatigue allModels = new ClsFTWCheckFatigue();
        allModels.setTanggal(now);
        allModels.setGlnrp(pref.getString("username", ""));
        allModels.setGlnama(pref.getString("nama", ""));
        allModels.setFleet("MANUAL");
        allModels.setUnit("Unit");
        allModels.setOprnrp("");
        allModels.setOprnama("Operator");

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The record is sent to the server. As in hapus, the list is refreshed only when the
        // success dialog is acknowledged.
        Call<ReturnValue> call = ApiContainer.createAuthService().doAddCheckFatigue(pref.getString("token", ""),allModels);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue responseData = response.body();
                if (responseData == null) {
                    // error responses carry no body
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (responseData.isStatus()) {
                    showDialogIfoSuccess("Data unit berhasil ditambahkan!");
                } else {
                    showDialogIfo(responseData.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    public void showDialogIfo(String pemberitaan){
        // Error dialog that cannot be cancelled. Its Ok button has no listener, so nothing reloads
        // after an error.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWCheckFatigueByIFCReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void showDialogIfoSuccess(String pemberitaan){
        // Success dialog whose Ok reloads both requests. This is the only reload after tambah or
        // hapus.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FTWCheckFatigueByIFCReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetGLDisposal();
                getFatigueCheck();
            }
        });
        dialog.show();
    }
}
