/*
 * Loads a list of operator fatigue-check rows from a remote service, shows them in a searchable
 * list with a checked-count summary, and posts the edited rows back. onCreate reads the date,
 * shift, company and gl values from the launching intent, binds the views and runs a session
 * check. It then starts two independent requests: GetGLDisposal fills the location text, and
 * getFatigueCheckSebelumSubcont replaces the adapter with a fresh one over the returned rows. The
 * search box, the summary counts and Submit all read the current adapter's items, so each reload
 * changes what they see. Submit runs only after the confirmation dialog, and on success it reloads
 * both requests.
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

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.FatigueCheckSebelumAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWCheckFatigueSebelumSubcont extends AppCompatActivity {
    public EditText edt_search;

    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n,lnr_bantuan_kacamata_n;
    public RecyclerView rv_tunjangan,rv_bantuan_kacamata,rv_kacamata;
    public RelativeLayout no_data,rlt_master,failled_connect;
    public RelativeLayout prgs_master;
    public SwipeRefreshLayout swipeRefresh;

    public SharedPreferences pref;
    public Button btn_try_again, btn_submit;
    public TextView txt_lokasi, txt_presentase, txt_statistik;
    public String header,gl,tanggal,shift,company;

    /**
     * Backs only the placeholder adapter built in onCreate; each successful load binds a new
     * adapter over the response list instead, so this list stays empty.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();

    public FatigueCheckSebelumAdapter adapter;
    /**
     * Passed as they are into every adapter built after a load.
     */
    public ArrayAdapter<String> dataAdapterPit ,dataAdapterPit2;
    /**
     * Number of rows whose status flag is set; recomputed from adapter.items after each load and
     * after each successful submit.
     */
    public int checked = 0;
    public ClusterGraderAdapter adapterClusterGrader;
    public SessionChecker getToken;
    public CheckBox check1,check2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_ftw_fatigue_check);
        // This preferences file holds the "token" value that is read fresh before each request.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        header = getIntent().getStringExtra("header");
        gl = getIntent().getStringExtra("gl");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        company = getIntent().getStringExtra("company");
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
        // A placeholder adapter so the search watcher never sees a null adapter before the first
        // load finishes; it is not attached to the RecyclerView, since setAdapter is called only
        // in the load callback.
        adapter = new FatigueCheckSebelumAdapter(this,iList);

        rv_tunjangan= findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager llm   = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(llm);

        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search= findViewById(R.id.edt_search);


        // A tap only opens the confirmation dialog; Submit runs from that dialog's Yes button.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?");
            }
        });

        btn_submit.setVisibility(View.GONE);

        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The filter runs asynchronously, so the empty-state check waits for the
                // completion callback and reads adapter.items then. The adapter field is read on
                // every keystroke, so after a reload the newest adapter is the one filtered.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if(adapter.items.size() > 0){
                            no_data.setVisibility(View.GONE);

                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The no-data view is updated once the filter has completed.
            }

        });

        //Refresh
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Set the colors used in the progress animation
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        // The session check runs before the first two requests below are started.
        getToken = new SessionChecker(FTWCheckFatigueSebelumSubcont.this);
        getToken.checkSessionExpired();
        //Set an OnRefreshListener to perform an action when user performs the swipe-to-refresh gesture.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Both requests are repeated, but only the list request's callbacks stop
                        // the refresh spinner; GetGLDisposal never touches it.
                        GetGLDisposal();
                        getFatigueCheckSebelumSubcont();

                    }
                }
        );

        // The initial load uses the same two calls as swipe-to-refresh.
        GetGLDisposal();
        getFatigueCheckSebelumSubcont();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                this.finish();
                return super.onOptionsItemSelected(menuItem);

            default:
                return super.onOptionsItemSelected(menuItem);

        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    public void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("FTW Fatigue Check");

        }

    }

    /**
     * Fetches the location text for the intent's date and gl values. A missing token is sent as an
     * empty string.
     */
    public void GetGLDisposal(){
        String token = pref.getString("token","");

        Call<ClsMapingGLDisposal> call = ApiContainer.createAuthService().getGlMultiDisposalBefore(token,tanggal,gl);
        call.enqueue(new Callback<ClsMapingGLDisposal>() {
            @Override
            public void onResponse(Call<ClsMapingGLDisposal> call, Response<ClsMapingGLDisposal> response) {
                if (response.isSuccessful()) {

                    ClsMapingGLDisposal result  = response.body();

                    // A null body or any other exception is swallowed, and the location text keeps
                    // its previous value. A failed request is also ignored.
                    try{
                        txt_lokasi.setText(result.getMultidisposal());
                    }catch(Exception e){

                    }

                }

            }

            @Override
            public void onFailure(Call<ClsMapingGLDisposal> call, Throwable t) {

            }
        });
    }

    /**
     * Validates before sending. A row is an error only when its status flag is set, its hujan flag
     * is clear, and its entered NRP is null or differs from the operator's NRP. For example,
     * status true, hujan false, entered "123" and operator "124" is an error. Rows with status
     * false or hujan true are never checked.
     */
    public void Submit(){
        // Stop at the first checked operator whose entered NRP is missing or does not match
        Boolean dataEror = false;
        for(int a = 0; a < adapter.items.size(); a++){

            // Once an error is found the loop keeps running but skips every later row, so only one
            // error dialog appears.
            if(!dataEror){

                  if (adapter.items.get(a).isStatus() && adapter.items.get(a).getNrpoperator() == null && !adapter.items.get(a).isHujan()) {

                    showDialogIfo("NRP atas nama "+adapter.items.get(a).getOprnama()+" salah, silakan input NRP yang sesuai");
                    dataEror = true;


                } else if(adapter.items.get(a).isStatus() && adapter.items.get(a).getNrpoperator() != null && !adapter.items.get(a).getNrpoperator().equals(adapter.items.get(a).getOprnrp()) && !adapter.items.get(a).isHujan()){
                      showDialogIfo("NRP atas nama "+adapter.items.get(a).getOprnama()+" salah, silakan input NRP yang sesuai");
                      dataEror = true;
                }

            }



        }

        if(!dataEror){

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // The progress view is looked up after show(), because the dialog's layout exists only
            // once it has been shown.
            ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // The adapter's whole current items list is posted together with whatever location
            // text is displayed.
            Call<ReturnValue> call = ApiContainer.createAuthService().updateCheckFatigueSubcontAzure(pref.getString("token",""),adapter.items,txt_lokasi.getText().toString());
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDialog.dismiss();


                    // On a non-success HTTP status the error dialog appears and the list is not
                    // reloaded.
                    if (!response.isSuccessful()) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }

                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                    // The summary is recomputed from the local rows right away; the reload below
                    // then replaces it with the counts from the server's data.
                    checked = 0;
                    for(int a = 0; a < adapter.items.size(); a++){
                        if(adapter.items.get(a).isStatus()){
                            checked = checked + 1;
                        }
                    }

                    txt_statistik.setText(checked+" dari "+adapter.items.size()+ " Operator sudah di cek fatigue.");

                    // Float division keeps the fraction before truncation: 3 checked of 8 gives
                    // 0.375 × 100 = 37.5, shown as 37%. An empty list gives 0/0 = NaN, which the
                    // int cast turns into 0.
                    int percentage = (int) ((((float)checked / adapter.items.size()) * 100));
                    txt_presentase.setText(percentage+"%");

                    getFatigueCheckSebelumSubcont();
                    GetGLDisposal();

                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    // A network failure only dismisses the spinner and shows the error; the rows
                    // stay as edited.
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });


        }

    }



    /**
     * An error dialog that cannot be cancelled, so it closes only through its Ok button.
     */
    public void showDialogIfo(String info){

        com.yarolegovich.lovelydialog.LovelyStandardDialog d = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        d.setTopColorRes(R.color.rejected);
        d.setCancelable(false);
        d.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        d.setTitle("Info");
        d.setMessage(info);
        d.setPositiveButton("Ok", null);
        d.show();

    }

    /**
     * Same dialog style in the success colours; its Ok listener does nothing beyond closing the
     * dialog.
     */
    public void showDialogIfoSuccess(String info){

        com.yarolegovich.lovelydialog.LovelyStandardDialog d = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        d.setTopColorRes(R.color.approved);
        d.setCancelable(false);
        d.setIcon(R.drawable.temp_ic_sentiment_white);
        d.setTitle("Info");
        d.setMessage(info);
        d.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                }
        });
        d.show();

    }

    public void callToask(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    /**
     * Yes calls Submit, while No just closes; nothing is sent until Yes is chosen.
     */
    public void showConfirmDialog(String info){

        com.yarolegovich.lovelydialog.LovelyStandardDialog d = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        d.setTopColorRes(R.color.colorPrimary);
        d.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        d.setTitle("Confirmation");
        d.setMessage(info);
        d.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        d.setNegativeButton("No", null);
        d.show();

    }

    /**
     * Loads the rows for the intent's date, company and shift. Every result view is hidden and the
     * progress view shown first, so exactly one outcome view is made visible by the callback.
     */
    public void getFatigueCheckSebelumSubcont() {

        String token = pref.getString("token","");

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);


        Call<List<ClsFTWCheckFatigue>> call = ApiContainer.createAuthService().GetDataFatigueCheckSebelumSubcontAzure(token,tanggal,company,shift);
        call.enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if (response.isSuccessful()) {
                    // A null body throws on result.size(), and the catch below turns that into the
                    // try-again view.
                    try{

                    List<ClsFTWCheckFatigue> result = response.body();

                        // With an empty list the old adapter stays attached, but the list remains
                        // hidden from the reset above, so stale rows are not shown.
                        if (result.size() > 0) {


                            if (result.size() > 0) {


                                // A new adapter over the response list replaces the field, so a
                                // search typed before the reload is not reapplied to the new rows.
                                adapter = new FatigueCheckSebelumAdapter(FTWCheckFatigueSebelumSubcont.this,result,dataAdapterPit,dataAdapterPit2, new FatigueCheckSebelumAdapter.FatigueCheckCallback() {

                                });
                                rv_tunjangan.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                checked = 0;
                                for(int a = 0; a < adapter.items.size(); a++){


                                    if(adapter.items.get(a).isStatus()){
                                        checked = checked + 1;
                                    }

                                }

                                txt_statistik.setText(checked+" dari "+adapter.items.size()+ " Operator sudah di cek fatigue.");

                                // Same truncating percentage as after a submit; with 5 of 6
                                // checked, 0.8333 × 100 gives 83%.
                                int percentage = (int) ((((float)checked / adapter.items.size()) * 100));
                                txt_presentase.setText(percentage+"%");

                                rv_tunjangan.setVisibility(View.VISIBLE);




                            } else{
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);


                            }

                        } else {
                            no_data.setVisibility(View.VISIBLE);


                        }

                    // Progress and the swipe spinner are cleared only after the rows are bound.
                    // An exception in this block shows the try-again view instead.
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                    }catch(Exception e){
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                } else {


                    // A non-success HTTP status is handled like a network failure: try-again view
                    // shown, progress and spinner cleared.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }

            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {


                // Network or parse failure; the last bound rows stay hidden behind the try-again
                // view.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            }
        });
    }


}
