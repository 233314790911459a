/*
 * Records the take-up of an outstanding breakdown report, which arrives as the "outstanding"
 * intent extra. onCreate fills the read-only header labels from that report and wires up the form.
 * It then calls loadEmployee, which keeps the form hidden behind a progress view until the
 * employee-detail request returns the district; if the request fails, a retry panel is shown
 * instead. While atLambung has focus, each non-empty edit sends a lookup whose callback gets this
 * activity, and picking a suggestion copies the driver and phone from driverList and telponList at
 * the same position. Submit checks the required fields, asks for confirmation, then posts a
 * ClsTakeupBd built from the text on screen.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingBd;
import com.calnovik.general.adro.elvavik.model.ClsTakeupBd;
import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;
import app.elvavik.callback.TakeUpBdSaranaDriverListCallback;
import app.elvavik.callback.TakeUpBdSaranaResultCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpBdSarana extends AppCompatActivity {

    public TextView tvNrp;
    public TextView tvDistrict;
    public TextView tvTanggal;
    public TextView tvPelapor;
    public TextView tvNoLambung;
    public TextView tvBreakdown;
    public TextView tvPosisi;
    public EditText edtRemark;
    public EditText edtDriver;
    public EditText edtTelpon;
    /**
     * Its text is the lookup filter while typing and is sent as no_lambung on submit; a picked
     * suggestion is cut down to the part before " - ".
     */
    public AutoCompleteTextView atLambung;

    public LinearLayout lnrMaster;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout prgsMaster;

    public Button btnSubmit;
    public Button btnTryAgain;
    public Button btnCancel;

    /**
     * Used only as the action bar title.
     */
    public String header;
    public SharedPreferences prefs;
    /**
     * Comes from the intent; supplies the header labels and, on submit, the pid sent as
     * pid_breakdown.
     */
    public ClsOutstandingBd outstanding;

    public List<String> driverNames = new ArrayList<String>();
    public ArrayAdapter<String> lambungAdapter;

    /**
     * Read by the suggestion click handler using the clicked position, so both lists must stay in
     * the same order as the adapter's items.
     */
    public List<String> driverList = new ArrayList<String>();
    public List<String> telponList = new ArrayList<String>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_up_bd_sarana);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        outstanding = intent.getParcelableExtra("outstanding");

        // The keys "token", "pid_user" and "username" are read from here, and each falls back to
        // an empty string when it is missing.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if(ab != null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        tvNrp = findViewById(R.id.nrp);
        tvDistrict = findViewById(R.id.district);
        tvTanggal = findViewById(R.id.tanggal);
        tvPelapor = findViewById(R.id.pelapor);
        tvNoLambung = findViewById(R.id.no_lambung);
        tvBreakdown = findViewById(R.id.breakdown);
        tvPosisi = findViewById(R.id.posisi);

        // If "outstanding" is absent, the exception is swallowed and the header fields keep their
        // layout text. A null field is shown as empty text.
        try {
            String tanggal = outstanding.getTanggal();
            // Keeps only the text before the first "T", so "abcTdef" shows "abc".
            tvTanggal.setText(tanggal != null ? tanggal.split("T")[0] : "");
            // String.format prints a null part as the word null, so this label takes the form
            // nrp/name, dept.
            tvPelapor.setText(String.format("%s/%s, %s", outstanding.getNrp(), outstanding.getName(), outstanding.getDept()));
            tvNoLambung.setText(outstanding.getNo_lambung());
            tvBreakdown.setText(outstanding.getBreakdown());
            tvPosisi.setText(outstanding.getPosisi());
        }catch (Exception ex){
        }

        edtRemark = findViewById(R.id.edt_remark);
        edtDriver = findViewById(R.id.edt_driver);
        edtTelpon = findViewById(R.id.edt_telpon);
        atLambung = findViewById(R.id.at_lambung);
        lnrMaster = findViewById(R.id.lnr_master);
        LinearLayout lnrApprove = findViewById(R.id.lnr_approve);
        failedConnectLayout = findViewById(R.id.failled_connect);
        prgsMaster = findViewById(R.id.prgs_master);

        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String errorMessage = "";
                // Only the first empty field is reported. tvBreakdown and tvPosisi are filled from
                // the report rather than typed, and edtDriver and edtTelpon are not checked, so
                // they may go out empty or as "Not Found".
                if (TextUtils.isEmpty(atLambung.getText().toString()))
                    errorMessage = "Please enter no Lambung";
                else if (TextUtils.isEmpty(tvBreakdown.getText().toString()))
                    errorMessage = "Please enter Breakdown";
                else if (TextUtils.isEmpty(tvPosisi.getText().toString()))
                    errorMessage = "Please enter Posisi";
                else if (TextUtils.isEmpty(edtRemark.getText().toString()))
                    errorMessage = "Please enter Remark";
                if (!TextUtils.isEmpty(errorMessage))
                    showDialogIfo(errorMessage);
                else {
                    // Nothing is sent until the user taps "Yes". "No" just closes the dialog, and
                    // the form keeps its input.
                    LovelyStandardDialog builder = new LovelyStandardDialog(TakeUpBdSarana.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setButtonsColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure the data is correct?")
                            .setPositiveButton("Yes", v12 -> {
                                submitTakeUp();
                            })
                            .setNegativeButton("No", null);
                    builder.show();
                }
            }
        });

        // The threshold only controls when the dropdown opens; the watcher below still sends a
        // lookup on every non-empty change.
        atLambung.setThreshold(2);
        atLambung.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String selection = arg0.getItemAtPosition(position).toString();
                if(!TextUtils.isEmpty(selection)) {
                    // Keeps the part before the first " - ", so a suggestion "A1 - B" puts "A1".
                    // Because setText runs the watcher while the field still has focus, one more
                    // lookup is sent with "A1" before focus moves to tvBreakdown.
                    atLambung.setText(selection.split(" - ")[0]);
                    tvBreakdown.requestFocus();
                    // Driver and phone lists are aligned with the suggestion positions
                    try {
                        edtDriver.setText(driverList.get(position));
                        edtTelpon.setText(telponList.get(position));
                    }catch (Exception ex){
                        edtDriver.setText("Not Found");
                        edtTelpon.setText("Not Found");
                    }
                }
            }
        });

        atLambung.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The focus check stops text set from code while the field is unfocused from
                // starting a lookup.
                if (!TextUtils.isEmpty(atLambung.getText().toString()))
                    if (atLambung.hasFocus())
                        getDriver(atLambung.getText().toString());
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(v -> {
            // Retries only the employee-detail load, not a submit.
            loadEmployee();
        });

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> {
            finish();
        });

        // The form stays hidden until this request succeeds, so the district and nrp labels are
        // filled before the user can submit.
        loadEmployee();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Red dialog with a single "Ok" button, used for validation messages.
     */
    public void showDialogIfo(String info){
        LovelyStandardDialog builder = new LovelyStandardDialog(TakeUpBdSarana.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(R.color.rejected).setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(info)
                .setPositiveButton("Ok", null);
        builder.show();
    }


    /**
     * "Try Again" calls submitTakeUp again, which rebuilds the request from the fields as they are
     * at that moment and opens a new progress dialog.
     */
    public void ErrorDialog(){
        LovelyStandardDialog builder = new LovelyStandardDialog(TakeUpBdSarana.this,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Failled connecting server")
                .setMessage("Please check your internet connection!")
                .setPositiveButton("Try Again", v12 -> {
                    submitTakeUp();
                })
                .setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Shows only the progress view, then moves to either the form or the retry panel depending on
     * the result.
     */
    public final void loadEmployee(){
        prgsMaster.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);

        ApiClient.getApiService().getEmpDetail(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new Callback<ClsEmpDetail>() {
                    @Override
                    public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
                        if(response.isSuccessful()){
                            ClsEmpDetail empDetail = response.body();
                            // Only the district comes from the response; the nrp label is taken
                            // from the stored "username" instead.
                            tvDistrict.setText(empDetail.getDstrct_code());
                            tvNrp.setText(prefs.getString("username", ""));
                            prgsMaster.setVisibility(View.GONE);
                            lnrMaster.setVisibility(View.VISIBLE);
                        }else {
                            // A non-2xx response and a transport failure end the same way, with
                            // the retry panel.
                            prgsMaster.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
                        prgsMaster.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Uses app.util.ApiClient, unlike loadEmployee, and hands the result to a callback object that
     * gets this activity.
     */
    private void getDriver(String filter){
        app.util.ApiClient.createService().getNoLambung(prefs.getString("token", ""),
                filter)
                .enqueue(new TakeUpBdSaranaDriverListCallback(TakeUpBdSarana.this));
    }

    private void submitTakeUp(){
        // Every value is read from the screen when this runs, so edits made after confirming but
        // before a retry are sent.
        ClsTakeupBd input = new ClsTakeupBd();
        input.setDistrict(tvDistrict.getText().toString());
        input.setNrp(tvNrp.getText().toString());
        // The pid comes from the intent's report rather than from any field.
        input.setPid_breakdown(outstanding.getPid());
        input.setNo_lambung(atLambung.getText().toString());
        input.setDriver(edtDriver.getText().toString());
        input.setNo_telp_driver(edtTelpon.getText().toString());
        input.setKeterangan(edtRemark.getText().toString());

        ProgressDialog progressDoalog = new ProgressDialog(TakeUpBdSarana.this);
        progressDoalog.setMessage("Loading....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        // Looked up only after show(), once the dialog has built its views.
        ProgressBar progressDrawable = progressDoalog.findViewById(android.R.id.progress);
        progressDrawable.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The progress dialog is passed to the result callback; nothing in this method dismisses
        // it.
        app.util.ApiClient.createService().insertTakeupBd(prefs.getString("token", ""),
                input)
                .enqueue(new TakeUpBdSaranaResultCallback(TakeUpBdSarana.this, progressDoalog));
    }

}
