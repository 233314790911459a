/*
 * Builds a declaration request screen: it loads the signed-in employee's details, creates a random
 * form number, lets the user attach receipts on InputKwitansi, and sends the declaration to the
 * server. onCreate starts the employee fetch through getEmp and the aid-type fetch, while onResume
 * and onRestart call loadKwitansi to reload the receipts stored under the current form number. The
 * text of noFormField is the shared key: it is passed to InputKwitansi and sent with every
 * receipt, save and submit call. kwitansiCount, set by loadKwitansi, switches the cancel button
 * into a submit button and makes back or up navigation ask for confirmation. Three layouts
 * (progress, content, failed) are toggled by every network path to show loading, data or an error.
 */
package com.calnovik.onepama.brcb.gardanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.api.ServiceCmol;
import com.calnovik.onepama.brcb.gardanor.model.ClsDeklarasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsEmp;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetKwitansi;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.gardanor.kwitansi.callback.DeklarasiCallback;
import app.gardanor.kwitansi.callback.DeklarasiJenisBantuanCallback;
import app.gardanor.kwitansi.callback.KodeRequestCallback;
import app.declaration.list.KwitansiAdapter;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the save and cancel buttons only; try-again, add-receipt and
 * swipe refresh use their own anonymous listeners.
 */
public class InputPengajuanDeklarasi extends AppCompatActivity implements View.OnClickListener{

    public EditText nrpField;
    public EditText namaField;
    public EditText deptField;
    public EditText jabatanField;
    public EditText noFormField;
    public EditText tanggalField;
    public EditText kwitansiCountField;
    public EditText totalBiayaField;
    public Spinner  jenisBantuanSpinner;

    public Button cancelButton;
    public Button addKwitansiButton;
    public Button tryAgainButton;
    public Button saveButton;

    public RelativeLayout progressLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout failedLayout;
    public LinearLayout kwitansiLayout;
    public LinearLayout addKwitansiLayout;

    public RecyclerView    deklarasiList;
    public CustomSwipeToRefresh swipeRefresh;

    public ArrayAdapter<String> adapter;
    // Number of receipts already attached to this declaration
    public Integer kwitansiCount = 0;
    /**
     * When this is 1 and no receipts are loaded, back and up navigation show a prompt to add a
     * receipt instead of leaving.
     */
    public Integer declarationState = 0;

    public SecurePreferences   prefs;
    /**
     * date holds today's date as yyyy-MM-dd; it fills tanggalField and, through that field, the
     * declaration's form date and input date.
     */
    public String  date, keterangan ,header;
    public List<String> items  = new ArrayList<>();

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static InputPengajuanDeklarasi instance;

    /**
     * Static wrapper around getEmp, used by the try-again button and by swipe refresh.
     */
    public static void refreshEmployee(InputPengajuanDeklarasi deklarasi) {
        deklarasi.getEmp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pengajuan_deklarasi);

        prefs = new SecurePreferences(this);
        // The caller's "header" extra becomes the action bar title; if the extra is absent the
        // title is set to null.
        header  = getIntent().getStringExtra("header");
        instance = this;

        date = ViewUtils.formatNowDefault("yyyy-MM-dd");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        jenisBantuanSpinner = findViewById(R.id.spn_jenisbantuan);
        namaField           = findViewById(R.id.edt_nama);
        nrpField            = findViewById(R.id.edt_nrp);
        deptField           = findViewById(R.id.edt_dept);
        jabatanField        = findViewById(R.id.edt_jabatan);
        noFormField         = findViewById(R.id.edt_noform);
        tanggalField        = findViewById(R.id.edt_tanggal);
        kwitansiCountField  = findViewById(R.id.edt_kwitansi);
        totalBiayaField     = findViewById(R.id.edt_total_biaya);
        progressLayout      = findViewById(R.id.prgs_master);
        failedLayout        = findViewById(R.id.failled_connect);
        contentLayout       = findViewById(R.id.rlt_master);
        addKwitansiLayout   = findViewById(R.id.lnr_addkwitansi);
        kwitansiLayout      = findViewById(R.id.lnr_kwitansi);
        addKwitansiButton   = findViewById(R.id.btn_add_kwitansi);
        tryAgainButton     = findViewById(R.id.btn_try_again);
        deklarasiList       = findViewById(R.id.rv_deklarasi);
        swipeRefresh        = findViewById(R.id.swipeRefresh);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(deklarasiList, true, LinearLayoutManager.VERTICAL, false);
        deklarasiList.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not take scroll gestures for itself and scrolls
        // along with the surrounding layout.
        deklarasiList.setNestedScrollingEnabled(false);
        saveButton  = findViewById(R.id.btn_save);
        cancelButton    = findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshEmployee(InputPengajuanDeklarasi.this);
            }
        });

        addKwitansiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newScreen = new Intent(InputPengajuanDeklarasi.this,
                        InputKwitansi.class);

                // Passes the form number on, so the receipt screen works on the same number that
                // loadKwitansi later queries.
                ViewUtils.putEditTextExtra(noFormField, newScreen, "noform");

                startActivity(newScreen);
            }
        });

        //Generate No Form
        noFormField.setText(ViewUtils.newBuilder("NOI")
                .append(DateFormatter.randomDigits(10)).toString());

        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads both the employee data and the receipt list, and each request
                // stops the spinner when it finishes.
                refreshEmployee(InputPengajuanDeklarasi.this);
                loadKwitansi();
            }
        });


        getEmp();

        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // The aid-type request below runs in parallel with getEmp; the order in which the two
        // responses arrive is not fixed.
        progressLayout.setVisibility(View.VISIBLE);


        // DeklarasiJenisBantuanCallback receives this screen so it can fill the spinner when the list
        // arrives.
        ServiceCmol.getRetrofit().getDataJenisBantuan(prefs.getString("token"))
                .enqueue(new DeklarasiJenisBantuanCallback(this));
    }

    /**
     * Reloads receipts each time the screen comes back to the front, for example after
     * InputKwitansi closes, so the list, kwitansiCount and the cancel button match the server.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d("HCNOI ", "onResume");
        loadKwitansi();
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d("HCNOI ", "onStop");
    }

    /**
     * onRestart is always followed by onResume, so coming back from a stopped state runs
     * loadKwitansi twice.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        Log.d("HCNOI ", "onRestart");
        loadKwitansi();
    }

    @Override
    public void onDestroy() {
        // Clears the static handle only if it still points at this screen, so a newer instance
        // that has already replaced it is not wiped out.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the receipts for the current form number and sets a new KwitansiAdapter on each call
     * instead of updating the old one. The list size drives the cancel button: for example 3
     * receipts set kwitansiCount to 3 and show "SUBMIT REQUEST", while 0 receipts set it to 0 and
     * hide the button.
     */
    public final void loadKwitansi(){

        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsGetKwitansi>> getKwitansiCall = ServiceCmol.getRetrofit()
                .GetBantuanDetail(prefs.getString("token"), noFormField.getText().toString());

        getKwitansiCall.enqueue(new Callback<List<ClsGetKwitansi>>() {
            @Override
            public void onFailure(Call<List<ClsGetKwitansi>> call, Throwable t) {
                // On a network failure the receipt list and kwitansiCount keep their previous
                // values; only the error layout is shown.
                Log.e("HCNOI Eror : ", t.toString());

                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<ClsGetKwitansi>> call, Response<List<ClsGetKwitansi>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsGetKwitansi> kwitansi = response.body();
                        // A successful reply with no body is handled as an empty list, so it
                        // follows the zero-receipt path and hides the cancel button.
                        if (kwitansi == null) {
                            kwitansi = new ArrayList<>();
                        }

                        final KwitansiAdapter kwitansiAdapter = new KwitansiAdapter(InputPengajuanDeklarasi.this, kwitansi);
                        deklarasiList.setAdapter(kwitansiAdapter);
                        kwitansiAdapter.notifyDataSetChanged();

                        kwitansiLayout.setVisibility(View.VISIBLE);

                        if (kwitansi.size() > 0) {

                            Log.d("HCNOI Jumlah Kwitansi", String.valueOf(kwitansi.size()));

                            // kwitansiCount follows the list size. It decides whether
                            // leaving needs a confirmation.
                            kwitansiCount = kwitansi.size();

                            // onClick compares this exact label to decide between submitting and
                            // finishing, so the two strings must stay the same.
                            cancelButton.setText("SUBMIT REQUEST");
                            cancelButton.setVisibility(View.VISIBLE);
                        } else {
                            kwitansiCount = 0;
                            cancelButton.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        Log.d("HCNOI : ", ex.toString());
                        // The progress layout is hidden by the common steps after this block, but
                        // the failed layout stays visible.
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }

                // Runs after both the success and the HTTP-error branches, so the progress layout
                // and swipe spinner are always cleared once a response arrives.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Replaces the default back action, because super is never called. With receipts attached, the
     * screen finishes only if the user confirms. With none and declarationState at 1, confirming
     * opens InputKwitansi instead. In all other cases the screen finishes at once.
     */
    @Override
    public void onBackPressed(){

        if (kwitansiCount>0) {


            Log.d("HCNOI ", "onPause");

            try {
                ApiContainer.showProblemBanner(this,"Konfirmasi", "Yakin akan keluar dari aplikasi..? deklarasi akan dibatalkan?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
            } catch (Exception ex) {
                Log.d("HCNOI : ", ex.toString());
            }
        } else {

            if (declarationState == 1){
                try {
                    ApiContainer.showProblemBanner(this,"Informasi", "Silahkan input kwitansi untuk menyelesaikan deklarasi..!", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The dialog is closed before InputKwitansi starts; this screen stays
                            // on the back stack, so its onRestart and onResume reload receipts
                            // when the user returns.
                            dialog.dismissWithAnimation();
                            Intent newScreen = new Intent(InputPengajuanDeklarasi.this,
                                    InputKwitansi.class);

                            ViewUtils.putEditTextExtra(noFormField, newScreen, "noform");

                            startActivity(newScreen);
                        }
                    });
                } catch (Exception ex) {
                    Log.d("HCNOI : ", ex.toString());
                }
            } else {
                finish();
            }
        }
    }


    /**
     * The up arrow follows the same three cases as onBackPressed. After handling it, the method
     * still returns the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            case android.R.id.home:

                if (kwitansiCount>0) {

                    Log.d("HCNOI ", "onPause");

                    try {
                        ApiContainer.showProblemBanner(this,"Konfirmasi", "Yakin akan keluar dari aplikasi, deklarasi akan dibatalkan?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    } catch (Exception ex) {
                        Log.d("HCNOI : ", ex.toString());
                    }
                } else {
                    if (declarationState == 1){
                        try {
                            ApiContainer.showProblemBanner(this,"Informasi", "Silahkan input kwitansi untuk menyelesaikan deklarasi..!", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                    Intent newScreen = new Intent(InputPengajuanDeklarasi.this,
                                            InputKwitansi.class);

                                    ViewUtils.putEditTextExtra(noFormField, newScreen, "noform");

                                    startActivity(newScreen);
                                }
                            });
                        } catch (Exception ex) {
                            Log.d("HCNOI : ", ex.toString());
                        }
                    } else {
                        finish();
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Fetches the employee record using the stored token and pid_user, with the progress layout
     * showing meanwhile. A null, empty or unsuccessful reply, or a network failure, shows the
     * failed layout with the try-again button.
     */
    public final void getEmp(){

        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<List<ClsEmp>> empCall = ServiceCmol.getRetrofit().getEmployeeGardanor(prefs.getString("token"), prefs.getString("pid_user"));

        empCall.enqueue(new Callback<List<ClsEmp>>() {
            @Override
            public void onResponse(Call<List<ClsEmp>> call, Response<List<ClsEmp>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()){
                    List<ClsEmp> empList = response.body();

                    // Only the first record is used; any further entries in the list are ignored.
                    String nrp  = empList.get(0).getNrp();
                    String nama    = empList.get(0).getNama();
                    String dept = empList.get(0).getDept_code();
                    String jabatan = empList.get(0).getPosisi_desc();

                    nrpField.setText(nrp);
                    namaField.setText(nama);
                    jabatanField.setText(jabatan);
                    deptField.setText(dept);
                    // The date comes from the device clock at onCreate, not from the server
                    // response.
                    tanggalField.setText(date);

                    // The content layout appears only here, so the form stays hidden until the
                    // employee data has loaded.
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);

                } else {

                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsEmp>> call, Throwable t) {

                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.btn_save:

                // The nested conditionals return the first failing check, in the order spinner,
                // receipt count, total cost; an empty string means all checks passed. For example,
                // with an aid type chosen and both number fields empty, only "Please input jumlah
                // kwitansi" is shown.
                String invalidText =
                        ViewUtils.isSpinnerEmpty(jenisBantuanSpinner)
                                ? "Please choose jenis bantuan"
                                : ViewUtils.isEmptyTextD(kwitansiCountField)
                                ? "Please input jumlah kwitansi"
                                : ViewUtils.isEmptyTextD(totalBiayaField)
                                ? "Please input jumlah biaya"
                                : "";

                if(!TextUtils.isEmpty(invalidText)) {
                    ApiContainer.showSuccessDialog(this, invalidText);
                } else {
                    // Nothing is sent until the user confirms, and the request is built from the
                    // field values at the moment of confirmation.
                    ApiContainer.showProblemBanner(this, "Confirm", "Are you sure the data is correct?", "Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                    progressLayout.setVisibility(View.VISIBLE);
                                    ClsDeklarasi deklarasi = new ClsDeklarasi();

                                    // Every confirmed save gets a new random pid, so saving twice
                                    // sends two records with different pids but the same form
                                    // number.
                                    deklarasi.setPid(UUID.randomUUID().toString());
                                    deklarasi.setBantuan_no_form(noFormField.getText().toString());
                                    deklarasi.setBantuan_nrp(nrpField.getText().toString());
                                    deklarasi.setBantuan_nama(namaField.getText().toString());
                                    deklarasi.setBantuan_dept(deptField.getText().toString());
                                    deklarasi.setBantuan_tgl_noi(tanggalField.getText().toString());
                                    deklarasi.setBantuan_keterangan(keterangan);
                                    // The checks above only rule out empty text, so these two
                                    // fields are parsed straight from what the user typed.
                                    deklarasi.setBantuan_totalbiaya(Float.parseFloat(totalBiayaField.getText().toString()));
                                    deklarasi.setBantuan_jmlkwitansi(Integer.parseInt(kwitansiCountField.getText().toString()));
                                    // Status, group and input-by are fixed values set here for
                                    // every new declaration.
                                    deklarasi.setStatus_id("00");
                                    deklarasi.setGroup_noi("0");
                                    deklarasi.setInput_by("");
                                    deklarasi.setInput_date(tanggalField.getText().toString());

                                    // DeklarasiCallback gets this screen so it can act on the UI
                                    // once the reply arrives; the progress layout shown above is
                                    // not hidden anywhere in this method.
                                    ServiceCmol.getRetrofit().CreateBantuan(prefs.getString("token"),deklarasi)
                                            .enqueue(new DeklarasiCallback(InputPengajuanDeklarasi.this));

                                }
                            });
                }

            break;

            case R.id.btn_cancel:

                // The label is "SUBMIT REQUEST" only after loadKwitansi has found at least one
                // receipt; in that case the form number is sent for a sync update, and otherwise
                // the screen just closes.
                if (ViewUtils.buttonTextEquals(cancelButton, "SUBMIT REQUEST")){

                    progressLayout.setVisibility(View.VISIBLE);

                    // KodeRequestCallback receives this screen and handles the reply, including
                    // the progress layout shown just above.
                    ServiceCmol.getRetrofit().UpdateBantuanSync(prefs.getString("token"), noFormField.getText().toString())
                            .enqueue(new KodeRequestCallback(this));

                } else {
                    finish();
                }


                break;
        }
    }
}
