/*
 * Records a take-up for an outstanding "no driver" report passed in as the "outstanding" intent
 * extra. If that extra is missing, onCreate closes the screen at once. Otherwise it fills the
 * header labels, wires up the form and calls loadEmployee, which shows the form only after the
 * employee-detail request returns the district, or shows a retry panel if it fails. While atDriver
 * has focus, each non-empty edit sends a driver lookup whose callback gets this activity, and
 * picking a suggestion copies the phone from telponList at the same position. Submit checks
 * atDriver and the remark, asks for confirmation, then posts a ClsTakeupNoDriver built from the
 * text on screen.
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

import com.calnovik.general.adro.elvavik.model.ClsOutstandingNoDriver;
import com.calnovik.general.adro.elvavik.model.ClsTakeupNoDriver;
import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;
import app.elvavik.callback.TakeUpNoDriverDriverListCallback;
import app.elvavik.callback.TakeUpNoDriverResultCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpNoDriver extends AppCompatActivity {

    public TextView tvNrp;
    public TextView tvDistrict;
    public TextView tvTanggal;
    public TextView tvPelapor;
    public TextView tvNoLambung;
    public TextView tvPosisi;
    public EditText edtRemark;
    public EditText edtTelpon;
    /**
     * Its text is the lookup filter while typing and is sent as the driver on submit; a picked
     * suggestion is cut down to the part before " - ".
     */
    public AutoCompleteTextView atDriver;

    public LinearLayout lnrMaster;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout prgsMaster;

    public Button btnSubmit;
    public Button btnTryAgain;
    public Button btnCancel;

    public String header;
    public SharedPreferences prefs;
    /**
     * Comes from the intent; supplies the header labels and, on submit, the pid sent as
     * pid_no_driver.
     */
    public ClsOutstandingNoDriver outstanding;

    public List<String> driverNames = new ArrayList<String>();
    public ArrayAdapter<String> driverAdapter;
    /**
     * Read by the suggestion click handler using the clicked position, so it must stay in the same
     * order as the adapter's items.
     */
    public List<String> telponList = new ArrayList<String>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_up_no_driver);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        outstanding = intent.getParcelableExtra("outstanding");
        // Returning before prefs and views are set up means nothing after this point runs with a
        // null report.
        if (outstanding == null) {
            finish();
            return;
        }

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
        tvPosisi = findViewById(R.id.posisi);

        // A null date leaves its label with the layout text, and the remaining labels are still
        // set.
        try {
            if (outstanding.getTanggal() != null)
                tvTanggal.setText(outstanding.getTanggal().split("T")[0]);
            // String.format prints a null part as the word null, so this label takes the form
            // nrp/name, dept.
            tvPelapor.setText(String.format("%s/%s, %s", outstanding.getNrp(), outstanding.getName(), outstanding.getDept()));
            tvNoLambung.setText(outstanding.getNo_lambung());
            tvPosisi.setText(outstanding.getPosisi());
        }catch (Exception ex){
        }

        edtRemark = findViewById(R.id.edt_remark);
        edtTelpon = findViewById(R.id.edt_telpon);
        atDriver = findViewById(R.id.at_driver);
        lnrMaster = findViewById(R.id.lnr_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        prgsMaster = findViewById(R.id.prgs_master);

        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String errorMessage = "";
                // Only atDriver and edtRemark are required, and the first empty one is reported.
                // The phone may go out empty or as "Not Found".
                if (TextUtils.isEmpty(atDriver.getText().toString()))
                    errorMessage = "Please enter no Lambung";
                else if (TextUtils.isEmpty(edtRemark.getText().toString()))
                    errorMessage = "Please enter Remark";
                if (!TextUtils.isEmpty(errorMessage))
                    showDialogIfo(errorMessage);
                else {
                    // Nothing is sent until the user taps "Yes". "No" just closes the dialog, and
                    // the form keeps its input.
                    LovelyStandardDialog builder = new LovelyStandardDialog(TakeUpNoDriver.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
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
        atDriver.setThreshold(2);
        atDriver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String selection = arg0.getItemAtPosition(position).toString();
                if(!TextUtils.isEmpty(selection)) {
                    // Keeps the part before the first " - ", so a suggestion "A1 - B" puts "A1".
                    // Because setText runs the watcher while the field still has focus, one more
                    // lookup is sent before focus moves to edtRemark.
                    atDriver.setText(selection.split(" - ")[0]);
                    edtRemark.requestFocus();
                    // Phone list is aligned with the suggestion positions
                    try {
                        edtTelpon.setText(telponList.get(position));
                    }catch (Exception ex){
                        // An index outside the list, or a missing list, fills the phone with "Not
                        // Found" rather than leaving what was there before.
                        edtTelpon.setText("Not Found");
                    }
                }
            }
        });

        atDriver.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The focus check stops text set from code while the field is unfocused from
                // starting a lookup.
                if (!TextUtils.isEmpty(atDriver.getText().toString()))
                    if (atDriver.hasFocus())
                        getDriver(atDriver.getText().toString());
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
        LovelyStandardDialog builder = new LovelyStandardDialog(TakeUpNoDriver.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(R.color.rejected).setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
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
        LovelyStandardDialog builder = new LovelyStandardDialog(TakeUpNoDriver.this,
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
        app.util.ApiClient.createService().getDriver(prefs.getString("token", ""),
                filter)
                .enqueue(new TakeUpNoDriverDriverListCallback(TakeUpNoDriver.this));
    }

    private void submitTakeUp(){
        // Every value is read from the screen when this runs, and the pid comes from the intent's
        // report rather than from any field.
        ClsTakeupNoDriver input = new ClsTakeupNoDriver();
        input.setDistrict(tvDistrict.getText().toString());
        input.setNrp(tvNrp.getText().toString());
        input.setPid_no_driver(outstanding.getPid());
        input.setDriver(atDriver.getText().toString());
        input.setNo_telp(edtTelpon.getText().toString());
        input.setKeterangan(edtRemark.getText().toString());

        ProgressDialog progressDoalog = new ProgressDialog(TakeUpNoDriver.this);
        progressDoalog.setMessage("Loading....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        // Looked up only after show(), once the dialog has built its views.
        ProgressBar progressDrawable = progressDoalog.findViewById(android.R.id.progress);
        progressDrawable.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The progress dialog is passed to the result callback; nothing in this method dismisses
        // it.
        app.util.ApiClient.createService().insertTakeupNoDriver(prefs.getString("token", ""),
                input)
                .enqueue(new TakeUpNoDriverResultCallback(TakeUpNoDriver.this, progressDoalog));
    }
}
