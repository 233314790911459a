/*
 * Shows the operators of one GL, date and shift for a before-work fatigue check, lets the user
 * review them and submits the whole list back to the server. onCreate reads the GL, date and shift
 * from the intent, wires the views and then starts two independent loads. GetGLDisposal fills the
 * location text, and getFatigueCheckSebelum builds a new FatigueCheckSebelumAdapter from the
 * server list. Submit validates the entered NRPs in that adapter's items, then posts the items
 * together with the location text. After a successful post it recomputes the progress figures and
 * repeats both loads, so the adapter field is replaced after every load.
 */
package com.calnovik.general.mtbu.ftw.activity;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import app.ui.list.FatigueCheckSebelumAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWCheckFatigueSebelum extends AppCompatActivity {

    /**
     * Holds the stored session token; every request reads it under the key "token", falling back
     * to an empty string.
     */
    public SharedPreferences pref;
    public String header, gl, shift, tanggal;
    /**
     * Replaced by each successful load, so Submit, the search box and the statistics always work
     * on the list from the latest response.
     */
    public FatigueCheckSebelumAdapter adapter;
    public BantuanTunjanganAdapter adapterTunjangan,adapterKacamata;
    public RecyclerView rv_tunjangan, rv_bantuan_kacamata, rv_kacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public LinearLayout lnr_tunjangan_n,lnr_bantuan_kacamata_n,lnr_kacamata_n;
    public RelativeLayout no_data, failled_connect, prgs_master, rlt_master;
    public Button btn_try_again, btn_submit;
    public EditText edt_search;
    public SwipeRefreshLayout swipeRefresh;
    public TextView txt_presentase, txt_statistik, txt_lokasi;
    public SessionChecker getToken;
    public ArrayAdapter<String> dataAdapterPit,dataAdapterPit2;
    /**
     * Number of items whose isStatus() is true; it is recounted from zero before each use, so the
     * stored value matters only until the next count.
     */
    public int checked = 0;
    public CheckBox check1,check2;
    /**
     * Starts empty and backs the placeholder adapter made in onCreate before any server data
     * arrives.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();
    public ClusterGraderAdapter adapterClusterGrader;

    public void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("FTW Fatigue Check");
        }
    }

    public void GetGLDisposal() {

        // The request passes the date before the GL, unlike the list request, which passes the GL,
        // then the date, then the shift.
        ApiContainer.createAuthService().getGlMultiDisposalBefore(pref.getString("token",""), tanggal, gl).enqueue(new Callback<ClsMapingGLDisposal>() {
            @Override
            public void onResponse(Call<ClsMapingGLDisposal> call, Response<ClsMapingGLDisposal> response) {
                if (response.isSuccessful()) {
                    ClsMapingGLDisposal myResponse = response.body();

                    // A null body makes getMultidisposal throw; the exception is swallowed, so
                    // txt_lokasi keeps whatever text it already had.
                    try {
                        txt_lokasi.setText(myResponse.getMultidisposal());
                    } catch (Exception e) {
                    }
                }
            }

            // Failures are ignored, so the location text is left unchanged, and Submit still sends
            // that text as it stands.
            @Override
            public void onFailure(Call<ClsMapingGLDisposal> call, Throwable t) {

            }
        });

    }

    /**
     * Runs only after the user confirms the dialog; the request is sent only if no checked,
     * non-hujan item fails the NRP check.
     */
    public void Submit() {
        // kosong means validation still passes; isTrue is always false, so assigning it sets
        // kosong to false and the loop skips every later item.
        boolean kosong = true, isTrue = false;

        // Stop at the first checked operator whose entered NRP is missing or does not match
        for (int p = 0; p < adapter.items.size(); p++) {
            if (kosong) {
                if(adapter.items.get(p).isStatus()){
                    // Example: a checked item with isHujan() true is never rejected here, even
                    // when no NRP was entered.
                    if(adapter.items.get(p).getNrpoperator()== null && adapter.items.get(p).isHujan() == false){
                        showDialogIfo(new StringBuilder("NRP atas nama ").append(adapter.items.get(p).getOprnama()).append(" salah, silakan input NRP yang sesuai").toString());
                        kosong = isTrue;
                    }else if(adapter.items.get(p).isStatus() && adapter.items.get(p).getNrpoperator()!= null &&
                            !adapter.items.get(p).getNrpoperator().equals(adapter.items.get(p).getOprnrp()) && adapter.items.get(p).isHujan() == false){
                        showDialogIfo(new StringBuilder("NRP atas nama ").append(adapter.items.get(p).getOprnama()).append(" salah, silakan input NRP yang sesuai").toString());
                        kosong = isTrue;
                    }
                }
            }
        }

        if (kosong == true) {
            final ProgressDialog loading = new ProgressDialog(this);
            loading.setMessage("Loading...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loading.show();

            // The spinner view exists only after show(), so it is looked up after the dialog is
            // displayed, and then its indeterminate drawable is tinted.
            ProgressBar view = loading.findViewById(android.R.id.progress);
            view.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // The full item list is sent, checked or not, together with the current location text.
            ApiContainer.createAuthService().UpdateCheckFatigueAzure(pref.getString("token",""),adapter.items, txt_lokasi.getText().toString()).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    loading.dismiss();
                    // Retrofit returns a null body for non-2xx responses, so those also reach the
                    // generic error message below.
                    ReturnValue value = response.body();
                    if (value == null || !value.isStatus()) {
                        showDialogIfo(value != null ? value.getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    // The statistics are recounted from the local items before the reload
                    // finishes, and the reload then sets them again from the server data.
                    checked =0;
                    for(int i = 0 ; i< adapter.items.size(); i ++){
                        if(adapter.items.get(i).isStatus()){
                            checked += 1;
                        }

                    }
                    txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                    // The percentage is truncated, not rounded: 3 of 7 gives 0.428 × 100 = 42.8,
                    // shown as 42%. An empty list gives 0/0 = NaN, which the int cast turns into
                    // 0.
                    int per = (int) (((float) checked / ((float) adapter.items.size())) * 100);

                    txt_presentase.setText(per + "%");
                    getFatigueCheckSebelum();
                    GetGLDisposal();
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    loading.dismiss();

                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });
        }
    }

    /**
     * Yes calls Submit and No only closes the dialog, so submission is gated behind this
     * confirmation.
     */
    public void showConfirmDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Yes", v -> {
            Submit();
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled, so the user must press Ok to dismiss the error.
     */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void showDialogIfoSuccess(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        // The listener does nothing, so pressing Ok only closes the dialog and leaves the screen
        // as it is.
        dialog.setPositiveButton("Ok", view -> {

        });
        dialog.show();
    }

    public void callToask(String msg){
        Toast.makeText(this,msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The panels are reset first, so a spinner shows while the request runs and every response
     * path hides it again.
     */
    public void getFatigueCheckSebelum(){

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getDataFatigueCheckSebelumAzure(pref.getString("token",""),gl,tanggal, shift).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if(response.isSuccessful()){
                    try{
                        // A null body throws on size() below, and the catch block turns that into
                        // the retry panel.
                        List<ClsFTWCheckFatigue> myResponse = response.body();
                        // An empty list shows the no-data panel and replaces the adapter from the
                        // previous load with an empty one.
                        if (myResponse.size() > 0) {

                            if (myResponse.size() > 0) {
                                 // The new adapter takes the two pit ArrayAdapters and an empty
                                 // callback, and is then attached to the RecyclerView in place of
                                 // the previous one.
                                 adapter = new FatigueCheckSebelumAdapter(FTWCheckFatigueSebelum.this, myResponse, dataAdapterPit, dataAdapterPit2, new FatigueCheckSebelumAdapter.FatigueCheckCallback() {
                                 });
                                rv_tunjangan.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                checked = 0;
                                // Example: 5 items with 2 already marked by status show "2 dari 5"
                                // and 40%.
                                for (int a = 0 ; a < adapter.items.size() ; a++){
                                    if(adapter.items.get(a).isStatus()){
                                        checked += 1;
                                    }
                                }

                                txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                                int per = (int) (((float) checked / ((float) adapter.items.size())) * 100);
                                txt_presentase.setText(per+"%");
                                rv_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }
                        } else {
                            // The two-argument constructor is used for an empty result, so the
                            // search box still has an adapter to filter.
                            adapter = new FatigueCheckSebelumAdapter(FTWCheckFatigueSebelum.this, myResponse);
                            rv_tunjangan.setAdapter(adapter);
                            no_data.setVisibility(View.VISIBLE);
                        }

                        // These panels are hidden only when the body is read without error. An
                        // exception inside the block shows the retry panel instead.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);



                    }catch (Exception e){
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }else{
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_fatigue_check);

        // The preferences file name must match the one the login flow writes the token into, or
        // every request is sent with an empty token.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        // Extras that are missing come back as null and are passed to the requests unchanged.
        header = getIntent().getStringExtra("header");
        gl = getIntent().getStringExtra("gl");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_submit = findViewById(R.id.btn_submit);
        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);

        // This placeholder is never attached to the RecyclerView; the first successful load
        // attaches its own adapter.
        adapter = new FatigueCheckSebelumAdapter(this, iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        // Fixed size and disabled nested scrolling suit a list whose scrolling is handled by an
        // enclosing scrolling parent.
        rv_tunjangan.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(manager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_search = findViewById(R.id.edt_search);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?");
            }
        });
        // The submit button starts hidden; the confirm listener above fires only while it is
        // visible.
        btn_submit.setVisibility(View.GONE);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs through the adapter's own Filter. The no-data panel is updated
                // again from adapter.items once the filter completes.
                adapter.getFilter().filter(charSequence, count -> no_data.setVisibility(adapter.items.size() > 0 ? View.GONE : View.VISIBLE));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs before the filter completes, so it may still see the previous result;
                // the completion callback in onTextChanged then corrects the panel.
                if(adapter.items.size() > 0){
                    no_data.setVisibility(View.GONE);
                }else{
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // The session is checked before the first requests are started with the stored token.
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats both loads; each load clears the refresh spinner only
                // in its list callbacks, so the location request never stops it.
                GetGLDisposal();
                getFatigueCheckSebelum();
            }
        });

        // Both requests run in parallel, and their callbacks may arrive in either order.
        GetGLDisposal();
        getFatigueCheckSebelum();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; it closes this screen and returns to the previous
        // activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing beyond the superclass, so the data is not reloaded when the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
