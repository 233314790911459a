/*
 * Builds and sends a bantuan request form. On creation it stamps the date, makes a form number,
 * and starts two requests at once: one fetches the employee record for the stored "token", and one
 * fetches the jenis bantuan list for the spinner. Saving sends a ClsBantuan header through
 * CreateBantuan. Receipt lines are entered in HcnoiInputDetailBantuanActivity, which is opened
 * with the form number, statusKeluarga and isClaim. When that screen closes, onRestart reloads the
 * lines by form number and can turn the cancel button into a submit button that calls
 * UpdateBantuanSync. Every request toggles the same progress, failed-connect and master layouts,
 * so the last callback to finish decides what is visible.
 */
package com.calnovik.hcnoi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.bantuan.SaveBantuanCallback;
import app.bantuan.SubmitBantuanDetailCallback;
import app.deklarasi.BantuanDetailAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import com.calnovik.hcnoi.api.ServiceHcnoi;
import com.calnovik.hcnoi.model.ClsBantuan;
import com.calnovik.hcnoi.model.ClsBantuanDetail;
import com.calnovik.hcnoi.model.ClsJenisBantuan;
import com.calnovik.hcnoi.model.ClsListEmployee;
import com.calnovik.onepama.hcnoi.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HcnoiInputBantuanActivity extends AppCompatActivity implements View.OnClickListener {

    public static HcnoiInputBantuanActivity instance;
    public SecurePreferences prefs;
    public Button saveButton;
    public Button cancelButton;
    public Button addButton;
    public Button tryAgainButton;
    public Spinner jenisSpinner;
    public EditText namaEditText, nrpEditText, totalBiayaEditText;
    public EditText deptEditText, jabatanEditText, kwitansiEditText;
    public EditText noFormEditText, tanggalEditText;
    public LinearLayout progressLayout, failedConnectLayout, addKwitansiLayout, kwitansiLayout, emptyLayout;
    public RelativeLayout masterLayout, pickDetailLayout;
    public ArrayAdapter<String> jenisAdapter;
    /**
     * Only handed to the adapter built in onCreate. loadBantuanDetail replaces that adapter with
     * one over the server's list, so lines shown after a load are not held here.
     */
    public List<ClsBantuanDetail> bantuanDetails = new ArrayList<>();
    /**
     * dateTime and tglNoi are read from the clock once in onCreate and keep those values until
     * save. jenisBantuanKode follows the spinner. isClaim and statusKeluarga stay null until
     * loadEmployee gets a non-empty response.
     */
    public String dateTime, jenisBantuanKode, header, tglNoi, isClaim, statusKeluarga;
    /**
     * At 1, back and Up offer to reopen the detail screen instead of closing. kwitansiCount is
     * checked first, so loaded receipts take precedence.
     */
    public Integer declarationStep = 0;
    /**
     * Holds the size of the last successful detail load and gates the leave confirmation in both
     * onBackPressed and onOptionsItemSelected.
     */
    public Integer kwitansiCount = 0;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public BantuanDetailAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installing SplitCompat right after the base context is attached lets this activity reach
        // code and resources from split APK modules installed on demand.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Fills the identity fields from the first employee in the response and ignores any further
     * entries. The isClaim and statusKeluarga values read here drive the MAR checks in the spinner
     * listener and are forwarded to the detail screen.
     */
    public final void loadEmployee() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        Call<List<ClsListEmployee>> call = ServiceHcnoi.getClientHcnoi().GetEmployee(prefs.getString("token"));
        call.enqueue(new Callback<List<ClsListEmployee>>() {
            @Override
            public void onResponse(Call<List<ClsListEmployee>> call, Response<List<ClsListEmployee>> response) {
                // A null or empty body hides both the progress and error panels and leaves the
                // fields as they were. If NRP stays empty, save stops at its first check.
                if (response.body() != null && response.body().size() > 0) {

                    // This branch does not hide progressLayout. setData, started alongside, hides
                    // it when it completes.
                    List<ClsListEmployee> employees = response.body();
                    namaEditText.setText(employees.get(0).getNama());
                    nrpEditText.setText(employees.get(0).getNrp());
                    jabatanEditText.setText(employees.get(0).getJabatan());
                    deptEditText.setText(employees.get(0).getDept());
                    isClaim = employees.get(0).getIs_claim();
                    statusKeluarga = employees.get(0).getStatus_keluarga();

                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                }
                // masterLayout is shown for any HTTP response. onFailure never shows it and
                // displays the retry panel instead.
                masterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsListEmployee>> call, Throwable t) {
                t.printStackTrace();
                // tryAgainButton reruns this load together with setData.
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Three outcomes in priority order: loaded receipts ask for confirmation before finishing;
        // declarationStep 1 offers to open the detail screen; anything else closes at once. For
        // example, kwitansiCount 2 with declarationStep 1 gives only the first prompt.
        if (kwitansiCount > 0) {
            Log.d("HCNOI ", "onPause");
            // Any exception from building the dialog is logged, and the user stays on this screen.
            try {
                ApiContainer.showProblemBanner(this, "Konfirmasi", "Yakin akan keluar dari aplikasi..? deklarasi akan dibatalkan?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
            } catch (Exception ex) {
                Log.d("HCNOI : ", ex.toString());
            }
        } else if (declarationStep == 1) {
            try {
                ApiContainer.showProblemBanner(this, "Informasi", "Silahkan input kwitansi untuk menyelesaikan deklarasi..!", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // These extras match those sent by the pickDetailLayout click, so both
                        // routes open the detail screen with the same form context.
                        String text1 = noFormEditText.getText().toString();
                        Intent intent = new Intent(HcnoiInputBantuanActivity.this, HcnoiInputDetailBantuanActivity.class);
                        intent.putExtra("noform", text1);
                        intent.putExtra("keluarga",statusKeluarga);
                        intent.putExtra("claim",isClaim);
                        startActivity(intent);
                    }
                });
            } catch (Exception ex) {
                Log.d("HCNOI : ", ex.toString());
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. In onCreate only cancelButton and saveButton register this
        // activity as their listener.
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Once receipts exist, the cancel button submits the request instead
                if (ViewUtils.buttonTextEquals(cancelButton, "SUBMIT REQUEST")) {
                    // The submit request identifies the form only by the form number text.
                    // SubmitBantuanDetailCallback is handed this activity. The progress panel
                    // shown here is not hidden in this method.
                    progressLayout.setVisibility(View.VISIBLE);
                    ServiceHcnoi.getClientHcnoi().UpdateBantuanSync(prefs.getString("token"), noFormEditText.getText().toString())
                            .enqueue(new SubmitBantuanDetailCallback(this));
                } else {
                    // Before any receipt lines load, the button keeps its original label and just
                    // closes the screen.
                    finish();
                }
                break;
            case R.id.btn_save:
                String error = "";

                 // Checks run in order and stop at the first failure. For example, an empty NRP
                 // and an empty kwitansi field produce only the NRP message. Only the last two
                 // checks move focus to their field.
                 if (ViewUtils.isEmptyText(nrpEditText)) {
                    error = "Data Karyawan tidak terdeteksi. Silahkan menghubungi IT / HC";
                }
                else if (ViewUtils.isSpinnerEmpty(jenisSpinner)) {
                    error = "Please choose jenis bantuan";
                } else if (ViewUtils.isEmptyText(kwitansiEditText)) {
                    kwitansiEditText.requestFocus();
                    error = "Please input jumlah kwitansi";
                } else if (ViewUtils.isEmptyText(totalBiayaEditText)) {
                    totalBiayaEditText.requestFocus();
                    error = "Please input jumlah biaya";
                }
                // A non-empty error means a check failed, and nothing is sent.
                if (!TextUtils.isEmpty(error)) {
                    Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                } else {
                    ApiContainer.showProblemBanner(this, "Confirm", "Are you sure the data is correct?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            progressLayout.setVisibility(View.VISIBLE);

                            // Runs only after the user confirms. A new random UUID becomes the pid
                            // on each confirmation, so confirming twice sends two records with
                            // different ids.
                            String uid = UUID.randomUUID().toString();
                            ClsBantuan bantuan = new ClsBantuan();
                            bantuan.setPid(uid);
                            bantuan.setBantuan_no_form(noFormEditText.getText().toString());
                            bantuan.setBantuan_nrp(nrpEditText.getText().toString());
                            bantuan.setBantuan_nama(namaEditText.getText().toString());
                            bantuan.setBantuan_dept(deptEditText.getText().toString());
                            // tglNoi is the yyyyMMdd stamp taken in onCreate, not the time of
                            // saving.
                            bantuan.setBantuan_tgl_noi(tglNoi);
                            bantuan.setBantuan_keterangan(jenisBantuanKode);
                            // The text of the total and receipt-count fields is converted to float
                            // and int for the request body.
                            bantuan.setBantuan_totalbiaya(Float.parseFloat(totalBiayaEditText.getText().toString()));
                            bantuan.setBantuan_jmlkwitansi(Integer.parseInt(kwitansiEditText.getText().toString()));
                            // Status, group and input_by are constants set on every new request
                            // rather than taken from the form.
                            bantuan.setStatus_id("01");
                            bantuan.setGroup_noi("0");
                            bantuan.setInput_by("");
                            // input_date is the text of tanggalEditText, which onCreate fills with
                            // the yyyy-MM-dd HH:mm stamp.
                            bantuan.setInput_date(tanggalEditText.getText().toString());

                            // SaveBantuanCallback is handed this activity. The progress panel
                            // shown above is not hidden in this method.
                            ServiceHcnoi.getClientHcnoi().CreateBantuan(prefs.getString("token"), bantuan)
                                    .enqueue(new SaveBantuanCallback(HcnoiInputBantuanActivity.this));

                        }
                    });
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views must be bound before loadEmployee and setData run, because their callbacks and
        // the spinner setup write to those views.
        setContentView(R.layout.activity_hcnoi_input_bantuan);
        prefs = new SecurePreferences(this);
        // The launching intent supplies this title. It is null if the extra is absent.
        header = getIntent().getStringExtra("header");
        // The static instance points at the latest created screen and is cleared when that screen
        // is destroyed.
        instance = this;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        // Initiate View
        jenisSpinner = findViewById(R.id.spn_jenisbantuan);
        namaEditText = findViewById(R.id.edt_nama);
        nrpEditText = findViewById(R.id.edt_nrp);
        deptEditText = findViewById(R.id.edt_dept);
        jabatanEditText = findViewById(R.id.edt_jabatan);
        noFormEditText = findViewById(R.id.edt_noform);
        tanggalEditText = findViewById(R.id.edt_tanggal);
        kwitansiEditText = findViewById(R.id.edt_kwitansi);
        totalBiayaEditText = findViewById(R.id.edt_total_biaya);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.rlt_master);
        addKwitansiLayout = findViewById(R.id.lnr_addkwitansi);
        kwitansiLayout = findViewById(R.id.lnr_kwitansi);
        pickDetailLayout = findViewById(R.id.pick_detail);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_deklarasi);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // This adapter is not attached to the RecyclerView here. The list stays empty until
        // loadBantuanDetail sets its own adapter.
        adapter = new BantuanDetailAdapter(this, bantuanDetails);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        addButton = findViewById(R.id.btn_add);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        prefs.getString("district");
        // dateTime feeds the visible date field and input_date. tglNoi uses yyyyMMdd, eight digits
        // with no separators. Both are taken at creation.
        dateTime = DateFormatter.formatDateTime(new Date(), "yyyy-MM-dd HH:mm");
        prefs.getString("district");
        tglNoi = DateFormatter.formatDateTime(new Date(), "yyyyMMdd");
        tanggalEditText.setText(dateTime);
        // The form number is the "NOI" builder with DateFormatter.randomDigits(10) appended. It is
        // made once per screen and ties together the header, the detail lines and the final
        // submit.
        StringBuilder builder = ViewUtils.newBuilder("NOI").append(DateFormatter.randomDigits(10));

        noFormEditText.setText(builder.toString());
        // Both requests run concurrently over the same layouts. setData hides progress when it
        // completes, while the success path of loadEmployee does not.
        loadEmployee();
        setData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.operation, com.calnovik.onepama.R.color.financial,
                com.calnovik.onepama.R.color.human_resource, com.calnovik.onepama.R.color.safety);
        // Pull to refresh reloads only the receipt lines, not the employee data or the spinner.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadBantuanDetail();
                    }
                }
        );

        //switch to input detail
        pickDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = noFormEditText.getText().toString();
                Intent intent = new Intent(HcnoiInputBantuanActivity.this, HcnoiInputDetailBantuanActivity.class);
                intent.putExtra("noform", text);
                intent.putExtra("keluarga",statusKeluarga);
                intent.putExtra("claim",isClaim);
                startActivity(intent);
            }
        });

        // Retry reruns both initial loads, since a failure in either shows the same panel.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEmployee();
                setData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up in the action bar follows the same three branches as onBackPressed, with slightly
        // different message text. Other items fall through to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                if (kwitansiCount > 0) {
                    Log.d("HCNOI ", "onPause");
                    try {
                        ApiContainer.showProblemBanner(this, "Konfirmasi", "Yakin akan keluar dari aplikasi, deklarasi akan dibatalkan?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    } catch (Exception ex) {
                        Log.d("HCNOI : ", ex.toString());
                    }
                } else if (declarationStep == 1) {
                    try {
                        ApiContainer.showProblemBanner(this, "Informasi", "Silahkan input kwitansi untuk menyelesaikan deklarasi..!", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                String text1 = noFormEditText.getText().toString();
                                Intent intent = new Intent(HcnoiInputBantuanActivity.this, HcnoiInputDetailBantuanActivity.class);
                                intent.putExtra("noform", text1);
                                intent.putExtra("keluarga",statusKeluarga);
                                intent.putExtra("claim",isClaim);
                                startActivity(intent);
                            }
                        });
                    } catch (Exception ex) {
                        Log.d("HCNOI : ", ex.toString());
                    }
                } else {
                    finish();
                }
                break;
        }
        // The superclass is called even after home was handled, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("HCNOI ", "onRestart");
        // onRestart runs whenever the activity returns from the stopped state, for example when
        // the detail screen closes, so lines added there are fetched again by form number.
        loadBantuanDetail();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("HCNOI ", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points here, so destroying an older
        // screen does not wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * Fills the spinner with "kode-desc" strings built in response order and installs a listener
     * that maps the chosen position back to the same index. For example, a response [X, Y] gives
     * items in that order, so picking position 1 stores Y's code in jenisBantuanKode.
     */
    public void setData() {
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);


        Call<List<ClsJenisBantuan>> call = ServiceHcnoi.getClientHcnoi().GetJenisBantuan(prefs.getString("token"));
        call.enqueue(new Callback<List<ClsJenisBantuan>>() {

            @Override
            public void onResponse(Call<List<ClsJenisBantuan>> call, Response<List<ClsJenisBantuan>> response) {
                // Only a successful response fills the spinner. Any other status shows the retry
                // panel.
                if (response.isSuccessful()) {
                    try {
                        final List<ClsJenisBantuan> jenisBantuanList = response.body();

                        int size = jenisBantuanList.size();
                        if (size > 0) {
                            final List<String> items = new ArrayList<>();

                            for (final ClsJenisBantuan bantuan : jenisBantuanList) {
                                items.add(bantuan.getJnsbantu_kode() + "-" + bantuan.getJnsbantu_desc());
                            }
                            jenisAdapter = new ArrayAdapter<>(HcnoiInputBantuanActivity.this, com.calnovik.onepama.R.layout.item_spinner, items);
                            jenisAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                            jenisSpinner.setAdapter(jenisAdapter);

                            jenisSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    jenisBantuanKode = jenisBantuanList.get(position).getJnsbantu_kode();
                                    // statusKeluarga and isClaim sit on the right of equals, so
                                    // before loadEmployee returns they are null and neither dialog
                                    // appears.
                                    if (jenisBantuanKode.equals("MAR") && "S".equals(statusKeluarga)) {
                                        ApiContainer.showSingleButtonDialog(HcnoiInputBantuanActivity.this, "Informasi !", "Mohon Maaf pengajuan MAR hanya untuk Status Menikah", "Yes", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                // Acknowledging reruns both loads, which fetches the
                                                // employee again and rebuilds the spinner adapter.
                                                loadEmployee();
                                                setData();
                                            }
                                        });
                                    }
                                    else if(jenisBantuanKode.equals("MAR") && "M".equals(statusKeluarga) && "1".equals(isClaim)){
                                        ApiContainer.showSingleButtonDialog(HcnoiInputBantuanActivity.this, "Informasi !", "Mohon Maaf anda sudah pernah pengajuan SUKA CITA", "Yes", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                loadEmployee();
                                                setData();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        // Exceptions during list handling are logged. Execution then continues to
                        // hide progress and show the form.
                        ViewUtils.logExceptionWithPrefix(" ", ex, "Error Jenis Bantuan :");
                    }

                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                // The form appears for both successful and unsuccessful responses. onFailure
                // leaves it hidden behind the retry panel.
                masterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsJenisBantuan>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fetches the receipt lines saved for the current form number and rebuilds the list adapter
     * from them. The result also sets kwitansiCount and decides whether the cancel button becomes
     * the submit button that onClick recognises by its label.
     */
    public final void loadBantuanDetail() {
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsBantuanDetail>> call = ServiceHcnoi.getClientHcnoi().GetBantuanDetail(prefs.getString("token"), noFormEditText.getText().toString());
        call.enqueue(new Callback<List<ClsBantuanDetail>>() {
            @Override
            public void onResponse(Call<List<ClsBantuanDetail>> call, Response<List<ClsBantuanDetail>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A fresh adapter replaces the previous one on each load. If the body is
                        // null, the size check below throws, the catch logs it, and the indicators
                        // are still cleared afterwards.
                        List<ClsBantuanDetail> clsBantuanDetails = response.body();
                        adapter = new BantuanDetailAdapter(HcnoiInputBantuanActivity.this, clsBantuanDetails);
                        recyclerView.setAdapter(adapter);

                        adapter.notifyDataSetChanged();
                        kwitansiLayout.setVisibility(View.VISIBLE);

                        if (clsBantuanDetails.size() > 0) {
                            Log.d("HCNOI Jumlah Kwitansi", String.valueOf(clsBantuanDetails.size()));
                            // kwitansiCount follows the latest load, so the confirm-before-leaving
                            // prompt turns off when a later load returns no receipts.
                            kwitansiCount = clsBantuanDetails.size();
                            // onClick compares against this exact label, so changing one requires
                            // changing the other.
                            cancelButton.setText("SUBMIT REQUEST");
                            cancelButton.setVisibility(View.VISIBLE);
                        } else {
                            kwitansiCount = 0;
                            // With no lines the button is hidden, so neither cancel nor submit is
                            // offered.
                            cancelButton.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        Log.d("HCNOI : ", ex.toString());
                    }

                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
                // Runs for both successful and error responses, so the refresh indicator stops
                // either way.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsBantuanDetail>> call, Throwable t) {
                Log.e("HCNOI Eror : ", t.toString());
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
