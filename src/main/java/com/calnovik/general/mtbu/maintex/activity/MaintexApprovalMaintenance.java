/*
 * Shows one maintenance document for approval. The header fields, start and stop times, backlog
 * text and photo names all come from Intent extras read in onCreate. The checklist items are
 * fetched from the server by pidtransheader. The screen reuses the new-maintenance layout, hides
 * the editing controls (time pickers, add-photo, backlog picker) and relabels the submit button
 * "Approve". Approve needs a non-empty remark, and then simpanjawaban posts pidtransheader with
 * that remark. When the server answers, a success dialog appears, and its button finishes the
 * activity. Both server calls use the token stored in the "opage" preferences.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.maintex.adapter.AdapterListItemHistoryMaintex;
import com.calnovik.general.mtbu.maintex.adapter.AdapterMaintexFoto;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintexApprovalMaintenance extends AppCompatActivity {

    public RelativeLayout no_data, failled_connect, prgs_master,no_data_foto,rlt_master,pickWaktuStart,pickWaktuStop,pick_backlog;
    public Button btn_try_again,btn_submit;
    public RecyclerView rv_tunjangan,rv_kacamata,rv_bantuan_kacamata,rv_foto;
    public LinearLayout lnr_tunjangan_n,lnr_kacamata_n,lnr_bantuan_kacamata_n,lnr_tunjangan,lnr_button,lnr_backlog,lnr_remark,lnr_stop ;
    public TextView tvnodok,tvnamadok,tvdeptbag,tvdoctype,tvperiod,ketjamstart,tvtgl,tvtanggal;
    public AdapterListItemHistoryMaintex adapter;
    public ClusterGraderAdapter adapterClusterGrader;
    public AdapterMaintexFoto adapterPRMFoto;
    public List<ClsMaintex> iList = new ArrayList<>();
    public EditText edt_search,edt_backlog,edtremark,edt_jam_start,edt_jam_stop;
    /**
     * Most of these strings hold Intent extras copied in onCreate. stringsekarang holds today's
     * date formatted at creation.
     */
    public String stringsekarang ="",deptbag,doctype,periode,approvaltype,nodok,namadok,header,durationtype,jamstart,jamstop,tanggal
            ,pidtransheader,gl,listfotointent,remark;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences pref;
    public SessionChecker getToken;
    public Spinner spn_periode;
    public ArrayAdapter<String> dataAdapterStatus;
    /**
     * Holds photo names parsed from the "listfoto" extra. adapterPRMFoto renders this list.
     */
    public List<String> list_foto= new ArrayList<>();
    public ImageView img_add_photo;
    public List<ClsMaintex> backlog= new ArrayList<>();
    public Calendar  calendarJam;


    /**
     * Shows a long Toast with the given text.
     */
    public void callToask(String text){
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the new-maintenance screen, so the steps below hide or
        // relabel its input controls for approval.
        setContentView(R.layout.activity_maintex_new_maintenance);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        no_data=findViewById(R.id.no_data);
        no_data_foto=findViewById(R.id.no_data_foto);
        lnr_bantuan_kacamata_n=findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect=findViewById(R.id.failled_connect);
        prgs_master=findViewById(R.id.prgs_master);
        btn_try_again=findViewById(R.id.btn_try_again);
        adapter = new AdapterListItemHistoryMaintex(this, iList);

        lnr_stop=findViewById(R.id.lnr_stop);
        lnr_remark=findViewById(R.id.lnr_remark);
        // The remark row is made visible because the Approve handler refuses an empty remark.
        lnr_remark.setVisibility(View.VISIBLE);
        ketjamstart= findViewById(R.id.ketjamstart);

        // Both time pickers are hidden, because the times are only displayed from the "jamstart"
        // and "jamstop" extras.
        pickWaktuStart = findViewById(R.id.pickWaktuStart);
        pickWaktuStart.setVisibility(View.GONE);
        pickWaktuStop = findViewById(R.id.pickWaktuStop);
        pickWaktuStop.setVisibility(View.GONE);
        edt_jam_start=findViewById(R.id.edt_jam_start);
        edt_jam_stop=findViewById(R.id.edt_jam_stop);
        edtremark=findViewById(R.id.edtremark);
        lnr_backlog=findViewById(R.id.lnr_backlog);
        edt_backlog=findViewById(R.id.edt_backlog);
        pick_backlog=findViewById(R.id.pick_backlog);

        lnr_tunjangan = findViewById(R.id.lnr_pkh);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        LinearLayoutManager mLayoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, LinearLayoutManager.VERTICAL, false);

        rv_tunjangan.setLayoutManager(mLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);


        jamstart=getIntent().getStringExtra("jamstart");
        jamstop=getIntent().getStringExtra("jamstop");
        pidtransheader=getIntent().getStringExtra("pidtransheader");
        tanggal=getIntent().getStringExtra("tanggal");
        nodok=getIntent().getStringExtra("nodok");
        namadok=getIntent().getStringExtra("namadok");
        // This must follow the read of "namadok", because setupActionBar uses it as the title.
        setupActionBar();

        deptbag=getIntent().getStringExtra("deptbag");
        doctype=getIntent().getStringExtra("doctype");
        periode=getIntent().getStringExtra("periode");
        durationtype=getIntent().getStringExtra("durationtype");
        approvaltype=getIntent().getStringExtra("approvaltype");
        listfotointent=getIntent().getStringExtra("listfoto");
        try {
            // The extra arrives as list text such as "[a.jpg, b.jpg]", and the brackets are
            // stripped here. If the extra is absent, the call throws and is ignored, so
            // listfotointent stays null.
            listfotointent=listfotointent.replace("[","").replace("]","");
        } catch (Exception e) {

        }


        // Only the exact value "BETWEEN" shows both the start and stop fields. Any other value
        // hides the stop row and relabels the start field.
        if(!durationtype.equals("BETWEEN")){
            lnr_stop.setVisibility(View.GONE);
            ketjamstart.setText("Waktu Pelaksanaan");
            edt_jam_start.setText(jamstart);

        }else{
            lnr_stop.setVisibility(View.VISIBLE);
            edt_jam_start.setText(jamstart);
            edt_jam_stop.setText(jamstop);

        }



        // The backlog row is shown only when "anybacklog" is present and is neither empty nor "0".
        // For example, "2" shows the "backlog" text with its picker hidden, while "0" leaves the
        // row in its layout state.
        if (getIntent().getStringExtra("anybacklog") != null) {
            if (!getIntent().getStringExtra("anybacklog").equals("") && !getIntent().getStringExtra("anybacklog").equals("0")) {


                edt_backlog.setText(getIntent().getStringExtra("backlog"));
                lnr_backlog.setVisibility(View.VISIBLE);
                pick_backlog.setVisibility(View.GONE);
            }
        }

        rv_foto = findViewById(R.id.rv_foto);

        tvnodok=findViewById(R.id.tvnodok);
        tvnamadok=findViewById(R.id.tvnamadok);
        tvdeptbag=findViewById(R.id.tvdeptbag);
        tvdoctype=findViewById(R.id.tvdoctype);
        tvperiod=findViewById(R.id.tvperiod);
        btn_submit=findViewById(R.id.btn_submit);
        btn_submit.setText("Approve");
        lnr_button=findViewById(R.id.lnr_button);
        img_add_photo=findViewById(R.id.img_add_photo);
        img_add_photo.setVisibility(View.GONE);
        tvtgl=findViewById(R.id.tvtgl);

        tvtgl.setText(tanggal);
        tvnodok.setText(nodok);
        tvnamadok.setText(namadok);
        tvdeptbag.setText(deptbag);
        tvdoctype.setText(doctype);
        tvperiod.setText(periode);

        lnr_bantuan_kacamata_n=findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect=findViewById(R.id.failled_connect);
        prgs_master=findViewById(R.id.prgs_master);
        btn_try_again=findViewById(R.id.btn_try_again);

        rv_foto=findViewById(R.id.rv_foto);
        rv_foto.setHasFixedSize(true);
        // The photo strip gets an adapter over the still-empty list_foto. It is rebuilt below once
        // photos have been parsed.
        adapterPRMFoto=new AdapterMaintexFoto(MaintexApprovalMaintenance.this,list_foto,1,2);
        rv_foto.setAdapter(adapterPRMFoto);

        adapter = new AdapterListItemHistoryMaintex(this, iList);
        rv_tunjangan=findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);

        swipeRefresh=findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource,R.color.safety);

        // Checks the stored session through SessionChecker before the server calls are made.
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        // Pulling to refresh only stops the indicator; it does not reload the items.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        Date date = new Date();
        stringsekarang = DateFormatter.formatDate(date, "");

        // The request is asynchronous, and its callback runs after onCreate returns. Photo parsing
        // below therefore does not wait for it.
        readListItemNewMaintenance();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark shows an alert and nothing is sent.
                if (ViewUtils.textEquals(edtremark,"")){
                    ApiContainer.showAlertPlain(MaintexApprovalMaintenance.this,"Info",
                            "Pastikan remarks diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }else {
                    simpanjawaban();
                }
            }
        });

        try {
            String arrayFoto= listfotointent;
            // Spaces are removed and the text is split on commas, and empty pieces are skipped.
            // For example, "a.jpg, b.jpg" becomes "a.jpg,b.jpg", which gives two entries. A null
            // listfotointent throws here and leaves list_foto empty.
            String[] arrayofFoto = arrayFoto.replace(" ", "").split(",");
            for (String value : arrayofFoto) {
                if (!value.isEmpty()) list_foto.add(value);
            }
        } catch (Exception e) {}

        // With at least one photo, a horizontal strip with a fresh adapter is shown. With none,
        // the no_data_foto placeholder appears instead.
        if (list_foto.size() > 0) {
            LinearLayoutManager mLayoutManager1 = ViewUtils.configureLinearLayoutManager(rv_foto, true, LinearLayoutManager.HORIZONTAL, false);
            rv_foto.setLayoutManager(mLayoutManager1);
            adapterPRMFoto = new AdapterMaintexFoto(MaintexApprovalMaintenance.this, list_foto, 1, 2);
            rv_foto.setAdapter(adapterPRMFoto);
            adapterPRMFoto.notifyDataSetChanged();
            rv_foto.setVisibility(View.VISIBLE);
            no_data_foto.setVisibility(View.GONE);

        }else{
            rv_foto.setVisibility(View.GONE);
            no_data_foto.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen and returns to the previous activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Switches the screen to its loading state: every result panel is hidden and only the progress
     * view is shown. It then requests the items of pidtransheader.
     */
    public void readListItemNewMaintenance(){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        lnr_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        final Call<List<ClsMaintex>> mCall = ApiContainer.createAuthService().ReadListItemNewMaintenanceAzure(pref.getString("token", ""),
                pidtransheader);
        mCall.enqueue(new Callback<List<ClsMaintex>>() {
            @Override
            public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                // A network failure replaces the progress view with the failed_connect panel and
                // stops the refresh indicator.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                if (response.isSuccessful()) {
                    try {
                        final List<ClsMaintex> iList = response.body();
                        if (iList.size() > 0) {

                            if (iList.size() > 0) {
                                // The items are display-only, because the click listener does
                                // nothing.
                                adapter = new AdapterListItemHistoryMaintex(MaintexApprovalMaintenance.this, iList,header, new AdapterListItemHistoryMaintex.OnItemClickListener() {
                                    @Override public void onItemClick(ClsMaintex item) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                                lnr_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                                lnr_tunjangan.setVisibility(View.GONE);
                            }

                        } else {
                            // An empty list shows the no_data panel, and the item section stays
                            // hidden.
                            no_data.setVisibility(View.VISIBLE);
                        }
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                    }
                } else {
                    // A non-successful HTTP reply shows the failed_connect panel in place of the
                    // progress view.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Uses the document name from the "namadok" extra as the title, with up navigation enabled.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(namadok);
        }
    }



    /**
     * Red-topped, non-cancelable error dialog. simpanjawaban uses it when the request fails, and
     * the screen stays open so the user can retry.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    /**
     * Green-topped, non-cancelable dialog. Its positive button finishes the activity, which
     * returns the user to the screen that opened it.
     */
    public void showDialogIfoSuccess(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", view -> {
            finish();
        });
        dialog.show();
    }


    /**
     * Copies the remark into the field, shows a spinner that blocks input, and posts
     * pidtransheader with the remark. The spinner is dismissed in both callbacks before a dialog
     * opens.
     */
    public void simpanjawaban(){
        remark=edtremark.getText().toString();

        final ProgressDialog progressDialog = new ProgressDialog(MaintexApprovalMaintenance.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable()
                .setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        final Call<ReturnValue> mCall = ApiContainer.createAuthService().SubmitApprovalMaintexAzure(pref.getString("token", ""),
                pidtransheader,remark);
        mCall.enqueue(new Callback<ReturnValue>() {

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // On a network failure the spinner is closed and the error dialog opens. The
                // activity stays open with the remark still entered.
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // When a response arrives, the spinner is closed and the success dialog opens; its
                // button closes this screen.
                progressDialog.dismiss();
                showDialogIfoSuccess("Berhasil Menyimpan Data!");
            }
        });
    }



}
